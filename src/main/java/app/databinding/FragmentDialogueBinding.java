/*
 * Binds the views of the dialogue fragment layout to typed final fields. inflate creates
 * uiva_layout_fragment_dialogue and passes it to bind. bind looks up each required child by id in
 * a fixed order, takes the root itself as a ConstraintLayout, and builds the binding through the
 * private constructor. A missing id stops binding with a NullPointerException naming the resource,
 * so a returned binding always has every field set. Only the three-argument inflate is offered, so
 * callers always state the parent and the attach flag.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quabefen.app.R;

/**
 * All fields are final and point into the tree under getRoot. The binding adds no state of its
 * own.
 */
public final class FragmentDialogueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * Typed as plain View, so any view class with id bottom_view binds without a cast failure.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final TextView connectionStatus;

  @NonNull
  public final RelativeLayout dialogSearchView;

  @NonNull
  public final FrameLayout dialogueEmptyView;

  @NonNull
  public final RecyclerView dialogueListRecycler;

  @NonNull
  public final ImageView dialogueNoticeClock;

  @NonNull
  public final ImageView dialogueNoticeClosed;

  @NonNull
  public final RelativeLayout dialogueNoticeLayout;

  @NonNull
  public final TextView dialogueNoticeTitle;

  @NonNull
  public final LinearLayout dialogueTopLayout;

  @NonNull
  public final ImageView enableNotifyIcon;

  @NonNull
  public final ConstraintLayout enableNotifyLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Same object as rootView, filled by casting the root in bind rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout dialogueContainer;

  @NonNull
  public final ImageView searchLeftView;

  /**
   * Private and unchecked. bind is the only caller and passes views it has already tested for
   * null, in the same order as the parameters.
   */
  private FragmentDialogueBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull View bottomView, @NonNull TextView connectionStatus,
      @NonNull RelativeLayout dialogSearchView, @NonNull FrameLayout dialogueEmptyView,
      @NonNull RecyclerView dialogueListRecycler, @NonNull ImageView dialogueNoticeClock,
      @NonNull ImageView dialogueNoticeClosed, @NonNull RelativeLayout dialogueNoticeLayout,
      @NonNull TextView dialogueNoticeTitle, @NonNull LinearLayout dialogueTopLayout,
      @NonNull ImageView enableNotifyIcon, @NonNull ConstraintLayout enableNotifyLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ConstraintLayout dialogueContainer,
      @NonNull ImageView searchLeftView) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.bottomView = bottomView;
    this.connectionStatus = connectionStatus;
    this.dialogSearchView = dialogSearchView;
    this.dialogueEmptyView = dialogueEmptyView;
    this.dialogueListRecycler = dialogueListRecycler;
    this.dialogueNoticeClock = dialogueNoticeClock;
    this.dialogueNoticeClosed = dialogueNoticeClosed;
    this.dialogueNoticeLayout = dialogueNoticeLayout;
    this.dialogueNoticeTitle = dialogueNoticeTitle;
    this.dialogueTopLayout = dialogueTopLayout;
    this.enableNotifyIcon = enableNotifyIcon;
    this.enableNotifyLayout = enableNotifyLayout;
    this.refreshLayout = refreshLayout;
    this.dialogueContainer = dialogueContainer;
    this.searchLeftView = searchLeftView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent true needs a non-null parent. The layout is inflated with attachToRoot false so
   * the returned View is the layout root, not parent. A given parent still supplies its layout
   * params, and the view is attached by hand before binding.
   */
  @NonNull
  public static FragmentDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uiva_layout_fragment_dialogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogueBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its id for the error below.
    int id;
    // id tracks the current lookup, so a break leaves it naming the missing view. For example, if
    // enable_notify_icon and search_left_view are both absent, binding stops at enable_notify_icon
    // and the message names it; search_left_view is never searched.
    missingId: {
      id = R.id.arrow;
      // The generic result is cast to the local type on assignment, so a view of the wrong class
      // under an id throws ClassCastException instead of the missing-view error.
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.connection_status;
      TextView connectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (connectionStatus == null) {
        break missingId;
      }

      id = R.id.dialog_search_view;
      RelativeLayout dialogSearchView = ViewBindings.findChildViewById(rootView, id);
      if (dialogSearchView == null) {
        break missingId;
      }

      id = R.id.dialogue_empty_view;
      FrameLayout dialogueEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (dialogueEmptyView == null) {
        break missingId;
      }

      id = R.id.dialogue_list_recycler;
      RecyclerView dialogueListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dialogueListRecycler == null) {
        break missingId;
      }

      id = R.id.dialogue_notice_clock;
      ImageView dialogueNoticeClock = ViewBindings.findChildViewById(rootView, id);
      if (dialogueNoticeClock == null) {
        break missingId;
      }

      id = R.id.dialogue_notice_closed;
      ImageView dialogueNoticeClosed = ViewBindings.findChildViewById(rootView, id);
      if (dialogueNoticeClosed == null) {
        break missingId;
      }

      id = R.id.dialogue_notice_layout;
      RelativeLayout dialogueNoticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogueNoticeLayout == null) {
        break missingId;
      }

      id = R.id.dialogue_notice_title;
      TextView dialogueNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogueNoticeTitle == null) {
        break missingId;
      }

      id = R.id.dialogue_top_layout;
      LinearLayout dialogueTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogueTopLayout == null) {
        break missingId;
      }

      id = R.id.enable_notify_icon;
      ImageView enableNotifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (enableNotifyIcon == null) {
        break missingId;
      }

      id = R.id.enable_notify_layout;
      ConstraintLayout enableNotifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (enableNotifyLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // findChildViewById skips the root itself, so the container is taken by casting rootView. A
      // root that is not a ConstraintLayout throws ClassCastException here, after the lookups
      // above have passed.
      ConstraintLayout dialogueContainer = (ConstraintLayout) rootView;

      id = R.id.search_left_view;
      ImageView searchLeftView = ViewBindings.findChildViewById(rootView, id);
      if (searchLeftView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root appears twice, as rootView and as
      // dialogueContainer.
      return new FragmentDialogueBinding((ConstraintLayout) rootView, arrow, bottomView,
          connectionStatus, dialogSearchView, dialogueEmptyView, dialogueListRecycler,
          dialogueNoticeClock, dialogueNoticeClosed, dialogueNoticeLayout, dialogueNoticeTitle,
          dialogueTopLayout, enableNotifyIcon, enableNotifyLayout, refreshLayout, dialogueContainer,
          searchLeftView);
    }
    // Reached only through a break. The resource name in the message has the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
