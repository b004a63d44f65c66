/*
 * Binds the media-image layout. It has three required views: a text button, an FCImageView and a
 * LinearLayout. inflate creates the tree from a layout resource and passes it to bind, which finds
 * the three views by id, or throws naming the first one absent, and then builds the holder around
 * the root.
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
import com.quabefen.pictureservice.view.FCImageView;

public final class MediaImageFragmentBinding implements ViewBinding {
  /**
   * Top ConstraintLayout, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView canVipBtn;

  @NonNull
  public final FCImageView mediaImage;

  @NonNull
  public final LinearLayout vipShow;

  private MediaImageFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView canVipBtn, @NonNull FCImageView mediaImage,
      @NonNull LinearLayout vipShow) {
    this.rootView = rootView;
    this.canVipBtn = canVipBtn;
    this.mediaImage = mediaImage;
    this.vipShow = vipShow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaImageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params only. A true flag makes this method call
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.uiva_layout_fragment_media_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaImageFragmentBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below.
    int id;
    // Lookups go can_vip_btn, then media_image, then vip_show. id keeps the last one tried, so a
    // layout without media_image breaks with id equal to R.id.media_image.
    missingId: {
      id = R.id.can_vip_btn;
      TextView canVipBtn = ViewBindings.findChildViewById(rootView, id);
      if (canVipBtn == null) {
        break missingId;
      }

      id = R.id.media_image;
      FCImageView mediaImage = ViewBindings.findChildViewById(rootView, id);
      if (mediaImage == null) {
        break missingId;
      }

      id = R.id.vip_show;
      LinearLayout vipShow = ViewBindings.findChildViewById(rootView, id);
      if (vipShow == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout at the top of the layout.
      return new MediaImageFragmentBinding((ConstraintLayout) rootView, canVipBtn, mediaImage,
          vipShow);
    }
    // Resolves the failed id to its entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
