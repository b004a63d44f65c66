/*
 * Binds a list-item layout with a ConstraintLayout root to nineteen typed child references, named
 * for coin, day, lock, received, light and reward views on a left and a right side. inflate builds
 * the item without letting the inflater attach it, optionally adds it to the given parent, and
 * passes it to bind. bind looks up every child by ID in a fixed order. Either all nineteen lookups
 * succeed and the private constructor stores them as final fields, or a NullPointerException names
 * the first ID that failed and no binding is returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quabefen.app.R;
import com.quabefen.app.ui.home.view.AutoPlayPAG;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DailyRewardItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView coinValueFree;

  public final TextView coinValuePay;

  public final TextView day;

  public final TextView dayValue;

  public final ImageView imageLeftReceived;

  public final ImageView imageRightLock;

  public final ImageView imageRightReceived;

  /**
   * Typed only as View, so whatever view class carries this ID is accepted without a cast failure.
   */
  public final View itemBg;

  public final ConstraintLayout layoutLeft;

  public final ImageView left;

  /**
   * The lookup in bind is generic, so the child with this ID must be an AutoPlayPAG or the
   * assignment there throws ClassCastException; the same holds for rightLight.
   */
  public final AutoPlayPAG leftLight;

  public final LinearLayout leftRewardLayout;

  public final ImageView middle;

  public final ImageView right;

  public final AutoPlayPAG rightLight;

  public final LinearLayout rightRewardLayout;

  public final TextView rightRewardPlus;

  public final TextView textLeftFree;

  public final TextView vipsValuePay;

  /**
   * Only bind calls this, and only after every reference has been checked non-null, so each public
   * field is non-null for the life of the binding.
   */
  private DailyRewardItemBinding(ConstraintLayout rootView,
      TextView coinValueFree, TextView coinValuePay, TextView day,
      TextView dayValue, ImageView imageLeftReceived,
      ImageView imageRightLock, ImageView imageRightReceived,
      View itemBg, ConstraintLayout layoutLeft, ImageView left,
      AutoPlayPAG leftLight, LinearLayout leftRewardLayout,
      ImageView middle, ImageView right, AutoPlayPAG rightLight,
      LinearLayout rightRewardLayout, TextView rightRewardPlus,
      TextView textLeftFree, TextView vipsValuePay) {
    this.rootView = rootView;
    this.coinValueFree = coinValueFree;
    this.coinValuePay = coinValuePay;
    this.day = day;
    this.dayValue = dayValue;
    this.imageLeftReceived = imageLeftReceived;
    this.imageRightLock = imageRightLock;
    this.imageRightReceived = imageRightReceived;
    this.itemBg = itemBg;
    this.layoutLeft = layoutLeft;
    this.left = left;
    this.leftLight = leftLight;
    this.leftRewardLayout = leftRewardLayout;
    this.middle = middle;
    this.right = right;
    this.rightLight = rightLight;
    this.rightRewardLayout = rightRewardLayout;
    this.rightRewardPlus = rightRewardPlus;
    this.textLeftFree = textLeftFree;
    this.vipsValuePay = vipsValuePay;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater receives the parent only so the root gets layout params from it; when
   * attachToParent is true the root is added with addView, which needs a non-null parent, and bind
   * sees the same root either way.
   */
  public static DailyRewardItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uiva_layout_list_item_daily_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DailyRewardItemBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one ends the lookup.
    int id;
    missingId: {
      // Lookup order decides which ID is reported when several are missing, e.g. if both day and
      // middle are absent the message names day because day is tried first.
      id = R.id.coin_value_free;
      // findChildViewById searches the subtree of each direct child of the root in turn, so the
      // root itself never matches and a view at any depth below it can.
      TextView coinValueFree = ViewBindings.findChildViewById(rootView, id);
      if (coinValueFree == null) {
        break missingId;
      }

      id = R.id.coin_value_pay;
      TextView coinValuePay = ViewBindings.findChildViewById(rootView, id);
      if (coinValuePay == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.day_value;
      TextView dayValue = ViewBindings.findChildViewById(rootView, id);
      if (dayValue == null) {
        break missingId;
      }

      id = R.id.image_left_received;
      ImageView imageLeftReceived = ViewBindings.findChildViewById(rootView, id);
      if (imageLeftReceived == null) {
        break missingId;
      }

      id = R.id.image_right_lock;
      ImageView imageRightLock = ViewBindings.findChildViewById(rootView, id);
      if (imageRightLock == null) {
        break missingId;
      }

      id = R.id.image_right_received;
      ImageView imageRightReceived = ViewBindings.findChildViewById(rootView, id);
      if (imageRightReceived == null) {
        break missingId;
      }

      id = R.id.item_bg;
      View itemBg = ViewBindings.findChildViewById(rootView, id);
      if (itemBg == null) {
        break missingId;
      }

      id = R.id.layout_left;
      ConstraintLayout layoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.left_light;
      AutoPlayPAG leftLight = ViewBindings.findChildViewById(rootView, id);
      if (leftLight == null) {
        break missingId;
      }

      id = R.id.left_reward_layout;
      LinearLayout leftRewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftRewardLayout == null) {
        break missingId;
      }

      id = R.id.middle;
      ImageView middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.right;
      ImageView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.right_light;
      AutoPlayPAG rightLight = ViewBindings.findChildViewById(rootView, id);
      if (rightLight == null) {
        break missingId;
      }

      id = R.id.right_reward_layout;
      LinearLayout rightRewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightRewardLayout == null) {
        break missingId;
      }

      id = R.id.right_reward_plus;
      TextView rightRewardPlus = ViewBindings.findChildViewById(rootView, id);
      if (rightRewardPlus == null) {
        break missingId;
      }

      id = R.id.text_left_free;
      TextView textLeftFree = ViewBindings.findChildViewById(rootView, id);
      if (textLeftFree == null) {
        break missingId;
      }

      id = R.id.vips_value_pay;
      TextView vipsValuePay = ViewBindings.findChildViewById(rootView, id);
      if (vipsValuePay == null) {
        break missingId;
      }

      // The cast happens only after all nineteen lookups pass, so a layout whose root is not a
      // ConstraintLayout fails here with ClassCastException instead of the missing-view error.
      return new DailyRewardItemBinding((ConstraintLayout) rootView, coinValueFree, coinValuePay,
          day, dayValue, imageLeftReceived, imageRightLock, imageRightReceived, itemBg, layoutLeft,
          left, leftLight, leftRewardLayout, middle, right, rightLight, rightRewardLayout,
          rightRewardPlus, textLeftFree, vipsValuePay);
    }
    // id keeps the value assigned just before the failed lookup, so getResourceName turns the
    // first missing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
