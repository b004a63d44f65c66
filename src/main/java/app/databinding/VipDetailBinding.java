/*
 * Binds the ConstraintLayout root of one layout and eight children: two LinearLayouts, a nested
 * ConstraintLayout and five TextViews. inflate creates the tree without attaching through the
 * inflater, optionally adds it to the parent, and passes it to bind. bind resolves the ids in a
 * fixed order and throws NullPointerException naming the first missing one. VipDetailDialogBinding
 * looks up the same ids in another layout, so renaming a shared id affects both bind methods.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabefen.app.R;

public final class VipDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayout discountLay;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView giveExtra;

  /**
   * A nested ConstraintLayout found by the id main_layout, held apart from root.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout priceLay;

  @NonNull
  public final TextView timeTitle;

  @NonNull
  public final TextView timeUnit;

  /**
   * Private; only bind constructs an instance, after every lookup has returned non-null.
   */
  private VipDetailBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout discountLay,
      @NonNull TextView discountText, @NonNull TextView giveExtra,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView price,
      @NonNull LinearLayout priceLay, @NonNull TextView timeTitle, @NonNull TextView timeUnit) {
    this.root = root;
    this.discountLay = discountLay;
    this.discountText = discountText;
    this.giveExtra = giveExtra;
    this.mainLayout = mainLayout;
    this.price = price;
    this.priceLay = priceLay;
    this.timeTitle = timeTitle;
    this.timeUnit = timeUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static VipDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping the inflater's attach flag false makes it return this layout's root rather than the
    // parent, which bind requires; attaching comes after and needs a non-null parent.
    View root = inflater.inflate(R.layout.uiva_layout_list_item_vip_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow alphabetical id order, and id is updated before each, so a missing price_lay
    // with price present reports price_lay.
    missingId: {
      id = R.id.discount_lay;
      LinearLayout discountLay = ViewBindings.findChildViewById(rootView, id);
      if (discountLay == null) {
        break missingId;
      }

      id = R.id.discount_text;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.give_extra;
      TextView giveExtra = ViewBindings.findChildViewById(rootView, id);
      if (giveExtra == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_lay;
      LinearLayout priceLay = ViewBindings.findChildViewById(rootView, id);
      if (priceLay == null) {
        break missingId;
      }

      id = R.id.time_title;
      TextView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      id = R.id.time_unit;
      TextView timeUnit = ViewBindings.findChildViewById(rootView, id);
      if (timeUnit == null) {
        break missingId;
      }

      // Root cast last; a root of another type throws ClassCastException.
      return new VipDetailBinding((ConstraintLayout) rootView, discountLay, discountText,
          giveExtra, mainLayout, price, priceLay, timeTitle, timeUnit);
    }
    // Reached only via break; the name is resolved through the root view's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
