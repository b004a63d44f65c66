/*
 * Holds typed references to the app bar header layout: a head image, a mute icon and a video view
 * inside a constraint layout root. Callers get an instance from inflate, which builds the layout
 * and then delegates to bind, or from bind directly on a root that is already inflated. bind
 * resolves every child by ID before the private constructor stores them, so each public field is
 * set once and is never null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quabefen.app.R;
import com.quabefen.pictureservice.view.FCImageView;

public final class AppbarHeadViewBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final FCImageView headView;

    @androidx.annotation.NonNull
    public final ImageView muteView;

    @androidx.annotation.NonNull
    public final VideoView videoView;

    /**
     * Only bind calls this, after every lookup has succeeded, which is what backs the NonNull
     * marks on the fields.
     */
    private AppbarHeadViewBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull FCImageView headView,
            @androidx.annotation.NonNull ImageView muteView,
            @androidx.annotation.NonNull VideoView videoView) {
        this.rootView = rootView;
        this.headView = headView;
        this.muteView = muteView;
        this.videoView = videoView;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static AppbarHeadViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root gets layout params that match the parent's type.
        // Attaching stays false so inflate returns the layout root itself, which bind needs. When
        // attachToParent is true, the root is added by hand on the next line, so a non-null parent
        // is required.
        View root = inflater.inflate(R.layout.uiva_layout_view_appbar_headview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Looks up every required child view; a missing one fails with its resource name.
    @androidx.annotation.NonNull
    public static AppbarHeadViewBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.head_view;
            FCImageView headView = (FCImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (headView == null) {
                break missingId;
            }
            id = R.id.mute_view;
            ImageView muteView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (muteView == null) {
                break missingId;
            }
            id = R.id.video_view;
            VideoView videoView = (VideoView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            return new AppbarHeadViewBinding((ConstraintLayout) rootView, headView, muteView, videoView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
