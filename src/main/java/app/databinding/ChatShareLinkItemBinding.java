/*
 * Wraps the list-item layout uiva_layout_list_item_chat_content_link in typed references to its
 * RelativeLayout root and six children found by ID. inflate creates the view tree and passes it to
 * bind. bind either returns a complete binding or throws, naming the first missing ID. Only the
 * three-argument inflate exists, so each caller must supply a parent (which may be null) and the
 * attach flag.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabefen.app.R;
import com.quabefen.pictureservice.view.FCHeadImageView;

public final class ChatShareLinkItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView centerImg;

  @NonNull
  public final TextView chatShareLinkDesc;

  @NonNull
  public final FCHeadImageView chatShareLinkHead;

  @NonNull
  public final ConstraintLayout chatShareLinkRootLayout;

  @NonNull
  public final TextView chatShareLinkTitle;

  @NonNull
  public final View clickerArea;

  /**
   * This is not a child view: bind fills it with rootView itself, so container and getRoot() refer
   * to the same RelativeLayout object.
   */
  @NonNull
  public final RelativeLayout container;

  private ChatShareLinkItemBinding(@NonNull RelativeLayout root, @NonNull ImageView centerImg,
      @NonNull TextView chatShareLinkDesc, @NonNull FCHeadImageView chatShareLinkHead,
      @NonNull ConstraintLayout chatShareLinkRootLayout, @NonNull TextView chatShareLinkTitle,
      @NonNull View clickerArea, @NonNull RelativeLayout container) {
    this.root = root;
    this.centerImg = centerImg;
    this.chatShareLinkDesc = chatShareLinkDesc;
    this.chatShareLinkHead = chatShareLinkHead;
    this.chatShareLinkRootLayout = chatShareLinkRootLayout;
    this.chatShareLinkTitle = chatShareLinkTitle;
    this.clickerArea = clickerArea;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Passing the list's parent with attachToParent false lets the root's layout_ attributes become
   * LayoutParams and leaves attachment to the list. If attachToParent is true, parent must be
   * non-null.
   */
  @NonNull
  public static ChatShareLinkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uiva_layout_list_item_chat_content_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatShareLinkItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Here the root cast comes first, before any lookup, so a root that is not a RelativeLayout
      // throws ClassCastException even when every child exists.
      RelativeLayout container = (RelativeLayout) rootView;

      // Field names do not always match IDs: centerImg comes from chat_share_link_center_img.
      // clickerArea is a plain View, so any widget class with that ID is accepted.
      id = R.id.chat_share_link_center_img;
      ImageView centerImg = ViewBindings.findChildViewById(rootView, id);
      if (centerImg == null) {
        break missingId;
      }

      id = R.id.chat_share_link_desc;
      TextView chatShareLinkDesc = ViewBindings.findChildViewById(rootView, id);
      if (chatShareLinkDesc == null) {
        break missingId;
      }

      id = R.id.chat_share_link_head;
      FCHeadImageView chatShareLinkHead = ViewBindings.findChildViewById(rootView, id);
      if (chatShareLinkHead == null) {
        break missingId;
      }

      id = R.id.chat_share_link_root_layout;
      ConstraintLayout chatShareLinkRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatShareLinkRootLayout == null) {
        break missingId;
      }

      id = R.id.chat_share_link_title;
      TextView chatShareLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatShareLinkTitle == null) {
        break missingId;
      }

      id = R.id.clicker_area;
      View clickerArea = ViewBindings.findChildViewById(rootView, id);
      if (clickerArea == null) {
        break missingId;
      }

      return new ChatShareLinkItemBinding((RelativeLayout) rootView, centerImg, chatShareLinkDesc,
          chatShareLinkHead, chatShareLinkRootLayout, chatShareLinkTitle, clickerArea, container);
    }
    // Example: if chat_share_link_title is absent, id still holds that ID at the break, and the
    // message ends with a name of the form package:id/chat_share_link_title. clicker_area is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
