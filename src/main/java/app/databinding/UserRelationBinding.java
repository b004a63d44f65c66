/*
 * Binds a relation-list screen made of a toolbar with back button and title, a pull-to-refresh
 * container, a swipe-menu recycler list and an empty-state container. The single-argument inflate
 * delegates with no parent; the three-argument one inflates, optionally attaches, and calls bind,
 * which resolves the six children by ID in order and throws on the first one that is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quabefen.app.R;

public final class UserRelationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SwipeMenuRecyclerView relationList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  private UserRelationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout emptyContainer, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull SwipeMenuRecyclerView relationList, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarBack, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.emptyContainer = emptyContainer;
    this.refreshLayout = refreshLayout;
    this.relationList = relationList;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserRelationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are not applied and the view stays unattached
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent, so bind
    // receives the right view.
    View root = inflater.inflate(R.layout.uiva_layout_activity_user_relation, parent, false);
    if (attachToParent) {
      // Runs before bind, so a bind failure still leaves the root added to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserRelationBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported.
    int id;
    // Each break leaves id at the ID that failed to resolve; for example, an absent relation_list
    // stops the search before toolbar is ever looked up.
    missingId: {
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

      id = R.id.relation_list;
      // The view found here must be a SwipeMenuRecyclerView; a different class under this ID fails
      // with ClassCastException at this assignment.
      SwipeMenuRecyclerView relationList = ViewBindings.findChildViewById(rootView, id);
      if (relationList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new UserRelationBinding((ConstraintLayout) rootView, emptyContainer, refreshLayout,
          relationList, toolbar, toolbarBack, toolbarTitle);
    }
    // The resource name, in package:type/entry form, makes the message identify the view by its
    // XML ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
