/*
 * Inflates R.layout.uiva_layout_list_item_relation_visitor and exposes fifteen typed fields over
 * it: fourteen descendant views found by ID plus root, which is the ConstraintLayout root itself.
 * The three-argument inflate is the only entry besides calling bind directly on an already
 * inflated view. bind walks the IDs in a fixed order, casts the root part way through, and either
 * builds the instance through the private constructor or throws naming the first ID it could not
 * find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabefen.app.R;
import com.quabefen.pictureservice.view.FCHeadImageView;
import com.quabefen.pictureservice.view.FCImageView;

public final class RelationVisitorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout countryLayout;

  @NonNull
  public final TextView countryText;

  @NonNull
  public final FCHeadImageView countryView;

  @NonNull
  public final FCImageView headView;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final TextView minUnint;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ConstraintLayout oncallLayout;

  @NonNull
  public final ImageView oncallView;

  @NonNull
  public final ImageView onlineView;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout priceLayout;

  /**
   * Same object as rootView and getRoot(), produced by casting the root in bind rather than by a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FCHeadImageView shapeBg;

  @NonNull
  public final ImageView unitView;

  /**
   * Argument order matches the field order and the lookup order in bind, with root placed between
   * priceLayout and shapeBg.
   */
  private RelationVisitorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout countryLayout, @NonNull TextView countryText,
      @NonNull FCHeadImageView countryView, @NonNull FCImageView headView,
      @NonNull ConstraintLayout infoLayout, @NonNull TextView minUnint, @NonNull TextView nickname,
      @NonNull ConstraintLayout oncallLayout, @NonNull ImageView oncallView,
      @NonNull ImageView onlineView, @NonNull TextView price, @NonNull LinearLayout priceLayout,
      @NonNull ConstraintLayout root, @NonNull FCHeadImageView shapeBg,
      @NonNull ImageView unitView) {
    this.rootView = rootView;
    this.countryLayout = countryLayout;
    this.countryText = countryText;
    this.countryView = countryView;
    this.headView = headView;
    this.infoLayout = infoLayout;
    this.minUnint = minUnint;
    this.nickname = nickname;
    this.oncallLayout = oncallLayout;
    this.oncallView = oncallView;
    this.onlineView = onlineView;
    this.price = price;
    this.priceLayout = priceLayout;
    this.root = root;
    this.shapeBg = shapeBg;
    this.unitView = unitView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelationVisitorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done by addView below, so the parent only
    // provides layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.uiva_layout_list_item_relation_visitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelationVisitorItemBinding bind(@NonNull View rootView) {
    // id is set before each search and left untouched on failure, so the thrown message names the
    // first missing ID in this order; e.g. if country_layout through price_layout are found but
    // shape_bg is not, shape_bg is reported and unit_view is never searched.
    int id;
    missingId: {
      id = R.id.country_layout;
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

      id = R.id.head_view;
      FCImageView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      // The field infoLayout comes from ID info_lay, and oncallLayout further down from
      // oncall_lay, so these field names and layout IDs differ.
      id = R.id.info_lay;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.min_unint;
      TextView minUnint = ViewBindings.findChildViewById(rootView, id);
      if (minUnint == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.oncall_lay;
      ConstraintLayout oncallLayout = ViewBindings.findChildViewById(rootView, id);
      if (oncallLayout == null) {
        break missingId;
      }

      id = R.id.oncall_view;
      ImageView oncallView = ViewBindings.findChildViewById(rootView, id);
      if (oncallView == null) {
        break missingId;
      }

      id = R.id.online_view;
      ImageView onlineView = ViewBindings.findChildViewById(rootView, id);
      if (onlineView == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      // This cast runs after twelve successful lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException here rather than the NullPointerException below; id is not
      // changed by it.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.shape_bg;
      FCHeadImageView shapeBg = ViewBindings.findChildViewById(rootView, id);
      if (shapeBg == null) {
        break missingId;
      }

      id = R.id.unit_view;
      ImageView unitView = ViewBindings.findChildViewById(rootView, id);
      if (unitView == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so it and root refer to the same view.
      return new RelationVisitorItemBinding((ConstraintLayout) rootView, countryLayout, countryText,
          countryView, headView, infoLayout, minUnint, nickname, oncallLayout, oncallView,
          onlineView, price, priceLayout, root, shapeBg, unitView);
    }
    // getResourceName turns the numeric ID into its package:type/entry form so the message shows
    // which layout ID is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
