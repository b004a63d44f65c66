/*
 * Wraps the root ConstraintLayout of the gift-selection activity layout without binding any child
 * views. inflate creates the tree and bind null-checks and casts the root, so getRoot is the only
 * view this binding offers.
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

/**
 * A view binding class for the layout {@code uiva_layout_activity_gift_select}.
 */
public final class GiftSelectActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private GiftSelectActivityBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.uiva_layout_activity_gift_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftSelectActivityBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java and @NonNull is not enforced at runtime. Without this check, a
    // null root would yield a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GiftSelectActivityBinding((ConstraintLayout) rootView);
  }
}
