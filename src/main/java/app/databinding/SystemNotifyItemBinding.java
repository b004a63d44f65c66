/*
 * Binds a system-notification list row. inflate builds the row from its layout resource, and bind
 * finds three required children by id, then passes them with the root RelativeLayout to the
 * private constructor. If any child is absent, bind throws a NullPointerException naming the first
 * id not found instead of returning a binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quabefen.app.R;
import com.quabefen.pictureservice.view.FCImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout {@code uiva_layout_list_item_system_notify}.
 */
public final class SystemNotifyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView systemContent;

  /**
   * Typed FCImageView, so the view with id system_cover must be of that class or bind throws
   * ClassCastException on the assignment.
   */
  @NonNull
  public final FCImageView systemCover;

  @NonNull
  public final ImageView systemImgErrorImage;

  private SystemNotifyItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView systemContent, @NonNull FCImageView systemCover,
      @NonNull ImageView systemImgErrorImage) {
    this.rootView = rootView;
    this.systemContent = systemContent;
    this.systemCover = systemCover;
    this.systemImgErrorImage = systemImgErrorImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate entry here takes an explicit parent and flag. attachToParent true with a null
   * parent fails at addView.
   */
  @NonNull
  public static SystemNotifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uiva_layout_list_item_system_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemNotifyItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // For example, if system_content and system_cover exist but system_img_error_image does not,
    // id holds system_img_error_image when the block is left, and that name is reported.
    missingId: {
      id = R.id.system_content;
      TextView systemContent = ViewBindings.findChildViewById(rootView, id);
      if (systemContent == null) {
        break missingId;
      }

      id = R.id.system_cover;
      FCImageView systemCover = ViewBindings.findChildViewById(rootView, id);
      if (systemCover == null) {
        break missingId;
      }

      id = R.id.system_img_error_image;
      ImageView systemImgErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (systemImgErrorImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a RelativeLayout.
      return new SystemNotifyItemBinding((RelativeLayout) rootView, systemContent, systemCover,
          systemImgErrorImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
