/*
 * Binds the ConstraintLayout root of one layout and eight children by the same ids and types as
 * VipDetailBinding, but inflating a different layout resource. inflate builds the tree with the
 * inflater's attach flag off, adds it to the parent when asked, and hands the root to bind. bind
 * null-checks every child in a set order and builds the holder only when all are present. A
 * missing child ends in a NullPointerException naming that id.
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

public final class VipDetailDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayout discountLay;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView giveExtra;

  /**
   * Found by id main_layout among the root's children, so it is a separate view from the root
   * field.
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
   * Only bind calls this, so all nine references are known to be non-null.
   */
  private VipDetailDialogBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout discountLay, @NonNull TextView discountText,
      @NonNull TextView giveExtra, @NonNull ConstraintLayout mainLayout,
      @NonNull TextView price, @NonNull LinearLayout priceLay, @NonNull TextView timeTitle,
      @NonNull TextView timeUnit) {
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
  public static VipDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater, so the inflater returns
    // this layout's root; true with a null parent throws there.
    View root = inflater.inflate(R.layout.uiva_layout_list_item_vip_detail_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipDetailDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup so the message after the block names the view that broke
    // out; with discount_lay and give_extra both missing, discount_lay is reported because it
    // comes first.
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

      // Built only once all eight children exist; the root must be a ConstraintLayout or the cast
      // throws.
      return new VipDetailDialogBinding((ConstraintLayout) rootView, discountLay, discountText,
          giveExtra, mainLayout, price, priceLay, timeTitle, timeUnit);
    }
    // Converts the stored numeric id into a package:id/name string so the exception reads, for
    // example, with time_unit as the entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
