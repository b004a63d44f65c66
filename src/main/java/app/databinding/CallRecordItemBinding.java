/*
 * Holds typed references to the views of one call-record list row. inflate builds the row's view
 * tree from its layout resource and hands the root to bind. bind looks up seven required child
 * views by id and passes them, with the root, to the private constructor. A missing child stops
 * binding with an exception naming the first id not found, so a returned binding always has every
 * field set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabefen.app.R;
import com.quabefen.pictureservice.view.FCHeadImageView;

/**
 * A view binding class for the layout {@code uiva_layout_list_item_call_record}.
 */
public final class CallRecordItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout callView;

  @NonNull
  public final TextView durationView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView onlineView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final FCHeadImageView userHead;

  /**
   * Private, so bind is the only way to get an instance. Arguments are positional and several
   * share a type, so their order here must match the call in bind.
   */
  private CallRecordItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout callView, @NonNull TextView durationView, @NonNull ImageView imageView,
      @NonNull TextView name, @NonNull ImageView onlineView, @NonNull TextView timeView,
      @NonNull FCHeadImageView userHead) {
    this.rootView = rootView;
    this.callView = callView;
    this.durationView = durationView;
    this.imageView = imageView;
    this.name = name;
    this.onlineView = onlineView;
    this.timeView = timeView;
    this.userHead = userHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done below instead, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.uiva_layout_list_item_call_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallRecordItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each step sets id before its lookup, so leaving this block leaves id on the first view not
    // found. For example, if call_view and duration_view exist but image_view does not, the error
    // names image_view.
    missingId: {
      id = R.id.call_view;
      LinearLayout callView = ViewBindings.findChildViewById(rootView, id);
      if (callView == null) {
        break missingId;
      }

      id = R.id.duration_view;
      TextView durationView = ViewBindings.findChildViewById(rootView, id);
      if (durationView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.online_view;
      ImageView onlineView = ViewBindings.findChildViewById(rootView, id);
      if (onlineView == null) {
        break missingId;
      }

      id = R.id.time_view;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.user_head;
      FCHeadImageView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new CallRecordItemBinding((ConstraintLayout) rootView, callView, durationView,
          imageView, name, onlineView, timeView, userHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
