/*
 * Wraps the chat text list-item layout. inflate builds the view tree and passes its root to bind.
 * bind finds the text view and the error image below the RelativeLayout root and hands all three
 * to the private constructor. Callers read the public fields, and getRoot returns the same root
 * that bind received.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabefen.app.R;

public final class ChatContentTextItemBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chatText;

  @NonNull
  public final ImageView chatTextErrorImage;

  private ChatContentTextItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chatText, @NonNull ImageView chatTextErrorImage) {
    this.rootView = rootView;
    this.chatText = chatText;
    this.chatTextErrorImage = chatTextErrorImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatContentTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that bind always receives the layout's own root. Here a
    // non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.uiva_layout_list_item_chat_content_text, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatContentTextItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by name.
    int id;
    // A failed lookup breaks out of the labeled block, skipping the return and reaching the throw
    // below with id still holding the failed ID. For example, if chat_text is found but
    // chat_text_error_image is not, the message names chat_text_error_image.
    missingId: {
      id = R.id.chat_text;
      TextView chatText = ViewBindings.findChildViewById(rootView, id);
      if (chatText == null) {
        break missingId;
      }

      id = R.id.chat_text_error_image;
      ImageView chatTextErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (chatTextErrorImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even when both children
      // were found.
      return new ChatContentTextItemBinding((RelativeLayout) rootView, chatText,
          chatTextErrorImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
