/*
 * Gives typed access to the ten named child views of the user info form layout. These are the head
 * image, its camera button and head layout, the text input and its divider line, and the toolbar,
 * back, title, skip and next views. inflate builds the layout and calls bind. bind resolves each
 * id in order and constructs the binding only when every view exists. The first absent view stops
 * the lookups and is named in a NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabefen.app.R;
import com.quabefen.pictureservice.view.FCHeadImageView;

public final class FillUserinfoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView backButton;

  public final FCHeadImageView headImage;

  public final ImageView headCameraButton;

  public final ConstraintLayout headLayout;

  public final View inputDivLine;

  /**
   * An EditText rather than a plain TextView, so text typed into the form is read from this field.
   */
  public final EditText inputView;

  public final LinearLayout nextLayout;

  public final TextView skipButton;

  public final TextView titleView;

  public final Toolbar toolbar;

  /**
   * Private; its only caller is bind, after all ten lookups have returned non-null views.
   */
  private FillUserinfoBinding(ConstraintLayout rootView, ImageView backButton,
      FCHeadImageView headImage, ImageView headCameraButton, ConstraintLayout headLayout,
      View inputDivLine, EditText inputView, LinearLayout nextLayout, TextView skipButton,
      TextView titleView, Toolbar toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.headImage = headImage;
    this.headCameraButton = headCameraButton;
    this.headLayout = headLayout;
    this.inputDivLine = inputDivLine;
    this.inputView = inputView;
    this.nextLayout = nextLayout;
    this.skipButton = skipButton;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FillUserinfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates detached, so the return value is the layout root; attaching is done
    // separately below so bind never receives the parent.
    View root = inflater.inflate(R.layout.uiva_layout_fragment_fill_userinfo, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FillUserinfoBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Lookup order decides which id is reported. A layout lacking both skip and title reports
    // id/skip, because skip is checked first and the break happens there.
    missingId: {
      id = R.id.back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.head;
      FCHeadImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      // The id must match the layout exactly as head_carmera, even though the field is named
      // headCameraButton.
      id = R.id.head_carmera;
      ImageView headCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (headCameraButton == null) {
        break missingId;
      }

      id = R.id.head_layout;
      ConstraintLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.input_div_line;
      View inputDivLine = ViewBindings.findChildViewById(rootView, id);
      if (inputDivLine == null) {
        break missingId;
      }

      id = R.id.input_view;
      EditText inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.next;
      LinearLayout nextLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextLayout == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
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

      // Requires the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new FillUserinfoBinding((ConstraintLayout) rootView, backButton, headImage,
          headCameraButton, headLayout, inputDivLine, inputView, nextLayout, skipButton, titleView,
          toolbar);
    }
    // Reached only through a break, so id holds the first absent view's id, which becomes its
    // readable resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
