/*
 * Binds the payment handler activity layout. It covers a toolbar with a back image and title, a
 * top layout, a recharge section with a title and RecyclerView, and an item row with icon, name,
 * extra and send texts, plus checkin, coin and pay containers. bind looks up fourteen IDs below
 * the ConstraintLayout root in a fixed order and throws at the first one absent. No field aliases
 * the root; only getRoot returns it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabefen.app.R;

public final class PayHandlerActivityBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout checkinMain;

  @NonNull
  public final LinearLayout coinMain;

  @NonNull
  public final TextView itemExtra;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemSend;

  @NonNull
  public final ImageView payBack;

  @NonNull
  public final ConstraintLayout payLay;

  @NonNull
  public final ConstraintLayout rechargeLay;

  /**
   * Found by ID like every other field. The binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rechargeRecyclerview;

  @NonNull
  public final TextView rechargeTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout topLay;

  private PayHandlerActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout checkinMain, @NonNull LinearLayout coinMain,
      @NonNull TextView itemExtra, @NonNull ImageView itemIcon, @NonNull TextView itemName,
      @NonNull TextView itemSend, @NonNull ImageView payBack, @NonNull ConstraintLayout payLay,
      @NonNull ConstraintLayout rechargeLay, @NonNull RecyclerView rechargeRecyclerview,
      @NonNull TextView rechargeTitle, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout topLay) {
    this.rootView = rootView;
    this.checkinMain = checkinMain;
    this.coinMain = coinMain;
    this.itemExtra = itemExtra;
    this.itemIcon = itemIcon;
    this.itemName = itemName;
    this.itemSend = itemSend;
    this.payBack = payBack;
    this.payLay = payLay;
    this.rechargeLay = rechargeLay;
    this.rechargeRecyclerview = rechargeRecyclerview;
    this.rechargeTitle = rechargeTitle;
    this.title = title;
    this.toolbar = toolbar;
    this.topLay = topLay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayHandlerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form with no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayHandlerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.uiva_layout_activity_pay_handler, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayHandlerActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by name.
    int id;
    missingId: {
      // Searched first, so if the layout lacks every ID, checkin_main is the one named in the
      // message.
      id = R.id.checkin_main;
      ConstraintLayout checkinMain = ViewBindings.findChildViewById(rootView, id);
      if (checkinMain == null) {
        break missingId;
      }

      id = R.id.coin_main;
      LinearLayout coinMain = ViewBindings.findChildViewById(rootView, id);
      if (coinMain == null) {
        break missingId;
      }

      id = R.id.item_extra;
      TextView itemExtra = ViewBindings.findChildViewById(rootView, id);
      if (itemExtra == null) {
        break missingId;
      }

      id = R.id.item_icon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_send;
      TextView itemSend = ViewBindings.findChildViewById(rootView, id);
      if (itemSend == null) {
        break missingId;
      }

      id = R.id.pay_back;
      ImageView payBack = ViewBindings.findChildViewById(rootView, id);
      if (payBack == null) {
        break missingId;
      }

      id = R.id.pay_lay;
      ConstraintLayout payLay = ViewBindings.findChildViewById(rootView, id);
      if (payLay == null) {
        break missingId;
      }

      id = R.id.recharge_lay;
      ConstraintLayout rechargeLay = ViewBindings.findChildViewById(rootView, id);
      if (rechargeLay == null) {
        break missingId;
      }

      id = R.id.recharge_recyclerview;
      RecyclerView rechargeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (rechargeRecyclerview == null) {
        break missingId;
      }

      id = R.id.recharge_title;
      TextView rechargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (rechargeTitle == null) {
        break missingId;
      }

      // If more than one descendant carries this ID, the first one found is bound.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_lay;
      ConstraintLayout topLay = ViewBindings.findChildViewById(rootView, id);
      if (topLay == null) {
        break missingId;
      }

      // The root cast can still throw ClassCastException after all fourteen lookups succeed.
      return new PayHandlerActivityBinding((ConstraintLayout) rootView, checkinMain, coinMain,
          itemExtra, itemIcon, itemName, itemSend, payBack, payLay, rechargeLay, rechargeRecyclerview,
          rechargeTitle, title, toolbar, topLay);
    }
    // The message is built from the resource name of id, which is the ID whose lookup broke out of
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
