/*
 * Binds the intro-editing layout, rooted at a ConstraintLayout, to typed fields for an EditText, a
 * Toolbar, an ImageView and two TextViews, so callers never run their own lookups. Both inflate
 * methods build the view tree from the layout resource and pass its root to bind. bind finds each
 * child by id and either builds the binding or throws a NullPointerException naming the first id
 * it could not find. Callers then use getRoot as the content view and the fields for the
 * individual views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabefen.app.R;

public final class ActivityEditIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText inputView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarSave;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so instances come only from bind, and only after every field has been found non-null.
   */
  private ActivityEditIntroBinding(@NonNull ConstraintLayout rootView, @NonNull EditText inputView,
      @NonNull Toolbar toolbar, @NonNull ImageView toolbarBack, @NonNull TextView toolbarSave,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.inputView = inputView;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarSave = toolbarSave;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to resolve the root's layout attributes against,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater can still use parent to build the root's
    // layout params; any adding is done by hand on the next lines.
    View root = inflater.inflate(R.layout.uiva_layout_activity_edit_intro, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditIntroBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the one that failed.
    missingId: {
      id = R.id.input_view;
      EditText inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_save;
      TextView toolbarSave = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSave == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout; any other root type fails here with a
      // ClassCastException.
      return new ActivityEditIntroBinding((ConstraintLayout) rootView, inputView, toolbar,
          toolbarBack, toolbarSave, toolbarTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
