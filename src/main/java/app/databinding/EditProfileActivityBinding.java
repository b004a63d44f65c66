/*
 * Connects the edit-profile layout to typed fields. inflate builds the view tree from a layout
 * resource and hands its root to bind. bind finds nine required child views by id and passes them,
 * with the root, to the private constructor. Callers can inflate fresh or bind a root that is
 * already inflated; both routes end in bind, so the same presence checks apply. All fields are
 * final and set once, so the object holds the views found at bind time, and getRoot returns the
 * top-level ConstraintLayout for setContentView or a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabefen.app.R;
import com.quabefen.pictureservice.view.FCHeadImageView;

public final class EditProfileActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout editGroup;

  @NonNull
  public final View editGroupLine;

  @NonNull
  public final TextView editGroupTitle;

  @NonNull
  public final FCHeadImageView head;

  @NonNull
  public final ImageView headCarmera;

  @NonNull
  public final ConstraintLayout photoWallGroup;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  private EditProfileActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout editGroup, @NonNull View editGroupLine,
      @NonNull TextView editGroupTitle, @NonNull FCHeadImageView head,
      @NonNull ImageView headCarmera, @NonNull ConstraintLayout photoWallGroup,
      @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.editGroup = editGroup;
    this.editGroupLine = editGroupLine;
    this.editGroupTitle = editGroupTitle;
    this.head = head;
    this.headCarmera = headCarmera;
    this.photoWallGroup = photoWallGroup;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the instance bind received, so calling this repeatedly never inflates again.
    return rootView;
  }

  @NonNull
  public static EditProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent supply layout params while root stays the value
    // returned. When attaching, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.uiva_layout_activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditProfileActivityBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below.
    int id;
    // Lookups run in field order, and id always holds the id being tried. If a layout has back but
    // lacks edit_group, the block exits with id equal to R.id.edit_group, so the error names the
    // first missing view.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.edit_group;
      ConstraintLayout editGroup = ViewBindings.findChildViewById(rootView, id);
      if (editGroup == null) {
        break missingId;
      }

      id = R.id.edit_group_line;
      View editGroupLine = ViewBindings.findChildViewById(rootView, id);
      if (editGroupLine == null) {
        break missingId;
      }

      id = R.id.edit_group_title;
      TextView editGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (editGroupTitle == null) {
        break missingId;
      }

      id = R.id.head;
      FCHeadImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.head_carmera;
      ImageView headCarmera = ViewBindings.findChildViewById(rootView, id);
      if (headCarmera == null) {
        break missingId;
      }

      id = R.id.photo_wall_group;
      ConstraintLayout photoWallGroup = ViewBindings.findChildViewById(rootView, id);
      if (photoWallGroup == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout. Any other root type
      // fails here with ClassCastException, even after all nine lookups succeed.
      return new EditProfileActivityBinding((ConstraintLayout) rootView, back, editGroup,
          editGroupLine, editGroupTitle, head, headCarmera, photoWallGroup, title, toolbar);
    }
    // getResourceName returns the full package:id/entry name, so the message ends in, for example,
    // id/head_carmera.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
