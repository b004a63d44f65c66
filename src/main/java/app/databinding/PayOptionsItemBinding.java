/*
 * Binds a pay option list item: a ConstraintLayout root holding an inner main layout, an
 * FCHeadImageView logo, a name text and a price text. inflate creates the item and calls bind,
 * which requires four children by id and exposes the root again as container.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabefen.app.R;
import com.quabefen.pictureservice.view.FCHeadImageView;

public final class PayOptionsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * mainLayout is an inner ConstraintLayout found by main_lay; it is a different view from
   * container, which is the root.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FCHeadImageView optionLogo;

  @NonNull
  public final TextView optionName;

  @NonNull
  public final TextView optionPrice;

  private PayOptionsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainLayout, @NonNull ConstraintLayout container,
      @NonNull FCHeadImageView optionLogo, @NonNull TextView optionName,
      @NonNull TextView optionPrice) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.container = container;
    this.optionLogo = optionLogo;
    this.optionName = optionName;
    this.optionPrice = optionPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayOptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the item root, not parent, comes back; parent must be non-null
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.uiva_layout_dialog_pay_options_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayOptionsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // main_lay is searched first, so a layout lacking it fails before the logo, name and price
      // are checked.
      id = R.id.main_lay;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById does not return the root. id still holds main_lay
      // here, and the next lookup reassigns it before searching.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.option_logo_view;
      FCHeadImageView optionLogo = ViewBindings.findChildViewById(rootView, id);
      if (optionLogo == null) {
        break missingId;
      }

      id = R.id.option_name;
      TextView optionName = ViewBindings.findChildViewById(rootView, id);
      if (optionName == null) {
        break missingId;
      }

      id = R.id.option_price_view;
      TextView optionPrice = ViewBindings.findChildViewById(rootView, id);
      if (optionPrice == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as container, so getRoot and container return
      // one object.
      return new PayOptionsItemBinding((ConstraintLayout) rootView, mainLayout, container,
          optionLogo, optionName, optionPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
