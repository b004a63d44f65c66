/*
 * Inflates R.layout.uiva_layout_list_item_speciality_collect and offers sixteen typed fields over
 * it: fifteen descendant views located by ID and root, which is the ConstraintLayout root. inflate
 * hands the detached view to bind; bind checks each ID in a fixed order, casts the root between
 * the price_lay and spacer lookups, and calls the private constructor only when nothing is
 * missing. Otherwise it throws a NullPointerException whose message carries the resource name of
 * the first absent ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabefen.app.R;
import com.quabefen.app.base.view.IconTextBtn;
import com.quabefen.pictureservice.view.FCHeadImageView;

public final class SpecialityCollectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout countryLayout;

  @NonNull
  public final TextView countryText;

  @NonNull
  public final FCHeadImageView countryView;

  @NonNull
  public final ConstraintLayout coverBg;

  @NonNull
  public final IconTextBtn genderLayout;

  @NonNull
  public final FCHeadImageView headView;

  @NonNull
  public final TextView minUnint;

  /**
   * Filled from the view with ID name, not from an ID matching the field name.
   */
  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView oncallView;

  @NonNull
  public final TextView price;

  /**
   * Filled from the view with ID price_lay.
   */
  @NonNull
  public final LinearLayout priceLayout;

  /**
   * Same object as rootView and getRoot(); bind casts it from the root instead of searching for
   * it.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * A Space view, yet still required, so a layout without spacer fails binding like any other
   * missing view.
   */
  @NonNull
  public final Space spacer;

  @NonNull
  public final ImageView statusView;

  @NonNull
  public final TextView vipDesc;

  @NonNull
  public final ImageView vipIcon;

  /**
   * Parameters follow the field order and the lookup order in bind, with root placed between
   * priceLayout and spacer.
   */
  private SpecialityCollectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout countryLayout, @NonNull TextView countryText,
      @NonNull FCHeadImageView countryView, @NonNull ConstraintLayout coverBg,
      @NonNull IconTextBtn genderLayout, @NonNull FCHeadImageView headView,
      @NonNull TextView minUnint, @NonNull TextView userName, @NonNull ImageView oncallView,
      @NonNull TextView price, @NonNull LinearLayout priceLayout, @NonNull ConstraintLayout root,
      @NonNull Space spacer, @NonNull ImageView statusView, @NonNull TextView vipDesc,
      @NonNull ImageView vipIcon) {
    this.rootView = rootView;
    this.countryLayout = countryLayout;
    this.countryText = countryText;
    this.countryView = countryView;
    this.coverBg = coverBg;
    this.genderLayout = genderLayout;
    this.headView = headView;
    this.minUnint = minUnint;
    this.userName = userName;
    this.oncallView = oncallView;
    this.price = price;
    this.priceLayout = priceLayout;
    this.root = root;
    this.spacer = spacer;
    this.statusView = statusView;
    this.vipDesc = vipDesc;
    this.vipIcon = vipIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialityCollectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout params; addView below performs attaching, which requires
    // a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.uiva_layout_list_item_speciality_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialityCollectItemBinding bind(@NonNull View rootView) {
    // Each step writes the ID it will search into id before searching, so a break leaves the first
    // missing one; a layout with everything up to min_unint but no name view reports name, and
    // oncall_view onward is never searched.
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

      id = R.id.cover_bg;
      ConstraintLayout coverBg = ViewBindings.findChildViewById(rootView, id);
      if (coverBg == null) {
        break missingId;
      }

      // The result is assigned to an IconTextBtn variable, so a view of another class at
      // gender_layout fails with ClassCastException rather than a null check.
      id = R.id.gender_layout;
      IconTextBtn genderLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderLayout == null) {
        break missingId;
      }

      id = R.id.head_view;
      FCHeadImageView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.min_unint;
      TextView minUnint = ViewBindings.findChildViewById(rootView, id);
      if (minUnint == null) {
        break missingId;
      }

      id = R.id.name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.oncall_view;
      ImageView oncallView = ViewBindings.findChildViewById(rootView, id);
      if (oncallView == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_lay;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      // Cast after eleven successful lookups; a non-ConstraintLayout root throws
      // ClassCastException here and the remaining four IDs are not checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.status_view;
      ImageView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.vip_desc;
      TextView vipDesc = ViewBindings.findChildViewById(rootView, id);
      if (vipDesc == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      // rootView is cast once more for the constructor, so rootView and root hold one view.
      return new SpecialityCollectItemBinding((ConstraintLayout) rootView, countryLayout,
          countryText, countryView, coverBg, genderLayout, headView, minUnint, userName,
          oncallView, price, priceLayout, root, spacer, statusView, vipDesc, vipIcon);
    }
    // getResourceName turns the numeric id into its package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
