/*
 * Binds the matching-screen layout. inflate builds the tree from a layout resource, and bind
 * resolves nine required child views: three animation images, a match icon, a start view, three
 * text views and an experience card. The root is also stored as the public container field. Both
 * fields come from one cast in bind and refer to the same ConstraintLayout, which getRoot returns.
 * Only the three-argument inflate is offered.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabefen.app.R;

public final class MatchingFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; the container field holds this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView animationView1;

  @NonNull
  public final ImageView animationView2;

  @NonNull
  public final ImageView animationView3;

  @NonNull
  public final ImageView matchIcon;

  /**
   * Set from the root cast in bind, not from a lookup, so it always equals rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView startMatchView;

  @NonNull
  public final TextView txtFreeTimes;

  @NonNull
  public final TextView txtMatchDesc15s;

  @NonNull
  public final TextView txtMatching;

  @NonNull
  public final ConstraintLayout viewExperienceCard;

  private MatchingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView animationView1, @NonNull ImageView animationView2,
      @NonNull ImageView animationView3, @NonNull ImageView matchIcon,
      @NonNull ConstraintLayout container, @NonNull TextView startMatchView,
      @NonNull TextView txtFreeTimes, @NonNull TextView txtMatchDesc15s,
      @NonNull TextView txtMatching, @NonNull ConstraintLayout viewExperienceCard) {
    this.rootView = rootView;
    this.animationView1 = animationView1;
    this.animationView2 = animationView2;
    this.animationView3 = animationView3;
    this.matchIcon = matchIcon;
    this.container = container;
    this.startMatchView = startMatchView;
    this.txtFreeTimes = txtFreeTimes;
    this.txtMatchDesc15s = txtMatchDesc15s;
    this.txtMatching = txtMatching;
    this.viewExperienceCard = viewExperienceCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root set by bind, with no extra work per call.
    return rootView;
  }

  @NonNull
  public static MatchingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, which may be null, supplies layout params only. Attaching happens through
    // addView below, and only when the flag is true.
    View root = inflater.inflate(R.layout.uiva_layout_fragment_matching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchingFragmentBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below.
    int id;
    // Each of the nine lookups sets id before it searches. If the third animation image is absent,
    // the block exits after two successes with id equal to R.id.animation_view_3, and none of the
    // later views are looked up.
    missingId: {
      id = R.id.animation_view_1;
      ImageView animationView1 = ViewBindings.findChildViewById(rootView, id);
      if (animationView1 == null) {
        break missingId;
      }

      id = R.id.animation_view_2;
      ImageView animationView2 = ViewBindings.findChildViewById(rootView, id);
      if (animationView2 == null) {
        break missingId;
      }

      id = R.id.animation_view_3;
      ImageView animationView3 = ViewBindings.findChildViewById(rootView, id);
      if (animationView3 == null) {
        break missingId;
      }

      id = R.id.match_icon;
      ImageView matchIcon = ViewBindings.findChildViewById(rootView, id);
      if (matchIcon == null) {
        break missingId;
      }

      // Sits among the lookups but needs no null check, because it is the root itself. A root that
      // is not a ConstraintLayout fails here with ClassCastException before start_match_view is
      // searched.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The lookups continue after the container cast; id still tracks the view being sought.
      id = R.id.start_match_view;
      TextView startMatchView = ViewBindings.findChildViewById(rootView, id);
      if (startMatchView == null) {
        break missingId;
      }

      id = R.id.txt_free_times;
      TextView txtFreeTimes = ViewBindings.findChildViewById(rootView, id);
      if (txtFreeTimes == null) {
        break missingId;
      }

      id = R.id.txt_match_desc_15s;
      TextView txtMatchDesc15s = ViewBindings.findChildViewById(rootView, id);
      if (txtMatchDesc15s == null) {
        break missingId;
      }

      id = R.id.txt_matching;
      TextView txtMatching = ViewBindings.findChildViewById(rootView, id);
      if (txtMatching == null) {
        break missingId;
      }

      id = R.id.view_experience_card;
      ConstraintLayout viewExperienceCard = ViewBindings.findChildViewById(rootView, id);
      if (viewExperienceCard == null) {
        break missingId;
      }

      // Receives the root twice, as rootView and as container, along with the nine children found
      // above.
      return new MatchingFragmentBinding((ConstraintLayout) rootView, animationView1,
          animationView2, animationView3, matchIcon, container, startMatchView, txtFreeTimes,
          txtMatchDesc15s, txtMatching, viewExperienceCard);
    }
    // Builds the exception text from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
