/*
 * Wraps a layout whose root is a ConstraintLayout and binds no children, so bind only checks for
 * null and casts. Both inflate overloads funnel into it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quabefen.app.R;

public final class GetMembershipViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private GetMembershipViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetMembershipViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and never attaches; the caller must place getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetMembershipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uiva_layout_activity_get_membership, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetMembershipViewBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, and casting null succeeds, so without this test a null
    // root would produce a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GetMembershipViewBinding((ConstraintLayout) rootView);
  }
}
