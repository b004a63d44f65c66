/*
 * Holds typed references to the child views of the uiva_layout_activity_get_vip layout. Either
 * inflate overload creates the tree and hands its root to bind, which looks up each required child
 * by ID, throws a NullPointerException naming the first one it cannot find, and otherwise calls
 * the private constructor. The one-argument inflate is a shortcut for inflating with no parent and
 * no attaching. All fields are final and set once, so a binding always holds the full set of views
 * it was built with.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabefen.app.R;

public final class GetVipBinding implements ViewBinding {
  /**
   * Top of the inflated tree, exposed through getRoot; it is the same object as rootLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout divLay;

  @NonNull
  public final TextView divTitle;

  @NonNull
  public final ConstraintLayout giftPanelUserListLay;

  /**
   * Filled by casting the root view rather than by an ID lookup, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout termsLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * The four vipIcon fields and the four vipLay fields each have their own ID and are checked
   * separately in bind; nothing groups them into a collection.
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
   * Called only from bind after every lookup succeeded, so each argument is non-null.
   */
  private GetVipBinding(@NonNull ConstraintLayout root, @NonNull TextView agreement,
      @NonNull ImageView back, @NonNull ConstraintLayout divLay, @NonNull TextView divTitle,
      @NonNull ConstraintLayout giftPanelUserListLay, @NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout termsLayout, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout topLayout, @NonNull ImageView vipIcon1, @NonNull ImageView vipIcon2,
      @NonNull ImageView vipIcon3, @NonNull ImageView vipIcon4, @NonNull ConstraintLayout vipLay1,
      @NonNull ConstraintLayout vipLay2, @NonNull ConstraintLayout vipLay3,
      @NonNull ConstraintLayout vipLay4, @NonNull RecyclerView vipLayout) {
    this.root = root;
    this.agreement = agreement;
    this.back = back;
    this.divLay = divLay;
    this.divTitle = divTitle;
    this.giftPanelUserListLay = giftPanelUserListLay;
    this.rootLayout = rootLayout;
    this.termsLayout = termsLayout;
    this.title = title;
    this.toolbar = toolbar;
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
    return root;
  }

  @NonNull
  public static GetVipBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout parameters from, so the root's
    // layout attributes are not applied and the view is returned unattached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false here keeps the inflater from attaching; a non-null parent is still used to build
    // layout parameters, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.uiva_layout_activity_get_vip, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetVipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A labeled block: a break skips the final return and lands on the error code after the block,
    // where id still holds the ID whose lookup failed.
    missingId: {
      id = R.id.agreement;
      // findChildViewById searches the root's descendants and returns null when the ID is absent;
      // the result is cast to the declared type, so a view of a different class with this ID
      // throws ClassCastException instead.
      TextView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.div_lay;
      ConstraintLayout divLay = ViewBindings.findChildViewById(rootView, id);
      if (divLay == null) {
        break missingId;
      }

      id = R.id.div_title;
      TextView divTitle = ViewBindings.findChildViewById(rootView, id);
      if (divTitle == null) {
        break missingId;
      }

      id = R.id.gift_panel_user_list_lay;
      ConstraintLayout giftPanelUserListLay = ViewBindings.findChildViewById(rootView, id);
      if (giftPanelUserListLay == null) {
        break missingId;
      }

      // Cast rather than looked up; a root that is not a ConstraintLayout throws
      // ClassCastException here, but only once the five lookups before it have succeeded.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.terms_layout;
      LinearLayout termsLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsLayout == null) {
        break missingId;
      }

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

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so if vip_icon1 and vip_icon3 are both missing, the
      // exception names vip_icon1 and vip_icon3 is never tried.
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

      // The root is passed twice, once as root and once as rootLayout, so both fields point at the
      // same view.
      return new GetVipBinding((ConstraintLayout) rootView, agreement, back, divLay, divTitle,
          giftPanelUserListLay, rootLayout, termsLayout, title, toolbar, topLayout, vipIcon1,
          vipIcon2, vipIcon3, vipIcon4, vipLay1, vipLay2, vipLay3, vipLay4, vipLayout);
    }
    // Reached only through a break. getResourceName returns the full package:type/entry form, so a
    // missing toolbar yields a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
