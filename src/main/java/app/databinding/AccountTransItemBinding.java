/*
 * Wraps an inflated list-item layout whose root is a RelativeLayout and exposes its five required
 * child views as final fields. inflate builds the view tree and hands it to bind. bind looks up
 * each child by ID and throws a NullPointerException naming the first missing one. Otherwise it
 * passes the views to the private constructor, so an instance never exists with an absent view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabefen.app.R;
import com.quabefen.pictureservice.view.FCHeadImageView;

public final class AccountTransItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from R.id.gift_icon; the view with that ID must be an FCHeadImageView, or the
   * assignment in bind throws ClassCastException instead of returning null.
   */
  @NonNull
  public final FCHeadImageView giftIcon;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView transTime;

  @NonNull
  public final TextView videoTime;

  private AccountTransItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FCHeadImageView giftIcon, @NonNull TextView price, @NonNull TextView title,
      @NonNull TextView transTime, @NonNull TextView videoTime) {
    this.rootView = rootView;
    this.giftIcon = giftIcon;
    this.price = price;
    this.title = title;
    this.transTime = transTime;
    this.videoTime = videoTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountTransItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that fit parent without
    // attaching; attaching happens next only on request, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.uiva_layout_list_item_account_trans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountTransItemBinding bind(@NonNull View rootView) {
    // Every child below is required; the first missing one breaks out to the error.
    int id;
    missingId: {
      id = R.id.gift_icon;
      FCHeadImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.trans_time;
      TextView transTime = ViewBindings.findChildViewById(rootView, id);
      if (transTime == null) {
        break missingId;
      }

      id = R.id.video_time;
      TextView videoTime = ViewBindings.findChildViewById(rootView, id);
      if (videoTime == null) {
        break missingId;
      }

      return new AccountTransItemBinding((RelativeLayout) rootView, giftIcon, price, title,
          transTime, videoTime);
    }
    // id still holds the ID whose lookup failed, so getResourceName turns it into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
