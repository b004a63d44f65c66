/*
 * Binds the six required views of a gift item layout under a FrameLayout root: name and coin-price
 * texts, an FCImageView icon, an inner LinearLayout, a select-cover FrameLayout and a send text.
 * The only inflate takes a parent and passes the root to bind, which checks the ids in declaration
 * order and throws on the first one absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabefen.app.R;
import com.quabefen.pictureservice.view.FCImageView;

public final class GiftItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView giftCoinPrice;

  @NonNull
  public final FCImageView giftIcon;

  @NonNull
  public final LinearLayout giftItemLayout;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final FrameLayout selectCoverLayout;

  @NonNull
  public final TextView sendGift;

  private GiftItemBinding(@NonNull FrameLayout rootView, @NonNull TextView giftCoinPrice,
      @NonNull FCImageView giftIcon, @NonNull LinearLayout giftItemLayout,
      @NonNull TextView giftName, @NonNull FrameLayout selectCoverLayout,
      @NonNull TextView sendGift) {
    this.rootView = rootView;
    this.giftCoinPrice = giftCoinPrice;
    this.giftIcon = giftIcon;
    this.giftItemLayout = giftItemLayout;
    this.giftName = giftName;
    this.selectCoverLayout = selectCoverLayout;
    this.sendGift = sendGift;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root keeps parent-derived layout params
    // and the return value is the root itself.
    View root = inflater.inflate(R.layout.uiva_layout_view_gift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.gift_coin_price;
      TextView giftCoinPrice = ViewBindings.findChildViewById(rootView, id);
      if (giftCoinPrice == null) {
        break missingId;
      }

      id = R.id.gift_icon;
      // If the view at gift_icon exists but is not an FCImageView, this assignment throws
      // ClassCastException rather than the missing-view NullPointerException.
      FCImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.gift_item_layout;
      LinearLayout giftItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftItemLayout == null) {
        break missingId;
      }

      id = R.id.gift_name;
      TextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      // Example: with select_cover_layout absent, the first four views are found, id ends at
      // R.id.select_cover_layout and send_gift is never looked up.
      id = R.id.select_cover_layout;
      FrameLayout selectCoverLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectCoverLayout == null) {
        break missingId;
      }

      id = R.id.send_gift;
      TextView sendGift = ViewBindings.findChildViewById(rootView, id);
      if (sendGift == null) {
        break missingId;
      }

      return new GiftItemBinding((FrameLayout) rootView, giftCoinPrice, giftIcon, giftItemLayout,
          giftName, selectCoverLayout, sendGift);
    }
    // The resource name gives the message a readable id instead of the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
