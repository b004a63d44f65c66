/*
 * Wraps the layout for chat content of an unrecognized kind. Its root is itself a single TextView,
 * so bind does no child lookup and simply casts the view it receives.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quabefen.app.R;
import androidx.viewbinding.ViewBinding;

public final class ChatContentUnknownItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ChatContentUnknownItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatContentUnknownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uiva_layout_list_item_chat_content_unknow, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatContentUnknownItemBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly because the NonNull annotation is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails this cast with ClassCastException.
    return new ChatContentUnknownItemBinding((TextView) rootView);
  }
}
