/*
 * Binds the lottery charge panel layout. inflate builds it, and bind finds six child views by ID,
 * then stores them with the ConstraintLayout root. The root is stored twice, as the private
 * rootView behind getRoot and as the public container field, so both refer to the same view
 * object.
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

public final class LotteryChargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chance;

  @NonNull
  public final TextView chanceText;

  @NonNull
  public final ImageView chargePlus;

  @NonNull
  public final ImageView coinCharge;

  @NonNull
  public final TextView coinChargeText;

  @NonNull
  public final TextView lotteryChargeOk;

  /**
   * Not looked up by ID: bind sets it to the root view itself, so any change made through
   * container also shows on getRoot().
   */
  @NonNull
  public final ConstraintLayout container;

  private LotteryChargeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView chance,
      @NonNull TextView chanceText, @NonNull ImageView chargePlus, @NonNull ImageView coinCharge,
      @NonNull TextView coinChargeText, @NonNull TextView lotteryChargeOk,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.chance = chance;
    this.chanceText = chanceText;
    this.chargePlus = chargePlus;
    this.coinCharge = coinCharge;
    this.coinChargeText = coinChargeText;
    this.lotteryChargeOk = lotteryChargeOk;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LotteryChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root its layout params without adding it.
    // The check below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.uiva_layout_panel_lottery_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LotteryChargeBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in field order and stop at the first miss. With chance present but
    // chance_text absent, id ends as chance_text and only that name appears in the exception.
    missingId: {
      id = R.id.chance;
      ImageView chance = ViewBindings.findChildViewById(rootView, id);
      if (chance == null) {
        break missingId;
      }

      id = R.id.chance_text;
      TextView chanceText = ViewBindings.findChildViewById(rootView, id);
      if (chanceText == null) {
        break missingId;
      }

      id = R.id.charge_plus;
      ImageView chargePlus = ViewBindings.findChildViewById(rootView, id);
      if (chargePlus == null) {
        break missingId;
      }

      id = R.id.coin_charge;
      ImageView coinCharge = ViewBindings.findChildViewById(rootView, id);
      if (coinCharge == null) {
        break missingId;
      }

      id = R.id.coin_charge_text;
      TextView coinChargeText = ViewBindings.findChildViewById(rootView, id);
      if (coinChargeText == null) {
        break missingId;
      }

      id = R.id.lottery_charge_ok;
      TextView lotteryChargeOk = ViewBindings.findChildViewById(rootView, id);
      if (lotteryChargeOk == null) {
        break missingId;
      }

      // The root needs no lookup because it is the view passed in. The cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout, before the constructor
      // runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new LotteryChargeBinding((ConstraintLayout) rootView, chance, chanceText, chargePlus,
          coinCharge, coinChargeText, lotteryChargeOk, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
