/*
 * Binds a visitors screen: a toolbar with back button and title, a pull-to-refresh container, a
 * visitor RecyclerView, an empty-state container and a cover background with a VIP icon and
 * description. inflate parses the layout, optionally attaches it to a parent, and hands the root
 * to bind, which resolves nine required children by ID in a fixed order. The first unresolved ID
 * ends binding with an exception naming it, so a constructed instance never holds a null view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quabefen.app.R;

public final class UserVisitorsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout coverBg;

  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView vipDesc;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final RecyclerView visitorList;

  /**
   * Private, so the only path to an instance is bind, which checks every argument first.
   */
  private UserVisitorsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout coverBg, @NonNull FrameLayout emptyContainer,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarBack, @NonNull TextView toolbarTitle, @NonNull TextView vipDesc,
      @NonNull ImageView vipIcon, @NonNull RecyclerView visitorList) {
    this.rootView = rootView;
    this.coverBg = coverBg;
    this.emptyContainer = emptyContainer;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
    this.vipDesc = vipDesc;
    this.vipIcon = vipIcon;
    this.visitorList = visitorList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserVisitorsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root's XML layout params are not applied
    // and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserVisitorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the inflated root instead of the parent; attachment is then
    // done by addView, before bind runs.
    View root = inflater.inflate(R.layout.uiva_layout_activity_user_visitors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserVisitorsBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported.
    int id;
    // Lookups follow the order below; if both cover_bg and visitor_list are absent, the search
    // stops at cover_bg and the message names it.
    missingId: {
      id = R.id.cover_bg;
      // findChildViewById looks only below rootView, so an ID on the root itself would not be
      // found here.
      ConstraintLayout coverBg = ViewBindings.findChildViewById(rootView, id);
      if (coverBg == null) {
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

      id = R.id.visitor_list;
      RecyclerView visitorList = ViewBindings.findChildViewById(rootView, id);
      if (visitorList == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root
      // element is of another type.
      return new UserVisitorsBinding((ConstraintLayout) rootView, coverBg, emptyContainer,
          refreshLayout, toolbar, toolbarBack, toolbarTitle, vipDesc, vipIcon, visitorList);
    }
    // id still holds the last ID tried, and getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
