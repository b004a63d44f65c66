/*
 * Gives typed access to a FrameLayout root and six child views of one layout, including a
 * ConstraintLayout Guideline that is looked up and checked like any other view. The one-argument
 * inflate delegates with no parent and no attaching. The three-argument form inflates and
 * optionally adds the root to its parent. Both end in bind, which resolves each child id in order
 * and throws on the first one absent.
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

public final class FreeVideoCardDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView experienceCardStamp;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView;

  /**
   * Filled from the view with id ok, not okButton, so a layout edit has to keep that id for this
   * field to bind.
   */
  @NonNull
  public final TextView okButton;

  @NonNull
  public final TextView title;

  private FreeVideoCardDialogBinding(@NonNull FrameLayout root, @NonNull TextView desc,
      @NonNull ImageView experienceCardStamp, @NonNull Guideline guideline,
      @NonNull ImageView imageView, @NonNull TextView okButton, @NonNull TextView title) {
    this.root = root;
    this.desc = desc;
    this.experienceCardStamp = experienceCardStamp;
    this.guideline = guideline;
    this.imageView = imageView;
    this.okButton = okButton;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FreeVideoCardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root is not added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeVideoCardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.uiva_layout_dialog_free_video_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeVideoCardDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order with id updated first, so a break leaves id at the missing view,
    // for example R.id.guideline when only the guideline is absent.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.experience_card_stamp;
      ImageView experienceCardStamp = ViewBindings.findChildViewById(rootView, id);
      if (experienceCardStamp == null) {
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

      // The root must be a FrameLayout; this cast is the last check and throws ClassCastException
      // otherwise.
      return new FreeVideoCardDialogBinding((FrameLayout) rootView, desc, experienceCardStamp,
          guideline, imageView, okButton, title);
    }
    // getResourceName turns the numeric id into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
