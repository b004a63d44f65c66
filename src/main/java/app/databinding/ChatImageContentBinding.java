/*
 * Holds typed references to the RelativeLayout root and two child views of one layout; inflate
 * builds the tree and passes it to bind, which checks that both children exist before building the
 * holder.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabefen.app.R;
import com.quabefen.pictureservice.view.FCImageView;

public final class ChatImageContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FCImageView chatImage;

  @NonNull
  public final ImageView chatImgErrorImage;

  private ChatImageContentBinding(@NonNull RelativeLayout root, @NonNull FCImageView chatImage,
      @NonNull ImageView chatImgErrorImage) {
    this.root = root;
    this.chatImage = chatImage;
    this.chatImgErrorImage = chatImgErrorImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChatImageContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so passing true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.uiva_layout_list_item_chat_content_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatImageContentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the exception after this block names whichever view was
    // absent, with chat_image checked first.
    missingId: {
      id = R.id.chat_image;
      FCImageView chatImage = ViewBindings.findChildViewById(rootView, id);
      if (chatImage == null) {
        break missingId;
      }

      id = R.id.chat_img_error_image;
      ImageView chatImgErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (chatImgErrorImage == null) {
        break missingId;
      }

      // Reached only when both children were found; the root must be a RelativeLayout or the cast
      // throws.
      return new ChatImageContentBinding((RelativeLayout) rootView, chatImage, chatImgErrorImage);
    }
    // Reached only through a break, so id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
