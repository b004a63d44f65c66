/*
 * Binds the lottery float layout: inflate builds the tree from a layout resource, and bind
 * resolves seven required child views. These cover a first-charge float with its countdown and
 * image, and a lottery float with a background, a countdown and a slogan image. The root is
 * exposed twice, as the private rootView returned by getRoot and as the public container field.
 * Only the three-argument inflate exists, so callers must state a parent and an attach flag, or
 * call bind on a root inflated elsewhere.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabefen.app.R;
import com.quabefen.base.ui.view.FrameAnimationDrawableImageView;

public final class LotteryFloatViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; the container field below is the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout firstChargeFloat;

  @NonNull
  public final TextView firstChargeFloatCountDown;

  @NonNull
  public final ImageView firstChargeImg;

  @NonNull
  public final ConstraintLayout lotteryFloat;

  @NonNull
  public final FrameAnimationDrawableImageView lotteryFloatBg;

  @NonNull
  public final TextView lotteryFloatCountDown;

  @NonNull
  public final ImageView lotteryFloatSlogonText;

  /**
   * Always the same instance as rootView, because bind sets both from one cast of the root. It
   * gives callers a typed field for the root next to the child views.
   */
  @NonNull
  public final ConstraintLayout container;

  private LotteryFloatViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout firstChargeFloat,
      @NonNull TextView firstChargeFloatCountDown, @NonNull ImageView firstChargeImg,
      @NonNull ConstraintLayout lotteryFloat,
      @NonNull FrameAnimationDrawableImageView lotteryFloatBg,
      @NonNull TextView lotteryFloatCountDown, @NonNull ImageView lotteryFloatSlogonText,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.firstChargeFloat = firstChargeFloat;
    this.firstChargeFloatCountDown = firstChargeFloatCountDown;
    this.firstChargeImg = firstChargeImg;
    this.lotteryFloat = lotteryFloat;
    this.lotteryFloatBg = lotteryFloatBg;
    this.lotteryFloatCountDown = lotteryFloatCountDown;
    this.lotteryFloatSlogonText = lotteryFloatSlogonText;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root; no lookup is repeated after bind.
    return rootView;
  }

  @NonNull
  public static LotteryFloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below. A true flag with a
    // null parent throws when addView is called.
    View root = inflater.inflate(R.layout.uiva_layout_view_lottery_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LotteryFloatViewBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below.
    int id;
    // Seven findChildViewById calls run in order. The first that returns null leaves the block
    // with id still naming that view. For example, a missing lottery_float_bg exits with id equal
    // to R.id.lottery_float_bg.
    missingId: {
      id = R.id.first_charge_float;
      ConstraintLayout firstChargeFloat = ViewBindings.findChildViewById(rootView, id);
      if (firstChargeFloat == null) {
        break missingId;
      }

      id = R.id.first_charge_float_count_down;
      TextView firstChargeFloatCountDown = ViewBindings.findChildViewById(rootView, id);
      if (firstChargeFloatCountDown == null) {
        break missingId;
      }

      id = R.id.first_charge_img;
      ImageView firstChargeImg = ViewBindings.findChildViewById(rootView, id);
      if (firstChargeImg == null) {
        break missingId;
      }

      id = R.id.lottery_float;
      ConstraintLayout lotteryFloat = ViewBindings.findChildViewById(rootView, id);
      if (lotteryFloat == null) {
        break missingId;
      }

      id = R.id.lottery_float_bg;
      FrameAnimationDrawableImageView lotteryFloatBg = ViewBindings.findChildViewById(rootView, id);
      if (lotteryFloatBg == null) {
        break missingId;
      }

      id = R.id.lottery_float_count_down;
      TextView lotteryFloatCountDown = ViewBindings.findChildViewById(rootView, id);
      if (lotteryFloatCountDown == null) {
        break missingId;
      }

      id = R.id.lottery_float_slogon_text;
      ImageView lotteryFloatSlogonText = ViewBindings.findChildViewById(rootView, id);
      if (lotteryFloatSlogonText == null) {
        break missingId;
      }

      // This takes no lookup or null check, because the root was passed in non-null. It is the
      // root itself cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Passes the root twice, once as rootView and once as container, so both fields refer to one
      // view.
      return new LotteryFloatViewBinding((ConstraintLayout) rootView, firstChargeFloat,
          firstChargeFloatCountDown, firstChargeImg, lotteryFloat, lotteryFloatBg,
          lotteryFloatCountDown, lotteryFloatSlogonText, container);
    }
    // Builds the message from the resource entry name of the last id tried, which is the missing
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
