/*
 * Binds the video chat list item layout to typed fields. inflate builds the view tree and passes
 * its root to bind, which finds the cover, the error image and the inner layout by ID. It returns
 * an instance only when all three are found, so no field of a built binding is null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabefen.app.R;
import com.quabefen.pictureservice.view.FCImageView;

public final class ChatVideoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FCImageView chatVideoCover;

  @NonNull
  public final ImageView chatVideoErrorImage;

  @NonNull
  public final ConstraintLayout chatVideoLayout;

  private ChatVideoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FCImageView chatVideoCover, @NonNull ImageView chatVideoErrorImage,
      @NonNull ConstraintLayout chatVideoLayout) {
    this.rootView = rootView;
    this.chatVideoCover = chatVideoCover;
    this.chatVideoErrorImage = chatVideoErrorImage;
    this.chatVideoLayout = chatVideoLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params to the root here. The addView below attaches
    // the root only on request, so parent must not be null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.uiva_layout_list_item_chat_content_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatVideoItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches. A break therefore leaves id on the first view that
    // was not found, and the code after the block reports that view.
    missingId: {
      id = R.id.chat_video_cover;
      FCImageView chatVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (chatVideoCover == null) {
        break missingId;
      }

      id = R.id.chat_video_error_image;
      ImageView chatVideoErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (chatVideoErrorImage == null) {
        break missingId;
      }

      id = R.id.chat_video_layout;
      ConstraintLayout chatVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatVideoLayout == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout; any other root type fails here with a
      // ClassCastException, not a missing-ID error.
      return new ChatVideoItemBinding((RelativeLayout) rootView, chatVideoCover,
          chatVideoErrorImage, chatVideoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
