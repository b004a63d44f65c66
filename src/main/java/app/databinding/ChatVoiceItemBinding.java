/*
 * Binds the voice chat list item layout to five typed child views and its RelativeLayout root.
 * inflate creates the view tree and hands it to bind. bind resolves each child by ID in a fixed
 * order and either returns a fully populated instance or throws, so callers never get a binding
 * with a null field.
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

import com.quabefen.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChatVoiceItemBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout, kept private and reached through getRoot so callers can
   * add or remove the whole item as one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatVoiceErrorImage;

  @NonNull
  public final ImageView chatVoiceIcon;

  @NonNull
  public final RelativeLayout chatVoiceLayout;

  @NonNull
  public final TextView chatVoiceTimeLength;

  @NonNull
  public final ImageView chatVoiceTips;

  private ChatVoiceItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatVoiceErrorImage, @NonNull ImageView chatVoiceIcon,
      @NonNull RelativeLayout chatVoiceLayout, @NonNull TextView chatVoiceTimeLength,
      @NonNull ImageView chatVoiceTips) {
    this.rootView = rootView;
    this.chatVoiceErrorImage = chatVoiceErrorImage;
    this.chatVoiceIcon = chatVoiceIcon;
    this.chatVoiceLayout = chatVoiceLayout;
    this.chatVoiceTimeLength = chatVoiceTimeLength;
    this.chatVoiceTips = chatVoiceTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatVoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at this step. Attaching happens below and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.uiva_layout_list_item_chat_content_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatVoiceItemBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this labelled block with id still holding the ID just
    // searched. For example, if chat_voice_icon is absent, the search stops at the second lookup
    // and the error names chat_voice_icon, not any of the later three.
    missingId: {
      id = R.id.chat_voice_error_image;
      ImageView chatVoiceErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (chatVoiceErrorImage == null) {
        break missingId;
      }

      id = R.id.chat_voice_icon;
      ImageView chatVoiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatVoiceIcon == null) {
        break missingId;
      }

      id = R.id.chat_voice_layout;
      RelativeLayout chatVoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatVoiceLayout == null) {
        break missingId;
      }

      id = R.id.chat_voice_time_length;
      TextView chatVoiceTimeLength = ViewBindings.findChildViewById(rootView, id);
      if (chatVoiceTimeLength == null) {
        break missingId;
      }

      id = R.id.chat_voice_tips;
      ImageView chatVoiceTips = ViewBindings.findChildViewById(rootView, id);
      if (chatVoiceTips == null) {
        break missingId;
      }

      return new ChatVoiceItemBinding((RelativeLayout) rootView, chatVoiceErrorImage, chatVoiceIcon,
          chatVoiceLayout, chatVoiceTimeLength, chatVoiceTips);
    }
    // getResourceName turns the int ID into its full resource name, so the exception message
    // points at the missing view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
