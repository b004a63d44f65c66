/*
 * Binds the system notification layout, rooted at a RelativeLayout, to sixteen typed view fields:
 * a Toolbar and its title, two RecyclerViews, a SmartRefreshLayout, a FrameLayout, an EditText,
 * and the image, text, progress and layout views around them. inflate builds the tree from the
 * layout resource and hands the root to bind. bind looks up each child by id in a fixed order and
 * constructs the binding only when all of them are found; otherwise it throws and names the first
 * missing id. All fields are final references set once, and the class keeps no other state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quabefen.app.R;
import com.quabefen.app.ui.chat.CheckPermissionLinearLayout;

public final class ActivitySystemNotificationBinding implements ViewBinding {
  /**
   * The inflated root itself. bind takes it as given and casts it instead of looking it up, and
   * callers reach it through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView chatEmojiLayout;

  @NonNull
  public final TextView commonToolbarTitle;

  @NonNull
  public final EditText editInput;

  /**
   * Declared as plain View, so a view of any class under editing_cover satisfies the lookup.
   */
  @NonNull
  public final View editingCover;

  /**
   * A LinearLayout subclass from the chat package. The layout must declare this class, or a
   * subclass of it, under func_layout; otherwise the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CheckPermissionLinearLayout funcLayout;

  @NonNull
  public final ImageView funcLayoutEmoji;

  @NonNull
  public final RelativeLayout funcLayoutInput;

  @NonNull
  public final ImageView funcLayoutMoreImage;

  @NonNull
  public final LinearLayout funcLayoutMoreLayout;

  @NonNull
  public final ImageView funcLayoutVoice;

  @NonNull
  public final FrameLayout noDataFrame;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * From the SmartRefreshLayout library. Like every field, its declared type must match the class
   * the layout uses for this id.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ProgressBar voiceProgressbar;

  @NonNull
  public final TextView voiceTitle;

  /**
   * Private, and called only from bind once all sixteen lookups have succeeded. The argument order
   * must match the order of the fields passed in bind.
   */
  private ActivitySystemNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView chatEmojiLayout, @NonNull TextView commonToolbarTitle,
      @NonNull EditText editInput, @NonNull View editingCover,
      @NonNull CheckPermissionLinearLayout funcLayout, @NonNull ImageView funcLayoutEmoji,
      @NonNull RelativeLayout funcLayoutInput, @NonNull ImageView funcLayoutMoreImage,
      @NonNull LinearLayout funcLayoutMoreLayout, @NonNull ImageView funcLayoutVoice,
      @NonNull FrameLayout noDataFrame, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull Toolbar toolbar,
      @NonNull ProgressBar voiceProgressbar, @NonNull TextView voiceTitle) {
    this.rootView = rootView;
    this.chatEmojiLayout = chatEmojiLayout;
    this.commonToolbarTitle = commonToolbarTitle;
    this.editInput = editInput;
    this.editingCover = editingCover;
    this.funcLayout = funcLayout;
    this.funcLayoutEmoji = funcLayoutEmoji;
    this.funcLayoutInput = funcLayoutInput;
    this.funcLayoutMoreImage = funcLayoutMoreImage;
    this.funcLayoutMoreLayout = funcLayoutMoreLayout;
    this.funcLayoutVoice = funcLayoutVoice;
    this.noDataFrame = noDataFrame;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.voiceProgressbar = voiceProgressbar;
    this.voiceTitle = voiceTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be built; attachToRoot stays false
    // and attaching is done below.
    View root = inflater.inflate(R.layout.uiva_layout_activity_system_notification, parent, false);
    // Passing true with a null parent fails at addView, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemNotificationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    // Lookups run in the order written, and the first miss ends the block. For example, if both
    // edit_input and toolbar are absent, the exception names edit_input, because it is checked
    // earlier.
    missingId: {
      id = R.id.chat_emoji_layout;
      // ViewBindings.findChildViewById searches the root's descendants but not the root itself.
      // The result is cast to the variable's type, so a view of the wrong class under this id
      // throws ClassCastException instead of being reported as missing.
      RecyclerView chatEmojiLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatEmojiLayout == null) {
        break missingId;
      }

      id = R.id.common_toolbar_title;
      TextView commonToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonToolbarTitle == null) {
        break missingId;
      }

      id = R.id.edit_input;
      EditText editInput = ViewBindings.findChildViewById(rootView, id);
      if (editInput == null) {
        break missingId;
      }

      id = R.id.editing_cover;
      View editingCover = ViewBindings.findChildViewById(rootView, id);
      if (editingCover == null) {
        break missingId;
      }

      id = R.id.func_layout;
      // Same typed lookup as the others. The generic return is cast to CheckPermissionLinearLayout
      // at this assignment.
      CheckPermissionLinearLayout funcLayout = ViewBindings.findChildViewById(rootView, id);
      if (funcLayout == null) {
        break missingId;
      }

      id = R.id.func_layout_emoji;
      ImageView funcLayoutEmoji = ViewBindings.findChildViewById(rootView, id);
      if (funcLayoutEmoji == null) {
        break missingId;
      }

      id = R.id.func_layout_input;
      RelativeLayout funcLayoutInput = ViewBindings.findChildViewById(rootView, id);
      if (funcLayoutInput == null) {
        break missingId;
      }

      id = R.id.func_layout_more_image;
      ImageView funcLayoutMoreImage = ViewBindings.findChildViewById(rootView, id);
      if (funcLayoutMoreImage == null) {
        break missingId;
      }

      id = R.id.func_layout_more_layout;
      LinearLayout funcLayoutMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (funcLayoutMoreLayout == null) {
        break missingId;
      }

      id = R.id.func_layout_voice;
      ImageView funcLayoutVoice = ViewBindings.findChildViewById(rootView, id);
      if (funcLayoutVoice == null) {
        break missingId;
      }

      id = R.id.no_data_frame;
      FrameLayout noDataFrame = ViewBindings.findChildViewById(rootView, id);
      if (noDataFrame == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.voice_progressbar;
      ProgressBar voiceProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (voiceProgressbar == null) {
        break missingId;
      }

      id = R.id.voice_title;
      TextView voiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (voiceTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen locals are non-null. The layout root must be a
      // RelativeLayout for this cast to succeed.
      return new ActivitySystemNotificationBinding((RelativeLayout) rootView, chatEmojiLayout,
          commonToolbarTitle, editInput, editingCover, funcLayout, funcLayoutEmoji,
          funcLayoutInput, funcLayoutMoreImage, funcLayoutMoreLayout, funcLayoutVoice,
          noDataFrame, recyclerView, refreshLayout, toolbar, voiceProgressbar, voiceTitle);
    }
    // id still holds the id of the lookup that broke out, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
