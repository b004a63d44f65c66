/*
 * Binds the views of a phone-call rating item in chat: a MaterialRatingBar, a button text,
 * consume, duration and title texts, and an AutoNextLineLinearLayout for tags, all under a
 * LinearLayout root. inflate creates the tree and delegates to bind, which resolves all six
 * children by id before it builds the instance. Once construction succeeds, every public field is
 * non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabefen.app.R;
import com.quabefen.app.base.view.AutoNextLineLinearLayout;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class ChatPhoneCallRatingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRatingBar ratingBar;

  @NonNull
  public final TextView ratingButton;

  @NonNull
  public final TextView ratingConsume;

  @NonNull
  public final TextView ratingDuration;

  @NonNull
  public final TextView ratingTitle;

  @NonNull
  public final AutoNextLineLinearLayout tags;

  private ChatPhoneCallRatingItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRatingBar ratingBar, @NonNull TextView ratingButton,
      @NonNull TextView ratingConsume, @NonNull TextView ratingDuration,
      @NonNull TextView ratingTitle, @NonNull AutoNextLineLinearLayout tags) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.ratingButton = ratingButton;
    this.ratingConsume = ratingConsume;
    this.ratingDuration = ratingDuration;
    this.ratingTitle = ratingTitle;
    this.tags = tags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPhoneCallRatingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uiva_layout_list_item_chat_content_phone_call_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPhoneCallRatingItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break from this block reaches the error path carrying
    // the first id, in the order below, whose view was absent; the lookups after it never run.
    missingId: {
      id = R.id.chat_phone_call_rating_bar;
      MaterialRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.chat_phone_call_rating_btn;
      TextView ratingButton = ViewBindings.findChildViewById(rootView, id);
      if (ratingButton == null) {
        break missingId;
      }

      id = R.id.chat_phone_call_rating_consume;
      TextView ratingConsume = ViewBindings.findChildViewById(rootView, id);
      if (ratingConsume == null) {
        break missingId;
      }

      id = R.id.chat_phone_call_rating_duration;
      TextView ratingDuration = ViewBindings.findChildViewById(rootView, id);
      if (ratingDuration == null) {
        break missingId;
      }

      id = R.id.chat_phone_call_rating_title;
      TextView ratingTitle = ViewBindings.findChildViewById(rootView, id);
      if (ratingTitle == null) {
        break missingId;
      }

      id = R.id.chat_phone_call_tags;
      // findChildViewById's generic result is cast to the declared type on assignment, so a view
      // of another class under chat_phone_call_tags fails with ClassCastException instead of the
      // missing-view error.
      AutoNextLineLinearLayout tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      return new ChatPhoneCallRatingItemBinding((LinearLayout) rootView, ratingBar, ratingButton,
          ratingConsume, ratingDuration, ratingTitle, tags);
    }
    // getResourceName turns the numeric id into its full resource name for the message; a missing
    // duration text, for example, gives a name ending in chat_phone_call_rating_duration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
