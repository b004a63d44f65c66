/*
 * Binds a preview layout rooted in a ConstraintLayout with a close ImageView, an ExoPlayer
 * PlayerView and a ContentLoadingProgressBar. Both inflate overloads produce the tree and pass it
 * to bind. bind finds the three children by ID and throws a NullPointerException naming the first
 * absent one, or builds a binding with all fields set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.quabefen.app.R;

public final class VideoPreviewViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to R.id.closed, not an ID spelled like the field, so search the layout for closed when
   * changing it.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final PlayerView mediaPlayerView;

  @NonNull
  public final ContentLoadingProgressBar mediaVideoProgress;

  private VideoPreviewViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull PlayerView mediaPlayerView,
      @NonNull ContentLoadingProgressBar mediaVideoProgress) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.mediaPlayerView = mediaPlayerView;
    this.mediaVideoProgress = mediaVideoProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPreviewViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPreviewViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params; attaching happens below on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.uiva_layout_activity_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPreviewViewBinding bind(@NonNull View rootView) {
    // Every child below is required; the first missing one breaks out to the error.
    int id;
    missingId: {
      id = R.id.closed;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.media_player_view;
      PlayerView mediaPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (mediaPlayerView == null) {
        break missingId;
      }

      id = R.id.media_video_progress;
      ContentLoadingProgressBar mediaVideoProgress = ViewBindings.findChildViewById(rootView, id);
      if (mediaVideoProgress == null) {
        break missingId;
      }

      // Runs only once all three views exist; the cast throws ClassCastException if the layout's
      // root is not a ConstraintLayout.
      return new VideoPreviewViewBinding((ConstraintLayout) rootView, closeButton, mediaPlayerView,
          mediaVideoProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
