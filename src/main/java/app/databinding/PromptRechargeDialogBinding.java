/*
 * Binds the recharge prompt dialog. It finds a close image, title and description texts, a prompt
 * icon, a "more" row made of a layout, an icon and a text, and a RecyclerView, all below the
 * ConstraintLayout root. bind tries eight IDs in order and returns only when every one is present;
 * otherwise it throws naming the first missing ID. getRoot returns the cast root, which no field
 * duplicates.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabefen.app.R;

public final class PromptRechargeDialogBinding implements ViewBinding {
  /**
   * The view that bind was given, cast; getRoot is the only route to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView more;

  @NonNull
  public final ImageView promptIcon;

  @NonNull
  public final ImageView promptMoreIcon;

  @NonNull
  public final ConstraintLayout promptMoreLay;

  @NonNull
  public final ImageView rechargeClosed;

  @NonNull
  public final TextView rechargeDesc;

  @NonNull
  public final RecyclerView rechargeRecyclerview;

  @NonNull
  public final TextView rechargeTitle;

  private PromptRechargeDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView more,
      @NonNull ImageView promptIcon, @NonNull ImageView promptMoreIcon,
      @NonNull ConstraintLayout promptMoreLay, @NonNull ImageView rechargeClosed,
      @NonNull TextView rechargeDesc, @NonNull RecyclerView rechargeRecyclerview,
      @NonNull TextView rechargeTitle) {
    this.rootView = rootView;
    this.more = more;
    this.promptIcon = promptIcon;
    this.promptMoreIcon = promptMoreIcon;
    this.promptMoreLay = promptMoreLay;
    this.rechargeClosed = rechargeClosed;
    this.rechargeDesc = rechargeDesc;
    this.rechargeRecyclerview = rechargeRecyclerview;
    this.rechargeTitle = rechargeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromptRechargeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent inflation; never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromptRechargeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always sees the layout root.
    View root = inflater.inflate(R.layout.uiva_layout_dialog_prompt_recharge, parent, false);
    // parent is dereferenced here, so it must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromptRechargeDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by name.
    int id;
    missingId: {
      // Example: a layout with every ID except recharge_title passes seven lookups and then throws
      // naming recharge_title.
      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.prompt_icon;
      ImageView promptIcon = ViewBindings.findChildViewById(rootView, id);
      if (promptIcon == null) {
        break missingId;
      }

      id = R.id.prompt_more_icon;
      ImageView promptMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (promptMoreIcon == null) {
        break missingId;
      }

      id = R.id.prompt_more_lay;
      ConstraintLayout promptMoreLay = ViewBindings.findChildViewById(rootView, id);
      if (promptMoreLay == null) {
        break missingId;
      }

      id = R.id.recharge_closed;
      ImageView rechargeClosed = ViewBindings.findChildViewById(rootView, id);
      if (rechargeClosed == null) {
        break missingId;
      }

      id = R.id.recharge_desc;
      TextView rechargeDesc = ViewBindings.findChildViewById(rootView, id);
      if (rechargeDesc == null) {
        break missingId;
      }

      // Same ID name as in the payment handler binding. Each binding searches only below its own
      // root, so the two lookups do not interfere.
      id = R.id.recharge_recyclerview;
      RecyclerView rechargeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (rechargeRecyclerview == null) {
        break missingId;
      }

      id = R.id.recharge_title;
      TextView rechargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (rechargeTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here rather than the
      // missing-view error.
      return new PromptRechargeDialogBinding((ConstraintLayout) rootView, more, promptIcon,
          promptMoreIcon, promptMoreLay, rechargeClosed, rechargeDesc, rechargeRecyclerview,
          rechargeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
