/*
 * Binds a first-charge offer layout: inflate parses the layout, optionally adds it to a parent,
 * and passes the root to bind, which finds thirteen required child views by ID and stores them in
 * public final fields. Instances are only built through bind, so every field is non-null once an
 * instance exists. A missing child aborts binding with an exception that names its resource. The
 * root is held twice, privately for getRoot and publicly as rootLayout.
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

import com.google.android.exoplayer2.ui.PlayerView;
import com.quabefen.app.R;
import com.quabefen.app.base.view.AppDrawableView;
import com.quabefen.pictureservice.view.FCImageView;

public final class FirstChargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppDrawableView backgroundMask;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView countDownText;

  @NonNull
  public final ConstraintLayout discountRate;

  @NonNull
  public final TextView discountRateText;

  @NonNull
  public final PlayerView mediaPlayerView;

  @NonNull
  public final View mediaPlayerViewMask;

  @NonNull
  public final TextView payOptionCoins;

  @NonNull
  public final TextView payOptionDiscount;

  @NonNull
  public final TextView payOptionExtra;

  @NonNull
  public final ConstraintLayout payOptionLay;

  @NonNull
  public final TextView payOptionPrice;

  @NonNull
  public final FCImageView textImg;

  // The root layout itself, exposed as a public field.
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The constructor is private, so instances come only from bind, which supplies each view after a
   * null check.
   */
  private FirstChargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppDrawableView backgroundMask, @NonNull ImageView close,
      @NonNull TextView countDownText, @NonNull ConstraintLayout discountRate,
      @NonNull TextView discountRateText, @NonNull PlayerView mediaPlayerView,
      @NonNull View mediaPlayerViewMask, @NonNull TextView payOptionCoins,
      @NonNull TextView payOptionDiscount, @NonNull TextView payOptionExtra,
      @NonNull ConstraintLayout payOptionLay, @NonNull TextView payOptionPrice,
      @NonNull FCImageView textImg, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.backgroundMask = backgroundMask;
    this.close = close;
    this.countDownText = countDownText;
    this.discountRate = discountRate;
    this.discountRateText = discountRateText;
    this.mediaPlayerView = mediaPlayerView;
    this.mediaPlayerViewMask = mediaPlayerViewMask;
    this.payOptionCoins = payOptionCoins;
    this.payOptionDiscount = payOptionDiscount;
    this.payOptionExtra = payOptionExtra;
    this.payOptionLay = payOptionLay;
    this.payOptionPrice = payOptionPrice;
    this.textImg = textImg;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater give the root the parent's layout params
    // while returning the inflated root itself; with true it would return the parent instead, and
    // bind would receive the parent.
    View root = inflater.inflate(R.layout.uiva_layout_view_operational_ac_first_charge, parent, false);
    // Attaching happens before bind, so when bind throws for a missing child the root has already
    // been added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstChargeBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found, skipping the return and falling through to the throw below.
    missingId: {
      id = R.id.background_mask;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing matches or rootView is not a ViewGroup.
      AppDrawableView backgroundMask = ViewBindings.findChildViewById(rootView, id);
      if (backgroundMask == null) {
        break missingId;
      }

      // Lookup order decides which ID the exception reports: if close and text_img are both
      // absent, the message names close because it is checked first.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.count_down_text;
      TextView countDownText = ViewBindings.findChildViewById(rootView, id);
      if (countDownText == null) {
        break missingId;
      }

      id = R.id.discount_rate;
      ConstraintLayout discountRate = ViewBindings.findChildViewById(rootView, id);
      if (discountRate == null) {
        break missingId;
      }

      id = R.id.discount_rate_text;
      TextView discountRateText = ViewBindings.findChildViewById(rootView, id);
      if (discountRateText == null) {
        break missingId;
      }

      id = R.id.media_player_view;
      PlayerView mediaPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (mediaPlayerView == null) {
        break missingId;
      }

      id = R.id.media_player_view_mask;
      View mediaPlayerViewMask = ViewBindings.findChildViewById(rootView, id);
      if (mediaPlayerViewMask == null) {
        break missingId;
      }

      id = R.id.pay_option_coins;
      TextView payOptionCoins = ViewBindings.findChildViewById(rootView, id);
      if (payOptionCoins == null) {
        break missingId;
      }

      id = R.id.pay_option_discount;
      TextView payOptionDiscount = ViewBindings.findChildViewById(rootView, id);
      if (payOptionDiscount == null) {
        break missingId;
      }

      id = R.id.pay_option_extra;
      TextView payOptionExtra = ViewBindings.findChildViewById(rootView, id);
      if (payOptionExtra == null) {
        break missingId;
      }

      id = R.id.pay_option_lay;
      ConstraintLayout payOptionLay = ViewBindings.findChildViewById(rootView, id);
      if (payOptionLay == null) {
        break missingId;
      }

      id = R.id.pay_option_price;
      TextView payOptionPrice = ViewBindings.findChildViewById(rootView, id);
      if (payOptionPrice == null) {
        break missingId;
      }

      id = R.id.text_img;
      FCImageView textImg = ViewBindings.findChildViewById(rootView, id);
      if (textImg == null) {
        break missingId;
      }

      // The root is passed twice, so rootLayout and getRoot() return the same object; the cast
      // throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FirstChargeBinding((ConstraintLayout) rootView, backgroundMask, close,
          countDownText, discountRate, discountRateText, mediaPlayerView, mediaPlayerViewMask,
          payOptionCoins, payOptionDiscount, payOptionExtra, payOptionLay, payOptionPrice, textImg,
          (ConstraintLayout) rootView);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the
    // missing view by its XML ID rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
