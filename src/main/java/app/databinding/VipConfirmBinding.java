/*
 * Binds the VIP confirm dialog layout to its FrameLayout root and six children: title and
 * description text, an image, a guideline, and the two action texts later and to_buy. The
 * parentless inflate forwards to the full form, which inflates, attaches when asked and calls
 * bind. bind resolves the children by ID and returns only a fully populated binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabefen.app.R;

public final class VipConfirmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView desc;

  /**
   * Bound like any other child, so removing the guideline from the layout makes bind throw even
   * though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView later;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toBuy;

  private VipConfirmBinding(@NonNull FrameLayout rootView, @NonNull TextView desc,
      @NonNull Guideline guideline, @NonNull ImageView imageView, @NonNull TextView later,
      @NonNull TextView title, @NonNull TextView toBuy) {
    this.rootView = rootView;
    this.desc = desc;
    this.guideline = guideline;
    this.imageView = imageView;
    this.later = later;
    this.title = title;
    this.toBuy = toBuy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params. The addView below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.uiva_layout_dialog_vip_confirm_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. With desc, guideline and imageView
    // present but later missing, id is left as later and the exception names it.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.later;
      TextView later = ViewBindings.findChildViewById(rootView, id);
      if (later == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.to_buy;
      TextView toBuy = ViewBindings.findChildViewById(rootView, id);
      if (toBuy == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
      return new VipConfirmBinding((FrameLayout) rootView, desc, guideline, imageView, later, title,
          toBuy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
