/*
 * Binds a media layout holding an image, a video player, a play button, a progress bar and VIP
 * views: inflate parses the layout and optionally attaches it, then bind looks up six required
 * children by ID in a fixed order and fills the public fields. Binding stops at the first absent
 * ID and throws an exception carrying that ID's resource name, so a returned instance always has
 * every view.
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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.quabefen.app.R;
import com.quabefen.pictureservice.view.FCImageView;

public final class MediaVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView canVipButton;

  @NonNull
  public final FCImageView mediaImage;

  @NonNull
  public final ImageView mediaVideoButton;

  @NonNull
  public final ContentLoadingProgressBar mediaVideoProgress;

  @NonNull
  public final PlayerView videoView;

  @NonNull
  public final LinearLayout vipShow;

  private MediaVideoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView canVipButton,
      @NonNull FCImageView mediaImage, @NonNull ImageView mediaVideoButton,
      @NonNull ContentLoadingProgressBar mediaVideoProgress, @NonNull PlayerView videoView,
      @NonNull LinearLayout vipShow) {
    this.rootView = rootView;
    this.canVipButton = canVipButton;
    this.mediaImage = mediaImage;
    this.mediaVideoButton = mediaVideoButton;
    this.mediaVideoProgress = mediaVideoProgress;
    this.videoView = videoView;
    this.vipShow = vipShow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's own root because attachment is false; the parent only
    // supplies layout params, and attachToParent is honoured by the explicit addView below.
    View root = inflater.inflate(R.layout.uiva_layout_fragment_media_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaVideoBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported.
    int id;
    // A failed lookup leaves id set to the ID just tried and breaks out past the return; for
    // example, if video_view is absent, id equals R.id.video_view when the throw runs.
    missingId: {
      id = R.id.can_vip_btn;
      TextView canVipButton = ViewBindings.findChildViewById(rootView, id);
      if (canVipButton == null) {
        break missingId;
      }

      id = R.id.media_image;
      FCImageView mediaImage = ViewBindings.findChildViewById(rootView, id);
      if (mediaImage == null) {
        break missingId;
      }

      id = R.id.media_video_button;
      ImageView mediaVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (mediaVideoButton == null) {
        break missingId;
      }

      id = R.id.media_video_progress;
      // The generic lookup is cast to the variable's type at assignment, so a view of another
      // class under this ID fails with ClassCastException here.
      ContentLoadingProgressBar mediaVideoProgress = ViewBindings.findChildViewById(rootView, id);
      if (mediaVideoProgress == null) {
        break missingId;
      }

      id = R.id.video_view;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.vip_show;
      LinearLayout vipShow = ViewBindings.findChildViewById(rootView, id);
      if (vipShow == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException if the layout's root
      // element is another type.
      return new MediaVideoBinding((ConstraintLayout) rootView, canVipButton, mediaImage,
          mediaVideoButton, mediaVideoProgress, videoView, vipShow);
    }
    // The resource name turns the integer ID into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
