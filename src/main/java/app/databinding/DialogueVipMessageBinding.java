/*
 * Holds the three required views of the dialogue VIP message list-item layout under a
 * ConstraintLayout root. The only inflate takes a parent and passes the root to bind, which checks
 * can_vip_btn, can_vip_lay and can_vip_text in that order and throws on the first one absent.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogueVipMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView canVipBtn;

  @NonNull
  public final ConstraintLayout canVipLay;

  @NonNull
  public final TextView canVipText;

  private DialogueVipMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView canVipBtn, @NonNull ConstraintLayout canVipLay,
      @NonNull TextView canVipText) {
    this.rootView = rootView;
    this.canVipBtn = canVipBtn;
    this.canVipLay = canVipLay;
    this.canVipText = canVipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogueVipMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is false the caller attaches
    // getRoot() later, and when it is true the root is added here.
    View root = inflater.inflate(R.layout.uiva_layout_list_item_dialogue_vip_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogueVipMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.can_vip_btn;
      TextView canVipBtn = ViewBindings.findChildViewById(rootView, id);
      if (canVipBtn == null) {
        break missingId;
      }

      id = R.id.can_vip_lay;
      // A ConstraintLayout nested under the root, separate from rootView.
      ConstraintLayout canVipLay = ViewBindings.findChildViewById(rootView, id);
      if (canVipLay == null) {
        break missingId;
      }

      id = R.id.can_vip_text;
      TextView canVipText = ViewBindings.findChildViewById(rootView, id);
      if (canVipText == null) {
        break missingId;
      }

      return new DialogueVipMessageBinding((ConstraintLayout) rootView, canVipBtn, canVipLay,
          canVipText);
    }
    // An absent can_vip_lay, for example, gives a NullPointerException whose message ends with the
    // resource name for can_vip_lay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
