/*
 * Binds the gift panel layout. inflate creates the tree, and bind collects the gift RecyclerView,
 * two text views, a PageIndicatorView and a MagicIndicator from below the ConstraintLayout root.
 * rootView and root hold the same root object, so getRoot and the root field are interchangeable.
 * Each of the five lookups must succeed, or bind throws naming the missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rd.PageIndicatorView;
import net.lucode.hackware.magicindicator.MagicIndicator;
import com.quabefen.app.R;

public final class GiftPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView giftList;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so this is the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView iconCharge;

  @NonNull
  public final TextView iconRemain;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final MagicIndicator giftIndicator;

  private GiftPanelBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView giftList,
      @NonNull ConstraintLayout root, @NonNull TextView iconCharge, @NonNull TextView iconRemain,
      @NonNull PageIndicatorView pageIndicatorView, @NonNull MagicIndicator giftIndicator) {
    this.rootView = rootView;
    this.giftList = giftList;
    this.root = root;
    this.iconCharge = iconCharge;
    this.iconRemain = iconRemain;
    this.pageIndicatorView = pageIndicatorView;
    this.giftIndicator = giftIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the view gets no layout params from a parent and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that the returned view is the layout's root rather than
    // parent; attaching, if requested, happens below.
    View root = inflater.inflate(R.layout.uiva_layout_panel_gift, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftPanelBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.gift_list;
      RecyclerView giftList = ViewBindings.findChildViewById(rootView, id);
      if (giftList == null) {
        break missingId;
      }

      // The root is never searched for by ID, so this field has no missing-view path. A root that
      // is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.icon_charge;
      TextView iconCharge = ViewBindings.findChildViewById(rootView, id);
      if (iconCharge == null) {
        break missingId;
      }

      id = R.id.icon_remain;
      TextView iconRemain = ViewBindings.findChildViewById(rootView, id);
      if (iconRemain == null) {
        break missingId;
      }

      id = R.id.pageIndicatorView;
      PageIndicatorView pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.gift_indicator;
      MagicIndicator giftIndicator = ViewBindings.findChildViewById(rootView, id);
      if (giftIndicator == null) {
        break missingId;
      }

      return new GiftPanelBinding((ConstraintLayout) rootView, giftList, root, iconCharge,
          iconRemain, pageIndicatorView, giftIndicator);
    }
    // Reached only through a break, with id holding the last ID attempted. getResourceName turns
    // that ID into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
