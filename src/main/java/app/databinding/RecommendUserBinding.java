/*
 * Binds the recommend-user dialog layout to thirteen child views and its ConstraintLayout root.
 * inflate builds the tree, and bind looks up each child by ID in field order. It returns a binding
 * only when every lookup succeeds, and otherwise throws a NullPointerException naming the first
 * absent ID. Three of the children are containers, a CardView, a ConstraintLayout and a
 * LinearLayout, bound alongside views with their own IDs.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabefen.app.R;
import com.quabefen.app.base.view.OnlineStatusView;
import com.quabefen.pictureservice.view.FCImageView;

public final class RecommendUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView freeBg;

  @NonNull
  public final CardView headLay;

  @NonNull
  public final FCImageView headView;

  @NonNull
  public final TextView minUnit;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ConstraintLayout oncallLay;

  @NonNull
  public final ImageView oncallView;

  /**
   * The lookup result is assigned to OnlineStatusView. A view of another class under online_view
   * therefore fails with ClassCastException rather than the missing-ID error.
   */
  @NonNull
  public final OnlineStatusView onlineView;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout priceLay;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as a plain View, so any view class under shape_view is accepted and callers get only the
   * base View API unless they cast.
   */
  @NonNull
  public final View shapeView;

  @NonNull
  public final ImageView unitView;

  private RecommendUserBinding(@NonNull ConstraintLayout rootView, @NonNull TextView freeBg,
      @NonNull CardView headLay, @NonNull FCImageView headView, @NonNull TextView minUnit,
      @NonNull TextView nickname, @NonNull ConstraintLayout oncallLay,
      @NonNull ImageView oncallView, @NonNull OnlineStatusView onlineView, @NonNull TextView price,
      @NonNull LinearLayout priceLay, @NonNull ProgressBar progressBar, @NonNull View shapeView,
      @NonNull ImageView unitView) {
    this.rootView = rootView;
    this.freeBg = freeBg;
    this.headLay = headLay;
    this.headView = headView;
    this.minUnit = minUnit;
    this.nickname = nickname;
    this.oncallLay = oncallLay;
    this.oncallView = oncallView;
    this.onlineView = onlineView;
    this.price = price;
    this.priceLay = priceLay;
    this.progressBar = progressBar;
    this.shapeView = shapeView;
    this.unitView = unitView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false lets the inflater build fitting layout params
    // without adding the root. The check below then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.uiva_layout_dialog_recommend_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendUserBinding bind(@NonNull View rootView) {
    int id;
    // All thirteen lookups run in field order and stop at the first null. If head_view is missing,
    // id stays head_view and the later lookups never run.
    missingId: {
      id = R.id.free_bg;
      TextView freeBg = ViewBindings.findChildViewById(rootView, id);
      if (freeBg == null) {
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

      // The field is minUnit but the ID is min_unint. Changing the ID in the layout alone makes
      // this lookup return null and bind throw.
      id = R.id.min_unint;
      TextView minUnit = ViewBindings.findChildViewById(rootView, id);
      if (minUnit == null) {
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

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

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

      // Requires the root of the inflated layout to be a ConstraintLayout; any other root ends in
      // a ClassCastException at this cast.
      return new RecommendUserBinding((ConstraintLayout) rootView, freeBg, headLay, headView,
          minUnit, nickname, oncallLay, oncallView, onlineView, price, priceLay, progressBar,
          shapeView, unitView);
    }
    // Resolves the int ID left in id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
