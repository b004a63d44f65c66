/*
 * Binds a panel layout whose ConstraintLayout root holds a FirstChargeView. inflate creates the
 * tree and passes it to bind, which requires that child by id and exposes the root twice, through
 * getRoot and as container.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabefen.app.R;
import com.quabefen.app.ui.lottery.FirstChargeView;

public final class FirstChargePanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FirstChargeView firstChargeView;

  @NonNull
  public final ConstraintLayout container;

  private FirstChargePanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull FirstChargeView firstChargeView, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.firstChargeView = firstChargeView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstChargePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uiva_layout_panel_first_charge_ac_view, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstChargePanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.first_charge_view;
      // Only the root's descendants are searched; if no view carries first_charge_view, the block
      // is left and the error names that id.
      FirstChargeView firstChargeView = ViewBindings.findChildViewById(rootView, id);
      if (firstChargeView == null) {
        break missingId;
      }

      // The container is the root itself, which findChildViewById does not match, so it is taken
      // by cast; container and getRoot are the same object.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new FirstChargePanelBinding((ConstraintLayout) rootView, firstChargeView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
