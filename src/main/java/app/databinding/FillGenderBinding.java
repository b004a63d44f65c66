/*
 * Binds a fragment layout with a ConstraintLayout root to eleven typed child references: toolbar,
 * back image, title, a birthday section, a gender section with male and female groups, and a next
 * layout. Callers get a binding from inflate, which builds the view without letting the inflater
 * attach it, optionally adds it to the parent and then calls bind, or from bind directly on a view
 * they already hold. bind resolves the children in a fixed order and throws NullPointerException
 * naming the first ID not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quabefen.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FillGenderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView back;

  /**
   * birthdayLayout and genderLayout are each looked up from the root, not from one another, so
   * they are found wherever they sit below the root.
   */
  public final ConstraintLayout birthdayLayout;

  public final TextView birthdayText;

  public final LinearLayout birthdayTips;

  public final LinearLayout femaleGroup;

  public final ConstraintLayout genderLayout;

  public final LinearLayout genderTips;

  public final LinearLayout maleGroup;

  public final LinearLayout next;

  public final TextView title;

  public final Toolbar toolbar;

  /**
   * Only bind calls this, after all eleven lookups returned non-null views.
   */
  private FillGenderBinding(ConstraintLayout rootView, ImageView back,
      ConstraintLayout birthdayLayout, TextView birthdayText,
      LinearLayout birthdayTips, LinearLayout femaleGroup,
      ConstraintLayout genderLayout, LinearLayout genderTips,
      LinearLayout maleGroup, LinearLayout next, TextView title,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.birthdayLayout = birthdayLayout;
    this.birthdayText = birthdayText;
    this.birthdayTips = birthdayTips;
    this.femaleGroup = femaleGroup;
    this.genderLayout = genderLayout;
    this.genderTips = genderTips;
    this.maleGroup = maleGroup;
    this.next = next;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing false to the inflater and adding the root afterwards means attachToParent true with a
   * null parent fails at addView, while a non-null parent with false only supplies layout params.
   */
  public static FillGenderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uiva_layout_fragment_fill_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FillGenderBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one ends the lookup.
    int id;
    missingId: {
      // Lookup order decides the reported ID: if back and title are both missing, back is tried
      // first and is named.
      id = R.id.back;
      // The generic lookup returns whatever view has this ID, and the assignment checks it against
      // ImageView, so a view of another type here throws ClassCastException.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.birthday_layout;
      ConstraintLayout birthdayLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthdayLayout == null) {
        break missingId;
      }

      id = R.id.birthday_text;
      TextView birthdayText = ViewBindings.findChildViewById(rootView, id);
      if (birthdayText == null) {
        break missingId;
      }

      id = R.id.birthday_tips;
      LinearLayout birthdayTips = ViewBindings.findChildViewById(rootView, id);
      if (birthdayTips == null) {
        break missingId;
      }

      id = R.id.female_group;
      LinearLayout femaleGroup = ViewBindings.findChildViewById(rootView, id);
      if (femaleGroup == null) {
        break missingId;
      }

      id = R.id.gender_layout;
      ConstraintLayout genderLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderLayout == null) {
        break missingId;
      }

      id = R.id.gender_tips;
      LinearLayout genderTips = ViewBindings.findChildViewById(rootView, id);
      if (genderTips == null) {
        break missingId;
      }

      id = R.id.male_group;
      LinearLayout maleGroup = ViewBindings.findChildViewById(rootView, id);
      if (maleGroup == null) {
        break missingId;
      }

      id = R.id.next;
      LinearLayout next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only here is the root cast to ConstraintLayout, after all lookups pass, so another root
      // type fails with ClassCastException rather than the missing-view error.
      return new FillGenderBinding((ConstraintLayout) rootView, back, birthdayLayout, birthdayText,
          birthdayTips, femaleGroup, genderLayout, genderTips, maleGroup, next, title, toolbar);
    }
    // id holds the ID of the lookup that returned null, which getResourceName turns into a name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
