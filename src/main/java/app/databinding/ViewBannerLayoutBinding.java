/*
 * Binds a layout whose root is a ConstraintLayout holding one required child, image_view. inflate
 * creates uiva_layout_view_banner_layout, and bind checks for that child and wraps both.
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
import com.quabefen.pictureservice.view.FCHeadImageView;

public final class ViewBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FCHeadImageView imageView;

  /**
   * Same object as rootView, exposed publicly under the name root.
   */
  @NonNull
  public final ConstraintLayout root;

  private ViewBannerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FCHeadImageView imageView, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uiva_layout_view_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBannerLayoutBinding bind(@NonNull View rootView) {
    // With a single required view, the missing-id error is thrown directly where the lookup fails.
    int id = R.id.image_view;
    FCHeadImageView imageView = ViewBindings.findChildViewById(rootView, id);
    if (imageView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast comes after the lookup, so a missing image_view is reported before a wrong root
    // type. The same root is passed twice, as rootView and as the root field.
    ConstraintLayout root = (ConstraintLayout) rootView;
    return new ViewBannerLayoutBinding(root, imageView, root);
  }
}
