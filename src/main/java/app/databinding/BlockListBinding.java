/*
 * Holds typed references to the block list screen's views so callers use fields instead of
 * repeated id lookups. Either inflate method builds the view tree and passes its root to bind.
 * bind resolves six children in a fixed order. It either returns a fully populated instance or
 * throws, so no half-filled binding can exist. Every field is final and set once, which ties a
 * binding to the one tree it was built from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quabefen.app.R;

public final class BlockListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView backButton;

  public final RecyclerView blockingList;

  public final FrameLayout emptyContainer;

  public final SmartRefreshLayout refreshLayout;

  public final TextView titleView;

  public final Toolbar toolbar;

  private BlockListBinding(ConstraintLayout rootView, ImageView backButton,
      RecyclerView blockingList, FrameLayout emptyContainer, SmartRefreshLayout refreshLayout,
      TextView titleView, Toolbar toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.blockingList = blockingList;
    this.emptyContainer = emptyContainer;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BlockListBinding inflate(LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and the root's layout params are not generated
    // from any parent.
    return inflate(inflater, null, false);
  }

  public static BlockListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached even when attachToParent is true, so bind always gets the layout's own
    // root; attaching through inflate would return the parent instead.
    View root = inflater.inflate(R.layout.uiva_layout_activity_block_list, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static BlockListBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // The first absent view breaks out with id still naming it. For example, if back exists but
    // blocking_list does not, the message ends in id/blocking_list and no later lookup runs.
    missingId: {
      id = R.id.back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.blocking_list;
      RecyclerView blockingList = ViewBindings.findChildViewById(rootView, id);
      if (blockingList == null) {
        break missingId;
      }

      id = R.id.empty_container;
      FrameLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new BlockListBinding((ConstraintLayout) rootView, backButton, blockingList,
          emptyContainer, refreshLayout, titleView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
