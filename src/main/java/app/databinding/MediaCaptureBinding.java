/*
 * Binds the media capture screen: a FrameLayout root with a camera record surface, a
 * RingProgressView, capture controls such as the start button, flash and camera switch, and a
 * result area with an image, a VideoView and retake and save texts. The one-argument inflate
 * passes no parent, and both inflate paths end in bind. bind resolves 24 children by id in a fixed
 * order and stops at the first one that is absent. The instance is built only when every lookup
 * succeeds, so its fields never hold null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabefen.app.R;
import com.quabefen.app.ui.media.RingProgressView;

import org.wysaid.view.CameraRecordGLSurfaceView;

public final class MediaCaptureBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot; no public field of this class aliases
   * it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView audio;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout belowLayout;

  @NonNull
  public final TextView descButton;

  @NonNull
  public final ImageView cameraFlash;

  @NonNull
  public final ImageView cameraSwitch;

  @NonNull
  public final ImageView closePage;

  @NonNull
  public final ImageView confirm;

  /**
   * Some field names differ from their ids: cameraView comes from myGLSurfaceView, backButton from
   * back and descButton from btn_desc, so search the layout by id, not by field name.
   */
  @NonNull
  public final CameraRecordGLSurfaceView cameraView;

  @NonNull
  public final TextView recordCountDown;

  /**
   * Typed as RingProgressView, so the view under record_progress must be that class or a subclass
   * of it.
   */
  @NonNull
  public final RingProgressView recordProgress;

  @NonNull
  public final ConstraintLayout resultBelow;

  @NonNull
  public final ImageView resultImage;

  @NonNull
  public final ConstraintLayout resultTop;

  @NonNull
  public final VideoView resultVideo;

  @NonNull
  public final TextView retake;

  @NonNull
  public final TextView save;

  @NonNull
  public final FrameLayout startButton;

  @NonNull
  public final ImageView startButtonCircle;

  @NonNull
  public final FrameLayout startButtonLayout;

  @NonNull
  public final ConstraintLayout toolLayout;

  @NonNull
  public final ConstraintLayout toolLayoutBelow;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final ImageView videoPlayButton;

  /**
   * Parameters follow the order of bind's lookups. Adding a view needs a new field, parameter,
   * assignment and lookup, and the argument list at the end of bind must keep this order.
   */
  private MediaCaptureBinding(@NonNull FrameLayout rootView, @NonNull TextView audio,
      @NonNull ImageView backButton, @NonNull FrameLayout belowLayout, @NonNull TextView descButton,
      @NonNull ImageView cameraFlash, @NonNull ImageView cameraSwitch,
      @NonNull ImageView closePage, @NonNull ImageView confirm,
      @NonNull CameraRecordGLSurfaceView cameraView, @NonNull TextView recordCountDown,
      @NonNull RingProgressView recordProgress, @NonNull ConstraintLayout resultBelow,
      @NonNull ImageView resultImage, @NonNull ConstraintLayout resultTop,
      @NonNull VideoView resultVideo, @NonNull TextView retake, @NonNull TextView save,
      @NonNull FrameLayout startButton, @NonNull ImageView startButtonCircle,
      @NonNull FrameLayout startButtonLayout, @NonNull ConstraintLayout toolLayout,
      @NonNull ConstraintLayout toolLayoutBelow, @NonNull FrameLayout topLayout,
      @NonNull ImageView videoPlayButton) {
    this.rootView = rootView;
    this.audio = audio;
    this.backButton = backButton;
    this.belowLayout = belowLayout;
    this.descButton = descButton;
    this.cameraFlash = cameraFlash;
    this.cameraSwitch = cameraSwitch;
    this.closePage = closePage;
    this.confirm = confirm;
    this.cameraView = cameraView;
    this.recordCountDown = recordCountDown;
    this.recordProgress = recordProgress;
    this.resultBelow = resultBelow;
    this.resultImage = resultImage;
    this.resultTop = resultTop;
    this.resultVideo = resultVideo;
    this.retake = retake;
    this.save = save;
    this.startButton = startButton;
    this.startButtonCircle = startButtonCircle;
    this.startButtonLayout = startButtonLayout;
    this.toolLayout = toolLayout;
    this.toolLayoutBelow = toolLayoutBelow;
    this.topLayout = topLayout;
    this.videoPlayButton = videoPlayButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind received and cast.
    return rootView;
  }

  @NonNull
  public static MediaCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes attachToParent false because parent is null, and the three-argument inflate calls
    // addView on parent whenever attaching is requested.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the capture layout's own root rather than the
    // parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.uiva_layout_activity_media_capture, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation, and bind runs on the same root either way.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaCaptureBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that a break carries the id of the view that was not
    // found; of the 24 lookups, only the first gap is reported.
    missingId: {
      id = R.id.audio;
      TextView audio = ViewBindings.findChildViewById(rootView, id);
      if (audio == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.below_lay;
      FrameLayout belowLayout = ViewBindings.findChildViewById(rootView, id);
      if (belowLayout == null) {
        break missingId;
      }

      id = R.id.btn_desc;
      TextView descButton = ViewBindings.findChildViewById(rootView, id);
      if (descButton == null) {
        break missingId;
      }

      id = R.id.camera_flash;
      ImageView cameraFlash = ViewBindings.findChildViewById(rootView, id);
      if (cameraFlash == null) {
        break missingId;
      }

      id = R.id.camera_switch;
      ImageView cameraSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cameraSwitch == null) {
        break missingId;
      }

      id = R.id.close_page;
      ImageView closePage = ViewBindings.findChildViewById(rootView, id);
      if (closePage == null) {
        break missingId;
      }

      id = R.id.confirm;
      ImageView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // findChildViewById's result is cast to CameraRecordGLSurfaceView on assignment, so a view
      // of another class under myGLSurfaceView throws ClassCastException instead of the
      // missing-view error.
      id = R.id.myGLSurfaceView;
      CameraRecordGLSurfaceView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.record_count_down;
      TextView recordCountDown = ViewBindings.findChildViewById(rootView, id);
      if (recordCountDown == null) {
        break missingId;
      }

      id = R.id.record_progress;
      RingProgressView recordProgress = ViewBindings.findChildViewById(rootView, id);
      if (recordProgress == null) {
        break missingId;
      }

      id = R.id.result_below;
      ConstraintLayout resultBelow = ViewBindings.findChildViewById(rootView, id);
      // result_below and result_top are both ConstraintLayouts, so if their ids were swapped in
      // the layout, bind would not notice.
      if (resultBelow == null) {
        break missingId;
      }

      id = R.id.result_img;
      ImageView resultImage = ViewBindings.findChildViewById(rootView, id);
      if (resultImage == null) {
        break missingId;
      }

      id = R.id.result_top;
      ConstraintLayout resultTop = ViewBindings.findChildViewById(rootView, id);
      if (resultTop == null) {
        break missingId;
      }

      // bind only finds the VideoView and starts no playback.
      id = R.id.result_video;
      VideoView resultVideo = ViewBindings.findChildViewById(rootView, id);
      if (resultVideo == null) {
        break missingId;
      }

      id = R.id.retake;
      TextView retake = ViewBindings.findChildViewById(rootView, id);
      if (retake == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // start_btn, start_btn_circle and start_btn_lay are three separate views, a FrameLayout, an
      // ImageView and another FrameLayout, and each is required on its own.
      id = R.id.start_btn;
      FrameLayout startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.start_btn_circle;
      ImageView startButtonCircle = ViewBindings.findChildViewById(rootView, id);
      if (startButtonCircle == null) {
        break missingId;
      }

      id = R.id.start_btn_lay;
      FrameLayout startButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (startButtonLayout == null) {
        break missingId;
      }

      id = R.id.tool_lay;
      ConstraintLayout toolLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolLayout == null) {
        break missingId;
      }

      id = R.id.tool_lay_below;
      ConstraintLayout toolLayoutBelow = ViewBindings.findChildViewById(rootView, id);
      if (toolLayoutBelow == null) {
        break missingId;
      }

      id = R.id.top_lay;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.video_play_btn;
      ImageView videoPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayButton == null) {
        break missingId;
      }

      // Arguments are positional; swapping two of the same type, such as two ImageViews, still
      // compiles but binds the wrong views to the fields.
      return new MediaCaptureBinding((FrameLayout) rootView, audio, backButton, belowLayout,
          descButton, cameraFlash, cameraSwitch, closePage, confirm, cameraView, recordCountDown,
          recordProgress, resultBelow, resultImage, resultTop, resultVideo, retake, save,
          startButton, startButtonCircle, startButtonLayout, toolLayout, toolLayoutBelow, topLayout,
          videoPlayButton);
    }
    // Because video_play_btn is looked up last, it can only be reported here after the 23 earlier
    // lookups have succeeded; the message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
