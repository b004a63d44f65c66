/*
 * Binds the dialog layout uiva_layout_dialog_gender_seleted. inflate builds the tree, and bind
 * resolves its six children by ID into final fields, so dialog code reads cancelBtn, okBtn and the
 * text views directly. A binding exists only if every lookup succeeds, and the root must be a
 * ConstraintLayout or the final cast throws.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabefen.app.R;

public final class GenderSelectedDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView desc;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final TextView title;

  private GenderSelectedDialogBinding(@NonNull ConstraintLayout root, @NonNull TextView cancelBtn,
      @NonNull TextView content, @NonNull TextView desc, @NonNull LinearLayout linearLayout,
      @NonNull TextView okBtn, @NonNull TextView title) {
    this.root = root;
    this.cancelBtn = cancelBtn;
    this.content = content;
    this.desc = desc;
    this.linearLayout = linearLayout;
    this.okBtn = okBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * This is the no-parent form, so the inflater does not apply the root element's layout_
   * attributes, and nothing is attached.
   */
  @NonNull
  public static GenderSelectedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenderSelectedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams at this step. Attachment happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.uiva_layout_dialog_gender_seleted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenderSelectedDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // This ID is camelCase (linearLayout) unlike the snake_case IDs around it, so the field name
      // carries it over unchanged.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new GenderSelectedDialogBinding((ConstraintLayout) rootView, cancelBtn, content, desc,
          linearLayout, okBtn, title);
    }
    // Example: a layout without ok_btn passes the first four lookups and breaks with id set to
    // ok_btn. The message then names that ID, and title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
