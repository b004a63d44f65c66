/*
 * Binds the list-item layout uiva_layout_list_item_vip_super to typed references for its discount,
 * price, name and extra text views plus an image, all resolved once in bind. Only the
 * three-argument inflate exists, so a caller supplies the parent and the attach flag. bind returns
 * a complete binding or throws with the first missing resource name, and it casts the root to
 * ConstraintLayout only after all lookups pass.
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

public final class VipSuperItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayout discountLay;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView giveExtra;

  /**
   * This is found under main_layout among the root's descendants, so it is a different view from
   * the ConstraintLayout returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout priceLay;

  /**
   * The field is typed ImageView, so it takes drawables rather than text even though its name says
   * title.
   */
  @NonNull
  public final ImageView timeTitle;

  private VipSuperItemBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout discountLay,
      @NonNull TextView discountText, @NonNull TextView giveExtra,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView nameTitle, @NonNull TextView price,
      @NonNull LinearLayout priceLay, @NonNull ImageView timeTitle) {
    this.root = root;
    this.discountLay = discountLay;
    this.discountText = discountText;
    this.giveExtra = giveExtra;
    this.mainLayout = mainLayout;
    this.nameTitle = nameTitle;
    this.price = price;
    this.priceLay = priceLay;
    this.timeTitle = timeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it. With
   * false, parent only shapes the root's LayoutParams.
   */
  @NonNull
  public static VipSuperItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uiva_layout_list_item_vip_super, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipSuperItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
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

      id = R.id.name_title;
      TextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      // A view that exists but has another class throws ClassCastException on assignment, not the
      // missing-view error. For example, price must be a TextView and price_lay a LinearLayout.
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
      ImageView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      return new VipSuperItemBinding((ConstraintLayout) rootView, discountLay, discountText,
          giveExtra, mainLayout, nameTitle, price, priceLay, timeTitle);
    }
    // Example: if give_extra is missing, discount_lay and discount_text pass, the break leaves id
    // at give_extra, and main_layout and the later IDs are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
