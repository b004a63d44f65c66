/*
 * Binds the views of a phone-call chat list item. inflate builds the view tree, adds it to the
 * parent if asked, and hands the root to bind. bind finds an icon, an inner layout and a text by
 * id and wraps them with the root, so callers get either a fully populated instance or a
 * NullPointerException naming a missing id.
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

public final class ChatContentPhoneCallItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatPhoneCallIcon;

  @NonNull
  public final RelativeLayout chatPhoneCallLayout;

  @NonNull
  public final TextView chatPhoneCallText;

  private ChatContentPhoneCallItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatPhoneCallIcon, @NonNull RelativeLayout chatPhoneCallLayout,
      @NonNull TextView chatPhoneCallText) {
    this.rootView = rootView;
    this.chatPhoneCallIcon = chatPhoneCallIcon;
    this.chatPhoneCallLayout = chatPhoneCallLayout;
    this.chatPhoneCallText = chatPhoneCallText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatContentPhoneCallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater still returns the new item, while a non-null parent
    // shapes its layout params; with true it would return the parent, and bind would search the
    // wrong tree.
    View root = inflater.inflate(R.layout.uiva_layout_list_item_chat_content_phone_call, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatContentPhoneCallItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chat_phone_call_icon;
      ImageView chatPhoneCallIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatPhoneCallIcon == null) {
        break missingId;
      }

      id = R.id.chat_phone_call_layout;
      RelativeLayout chatPhoneCallLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatPhoneCallLayout == null) {
        break missingId;
      }

      id = R.id.chat_phone_call_text;
      TextView chatPhoneCallText = ViewBindings.findChildViewById(rootView, id);
      if (chatPhoneCallText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with a ClassCastException.
      return new ChatContentPhoneCallItemBinding((RelativeLayout) rootView, chatPhoneCallIcon,
          chatPhoneCallLayout, chatPhoneCallText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
