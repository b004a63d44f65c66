/*
 * Binds one photo-wall list item. The item holds a cover background view, an FCImageView, a text
 * view, a video ImageView, and the root exposed as container. inflate builds the item from a
 * layout resource for a given parent and passes it to bind. bind finds the four children by id in
 * order, casts the root once for both root fields, and throws naming the first child it cannot
 * find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabefen.app.R;
import com.quabefen.pictureservice.view.FCImageView;

public final class PhotowallItemBinding implements ViewBinding {
  /**
   * Item root returned by getRoot; the container field is the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View coverBg;

  @NonNull
  public final FCImageView headView;

  @NonNull
  public final TextView lockView;

  /**
   * Set from the root cast in bind, not a lookup, so it always equals rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView videoView;

  private PhotowallItemBinding(@NonNull ConstraintLayout rootView, @NonNull View coverBg,
      @NonNull FCImageView headView, @NonNull TextView lockView,
      @NonNull ConstraintLayout container, @NonNull ImageView videoView) {
    this.rootView = rootView;
    this.coverBg = coverBg;
    this.headView = headView;
    this.lockView = lockView;
    this.container = container;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotowallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without adding the item, which suits list holders that
    // attach items later. A true flag adds the item through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.uiva_layout_list_item_photowall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotowallItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below.
    int id;
    // Lookups go cover_bg, head_view, lock_view, then video_view, with the container cast between
    // the third and the fourth. A missing video_view is found only after that cast succeeds.
    missingId: {
      id = R.id.cover_bg;
      View coverBg = ViewBindings.findChildViewById(rootView, id);
      if (coverBg == null) {
        break missingId;
      }

      id = R.id.head_view;
      FCImageView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.lock_view;
      TextView lockView = ViewBindings.findChildViewById(rootView, id);
      if (lockView == null) {
        break missingId;
      }

      // No null check is needed, because this is the non-null root. A root of another type throws
      // ClassCastException here, before video_view is searched.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.video_view;
      ImageView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as container.
      return new PhotowallItemBinding((ConstraintLayout) rootView, coverBg, headView, lockView,
          container, videoView);
    }
    // Produces the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
