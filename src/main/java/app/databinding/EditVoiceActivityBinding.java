/*
 * Connects the edit-voice layout to typed fields. inflate builds the tree from a layout resource
 * and passes its root to bind. bind resolves ten required child views by id, covering the player
 * area, the recorder area, tips, the toolbar with its back, save and title views, and a delete
 * icon, then stores them with the root. Both inflate overloads end in bind, so a fresh or
 * pre-inflated root goes through the same checks. getRoot returns the top ConstraintLayout for the
 * screen to install.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabefen.app.R;

public final class EditVoiceActivityBinding implements ViewBinding {
  /**
   * Top of the tree, reachable only through getRoot; the ten public fields are views below it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView playVoiceCount;

  @NonNull
  public final ImageView playVoiceView;

  @NonNull
  public final ConstraintLayout playerLayout;

  @NonNull
  public final LinearLayout recoderLayout;

  @NonNull
  public final TextView tips;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarSave;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ImageView voiceDelete;

  private EditVoiceActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView playVoiceCount, @NonNull ImageView playVoiceView,
      @NonNull ConstraintLayout playerLayout, @NonNull LinearLayout recoderLayout,
      @NonNull TextView tips, @NonNull Toolbar toolbar, @NonNull ImageView toolbarBack,
      @NonNull TextView toolbarSave, @NonNull TextView toolbarTitle,
      @NonNull ImageView voiceDelete) {
    this.rootView = rootView;
    this.playVoiceCount = playVoiceCount;
    this.playVoiceView = playVoiceView;
    this.playerLayout = playerLayout;
    this.recoderLayout = recoderLayout;
    this.tips = tips;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarSave = toolbarSave;
    this.toolbarTitle = toolbarTitle;
    this.voiceDelete = voiceDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to the constructor; there is no lazy inflation.
    return rootView;
  }

  @NonNull
  public static EditVoiceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root keeps only the layout params from its own XML and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditVoiceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced false here so the parent, if any, only supplies layout params. The flag is
    // then handled by the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.uiva_layout_activity_edit_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditVoiceActivityBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below.
    int id;
    // Checks run top to bottom and stop at the first null. If play_voice_count and play_voice_view
    // are present but player_layout is absent, id equals R.id.player_layout at the break, and the
    // later views are never looked up.
    missingId: {
      id = R.id.play_voice_count;
      TextView playVoiceCount = ViewBindings.findChildViewById(rootView, id);
      if (playVoiceCount == null) {
        break missingId;
      }

      id = R.id.play_voice_view;
      ImageView playVoiceView = ViewBindings.findChildViewById(rootView, id);
      if (playVoiceView == null) {
        break missingId;
      }

      id = R.id.player_layout;
      ConstraintLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }

      id = R.id.recoder_layout;
      LinearLayout recoderLayout = ViewBindings.findChildViewById(rootView, id);
      if (recoderLayout == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // toolbar and its three child views are looked up on their own, each from the same root.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_save;
      TextView toolbarSave = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSave == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.voice_delete;
      ImageView voiceDelete = ViewBindings.findChildViewById(rootView, id);
      if (voiceDelete == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The cast requires a ConstraintLayout
      // at the top of the layout.
      return new EditVoiceActivityBinding((ConstraintLayout) rootView, playVoiceCount, playVoiceView,
          playerLayout, recoderLayout, tips, toolbar, toolbarBack, toolbarSave, toolbarTitle,
          voiceDelete);
    }
    // Converts the stored int id to its resource entry name, so the exception names the view
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
