/*
 * Binds a dialog layout with a title, a content text, OK and cancel buttons and a LinearLayout,
 * under a ConstraintLayout root. inflate hands the root to bind, which must find all five children
 * before it builds the instance. Otherwise bind throws a NullPointerException naming the first
 * missing id.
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

public final class NotifyBeOpenedDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final TextView title;

  private NotifyBeOpenedDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView content,
      @NonNull LinearLayout linearLayout, @NonNull TextView okButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.content = content;
    this.linearLayout = linearLayout;
    this.okButton = okButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyBeOpenedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no parent layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyBeOpenedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the dialog's root view, never the parent.
    View root = inflater.inflate(R.layout.uiva_layout_dialog_notify_be_opened, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyBeOpenedDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel_btn;
      // cancel_btn is the same id the gender selection panel uses; limiting the search to rootView
      // keeps each binding to its own layout.
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root of any class other than ConstraintLayout fails here with ClassCastException, after
      // all five lookups have already succeeded.
      return new NotifyBeOpenedDialogBinding((ConstraintLayout) rootView, cancelButton, content,
          linearLayout, okButton, title);
    }
    // getResourceName runs only on the failure path; a missing OK button, for example, gives a
    // message ending in ok_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
