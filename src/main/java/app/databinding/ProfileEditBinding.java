/*
 * Binds an existing profile-editing view to twenty-seven typed child references, grouped by row:
 * age, country, gender, nickname, signature, ucode and voice, each row with a layout and a text
 * view and all but ucode with an arrow image. It offers only bind and keeps its root as a plain
 * View, so the caller must obtain the view and pass it in. bind resolves the children in a fixed
 * order and either builds the binding with all of them or throws NullPointerException naming the
 * first absent ID.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quabefen.app.R;
import com.quabefen.pictureservice.view.FCHeadImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileEditBinding implements ViewBinding {
  /**
   * Kept as the plain View passed to bind, with no cast, so any root type is accepted as long as
   * every child is found beneath it.
   */
  private final View rootView;

  public final ImageView ageArrow;

  public final ConstraintLayout ageLayout;

  public final TextView ageText;

  public final ImageView countryArrow;

  /**
   * countryLayout and countryMainLayout are separate lookups; the binding needs both, and either
   * one missing stops bind.
   */
  public final ConstraintLayout countryLayout;

  public final LinearLayout countryMainLayout;

  public final TextView countryText;

  /**
   * Must be an FCHeadImageView under this ID, otherwise the assignment in bind throws
   * ClassCastException.
   */
  public final FCHeadImageView countryView;

  public final ImageView genderArrow;

  public final ConstraintLayout genderLayout;

  public final TextView genderText;

  public final TextView genderTitle;

  public final ImageView nicknameArrow;

  public final ConstraintLayout nicknameLayout;

  public final TextView nicknameText;

  public final ImageView signatureArrow;

  public final ConstraintLayout signatureLayout;

  public final TextView signatureText;

  public final TextView signatureTitle;

  public final TextView ucodeCopy;

  public final ConstraintLayout ucodeLayout;

  public final TextView ucodeText;

  /**
   * voiceLayout, voiceMainLayout, voiceText and voiceView are the last four lookups, so they are
   * reported only when every earlier ID was found.
   */
  public final ImageView voiceArrow;

  public final ConstraintLayout voiceLayout;

  public final LinearLayout voiceMainLayout;

  public final TextView voiceText;

  public final ImageView voiceView;

  /**
   * Only bind calls this, after each of the twenty-seven lookups returned non-null.
   */
  private ProfileEditBinding(View rootView, ImageView ageArrow,
      ConstraintLayout ageLayout, TextView ageText,
      ImageView countryArrow, ConstraintLayout countryLayout,
      LinearLayout countryMainLayout, TextView countryText,
      FCHeadImageView countryView, ImageView genderArrow,
      ConstraintLayout genderLayout, TextView genderText,
      TextView genderTitle, ImageView nicknameArrow,
      ConstraintLayout nicknameLayout, TextView nicknameText,
      ImageView signatureArrow, ConstraintLayout signatureLayout,
      TextView signatureText, TextView signatureTitle,
      TextView ucodeCopy, ConstraintLayout ucodeLayout,
      TextView ucodeText, ImageView voiceArrow,
      ConstraintLayout voiceLayout, LinearLayout voiceMainLayout,
      TextView voiceText, ImageView voiceView) {
    this.rootView = rootView;
    this.ageArrow = ageArrow;
    this.ageLayout = ageLayout;
    this.ageText = ageText;
    this.countryArrow = countryArrow;
    this.countryLayout = countryLayout;
    this.countryMainLayout = countryMainLayout;
    this.countryText = countryText;
    this.countryView = countryView;
    this.genderArrow = genderArrow;
    this.genderLayout = genderLayout;
    this.genderText = genderText;
    this.genderTitle = genderTitle;
    this.nicknameArrow = nicknameArrow;
    this.nicknameLayout = nicknameLayout;
    this.nicknameText = nicknameText;
    this.signatureArrow = signatureArrow;
    this.signatureLayout = signatureLayout;
    this.signatureText = signatureText;
    this.signatureTitle = signatureTitle;
    this.ucodeCopy = ucodeCopy;
    this.ucodeLayout = ucodeLayout;
    this.ucodeText = ucodeText;
    this.voiceArrow = voiceArrow;
    this.voiceLayout = voiceLayout;
    this.voiceMainLayout = voiceMainLayout;
    this.voiceText = voiceText;
    this.voiceView = voiceView;
  }

  /**
   * Returns the exact view given to bind; this binding neither inflates nor attaches it, so its
   * placement stays with the caller.
   */
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * rootView must be non-null, since getResources is called on it when a lookup fails.
   * findChildViewById searches the subtree of each direct child in child order, so the root itself
   * never matches; if the root is not a ViewGroup, every lookup returns null and age_arrow is
   * reported.
   */
  public static ProfileEditBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one ends the lookup.
    int id;
    missingId: {
      // Lookup order sets the reported ID: if both gender_text and voice_view are missing,
      // gender_text is tried first and named.
      id = R.id.age_arrow;
      ImageView ageArrow = ViewBindings.findChildViewById(rootView, id);
      if (ageArrow == null) {
        break missingId;
      }

      id = R.id.age_layout;
      ConstraintLayout ageLayout = ViewBindings.findChildViewById(rootView, id);
      if (ageLayout == null) {
        break missingId;
      }

      id = R.id.age_text;
      TextView ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.country_arrow;
      ImageView countryArrow = ViewBindings.findChildViewById(rootView, id);
      if (countryArrow == null) {
        break missingId;
      }

      id = R.id.country_layout;
      ConstraintLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      id = R.id.country_main_layout;
      LinearLayout countryMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryMainLayout == null) {
        break missingId;
      }

      id = R.id.country_text;
      TextView countryText = ViewBindings.findChildViewById(rootView, id);
      if (countryText == null) {
        break missingId;
      }

      id = R.id.country_view;
      // The generic lookup returns the found view as an FCHeadImageView, and a view of another
      // class with this ID throws ClassCastException at this assignment.
      FCHeadImageView countryView = ViewBindings.findChildViewById(rootView, id);
      if (countryView == null) {
        break missingId;
      }

      id = R.id.gender_arrow;
      ImageView genderArrow = ViewBindings.findChildViewById(rootView, id);
      if (genderArrow == null) {
        break missingId;
      }

      id = R.id.gender_layout;
      ConstraintLayout genderLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderLayout == null) {
        break missingId;
      }

      id = R.id.gender_text;
      TextView genderText = ViewBindings.findChildViewById(rootView, id);
      if (genderText == null) {
        break missingId;
      }

      id = R.id.gender_title;
      TextView genderTitle = ViewBindings.findChildViewById(rootView, id);
      if (genderTitle == null) {
        break missingId;
      }

      id = R.id.nickname_arrow;
      ImageView nicknameArrow = ViewBindings.findChildViewById(rootView, id);
      if (nicknameArrow == null) {
        break missingId;
      }

      id = R.id.nickname_layout;
      ConstraintLayout nicknameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nicknameLayout == null) {
        break missingId;
      }

      id = R.id.nickname_text;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.signature_arrow;
      ImageView signatureArrow = ViewBindings.findChildViewById(rootView, id);
      if (signatureArrow == null) {
        break missingId;
      }

      id = R.id.signature_layout;
      ConstraintLayout signatureLayout = ViewBindings.findChildViewById(rootView, id);
      if (signatureLayout == null) {
        break missingId;
      }

      id = R.id.signature_text;
      TextView signatureText = ViewBindings.findChildViewById(rootView, id);
      if (signatureText == null) {
        break missingId;
      }

      id = R.id.signature_title;
      TextView signatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (signatureTitle == null) {
        break missingId;
      }

      id = R.id.ucode_copy;
      // ucodeCopy is a TextView, unlike the arrow images of the other rows, so a view here must be
      // a TextView.
      TextView ucodeCopy = ViewBindings.findChildViewById(rootView, id);
      if (ucodeCopy == null) {
        break missingId;
      }

      id = R.id.ucode_layout;
      ConstraintLayout ucodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (ucodeLayout == null) {
        break missingId;
      }

      id = R.id.ucode_text;
      TextView ucodeText = ViewBindings.findChildViewById(rootView, id);
      if (ucodeText == null) {
        break missingId;
      }

      id = R.id.voice_arrow;
      ImageView voiceArrow = ViewBindings.findChildViewById(rootView, id);
      if (voiceArrow == null) {
        break missingId;
      }

      id = R.id.voice_layout;
      ConstraintLayout voiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceLayout == null) {
        break missingId;
      }

      id = R.id.voice_main_layout;
      LinearLayout voiceMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceMainLayout == null) {
        break missingId;
      }

      id = R.id.voice_text;
      TextView voiceText = ViewBindings.findChildViewById(rootView, id);
      if (voiceText == null) {
        break missingId;
      }

      id = R.id.voice_view;
      ImageView voiceView = ViewBindings.findChildViewById(rootView, id);
      if (voiceView == null) {
        break missingId;
      }

      // No cast is needed because rootView is stored as View, so, unlike a ConstraintLayout-rooted
      // binding, this step cannot throw ClassCastException.
      return new ProfileEditBinding(rootView, ageArrow, ageLayout, ageText, countryArrow,
          countryLayout, countryMainLayout, countryText, countryView, genderArrow, genderLayout,
          genderText, genderTitle, nicknameArrow, nicknameLayout, nicknameText, signatureArrow,
          signatureLayout, signatureText, signatureTitle, ucodeCopy, ucodeLayout, ucodeText,
          voiceArrow, voiceLayout, voiceMainLayout, voiceText, voiceView);
    }
    // id still holds the ID of the failed lookup, so the message names exactly one view, the first
    // missing in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
