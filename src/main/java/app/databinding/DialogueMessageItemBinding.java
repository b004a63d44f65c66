/*
 * Binds the twelve named child views of one dialogue message list item to typed fields. inflate
 * creates the item layout and passes its root to bind. bind looks up each child by id in a fixed
 * order. The constructor runs only when all twelve are found; otherwise a NullPointerException
 * naming the first absent id is thrown. The fields are final, so one binding always refers to the
 * views of the single item tree it was built for.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabefen.app.R;
import com.quabefen.pictureservice.view.FCHeadImageView;

public final class DialogueMessageItemBinding implements ViewBinding {
  /**
   * The item's root, taken from the view passed to bind rather than found by id.
   */
  private final ConstraintLayout rootView;

  public final View backgroundMask;

  public final ConstraintLayout contentLayout;

  public final FCHeadImageView headImage;

  public final ImageView heartView;

  public final TextView nameText;

  public final LinearLayout nameGroup;

  public final ImageView onlineView;

  public final View systemNotifyDivider;

  public final TextView messageText;

  public final TextView timeText;

  public final View touchCover;

  public final TextView unreadNumberText;

  /**
   * Private, so instances come only from bind, which has checked every argument for null first.
   */
  private DialogueMessageItemBinding(ConstraintLayout rootView, View backgroundMask,
      ConstraintLayout contentLayout, FCHeadImageView headImage, ImageView heartView,
      TextView nameText, LinearLayout nameGroup, ImageView onlineView, View systemNotifyDivider,
      TextView messageText, TextView timeText, View touchCover, TextView unreadNumberText) {
    this.rootView = rootView;
    this.backgroundMask = backgroundMask;
    this.contentLayout = contentLayout;
    this.headImage = headImage;
    this.heartView = heartView;
    this.nameText = nameText;
    this.nameGroup = nameGroup;
    this.onlineView = onlineView;
    this.systemNotifyDivider = systemNotifyDivider;
    this.messageText = messageText;
    this.timeText = timeText;
    this.touchCover = touchCover;
    this.unreadNumberText = unreadNumberText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogueMessageItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to that parent's type, while
    // false keeps the returned view as the item root rather than the parent.
    View root = inflater.inflate(R.layout.uiva_layout_list_item_dialogue_message, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true; a null parent in that case throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogueMessageItemBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Twelve lookups run top to bottom and stop at the first null. If touch_cover is absent, for
    // instance, the eleven earlier lookups succeed, id holds touch_cover, and unread_number is
    // never searched.
    missingId: {
      id = R.id.background_mask;
      View backgroundMask = ViewBindings.findChildViewById(rootView, id);
      if (backgroundMask == null) {
        break missingId;
      }

      id = R.id.content_lay;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.head;
      FCHeadImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.heart_view;
      ImageView heartView = ViewBindings.findChildViewById(rootView, id);
      if (heartView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.name_group;
      LinearLayout nameGroup = ViewBindings.findChildViewById(rootView, id);
      if (nameGroup == null) {
        break missingId;
      }

      id = R.id.online_view;
      ImageView onlineView = ViewBindings.findChildViewById(rootView, id);
      if (onlineView == null) {
        break missingId;
      }

      id = R.id.system_notify_divider;
      View systemNotifyDivider = ViewBindings.findChildViewById(rootView, id);
      if (systemNotifyDivider == null) {
        break missingId;
      }

      id = R.id.text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.touch_cover;
      View touchCover = ViewBindings.findChildViewById(rootView, id);
      if (touchCover == null) {
        break missingId;
      }

      id = R.id.unread_number;
      TextView unreadNumberText = ViewBindings.findChildViewById(rootView, id);
      if (unreadNumberText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root throws
      // ClassCastException here, after all twelve lookups have already succeeded.
      return new DialogueMessageItemBinding((ConstraintLayout) rootView, backgroundMask,
          contentLayout, headImage, heartView, nameText, nameGroup, onlineView, systemNotifyDivider,
          messageText, timeText, touchCover, unreadNumberText);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message reads as text
    // such as one ending in id/unread_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
