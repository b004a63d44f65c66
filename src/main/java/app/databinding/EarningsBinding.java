/*
 * Collects the sixteen required views of the earnings screen layout, whose root is a LinearLayout,
 * into final fields. The inflate overloads inflate that layout and pass the root to bind, and the
 * one-argument form uses no parent. bind searches the root's descendants for each id in the order
 * the fields are declared and stops at the first miss by throwing a NullPointerException that
 * names it. A holder is therefore only built when every view is present. Among the views are an
 * app bar with a collapsing toolbar, month and transaction-type controls, amount and withdraw
 * texts, a swipe-menu recycler list, a refresh layout and an empty-state container.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quabefen.app.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EarningsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView btnMonth;

  @NonNull
  public final TextView btnTransType;

  @NonNull
  public final TextView earningsAmount;

  @NonNull
  public final ImageView earningsBack;

  @NonNull
  public final TextView earningsTitle;

  @NonNull
  public final Toolbar earningsToolbar;

  @NonNull
  public final TextView earningsWithdraw;

  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final ImageView imgTransType;

  @NonNull
  public final LinearLayout layoutAmountTitle;

  @NonNull
  public final LinearLayout layoutMonth;

  @NonNull
  public final LinearLayout layoutTransType;

  /**
   * This field is named without the 3 that appears in its id: it is looked up by
   * R.id.main3_CollapsingToolbarLayout, so renaming the id in the layout means updating the lookup
   * in bind.
   */
  @NonNull
  public final CollapsingToolbarLayout mainCollapsingToolbarLayout;

  @NonNull
  public final SwipeMenuRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private EarningsBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull TextView btnMonth, @NonNull TextView btnTransType,
      @NonNull TextView earningsAmount, @NonNull ImageView earningsBack,
      @NonNull TextView earningsTitle, @NonNull Toolbar earningsToolbar,
      @NonNull TextView earningsWithdraw, @NonNull FrameLayout emptyContainer,
      @NonNull ImageView imgTransType, @NonNull LinearLayout layoutAmountTitle,
      @NonNull LinearLayout layoutMonth, @NonNull LinearLayout layoutTransType,
      @NonNull CollapsingToolbarLayout mainCollapsingToolbarLayout,
      @NonNull SwipeMenuRecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnMonth = btnMonth;
    this.btnTransType = btnTransType;
    this.earningsAmount = earningsAmount;
    this.earningsBack = earningsBack;
    this.earningsTitle = earningsTitle;
    this.earningsToolbar = earningsToolbar;
    this.earningsWithdraw = earningsWithdraw;
    this.emptyContainer = emptyContainer;
    this.imgTransType = imgTransType;
    this.layoutAmountTitle = layoutAmountTitle;
    this.layoutMonth = layoutMonth;
    this.layoutTransType = layoutTransType;
    this.mainCollapsingToolbarLayout = mainCollapsingToolbarLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EarningsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a screen root: with no parent the root's layout_ attributes are ignored
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EarningsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here so inflate returns the layout root itself; parent, when given,
    // only supplies layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.uiva_layout_activity_earnings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EarningsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run top to bottom. If earnings_amount is the first absent view, appBarLayout,
    // btnMonth and btnTransType are found, id holds R.id.earnings_amount, and the remaining twelve
    // ids are skipped.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_month;
      TextView btnMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnMonth == null) {
        break missingId;
      }

      id = R.id.btn_trans_type;
      TextView btnTransType = ViewBindings.findChildViewById(rootView, id);
      if (btnTransType == null) {
        break missingId;
      }

      id = R.id.earnings_amount;
      TextView earningsAmount = ViewBindings.findChildViewById(rootView, id);
      if (earningsAmount == null) {
        break missingId;
      }

      id = R.id.earnings_back;
      ImageView earningsBack = ViewBindings.findChildViewById(rootView, id);
      if (earningsBack == null) {
        break missingId;
      }

      id = R.id.earnings_title;
      TextView earningsTitle = ViewBindings.findChildViewById(rootView, id);
      if (earningsTitle == null) {
        break missingId;
      }

      id = R.id.earnings_toolbar;
      Toolbar earningsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (earningsToolbar == null) {
        break missingId;
      }

      id = R.id.earnings_withdraw;
      TextView earningsWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (earningsWithdraw == null) {
        break missingId;
      }

      // empty_container and refreshLayout are also ids in CallRecordsBinding's layout; the search
      // is limited to this root's subtree, so the shared ids do not clash.
      id = R.id.empty_container;
      FrameLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.img_trans_type;
      ImageView imgTransType = ViewBindings.findChildViewById(rootView, id);
      if (imgTransType == null) {
        break missingId;
      }

      id = R.id.layout_amount_title;
      LinearLayout layoutAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmountTitle == null) {
        break missingId;
      }

      id = R.id.layout_month;
      LinearLayout layoutMonth = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonth == null) {
        break missingId;
      }

      id = R.id.layout_trans_type;
      LinearLayout layoutTransType = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransType == null) {
        break missingId;
      }

      id = R.id.main3_CollapsingToolbarLayout;
      CollapsingToolbarLayout mainCollapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainCollapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The list is typed as the library's SwipeMenuRecyclerView, so callers get its swipe-menu
      // API directly without casting.
      SwipeMenuRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; the arguments must follow the private constructor's
      // order, which matches the order the views are looked up.
      return new EarningsBinding((LinearLayout) rootView, appBarLayout, btnMonth, btnTransType,
          earningsAmount, earningsBack, earningsTitle, earningsToolbar, earningsWithdraw,
          emptyContainer, imgTransType, layoutAmountTitle, layoutMonth, layoutTransType,
          mainCollapsingToolbarLayout, recyclerView, refreshLayout);
    }
    // Reached only via a break; getResourceName converts the int id into a package:id/entry name
    // so the message shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
