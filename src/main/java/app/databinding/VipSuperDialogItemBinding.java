/*
 * Binds one VIP super dialog list item: eight child views covering a discount group and text, an
 * extra text, an inner main layout, a name title, a price text and group, and a time icon. inflate
 * creates the item layout and hands its root to bind. bind resolves each id in order and builds
 * the binding only when all eight exist; otherwise it throws a NullPointerException naming the
 * first absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabefen.app.R;

public final class VipSuperDialogItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout discountLayout;

  public final TextView discountText;

  public final TextView giveExtraText;

  /**
   * Found by id among the root's descendants, not taken from the root, so it is a separate
   * ConstraintLayout inside the root rather than an alias of getRoot.
   */
  public final ConstraintLayout mainLayout;

  public final TextView nameTitle;

  public final TextView priceText;

  public final LinearLayout priceLayout;

  public final ImageView timeTitleIcon;

  private VipSuperDialogItemBinding(ConstraintLayout rootView, LinearLayout discountLayout,
      TextView discountText, TextView giveExtraText, ConstraintLayout mainLayout,
      TextView nameTitle, TextView priceText, LinearLayout priceLayout, ImageView timeTitleIcon) {
    this.rootView = rootView;
    this.discountLayout = discountLayout;
    this.discountText = discountText;
    this.giveExtraText = giveExtraText;
    this.mainLayout = mainLayout;
    this.nameTitle = nameTitle;
    this.priceText = priceText;
    this.priceLayout = priceLayout;
    this.timeTitleIcon = timeTitleIcon;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static VipSuperDialogItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater size the item's layout params for that parent, while
    // inflating detached keeps the item root as the return value.
    View root = inflater.inflate(R.layout.uiva_layout_list_item_dialog_vip_super, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static VipSuperDialogItemBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Stops at the first null. If price_lay is absent, for example, six lookups have succeeded,
    // time_title is never searched, and the message ends in id/price_lay.
    missingId: {
      id = R.id.discount_lay;
      LinearLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.discount_text;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.give_extra;
      TextView giveExtraText = ViewBindings.findChildViewById(rootView, id);
      if (giveExtraText == null) {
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

      id = R.id.price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.price_lay;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      // The layout id is time_title but the view is an ImageView, held here as timeTitleIcon.
      id = R.id.time_title;
      ImageView timeTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeTitleIcon == null) {
        break missingId;
      }

      // The cast requires the item root to be a ConstraintLayout; any other root throws
      // ClassCastException after all lookups pass.
      return new VipSuperDialogItemBinding((ConstraintLayout) rootView, discountLayout, discountText,
          giveExtraText, mainLayout, nameTitle, priceText, priceLayout, timeTitleIcon);
    }
    // Converts the failing id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
