/*
 * Binds the dialog layout uiva_layout_dialog_green, whose root must be a FrameLayout, to typed
 * fields for its text, image, guideline and button children. inflate hands the new tree to bind,
 * which fills every field or throws with the first missing resource name.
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

public final class GreenDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView desc;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final TextView title;

  /**
   * The order is desc, guideline, image, okButton, title. bind's call must pass the same sequence,
   * because three of these are TextView and a swapped pair would still compile.
   */
  private GreenDialogBinding(@NonNull FrameLayout root, @NonNull TextView desc,
      @NonNull Guideline guideline, @NonNull ImageView image, @NonNull TextView okButton,
      @NonNull TextView title) {
    this.root = root;
    this.desc = desc;
    this.guideline = guideline;
    this.image = image;
    this.okButton = okButton;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static GreenDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GreenDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uiva_layout_dialog_green, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreenDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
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

      // The field image is read from R.id.imageView and okButton from R.id.ok, so searching the
      // layout for the field names will not find these views.
      id = R.id.imageView;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after every child has been found.
      return new GreenDialogBinding((FrameLayout) rootView, desc, guideline, image, okButton,
          title);
    }
    // Example: if the view with ID ok is missing, id holds R.id.ok at the break and the message
    // names package:id/ok; the title lookup is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
