/*
 * Holds typed references to the child views of the uiva_layout_list_item_anchor layout, so callers
 * reach them without repeated lookups. inflate builds the view tree from that layout, optionally
 * adds it to a parent, and passes the root to bind. bind fetches every required child by ID,
 * throws a NullPointerException naming the first one that is absent, and only then calls the
 * private constructor. Because the constructor is private and every field is final, an instance
 * exists only when all looked-up children were found, and its references never change afterwards.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabefen.app.R;
import com.quabefen.app.base.view.OnlineStatusView;
import com.quabefen.pictureservice.view.FCHeadImageView;
import com.quabefen.pictureservice.view.FCImageView;

public final class AnchorItemBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and exposed through getRoot; it is the same object as
   * rootLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CardView countryLayout;

  @NonNull
  public final FCHeadImageView countryView;

  @NonNull
  public final TextView freeBg;

  @NonNull
  public final ConstraintLayout functionVipBg;

  @NonNull
  public final CardView headLay;

  @NonNull
  public final FCImageView headView;

  @NonNull
  public final TextView minUnint;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ConstraintLayout oncallLay;

  @NonNull
  public final ImageView oncallView;

  @NonNull
  public final OnlineStatusView onlineView;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout priceLay;

  /**
   * Not searched for by ID: bind fills it by casting the root view itself, so it always refers to
   * the same ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View shapeView;

  @NonNull
  public final ImageView unitView;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no argument that reaches here
   * is null.
   */
  private AnchorItemBinding(@NonNull ConstraintLayout root, @NonNull CardView countryLayout,
      @NonNull FCHeadImageView countryView, @NonNull TextView freeBg,
      @NonNull ConstraintLayout functionVipBg, @NonNull CardView headLay,
      @NonNull FCImageView headView, @NonNull TextView minUnint, @NonNull TextView nickname,
      @NonNull ConstraintLayout oncallLay, @NonNull ImageView oncallView,
      @NonNull OnlineStatusView onlineView, @NonNull TextView price,
      @NonNull LinearLayout priceLay, @NonNull ConstraintLayout rootLayout,
      @NonNull View shapeView, @NonNull ImageView unitView) {
    this.root = root;
    this.countryLayout = countryLayout;
    this.countryView = countryView;
    this.freeBg = freeBg;
    this.functionVipBg = functionVipBg;
    this.headLay = headLay;
    this.headView = headView;
    this.minUnint = minUnint;
    this.nickname = nickname;
    this.oncallLay = oncallLay;
    this.oncallView = oncallView;
    this.onlineView = onlineView;
    this.price = price;
    this.priceLay = priceLay;
    this.rootLayout = rootLayout;
    this.shapeView = shapeView;
    this.unitView = unitView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AnchorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view itself, while a non-null parent
    // still lets it build layout parameters from the root's layout attributes; attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.uiva_layout_list_item_anchor, parent, false);
    // attachToParent true requires a non-null parent, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout lacking any required ID makes this throw from bind instead of returning a binding.
    return bind(root);
  }

  @NonNull
  public static AnchorItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A labeled block: each break skips the return and jumps to the error code after the block,
    // with id still holding the ID whose lookup just failed.
    missingId: {
      id = R.id.country_layout;
      // findChildViewById searches the root's descendants and returns null when none has the ID;
      // its generic result is cast to the declared type, so a view of another class with this ID
      // fails with a ClassCastException rather than a null.
      CardView countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      id = R.id.country_view;
      FCHeadImageView countryView = ViewBindings.findChildViewById(rootView, id);
      if (countryView == null) {
        break missingId;
      }

      id = R.id.free_bg;
      TextView freeBg = ViewBindings.findChildViewById(rootView, id);
      if (freeBg == null) {
        break missingId;
      }

      id = R.id.function_vip_bg;
      ConstraintLayout functionVipBg = ViewBindings.findChildViewById(rootView, id);
      if (functionVipBg == null) {
        break missingId;
      }

      id = R.id.head_lay;
      CardView headLay = ViewBindings.findChildViewById(rootView, id);
      if (headLay == null) {
        break missingId;
      }

      id = R.id.head_view;
      FCImageView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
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
      ConstraintLayout oncallLay = ViewBindings.findChildViewById(rootView, id);
      if (oncallLay == null) {
        break missingId;
      }

      id = R.id.oncall_view;
      ImageView oncallView = ViewBindings.findChildViewById(rootView, id);
      if (oncallView == null) {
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

      // The root is cast instead of looked up; if it is not a ConstraintLayout this throws
      // ClassCastException, but only after all earlier lookups succeeded.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.shape_view;
      View shapeView = ViewBindings.findChildViewById(rootView, id);
      if (shapeView == null) {
        break missingId;
      }

      id = R.id.unit_view;
      ImageView unitView = ViewBindings.findChildViewById(rootView, id);
      if (unitView == null) {
        break missingId;
      }

      return new AnchorItemBinding((ConstraintLayout) rootView, countryLayout, countryView,
          freeBg, functionVipBg, headLay, headView, minUnint, nickname, oncallLay, oncallView,
          onlineView, price, priceLay, rootLayout, shapeView, unitView);
    }
    // Reached only through a break. getResourceName returns the full package:type/entry name, so
    // if country_layout exists but country_view does not, the message ends in the name for
    // id/country_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
