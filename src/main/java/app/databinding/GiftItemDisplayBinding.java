/*
 * Holds the six required views of a gift display layout under a ConstraintLayout root: a gift
 * count and icon, a send-to text, a user background ConstraintLayout, and a head image and name.
 * The only inflate takes a parent and hands the root to bind, which looks up the ids in field
 * order and throws on the first absent one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quabefen.app.R;
import com.quabefen.pictureservice.view.FCImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GiftItemDisplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView giftCount;

  @NonNull
  public final FCImageView giftIcon;

  @NonNull
  public final TextView sendTo;

  @NonNull
  public final ConstraintLayout userBg;

  @NonNull
  public final FCImageView userHead;

  @NonNull
  public final TextView userName;

  private GiftItemDisplayBinding(@NonNull ConstraintLayout rootView, @NonNull TextView giftCount,
      @NonNull FCImageView giftIcon, @NonNull TextView sendTo, @NonNull ConstraintLayout userBg,
      @NonNull FCImageView userHead, @NonNull TextView userName) {
    this.rootView = rootView;
    this.giftCount = giftCount;
    this.giftIcon = giftIcon;
    this.sendTo = sendTo;
    this.userBg = userBg;
    this.userHead = userHead;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftItemDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the root and not parent is returned; attaching then happens
    // only when requested.
    View root = inflater.inflate(R.layout.uiva_layout_view_gift_item_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftItemDisplayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.gift_count;
      TextView giftCount = ViewBindings.findChildViewById(rootView, id);
      if (giftCount == null) {
        break missingId;
      }

      // gift_icon is also an id in GiftItemBinding's layout; each bind searches only its own root,
      // so the two do not interfere.
      id = R.id.gift_icon;
      FCImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.send_to;
      TextView sendTo = ViewBindings.findChildViewById(rootView, id);
      if (sendTo == null) {
        break missingId;
      }

      id = R.id.user_bg;
      // A ConstraintLayout nested inside the root ConstraintLayout; the two are distinct views.
      ConstraintLayout userBg = ViewBindings.findChildViewById(rootView, id);
      if (userBg == null) {
        break missingId;
      }

      id = R.id.user_head;
      FCImageView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; the arguments follow the constructor's
      // parameter order.
      return new GiftItemDisplayBinding((ConstraintLayout) rootView, giftCount, giftIcon, sendTo,
          userBg, userHead, userName);
    }
    // Only a break reaches here; if user_head is absent, for example, the message names user_head
    // and user_name goes unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
