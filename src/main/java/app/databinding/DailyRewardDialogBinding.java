/*
 * Binds the daily-reward dialog layout, whose root is a FrameLayout, to thirty-five public view
 * fields. inflate creates the view tree from the layout resource and calls bind. bind looks up
 * each child by id in a fixed order and stops at the first one not found, reporting that id in a
 * NullPointerException. Only when every lookup succeeds does bind call the private constructor,
 * which stores each view in a final field, so callers get either a full binding or an exception.
 * Several fields use the view classes DailyRewardTitle and AutoPlayPAG, which the lookups cast to
 * on assignment.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabefen.app.R;
import com.quabefen.app.ui.home.view.AutoPlayPAG;
import com.quabefen.app.ui.home.view.DailyRewardTitle;

/**
 * A view binding class for the layout {@code uiva_layout_dialog_daily_reward}.
 */
public final class DailyRewardDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout. getRoot returns it typed as FrameLayout, and bind's cast requires
   * the layout's root element to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView dailyRewardLock;

  /**
   * dialogGetPremium and dialogGetReward are LinearLayoutCompat. The views under those ids must be
   * that class or a subclass, or binding throws ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat dialogGetPremium;

  @NonNull
  public final LinearLayoutCompat dialogGetReward;

  @NonNull
  public final TextView dialogGetRewardConfirm;

  @NonNull
  public final TextView getPremiumBuyNow;

  @NonNull
  public final TextView getPremiumDesc;

  @NonNull
  public final TextView getPremiumOriginalPrice;

  @NonNull
  public final TextView getPremiumPrice;

  /**
   * One of three fields typed DailyRewardTitle, with textReminderToBuyTitle and textTitle. The
   * views under all three ids must be DailyRewardTitle instances for bind to succeed.
   */
  @NonNull
  public final DailyRewardTitle getPremiumTitle;

  @NonNull
  public final TextView getReward;

  @NonNull
  public final TextView getRewardTitle;

  /**
   * Typed AutoPlayPAG, so the view with id icon_call must be of that class; any other class fails
   * with ClassCastException in bind.
   */
  @NonNull
  public final AutoPlayPAG iconCall;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageReminderToBuyBg;

  @NonNull
  public final ImageView imageTitleBg;

  @NonNull
  public final ConstraintLayout layoutDailyRewardContent;

  @NonNull
  public final ConstraintLayout layoutGetPremium;

  /**
   * A FrameLayout container. It is a separate field from the TextView textGetPremiumVipsValue, and
   * each is looked up under its own id.
   */
  @NonNull
  public final FrameLayout layoutGetPremiumVipsValue;

  @NonNull
  public final ConstraintLayout layoutGetReward;

  @NonNull
  public final FrameLayout layoutGetRewardVipsValue;

  @NonNull
  public final ConstraintLayout layoutUnlockPremium;

  @NonNull
  public final LinearLayout premiumReward;

  /**
   * Only the reference is stored; nothing here sets an adapter or layout manager, so whoever uses
   * the binding must configure the RecyclerView before it can show items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView reminderToBuyArrow;

  @NonNull
  public final TextView reminderToBuyDiscount;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textGetPremiumCoinValue;

  @NonNull
  public final TextView textGetPremiumVipsValue;

  @NonNull
  public final TextView textGetRewardCoinValue;

  @NonNull
  public final TextView textGetRewardContext;

  @NonNull
  public final TextView textGetRewardVipsValue;

  @NonNull
  public final TextView textReminderToBuyDesc;

  /**
   * Typed ImageView even though its id starts with text_, so the view under
   * text_reminder_to_buy_icon must be an ImageView.
   */
  @NonNull
  public final ImageView textReminderToBuyIcon;

  @NonNull
  public final DailyRewardTitle textReminderToBuyTitle;

  @NonNull
  public final DailyRewardTitle textTitle;

  /**
   * Private, so bind is the only source of instances. The 36 parameters are positional and most
   * are TextView or ImageView, so swapping two of the same type compiles but binds the wrong
   * views. Keep the order in step with the call in bind.
   */
  private DailyRewardDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView dailyRewardLock, @NonNull LinearLayoutCompat dialogGetPremium,
      @NonNull LinearLayoutCompat dialogGetReward, @NonNull TextView dialogGetRewardConfirm,
      @NonNull TextView getPremiumBuyNow, @NonNull TextView getPremiumDesc,
      @NonNull TextView getPremiumOriginalPrice, @NonNull TextView getPremiumPrice,
      @NonNull DailyRewardTitle getPremiumTitle, @NonNull TextView getReward,
      @NonNull TextView getRewardTitle, @NonNull AutoPlayPAG iconCall,
      @NonNull ImageView imageClose, @NonNull ImageView imageReminderToBuyBg,
      @NonNull ImageView imageTitleBg, @NonNull ConstraintLayout layoutDailyRewardContent,
      @NonNull ConstraintLayout layoutGetPremium, @NonNull FrameLayout layoutGetPremiumVipsValue,
      @NonNull ConstraintLayout layoutGetReward, @NonNull FrameLayout layoutGetRewardVipsValue,
      @NonNull ConstraintLayout layoutUnlockPremium, @NonNull LinearLayout premiumReward,
      @NonNull RecyclerView recyclerView, @NonNull ImageView reminderToBuyArrow,
      @NonNull TextView reminderToBuyDiscount, @NonNull TextView textDesc,
      @NonNull TextView textGetPremiumCoinValue, @NonNull TextView textGetPremiumVipsValue,
      @NonNull TextView textGetRewardCoinValue, @NonNull TextView textGetRewardContext,
      @NonNull TextView textGetRewardVipsValue, @NonNull TextView textReminderToBuyDesc,
      @NonNull ImageView textReminderToBuyIcon,
      @NonNull DailyRewardTitle textReminderToBuyTitle, @NonNull DailyRewardTitle textTitle) {
    // Every field is final and assigned once here, so a binding's views never change after bind
    // returns.
    this.rootView = rootView;
    this.dailyRewardLock = dailyRewardLock;
    this.dialogGetPremium = dialogGetPremium;
    this.dialogGetReward = dialogGetReward;
    this.dialogGetRewardConfirm = dialogGetRewardConfirm;
    this.getPremiumBuyNow = getPremiumBuyNow;
    this.getPremiumDesc = getPremiumDesc;
    this.getPremiumOriginalPrice = getPremiumOriginalPrice;
    this.getPremiumPrice = getPremiumPrice;
    this.getPremiumTitle = getPremiumTitle;
    this.getReward = getReward;
    this.getRewardTitle = getRewardTitle;
    this.iconCall = iconCall;
    this.imageClose = imageClose;
    this.imageReminderToBuyBg = imageReminderToBuyBg;
    this.imageTitleBg = imageTitleBg;
    this.layoutDailyRewardContent = layoutDailyRewardContent;
    this.layoutGetPremium = layoutGetPremium;
    this.layoutGetPremiumVipsValue = layoutGetPremiumVipsValue;
    this.layoutGetReward = layoutGetReward;
    this.layoutGetRewardVipsValue = layoutGetRewardVipsValue;
    this.layoutUnlockPremium = layoutUnlockPremium;
    this.premiumReward = premiumReward;
    this.recyclerView = recyclerView;
    this.reminderToBuyArrow = reminderToBuyArrow;
    this.reminderToBuyDiscount = reminderToBuyDiscount;
    this.textDesc = textDesc;
    this.textGetPremiumCoinValue = textGetPremiumCoinValue;
    this.textGetPremiumVipsValue = textGetPremiumVipsValue;
    this.textGetRewardCoinValue = textGetRewardCoinValue;
    this.textGetRewardContext = textGetRewardContext;
    this.textGetRewardVipsValue = textGetRewardVipsValue;
    this.textReminderToBuyDesc = textReminderToBuyDesc;
    this.textReminderToBuyIcon = textReminderToBuyIcon;
    this.textReminderToBuyTitle = textReminderToBuyTitle;
    this.textTitle = textTitle;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower FrameLayout return type, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach. The root therefore gets no LayoutParams from its XML
   * layout_ attributes until it is added to a container.
   */
  @NonNull
  public static DailyRewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; the false keeps
    // it detached until the explicit addView below.
    View root = inflater.inflate(R.layout.uiva_layout_dialog_daily_reward, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required id is missing, the root has already been added
    // to parent when the exception leaves this method.
    return bind(root);
  }

  /**
   * Does not inflate anything. It expects rootView to be the root of this layout, whether from
   * inflate or from elsewhere, and checks each required child in turn.
   */
  @NonNull
  public static DailyRewardDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Every lookup sets id first, so a break leaves id on the first missing view. Later ids are
    // never checked once one fails.
    missingId: {
      id = R.id.daily_reward_lock;
      // findChildViewById is generic, so the cast to each variable's declared type happens on
      // assignment. A view found with the wrong class throws ClassCastException, not the
      // missing-view error below.
      ImageView dailyRewardLock = ViewBindings.findChildViewById(rootView, id);
      if (dailyRewardLock == null) {
        break missingId;
      }

      id = R.id.dialog_get_premium;
      LinearLayoutCompat dialogGetPremium = ViewBindings.findChildViewById(rootView, id);
      if (dialogGetPremium == null) {
        break missingId;
      }

      id = R.id.dialog_get_reward;
      LinearLayoutCompat dialogGetReward = ViewBindings.findChildViewById(rootView, id);
      if (dialogGetReward == null) {
        break missingId;
      }

      id = R.id.dialog_get_reward_confirm;
      TextView dialogGetRewardConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogGetRewardConfirm == null) {
        break missingId;
      }

      id = R.id.get_premium_buy_now;
      TextView getPremiumBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (getPremiumBuyNow == null) {
        break missingId;
      }

      id = R.id.get_premium_desc;
      TextView getPremiumDesc = ViewBindings.findChildViewById(rootView, id);
      if (getPremiumDesc == null) {
        break missingId;
      }

      id = R.id.get_premium_original_price;
      TextView getPremiumOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (getPremiumOriginalPrice == null) {
        break missingId;
      }

      id = R.id.get_premium_price;
      TextView getPremiumPrice = ViewBindings.findChildViewById(rootView, id);
      if (getPremiumPrice == null) {
        break missingId;
      }

      id = R.id.get_premium_title;
      DailyRewardTitle getPremiumTitle = ViewBindings.findChildViewById(rootView, id);
      if (getPremiumTitle == null) {
        break missingId;
      }

      id = R.id.get_reward;
      TextView getReward = ViewBindings.findChildViewById(rootView, id);
      if (getReward == null) {
        break missingId;
      }

      id = R.id.get_reward_title;
      TextView getRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (getRewardTitle == null) {
        break missingId;
      }

      // For example, if binding fails here, the eleven earlier ids were all found and the error
      // names icon_call.
      id = R.id.icon_call;
      AutoPlayPAG iconCall = ViewBindings.findChildViewById(rootView, id);
      if (iconCall == null) {
        break missingId;
      }

      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.image_reminder_to_buy_bg;
      ImageView imageReminderToBuyBg = ViewBindings.findChildViewById(rootView, id);
      if (imageReminderToBuyBg == null) {
        break missingId;
      }

      id = R.id.image_title_bg;
      ImageView imageTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (imageTitleBg == null) {
        break missingId;
      }

      id = R.id.layout_daily_reward_content;
      ConstraintLayout layoutDailyRewardContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutDailyRewardContent == null) {
        break missingId;
      }

      id = R.id.layout_get_premium;
      ConstraintLayout layoutGetPremium = ViewBindings.findChildViewById(rootView, id);
      if (layoutGetPremium == null) {
        break missingId;
      }

      id = R.id.layout_get_premium_vips_value;
      FrameLayout layoutGetPremiumVipsValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutGetPremiumVipsValue == null) {
        break missingId;
      }

      id = R.id.layout_get_reward;
      ConstraintLayout layoutGetReward = ViewBindings.findChildViewById(rootView, id);
      if (layoutGetReward == null) {
        break missingId;
      }

      id = R.id.layout_get_reward_vips_value;
      FrameLayout layoutGetRewardVipsValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutGetRewardVipsValue == null) {
        break missingId;
      }

      id = R.id.layout_unlock_premium;
      ConstraintLayout layoutUnlockPremium = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnlockPremium == null) {
        break missingId;
      }

      id = R.id.premium_reward;
      LinearLayout premiumReward = ViewBindings.findChildViewById(rootView, id);
      if (premiumReward == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reminder_to_buy_arrow;
      ImageView reminderToBuyArrow = ViewBindings.findChildViewById(rootView, id);
      if (reminderToBuyArrow == null) {
        break missingId;
      }

      id = R.id.reminder_to_buy_discount;
      TextView reminderToBuyDiscount = ViewBindings.findChildViewById(rootView, id);
      if (reminderToBuyDiscount == null) {
        break missingId;
      }

      id = R.id.text_desc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.text_get_premium_coin_value;
      TextView textGetPremiumCoinValue = ViewBindings.findChildViewById(rootView, id);
      if (textGetPremiumCoinValue == null) {
        break missingId;
      }

      id = R.id.text_get_premium_vips_value;
      TextView textGetPremiumVipsValue = ViewBindings.findChildViewById(rootView, id);
      if (textGetPremiumVipsValue == null) {
        break missingId;
      }

      id = R.id.text_get_reward_coin_value;
      TextView textGetRewardCoinValue = ViewBindings.findChildViewById(rootView, id);
      if (textGetRewardCoinValue == null) {
        break missingId;
      }

      id = R.id.text_get_reward_context;
      TextView textGetRewardContext = ViewBindings.findChildViewById(rootView, id);
      if (textGetRewardContext == null) {
        break missingId;
      }

      id = R.id.text_get_reward_vips_value;
      TextView textGetRewardVipsValue = ViewBindings.findChildViewById(rootView, id);
      if (textGetRewardVipsValue == null) {
        break missingId;
      }

      id = R.id.text_reminder_to_buy_desc;
      TextView textReminderToBuyDesc = ViewBindings.findChildViewById(rootView, id);
      if (textReminderToBuyDesc == null) {
        break missingId;
      }

      id = R.id.text_reminder_to_buy_icon;
      ImageView textReminderToBuyIcon = ViewBindings.findChildViewById(rootView, id);
      if (textReminderToBuyIcon == null) {
        break missingId;
      }

      id = R.id.text_reminder_to_buy_title;
      DailyRewardTitle textReminderToBuyTitle = ViewBindings.findChildViewById(rootView, id);
      if (textReminderToBuyTitle == null) {
        break missingId;
      }

      // Last lookup. Reaching the constructor call below requires all thirty-five ids to resolve
      // under rootView.
      id = R.id.text_title;
      DailyRewardTitle textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout. The arguments follow
      // the same alphabetical id order as the lookups and the constructor's parameters.
      return new DailyRewardDialogBinding((FrameLayout) rootView, dailyRewardLock, dialogGetPremium,
          dialogGetReward, dialogGetRewardConfirm, getPremiumBuyNow, getPremiumDesc,
          getPremiumOriginalPrice, getPremiumPrice, getPremiumTitle, getReward, getRewardTitle,
          iconCall, imageClose, imageReminderToBuyBg, imageTitleBg, layoutDailyRewardContent,
          layoutGetPremium, layoutGetPremiumVipsValue, layoutGetReward, layoutGetRewardVipsValue,
          layoutUnlockPremium, premiumReward, recyclerView, reminderToBuyArrow,
          reminderToBuyDiscount, textDesc, textGetPremiumCoinValue, textGetPremiumVipsValue,
          textGetRewardCoinValue, textGetRewardContext, textGetRewardVipsValue, textReminderToBuyDesc,
          textReminderToBuyIcon, textReminderToBuyTitle, textTitle);
    }
    // Turns the numeric id into its package:type/entry resource name. For example, if only
    // recycler_view is absent, the message ends in :id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    // Views found before the failure are discarded, and the exception also passes out of inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
