/*
 * Binds a gender selection panel: a ConstraintLayout root with cancel and confirm buttons, a head
 * layout, and male and female groups, each with its own text. Both inflate overloads end in bind,
 * which looks up seven children by id in a fixed order and then uses the root as container. A
 * layout missing any of the seven fails before an instance exists.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabefen.app.R;

public final class GenderSelectionPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final RelativeLayout femaleGroup;

  @NonNull
  public final TextView femaleText;

  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final RelativeLayout maleGroup;

  @NonNull
  public final TextView maleText;

  @NonNull
  public final ConstraintLayout container;

  private GenderSelectionPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView confirmButton,
      @NonNull RelativeLayout femaleGroup, @NonNull TextView femaleText,
      @NonNull RelativeLayout head, @NonNull RelativeLayout maleGroup, @NonNull TextView maleText,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.femaleGroup = femaleGroup;
    this.femaleText = femaleText;
    this.head = head;
    this.maleGroup = maleGroup;
    this.maleText = maleText;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenderSelectionPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and is not
    // attached; the caller must place the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenderSelectionPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so the returned view is the panel's own root, which
    // bind needs; attaching, when asked, is done afterwards by addView.
    View root = inflater.inflate(R.layout.uiva_layout_panel_gender_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenderSelectionPanelBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break reports the view being sought; a missing
    // male_text after six successful lookups, for example, is reported as male_text.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.female_group;
      RelativeLayout femaleGroup = ViewBindings.findChildViewById(rootView, id);
      if (femaleGroup == null) {
        break missingId;
      }

      id = R.id.female_text;
      TextView femaleText = ViewBindings.findChildViewById(rootView, id);
      if (femaleText == null) {
        break missingId;
      }

      id = R.id.head;
      RelativeLayout head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.male_group;
      RelativeLayout maleGroup = ViewBindings.findChildViewById(rootView, id);
      if (maleGroup == null) {
        break missingId;
      }

      id = R.id.male_text;
      TextView maleText = ViewBindings.findChildViewById(rootView, id);
      if (maleText == null) {
        break missingId;
      }

      // No lookup is made for the container because it is the root, which findChildViewById does
      // not return; container and getRoot hold one object.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new GenderSelectionPanelBinding((ConstraintLayout) rootView, cancelButton,
          confirmButton, femaleGroup, femaleText, head, maleGroup, maleText, container);
    }
    // The exception carries the full resource name of the first missing id, not a field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
