/*
 * Binds the transactions layout, rooted at a ConstraintLayout, to eleven typed fields: four
 * TextViews and an ImageView, a Toolbar, LinearLayout and RelativeLayout, a FrameLayout, a
 * SwipeMenuRecyclerView and a SmartRefreshLayout. inflate builds the tree from the layout resource
 * and passes the root to bind. bind looks up ten of the fields as children by id and takes the
 * eleventh straight from the root. Any missing child makes bind throw with that child's resource
 * name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quabefen.app.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public final class ActivityTransactionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnMonth;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final Toolbar feedbackToolbar;

  @NonNull
  public final LinearLayout layoutMonth;

  @NonNull
  public final RelativeLayout layoutTopBar;

  /**
   * Typed as the SwipeMenuRecyclerView from the yanzhenjie library, so the view under
   * recycler_view in this layout must be that class, not a plain RecyclerView.
   */
  @NonNull
  public final SwipeMenuRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The same object as rootView. bind takes it by casting the root, not by a child lookup, so it
   * can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView transBack;

  /**
   * Private, and called only from bind. rootView and rootLayout receive the same reference.
   */
  private ActivityTransactionsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnMonth,
      @NonNull TextView cancel, @NonNull FrameLayout emptyContainer,
      @NonNull Toolbar feedbackToolbar, @NonNull LinearLayout layoutMonth,
      @NonNull RelativeLayout layoutTopBar, @NonNull SwipeMenuRecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView title, @NonNull ImageView transBack) {
    this.rootView = rootView;
    this.btnMonth = btnMonth;
    this.cancel = cancel;
    this.emptyContainer = emptyContainer;
    this.feedbackToolbar = feedbackToolbar;
    this.layoutMonth = layoutMonth;
    this.layoutTopBar = layoutTopBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootLayout = rootLayout;
    this.title = title;
    this.transBack = transBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the parent only supplies layout params; adding happens below
    // when requested.
    View root = inflater.inflate(R.layout.uiva_layout_activity_transactions, parent, false);
    // A true attachToParent needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    // Each lookup records its id first, so a break leaves id naming the view that was not found.
    missingId: {
      id = R.id.btn_month;
      TextView btnMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnMonth == null) {
        break missingId;
      }

      id = R.id.cancle;
      // The field cancel is filled from the id cancle, so renaming that id in the layout means
      // changing this line as well.
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.empty_container;
      FrameLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.feedback_toolbar;
      Toolbar feedbackToolbar = ViewBindings.findChildViewById(rootView, id);
      if (feedbackToolbar == null) {
        break missingId;
      }

      id = R.id.layout_month;
      LinearLayout layoutMonth = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonth == null) {
        break missingId;
      }

      id = R.id.layout_top_bar;
      RelativeLayout layoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      SwipeMenuRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This id is refreshLayout, written in camel case, unlike the snake-case ids around it. It
      // must match the layout's id exactly.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // findChildViewById never matches the root, so the root is taken by cast. This cast runs
      // before title and trans_back are checked, so a root that is not a ConstraintLayout throws
      // ClassCastException even when those views are also missing.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.trans_back;
      ImageView transBack = ViewBindings.findChildViewById(rootView, id);
      if (transBack == null) {
        break missingId;
      }

      // This repeats the cast on the same reference already cast above, so it cannot fail at this
      // point.
      return new ActivityTransactionsBinding((ConstraintLayout) rootView, btnMonth, cancel,
          emptyContainer, feedbackToolbar, layoutMonth, layoutTopBar, recyclerView, refreshLayout,
          rootLayout, title, transBack);
    }
    // getResourceName gives the package:type/entry form of the failed id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
