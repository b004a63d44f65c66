/*
 * Binds the private chat screen layout: a toolbar with left and right icons, a title and an online
 * status text, plus a frame layout, all under a constraint layout root. The inflate(inflater)
 * overload forwards to the three-argument form with no parent, and that form inflates the layout
 * and hands its root to bind. bind resolves the six children in a fixed order and builds the
 * holder, or throws naming the first ID it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quabefen.app.R;

public final class PrivateChatActivityBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView commonToolbarLeft;

    @androidx.annotation.NonNull
    public final ImageView commonToolbarRightView;

    @androidx.annotation.NonNull
    public final TextView commonToolbarTitle;

    @androidx.annotation.NonNull
    public final FrameLayout frame;

    @androidx.annotation.NonNull
    public final TextView onlineStatus;

    @androidx.annotation.NonNull
    public final Toolbar toolbar;

    /**
     * Stores the views that bind found. Only bind calls this, so every field is non-null.
     */
    private PrivateChatActivityBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull ImageView commonToolbarLeft,
            @androidx.annotation.NonNull ImageView commonToolbarRightView,
            @androidx.annotation.NonNull TextView commonToolbarTitle,
            @androidx.annotation.NonNull FrameLayout frame,
            @androidx.annotation.NonNull TextView onlineStatus,
            @androidx.annotation.NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.commonToolbarLeft = commonToolbarLeft;
        this.commonToolbarRightView = commonToolbarRightView;
        this.commonToolbarTitle = commonToolbarTitle;
        this.frame = frame;
        this.onlineStatus = onlineStatus;
        this.toolbar = toolbar;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static PrivateChatActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static PrivateChatActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root itself. Attaching, when
        // asked for, is done separately and needs a non-null parent.
        View root = inflater.inflate(R.layout.uiva_layout_activity_private_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Looks up every required child view; a missing one fails with its resource name.
    @androidx.annotation.NonNull
    public static PrivateChatActivityBinding bind(@androidx.annotation.NonNull View rootView) {
        // id holds the ID being looked up when a check breaks out, which is what the message below
        // reports.
        int id;
        missingId: {
            // The three common_toolbar IDs are looked up from the root like any other ID, not
            // through the toolbar view.
            id = R.id.common_toolbar_left;
            ImageView commonToolbarLeft = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (commonToolbarLeft == null) {
                break missingId;
            }
            id = R.id.common_toolbar_right_view;
            ImageView commonToolbarRightView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (commonToolbarRightView == null) {
                break missingId;
            }
            id = R.id.common_toolbar_title;
            TextView commonToolbarTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (commonToolbarTitle == null) {
                break missingId;
            }
            id = R.id.frame;
            FrameLayout frame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }
            id = R.id.online_status;
            TextView onlineStatus = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (onlineStatus == null) {
                break missingId;
            }
            id = R.id.toolbar;
            // This is the AndroidX appcompat Toolbar, so a platform Toolbar under this ID would
            // fail the cast.
            Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new PrivateChatActivityBinding((ConstraintLayout) rootView, commonToolbarLeft,
                    commonToolbarRightView, commonToolbarTitle, frame, onlineStatus, toolbar);
        }
        // Example: if online_status is absent, the first four lookups pass, id is left at
        // R.id.online_status, and the exception message ends in id/online_status.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
