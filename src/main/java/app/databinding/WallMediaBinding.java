/*
 * Holds typed references to the child views of the uiva_layout_activity_wall_media layout. Either
 * inflate overload creates the tree and passes its root to bind; the one-argument form inflates
 * with no parent and never attaches. bind looks up each required child by ID in a fixed order,
 * throws a NullPointerException naming the first one it cannot find, and otherwise calls the
 * private constructor. Every field is final and set once, so a binding always carries a complete
 * set of non-null view references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.quabefen.app.R;
import com.quabefen.app.base.view.OnlineStatusView;
import com.quabefen.pictureservice.view.FCHeadImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class WallMediaBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot and identical to rootLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView callView;

  @NonNull
  public final LinearLayout countryLayout;

  @NonNull
  public final TextView countryText;

  @NonNull
  public final FCHeadImageView countryView;

  @NonNull
  public final ImageView followView;

  @NonNull
  public final TextView heightWeightView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ConstraintLayout infoLay;

  @NonNull
  public final TextView minUnint;

  @NonNull
  public final ImageView msgView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final OnlineStatusView onlineView;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout priceLay;

  /**
   * Filled by casting the root view rather than by an ID lookup, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView signatureView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final ImageView toolbarEdit;

  @NonNull
  public final TextView videoPosition;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Called only from bind once every lookup has succeeded, so none of these arguments is null.
   */
  private WallMediaBinding(@NonNull ConstraintLayout root, @NonNull ImageView callView,
      @NonNull LinearLayout countryLayout, @NonNull TextView countryText,
      @NonNull FCHeadImageView countryView, @NonNull ImageView followView,
      @NonNull TextView heightWeightView, @NonNull MagicIndicator indicator,
      @NonNull ConstraintLayout infoLay, @NonNull TextView minUnint, @NonNull ImageView msgView,
      @NonNull TextView nameText, @NonNull OnlineStatusView onlineView, @NonNull TextView price,
      @NonNull LinearLayout priceLay, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView signatureView, @NonNull Toolbar toolbar, @NonNull ImageView toolbarBack,
      @NonNull ImageView toolbarEdit, @NonNull TextView videoPosition,
      @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.callView = callView;
    this.countryLayout = countryLayout;
    this.countryText = countryText;
    this.countryView = countryView;
    this.followView = followView;
    this.heightWeightView = heightWeightView;
    this.indicator = indicator;
    this.infoLay = infoLay;
    this.minUnint = minUnint;
    this.msgView = msgView;
    this.nameText = nameText;
    this.onlineView = onlineView;
    this.price = price;
    this.priceLay = priceLay;
    this.rootLayout = rootLayout;
    this.signatureView = signatureView;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarEdit = toolbarEdit;
    this.videoPosition = videoPosition;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static WallMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout parameters are built from the root's layout attributes and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; a non-null parent is still used for layout
    // parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.uiva_layout_activity_wall_media, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout that lacks any required ID makes this throw from bind rather than return.
    return bind(root);
  }

  @NonNull
  public static WallMediaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A labeled block: a break skips the return and jumps to the error code after the block, with
    // id holding the ID whose lookup failed.
    missingId: {
      id = R.id.call_view;
      // findChildViewById searches the root's descendants and returns null when the ID is absent;
      // the result is cast to the declared type, so a view of another class with this ID throws
      // ClassCastException instead.
      ImageView callView = ViewBindings.findChildViewById(rootView, id);
      if (callView == null) {
        break missingId;
      }

      id = R.id.country_layout;
      // The declared type decides the cast: country_layout must be a LinearLayout in this layout,
      // whereas the list-item binding expects a CardView under the same ID.
      LinearLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      id = R.id.country_text;
      TextView countryText = ViewBindings.findChildViewById(rootView, id);
      if (countryText == null) {
        break missingId;
      }

      id = R.id.country_view;
      FCHeadImageView countryView = ViewBindings.findChildViewById(rootView, id);
      if (countryView == null) {
        break missingId;
      }

      id = R.id.follow_view;
      ImageView followView = ViewBindings.findChildViewById(rootView, id);
      if (followView == null) {
        break missingId;
      }

      id = R.id.height_weight_view;
      TextView heightWeightView = ViewBindings.findChildViewById(rootView, id);
      if (heightWeightView == null) {
        break missingId;
      }

      // The same cast rule holds for library views: the view with this ID must be a
      // MagicIndicator, or the assignment throws ClassCastException.
      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.info_lay;
      ConstraintLayout infoLay = ViewBindings.findChildViewById(rootView, id);
      if (infoLay == null) {
        break missingId;
      }

      id = R.id.min_unint;
      TextView minUnint = ViewBindings.findChildViewById(rootView, id);
      if (minUnint == null) {
        break missingId;
      }

      id = R.id.msg_view;
      ImageView msgView = ViewBindings.findChildViewById(rootView, id);
      if (msgView == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.online_view;
      OnlineStatusView onlineView = ViewBindings.findChildViewById(rootView, id);
      if (onlineView == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_lay;
      LinearLayout priceLay = ViewBindings.findChildViewById(rootView, id);
      if (priceLay == null) {
        break missingId;
      }

      // Cast rather than looked up; a root that is not a ConstraintLayout throws
      // ClassCastException here, but only after the fourteen lookups above it succeed.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.signature_view;
      TextView signatureView = ViewBindings.findChildViewById(rootView, id);
      if (signatureView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_edit;
      ImageView toolbarEdit = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEdit == null) {
        break missingId;
      }

      id = R.id.video_position;
      TextView videoPosition = ViewBindings.findChildViewById(rootView, id);
      if (videoPosition == null) {
        break missingId;
      }

      // Last lookup, so a missing view_pager is reported only when every other child was found;
      // with both msg_view and view_pager absent, msg_view is named.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root goes in twice, as root and as rootLayout, so both fields hold the same view.
      return new WallMediaBinding((ConstraintLayout) rootView, callView, countryLayout,
          countryText, countryView, followView, heightWeightView, indicator, infoLay, minUnint,
          msgView, nameText, onlineView, price, priceLay, rootLayout, signatureView, toolbar,
          toolbarBack, toolbarEdit, videoPosition, viewPager);
    }
    // Reached only through a break. getResourceName returns the full package:type/entry form, so a
    // missing video_position gives a message ending in id/video_position.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
