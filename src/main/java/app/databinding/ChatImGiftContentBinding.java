/*
 * Holds typed references to the RelativeLayout root and five child views of one layout resource.
 * inflate builds the view tree and passes its root to bind. bind looks up each child by id in a
 * fixed order and builds the holder only when every lookup succeeds. Otherwise it throws, naming
 * the first id it could not find.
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
import com.quabefen.pictureservice.view.FCImageView;

public final class ChatImGiftContentBinding implements ViewBinding {
  /**
   * The same object as the view given to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView chatImErrorImage;

  @NonNull
  public final TextView chatImGiftCost;

  @NonNull
  public final FCImageView chatImGiftIcon;

  @NonNull
  public final RelativeLayout chatImGiftLayout;

  @NonNull
  public final TextView chatImGiftTitle;

  /**
   * Private, so every instance comes from bind with all six references already checked non-null.
   */
  private ChatImGiftContentBinding(@NonNull RelativeLayout root,
      @NonNull ImageView chatImErrorImage, @NonNull TextView chatImGiftCost,
      @NonNull FCImageView chatImGiftIcon, @NonNull RelativeLayout chatImGiftLayout,
      @NonNull TextView chatImGiftTitle) {
    this.root = root;
    this.chatImErrorImage = chatImErrorImage;
    this.chatImGiftCost = chatImGiftCost;
    this.chatImGiftIcon = chatImGiftIcon;
    this.chatImGiftLayout = chatImGiftLayout;
    this.chatImGiftTitle = chatImGiftTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChatImGiftContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the next step, so a true attachToParent needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.uiva_layout_list_item_chat_content_im_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatImGiftContentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup, so breaking out leaves id naming the view that
    // was missing; when several are missing, the first in this order is reported.
    missingId: {
      id = R.id.chat_im_error_image;
      ImageView chatImErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (chatImErrorImage == null) {
        break missingId;
      }

      id = R.id.chat_im_gift_cost;
      TextView chatImGiftCost = ViewBindings.findChildViewById(rootView, id);
      if (chatImGiftCost == null) {
        break missingId;
      }

      id = R.id.chat_im_gift_icon;
      FCImageView chatImGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatImGiftIcon == null) {
        break missingId;
      }

      id = R.id.chat_im_gift_layout;
      RelativeLayout chatImGiftLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatImGiftLayout == null) {
        break missingId;
      }

      id = R.id.chat_im_gift_title;
      TextView chatImGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatImGiftTitle == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed; a root of any other type throws
      // ClassCastException here.
      return new ChatImGiftContentBinding((RelativeLayout) rootView, chatImErrorImage,
          chatImGiftCost, chatImGiftIcon, chatImGiftLayout, chatImGiftTitle);
    }
    // For example, a missing chat_im_gift_cost leaves id at R.id.chat_im_gift_cost, and
    // getResourceName turns it into a package:id/chat_im_gift_cost name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
