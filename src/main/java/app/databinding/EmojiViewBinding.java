/*
 * Wraps the emoji view layout, whose root FrameLayout is also the only exposed view, so getRoot
 * and emojiView return the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.quabefen.app.R;

public final class EmojiViewBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout emojiView;

  private EmojiViewBinding(FrameLayout rootView, FrameLayout emojiView) {
    this.rootView = rootView;
    this.emojiView = emojiView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static EmojiViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.uiva_layout_view_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EmojiViewBinding bind(View rootView) {
    // No child is searched here, so a null root would otherwise surface only at the cast; it is
    // rejected up front with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root is cast, not looked up; a root of any other type throws ClassCastException.
    FrameLayout emojiView = (FrameLayout) rootView;
    return new EmojiViewBinding((FrameLayout) rootView, emojiView);
  }
}
