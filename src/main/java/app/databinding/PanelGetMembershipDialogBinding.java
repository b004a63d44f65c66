/*
 * Binds the membership dialog panel. It gathers a cancel image, a user-list layout, a CardView
 * container, a top RelativeLayout, four VIP icons with four matching VIP layouts, and a
 * RecyclerView, all from below the ConstraintLayout root. bind runs thirteen lookups in a fixed
 * order and stops at the first missing one, so a layout that lacks several IDs reports only the
 * earliest. The container field is the root itself, cast rather than found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabefen.app.R;

public final class PanelGetMembershipDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ConstraintLayout giftPanelUserListLay;

  @NonNull
  public final CardView peerVideoContainer;

  /**
   * Same object as rootView; bind assigns it from the root rather than locating it by ID.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * vipIcon1 to vipIcon4 and vipLay1 to vipLay4 are separate fields, each with its own ID. Adding
   * another tier therefore needs a new field, a constructor parameter and a lookup step in bind.
   */
  @NonNull
  public final ImageView vipIcon1;

  @NonNull
  public final ImageView vipIcon2;

  @NonNull
  public final ImageView vipIcon3;

  @NonNull
  public final ImageView vipIcon4;

  @NonNull
  public final ConstraintLayout vipLay1;

  @NonNull
  public final ConstraintLayout vipLay2;

  @NonNull
  public final ConstraintLayout vipLay3;

  @NonNull
  public final ConstraintLayout vipLay4;

  @NonNull
  public final RecyclerView vipLayout;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup
   * returned non-null.
   */
  private PanelGetMembershipDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancel, @NonNull ConstraintLayout giftPanelUserListLay,
      @NonNull CardView peerVideoContainer, @NonNull ConstraintLayout container,
      @NonNull RelativeLayout topLayout, @NonNull ImageView vipIcon1, @NonNull ImageView vipIcon2,
      @NonNull ImageView vipIcon3, @NonNull ImageView vipIcon4, @NonNull ConstraintLayout vipLay1,
      @NonNull ConstraintLayout vipLay2, @NonNull ConstraintLayout vipLay3,
      @NonNull ConstraintLayout vipLay4, @NonNull RecyclerView vipLayout) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.giftPanelUserListLay = giftPanelUserListLay;
    this.peerVideoContainer = peerVideoContainer;
    this.container = container;
    this.topLayout = topLayout;
    this.vipIcon1 = vipIcon1;
    this.vipIcon2 = vipIcon2;
    this.vipIcon3 = vipIcon3;
    this.vipIcon4 = vipIcon4;
    this.vipLay1 = vipLay1;
    this.vipLay2 = vipLay2;
    this.vipLay3 = vipLay3;
    this.vipLay4 = vipLay4;
    this.vipLayout = vipLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelGetMembershipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent form: the view is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelGetMembershipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation so that bind receives the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.uiva_layout_panel_get_membership_dialog, parent, false);
    // If attachToParent is true and parent is null, the addView call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelGetMembershipDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.gift_panel_user_list_lay;
      ConstraintLayout giftPanelUserListLay = ViewBindings.findChildViewById(rootView, id);
      if (giftPanelUserListLay == null) {
        break missingId;
      }

      id = R.id.peer_video_container;
      CardView peerVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (peerVideoContainer == null) {
        break missingId;
      }

      // Casts the root; if it is not a ConstraintLayout, this throws ClassCastException rather
      // than the missing-view NullPointerException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.vip_icon1;
      ImageView vipIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon1 == null) {
        break missingId;
      }

      id = R.id.vip_icon2;
      ImageView vipIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon2 == null) {
        break missingId;
      }

      id = R.id.vip_icon3;
      ImageView vipIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon3 == null) {
        break missingId;
      }

      id = R.id.vip_icon4;
      ImageView vipIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon4 == null) {
        break missingId;
      }

      // Ordering example: if vip_icon3 and vip_lay2 are both absent, vip_icon3 is checked first,
      // so the message names only vip_icon3.
      id = R.id.vip_lay1;
      ConstraintLayout vipLay1 = ViewBindings.findChildViewById(rootView, id);
      if (vipLay1 == null) {
        break missingId;
      }

      id = R.id.vip_lay2;
      ConstraintLayout vipLay2 = ViewBindings.findChildViewById(rootView, id);
      if (vipLay2 == null) {
        break missingId;
      }

      id = R.id.vip_lay3;
      ConstraintLayout vipLay3 = ViewBindings.findChildViewById(rootView, id);
      if (vipLay3 == null) {
        break missingId;
      }

      id = R.id.vip_lay4;
      ConstraintLayout vipLay4 = ViewBindings.findChildViewById(rootView, id);
      if (vipLay4 == null) {
        break missingId;
      }

      id = R.id.vip_layout;
      RecyclerView vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      return new PanelGetMembershipDialogBinding((ConstraintLayout) rootView, cancel,
          giftPanelUserListLay, peerVideoContainer, container, topLayout, vipIcon1, vipIcon2,
          vipIcon3, vipIcon4, vipLay1, vipLay2, vipLay3, vipLay4, vipLayout);
    }
    // id still holds whichever lookup broke out, because each step assigns id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
