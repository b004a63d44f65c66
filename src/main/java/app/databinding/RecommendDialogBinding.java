/*
 * Binds the recommendation dialog. It holds a card layout, several text views, a plain View
 * divider, a FCHeadImageView and two included sub-layouts. user_0 and user_1 are found as plain
 * views and passed to RecommendUserBinding.bind, so this binding holds two nested bindings instead
 * of views. bind runs its nine lookups in order and throws at the first missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quabefen.app.R;
import com.quabefen.pictureservice.view.FCHeadImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecommendDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView recommend;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View splitLine;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView time;

  /**
   * Holds the nested binding built from the view with ID user_0, not that view itself.
   */
  @NonNull
  public final RecommendUserBinding user0;

  @NonNull
  public final RecommendUserBinding user1;

  @NonNull
  public final FCHeadImageView userHead;

  private RecommendDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardView, @NonNull TextView more, @NonNull TextView nickname,
      @NonNull TextView recommend, @NonNull View splitLine, @NonNull TextView textDesc,
      @NonNull TextView time, @NonNull RecommendUserBinding user0,
      @NonNull RecommendUserBinding user1, @NonNull FCHeadImageView userHead) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.more = more;
    this.nickname = nickname;
    this.recommend = recommend;
    this.splitLine = splitLine;
    this.textDesc = textDesc;
    this.time = time;
    this.user0 = user0;
    this.user1 = user1;
    this.userHead = userHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent form; never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind gets the dialog's root.
    View root = inflater.inflate(R.layout.uiva_layout_dialog_recommend, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.cardView;
      ConstraintLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.recommend;
      TextView recommend = ViewBindings.findChildViewById(rootView, id);
      if (recommend == null) {
        break missingId;
      }

      id = R.id.split_line;
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.text_desc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The included layout is located by ID like any other child, and the view found becomes the
      // root handed to the nested bind.
      id = R.id.user_0;
      View user0 = ViewBindings.findChildViewById(rootView, id);
      if (user0 == null) {
        break missingId;
      }
      // Runs before user_1 and user_head are searched, so whatever this call does with a malformed
      // include happens before those later checks.
      RecommendUserBinding binding_user0 = RecommendUserBinding.bind(user0);

      id = R.id.user_1;
      View user1 = ViewBindings.findChildViewById(rootView, id);
      if (user1 == null) {
        break missingId;
      }
      // Same pattern for the second include; both nested bindings use the one RecommendUserBinding
      // type.
      RecommendUserBinding binding_user1 = RecommendUserBinding.bind(user1);

      id = R.id.user_head;
      FCHeadImageView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      return new RecommendDialogBinding((ConstraintLayout) rootView, cardView, more, nickname,
          recommend, splitLine, textDesc, time, binding_user0, binding_user1, userHead);
    }
    // id is the last ID assigned before the break; the nested bind calls do not change it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
