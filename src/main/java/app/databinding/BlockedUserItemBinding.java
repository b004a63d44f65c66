/*
 * Inflates R.layout.uiva_layout_list_item_blocked_user and exposes eight of its descendant views
 * as typed fields next to the RelativeLayout root. The single inflate overload takes a parent and
 * an attach flag and hands the inflated view to bind, which looks up each view in turn and throws
 * if any is absent. Instances come only from bind, so all fields are set once and never change.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabefen.app.R;
import com.quabefen.pictureservice.view.FCHeadImageView;

public final class BlockedUserItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FCHeadImageView imgCountry;

  @NonNull
  public final ImageView imgGender;

  @NonNull
  public final LinearLayout layoutGender;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView textAge;

  @NonNull
  public final TextView textCountry;

  @NonNull
  public final LinearLayout unblock;

  @NonNull
  public final FCHeadImageView userHead;

  /**
   * Private, so bind is the sole way to build an instance; it passes the root first and the
   * children in lookup order.
   */
  private BlockedUserItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FCHeadImageView imgCountry, @NonNull ImageView imgGender,
      @NonNull LinearLayout layoutGender, @NonNull TextView name, @NonNull TextView textAge,
      @NonNull TextView textCountry, @NonNull LinearLayout unblock,
      @NonNull FCHeadImageView userHead) {
    this.rootView = rootView;
    this.imgCountry = imgCountry;
    this.imgGender = imgGender;
    this.layoutGender = layoutGender;
    this.name = name;
    this.textAge = textAge;
    this.textCountry = textCountry;
    this.unblock = unblock;
    this.userHead = userHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Callers must pass the parent argument explicitly, though it may be null when attachToParent is
   * false.
   */
  @NonNull
  public static BlockedUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call and done by addView below, so the parent only
    // contributes layout params; attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.uiva_layout_list_item_blocked_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockedUserItemBinding bind(@NonNull View rootView) {
    // Each step stores the ID it is about to search in id, so a break leaves the ID of the first
    // missing view; for instance, a layout lacking text_age reports text_age, even if unblock and
    // user_head are absent as well.
    int id;
    missingId: {
      id = R.id.img_country;
      FCHeadImageView imgCountry = ViewBindings.findChildViewById(rootView, id);
      if (imgCountry == null) {
        break missingId;
      }

      id = R.id.img_gender;
      ImageView imgGender = ViewBindings.findChildViewById(rootView, id);
      if (imgGender == null) {
        break missingId;
      }

      id = R.id.layout_gender;
      LinearLayout layoutGender = ViewBindings.findChildViewById(rootView, id);
      if (layoutGender == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.text_age;
      TextView textAge = ViewBindings.findChildViewById(rootView, id);
      if (textAge == null) {
        break missingId;
      }

      id = R.id.text_country;
      TextView textCountry = ViewBindings.findChildViewById(rootView, id);
      if (textCountry == null) {
        break missingId;
      }

      id = R.id.unblock;
      LinearLayout unblock = ViewBindings.findChildViewById(rootView, id);
      if (unblock == null) {
        break missingId;
      }

      id = R.id.user_head;
      FCHeadImageView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      // The cast happens after all eight lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only once every child was found.
      return new BlockedUserItemBinding((RelativeLayout) rootView, imgCountry, imgGender,
          layoutGender, name, textAge, textCountry, unblock, userHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
