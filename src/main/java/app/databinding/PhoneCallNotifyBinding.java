/*
 * Binds the phone call notify screen layout to fifteen child views and its ConstraintLayout root.
 * The one-argument inflate forwards to the full form with no parent; that form inflates the layout
 * and passes the root to bind. bind resolves each child by ID in a fixed sequence. It builds the
 * instance only when all are present, and otherwise throws with the first missing ID. Callers
 * reach the views through the public final fields and the root through getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabefen.app.R;
import com.quabefen.pictureservice.view.FCImageView;

public final class PhoneCallNotifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FCImageView bgImage;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final ImageView btnOk;

  @NonNull
  public final ImageView btnOkAnimView;

  @NonNull
  public final TextView minUnit;

  @NonNull
  public final TextView notifyDesc;

  @NonNull
  public final FCImageView notifyIcon;

  @NonNull
  public final TextView notifyTitle;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView textFree;

  @NonNull
  public final ImageView unitView;

  @NonNull
  public final ImageView userHeadAnimView1;

  @NonNull
  public final ImageView userHeadAnimView2;

  /**
   * Found under the ID view_experience_card rather than a name matching the field, and typed as a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout experienceCard;

  private PhoneCallNotifyBinding(@NonNull ConstraintLayout rootView, @NonNull FCImageView bgImage,
      @NonNull ImageView btnCancel, @NonNull ImageView btnOk, @NonNull ImageView btnOkAnimView,
      @NonNull TextView minUnit, @NonNull TextView notifyDesc, @NonNull FCImageView notifyIcon,
      @NonNull TextView notifyTitle, @NonNull TextView price, @NonNull LinearLayout priceLayout,
      @NonNull TextView textFree, @NonNull ImageView unitView, @NonNull ImageView userHeadAnimView1,
      @NonNull ImageView userHeadAnimView2, @NonNull ConstraintLayout experienceCard) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.btnOkAnimView = btnOkAnimView;
    this.minUnit = minUnit;
    this.notifyDesc = notifyDesc;
    this.notifyIcon = notifyIcon;
    this.notifyTitle = notifyTitle;
    this.price = price;
    this.priceLayout = priceLayout;
    this.textFree = textFree;
    this.unitView = unitView;
    this.userHeadAnimView1 = userHeadAnimView1;
    this.userHeadAnimView2 = userHeadAnimView2;
    this.experienceCard = experienceCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneCallNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneCallNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used only to create the root's layout params. The addView below
    // attaches the root only on request, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.uiva_layout_activity_phone_call_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneCallNotifyBinding bind(@NonNull View rootView) {
    int id;
    // The fifteen lookups in this block run top to bottom. For example, if only
    // user_head_anim_view_2 is absent, the first thirteen succeed, id is left as
    // user_head_anim_view_2 and the break skips the constructor.
    missingId: {
      id = R.id.bg_image;
      FCImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      ImageView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_ok_anim_view;
      ImageView btnOkAnimView = ViewBindings.findChildViewById(rootView, id);
      if (btnOkAnimView == null) {
        break missingId;
      }

      // The ID searched is min_unint while the local and the field are minUnit. Renaming the ID in
      // the layout without changing this line makes bind throw.
      id = R.id.min_unint;
      TextView minUnit = ViewBindings.findChildViewById(rootView, id);
      if (minUnit == null) {
        break missingId;
      }

      id = R.id.notify_desc;
      TextView notifyDesc = ViewBindings.findChildViewById(rootView, id);
      if (notifyDesc == null) {
        break missingId;
      }

      id = R.id.notify_icon;
      FCImageView notifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (notifyIcon == null) {
        break missingId;
      }

      id = R.id.notify_title;
      TextView notifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (notifyTitle == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.text_free;
      TextView textFree = ViewBindings.findChildViewById(rootView, id);
      if (textFree == null) {
        break missingId;
      }

      id = R.id.unit_view;
      ImageView unitView = ViewBindings.findChildViewById(rootView, id);
      if (unitView == null) {
        break missingId;
      }

      id = R.id.user_head_anim_view_1;
      ImageView userHeadAnimView1 = ViewBindings.findChildViewById(rootView, id);
      if (userHeadAnimView1 == null) {
        break missingId;
      }

      id = R.id.user_head_anim_view_2;
      ImageView userHeadAnimView2 = ViewBindings.findChildViewById(rootView, id);
      if (userHeadAnimView2 == null) {
        break missingId;
      }

      id = R.id.view_experience_card;
      ConstraintLayout experienceCard = ViewBindings.findChildViewById(rootView, id);
      if (experienceCard == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Otherwise a ClassCastException comes here, after
      // every lookup has already succeeded.
      return new PhoneCallNotifyBinding((ConstraintLayout) rootView, bgImage, btnCancel, btnOk,
          btnOkAnimView, minUnit, notifyDesc, notifyIcon, notifyTitle, price, priceLayout, textFree,
          unitView, userHeadAnimView1, userHeadAnimView2, experienceCard);
    }
    // Converts the int left in id into its resource name, so the message names the exact view that
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
