/*
 * Binds a chat list item layout. inflate creates uiva_layout_list_item_chat_frame under an
 * optional parent, and bind looks up ten required children by id in a fixed order. It then builds
 * the binding with the root cast to LinearLayout. A missing child ends binding with a
 * NullPointerException naming its resource, so no binding is built with an absent view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabefen.app.R;
import com.quabefen.pictureservice.view.FCHeadImageView;

public final class ListItemChatFrameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatDateTime;

  /**
   * Typed as plain View, so whatever view class carries chat_discuss_feed_group binds.
   */
  @NonNull
  public final View chatDiscussFeedGroup;

  @NonNull
  public final FCHeadImageView chatFrameHead;

  @NonNull
  public final TextView chatFrameTime;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final RelativeLayout highlightArea;

  @NonNull
  public final RelativeLayout itemFrame;

  @NonNull
  public final LinearLayout newMsgTag;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout stateLayout;

  /**
   * Private. bind passes non-null views in parameter order, and nothing is checked again here.
   */
  private ListItemChatFrameBinding(@NonNull LinearLayout rootView, @NonNull TextView chatDateTime,
      @NonNull View chatDiscussFeedGroup, @NonNull FCHeadImageView chatFrameHead,
      @NonNull TextView chatFrameTime, @NonNull TextView errorText,
      @NonNull RelativeLayout highlightArea, @NonNull RelativeLayout itemFrame,
      @NonNull LinearLayout newMsgTag, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout stateLayout) {
    this.rootView = rootView;
    this.chatDateTime = chatDateTime;
    this.chatDiscussFeedGroup = chatDiscussFeedGroup;
    this.chatFrameHead = chatFrameHead;
    this.chatFrameTime = chatFrameTime;
    this.errorText = errorText;
    this.highlightArea = highlightArea;
    this.itemFrame = itemFrame;
    this.newMsgTag = newMsgTag;
    this.progressBar = progressBar;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemChatFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned View as the item root, which bind needs. A given
    // parent still provides layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.uiva_layout_list_item_chat_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChatFrameBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its id for the error below.
    int id;
    // For example, with item_frame missing, id is left at R.id.item_frame and the lookups for
    // new_msg_tag, progressBar and state_layout never run. The error names item_frame.
    missingId: {
      id = R.id.chat_date_time;
      TextView chatDateTime = ViewBindings.findChildViewById(rootView, id);
      if (chatDateTime == null) {
        break missingId;
      }

      id = R.id.chat_discuss_feed_group;
      View chatDiscussFeedGroup = ViewBindings.findChildViewById(rootView, id);
      if (chatDiscussFeedGroup == null) {
        break missingId;
      }

      id = R.id.chat_frame_head;
      FCHeadImageView chatFrameHead = ViewBindings.findChildViewById(rootView, id);
      if (chatFrameHead == null) {
        break missingId;
      }

      id = R.id.chat_frame_time;
      TextView chatFrameTime = ViewBindings.findChildViewById(rootView, id);
      if (chatFrameTime == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.highlight_area;
      RelativeLayout highlightArea = ViewBindings.findChildViewById(rootView, id);
      if (highlightArea == null) {
        break missingId;
      }

      id = R.id.item_frame;
      RelativeLayout itemFrame = ViewBindings.findChildViewById(rootView, id);
      if (itemFrame == null) {
        break missingId;
      }

      id = R.id.new_msg_tag;
      LinearLayout newMsgTag = ViewBindings.findChildViewById(rootView, id);
      if (newMsgTag == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.state_layout;
      LinearLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all ten lookups succeed. A wrong root
      // type surfaces as ClassCastException rather than as the missing-view error.
      return new ListItemChatFrameBinding((LinearLayout) rootView, chatDateTime, chatDiscussFeedGroup,
          chatFrameHead, chatFrameTime, errorText, highlightArea, itemFrame, newMsgTag, progressBar,
          stateLayout);
    }
    // getResourceName yields a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
