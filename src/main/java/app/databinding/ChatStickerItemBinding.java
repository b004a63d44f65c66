/*
 * Binds a sticker list item whose whole layout is one FCImageView. inflate creates it, and bind
 * wraps that view as both root and sticker, so getRoot and sticker return the same object. bind
 * searches for no children, so it never reports a missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabefen.app.R;
import com.quabefen.pictureservice.view.FCImageView;

public final class ChatStickerItemBinding implements ViewBinding {
  @NonNull
  private final FCImageView rootView;

  @NonNull
  public final FCImageView sticker;

  private ChatStickerItemBinding(@NonNull FCImageView rootView, @NonNull FCImageView sticker) {
    this.rootView = rootView;
    this.sticker = sticker;
  }

  @Override
  @NonNull
  public FCImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatStickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uiva_layout_list_item_chat_content_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatStickerItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Cast instead of looked up because the root is the sticker; a root of any other type throws
    // ClassCastException.
    FCImageView sticker = (FCImageView) rootView;

    return new ChatStickerItemBinding((FCImageView) rootView, sticker);
  }
}
