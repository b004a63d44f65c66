/*
 * Inflates R.layout.uiva_layout_view_termsline and binds its termsline_text and termsline_view
 * children next to the LinearLayout root; inflate passes the detached view to bind, which throws
 * naming whichever of the two it fails to find first.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabefen.app.R;

public final class TermsLineViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView termslineText;

  @NonNull
  public final ImageView termslineView;

  private TermsLineViewBinding(@NonNull LinearLayout rootView, @NonNull TextView termslineText,
      @NonNull ImageView termslineView) {
    this.rootView = rootView;
    this.termslineText = termslineText;
    this.termslineView = termslineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsLineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the parent only sets layout params and must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.uiva_layout_view_termsline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsLineViewBinding bind(@NonNull View rootView) {
    // With termsline_text present but termsline_view absent, id ends as termsline_view and that
    // name goes into the message.
    int id;
    missingId: {
      id = R.id.termsline_text;
      TextView termslineText = ViewBindings.findChildViewById(rootView, id);
      if (termslineText == null) {
        break missingId;
      }

      id = R.id.termsline_view;
      ImageView termslineView = ViewBindings.findChildViewById(rootView, id);
      if (termslineView == null) {
        break missingId;
      }

      // The cast after both lookups throws ClassCastException if the root is not a LinearLayout.
      return new TermsLineViewBinding((LinearLayout) rootView, termslineText, termslineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
