/*
 * Wraps a list-item layout whose root is a RelativeLayout and exposes ten required children:
 * buttons, image views, a gender container and text views. inflate builds the tree and passes it
 * to bind. bind looks up each child by ID in constructor-parameter order and throws a
 * NullPointerException naming the first missing one, or builds the binding with every field set.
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
import com.quabefen.app.base.view.IconTextBtn;
import com.quabefen.pictureservice.view.FCHeadImageView;

public final class RelationUserItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView callBtn;

  /**
   * Bound to R.id.follow_btn and typed as IconTextBtn, so the layout must declare that class or a
   * subclass for the lookup in bind to succeed.
   */
  @NonNull
  public final IconTextBtn followBtn;

  /**
   * Bound to R.id.img_country and typed as FCHeadImageView like userHead, while imgGender is a
   * plain ImageView.
   */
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
  public final TextView textDate;

  @NonNull
  public final FCHeadImageView userHead;

  /**
   * Private; only bind calls it, after all ten lookups succeed. Four parameters in a row are
   * TextViews, so a swapped argument would still compile and bind the wrong view.
   */
  private RelationUserItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView callBtn,
      @NonNull IconTextBtn followBtn, @NonNull FCHeadImageView imgCountry,
      @NonNull ImageView imgGender, @NonNull LinearLayout layoutGender, @NonNull TextView name,
      @NonNull TextView textAge, @NonNull TextView textCountry, @NonNull TextView textDate,
      @NonNull FCHeadImageView userHead) {
    this.rootView = rootView;
    this.callBtn = callBtn;
    this.followBtn = followBtn;
    this.imgCountry = imgCountry;
    this.imgGender = imgGender;
    this.layoutGender = layoutGender;
    this.name = name;
    this.textAge = textAge;
    this.textCountry = textCountry;
    this.textDate = textDate;
    this.userHead = userHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelationUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // There is no parent-less overload here, so callers always pass a parent argument, possibly
    // null; it only shapes the layout params, and attaching is left to attachToParent.
    View root = inflater.inflate(R.layout.uiva_layout_list_item_relation_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelationUserItemBinding bind(@NonNull View rootView) {
    // Every child below is required; the first missing one breaks out to the error.
    int id;
    missingId: {
      // The first lookup that fails here decides the ID shown in the error.
      id = R.id.call_btn;
      ImageView callBtn = ViewBindings.findChildViewById(rootView, id);
      if (callBtn == null) {
        break missingId;
      }

      id = R.id.follow_btn;
      IconTextBtn followBtn = ViewBindings.findChildViewById(rootView, id);
      if (followBtn == null) {
        break missingId;
      }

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

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.user_head;
      FCHeadImageView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      // The cast runs after all lookups, so a root that is not a RelativeLayout throws
      // ClassCastException even when every child exists.
      return new RelationUserItemBinding((RelativeLayout) rootView, callBtn, followBtn, imgCountry,
          imgGender, layoutGender, name, textAge, textCountry, textDate, userHead);
    }
    // id still holds the failing lookup's ID, and getResourceName turns it into the readable name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
