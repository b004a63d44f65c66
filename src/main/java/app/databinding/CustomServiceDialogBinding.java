/*
 * Binds the customer-service dialog layout to typed fields. inflate creates the view tree, and
 * bind resolves twelve child views by id and pairs them with the root in the private constructor.
 * The root is stored twice, as the private rootView and as the public rootLayout field. A required
 * view that cannot be found stops binding with a NullPointerException naming its id, so a partly
 * filled binding is never returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabefen.app.R;

/**
 * A view binding class for the layout {@code uiva_layout_dialog_custom_service_layout}.
 */
public final class CustomServiceDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cancelLayout;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView coinsDesc;

  @NonNull
  public final LinearLayout coinsLayout;

  @NonNull
  public final TextView contactUs;

  /**
   * Typed as plain View, so a view of any class under the faq_line id is accepted here.
   */
  @NonNull
  public final View faqLine;

  @NonNull
  public final TextView faqView;

  @NonNull
  public final ConstraintLayout funcLayout;

  /**
   * The same object as rootView; bind takes it from the root cast, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout tipsLayout;

  @NonNull
  public final TextView tipsTitle;

  @NonNull
  public final TextView vipDesc;

  @NonNull
  public final LinearLayout vipLayout;

  /**
   * Private, so instances come only from bind. The parameters are positional and many share a
   * type: swapping two TextView arguments would still compile but bind the wrong views.
   */
  private CustomServiceDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cancelLayout, @NonNull TextView cancelView,
      @NonNull TextView coinsDesc, @NonNull LinearLayout coinsLayout,
      @NonNull TextView contactUs, @NonNull View faqLine, @NonNull TextView faqView,
      @NonNull ConstraintLayout funcLayout, @NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout tipsLayout, @NonNull TextView tipsTitle,
      @NonNull TextView vipDesc, @NonNull LinearLayout vipLayout) {
    this.rootView = rootView;
    this.cancelLayout = cancelLayout;
    this.cancelView = cancelView;
    this.coinsDesc = coinsDesc;
    this.coinsLayout = coinsLayout;
    this.contactUs = contactUs;
    this.faqLine = faqLine;
    this.faqView = faqView;
    this.funcLayout = funcLayout;
    this.rootLayout = rootLayout;
    this.tipsLayout = tipsLayout;
    this.tipsTitle = tipsTitle;
    this.vipDesc = vipDesc;
    this.vipLayout = vipLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach. The root therefore gets no LayoutParams from its XML
   * layout_ attributes until it is added somewhere.
   */
  @NonNull
  public static CustomServiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomServiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, since attachment is handled by the addView
    // below; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.uiva_layout_dialog_custom_service_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomServiceDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each lookup records its id first, so breaking out leaves id on the first view that was not
    // found and the code after the block reports exactly that one.
    missingId: {
      id = R.id.cancel_layout;
      // findChildViewById is generic, so the result is cast to ConstraintLayout on assignment. A
      // view with this id but another class throws ClassCastException rather than the missing-view
      // error.
      ConstraintLayout cancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.cancel_view;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.coins_desc;
      TextView coinsDesc = ViewBindings.findChildViewById(rootView, id);
      if (coinsDesc == null) {
        break missingId;
      }

      id = R.id.coins_layout;
      LinearLayout coinsLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinsLayout == null) {
        break missingId;
      }

      id = R.id.contact_us;
      TextView contactUs = ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
        break missingId;
      }

      id = R.id.faq_line;
      View faqLine = ViewBindings.findChildViewById(rootView, id);
      if (faqLine == null) {
        break missingId;
      }

      id = R.id.faq_view;
      TextView faqView = ViewBindings.findChildViewById(rootView, id);
      if (faqView == null) {
        break missingId;
      }

      id = R.id.func_layout;
      ConstraintLayout funcLayout = ViewBindings.findChildViewById(rootView, id);
      if (funcLayout == null) {
        break missingId;
      }

      // Taken straight from the root rather than looked up, because findChildViewById searches
      // only below the given view. The cast fails with ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tips_layout;
      ConstraintLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.tips_title;
      TextView tipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipsTitle == null) {
        break missingId;
      }

      id = R.id.vip_desc;
      TextView vipDesc = ViewBindings.findChildViewById(rootView, id);
      if (vipDesc == null) {
        break missingId;
      }

      id = R.id.vip_layout;
      LinearLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      // The first argument and rootLayout refer to the same root object, so getRoot and the
      // rootLayout field return the same view.
      return new CustomServiceDialogBinding((ConstraintLayout) rootView, cancelLayout, cancelView,
          coinsDesc, coinsLayout, contactUs, faqLine, faqView, funcLayout, rootLayout, tipsLayout,
          tipsTitle, vipDesc, vipLayout);
    }
    // getResourceName gives the package:type/entry form. For example, when only vip_layout is
    // absent, the message ends in :id/vip_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
