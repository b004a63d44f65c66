/*
 * Binds a rating panel layout: a rating bar with its description text, a chip group of tags, a
 * text view, and cancel and commit texts in a bottom button row, all under a linear layout root.
 * inflate(inflater) forwards with no parent, and the full inflate builds the layout and gives its
 * root to bind. bind finds the children by ID, reuses the root as container, and either builds the
 * holder or throws naming the first missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.material.chip.ChipGroup;
import com.quabefen.app.R;

public final class RatingPanelBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final LinearLayout bottomBtnLayout;

    @androidx.annotation.NonNull
    public final TextView cancel;

    /**
     * This is the same object as the root; bind casts the root for it rather than looking up a
     * child.
     */
    @androidx.annotation.NonNull
    public final LinearLayout container;

    @androidx.annotation.NonNull
    public final TextView commit;

    @androidx.annotation.NonNull
    public final RatingBar ratingBar;

    @androidx.annotation.NonNull
    public final TextView ratingDesc;

    @androidx.annotation.NonNull
    public final ChipGroup tagLayout;

    @androidx.annotation.NonNull
    public final TextView textView;

    /**
     * Parameter order differs from field order. Here container comes after ratingDesc, though it
     * is declared between cancel and commit, so the call in bind must follow this list, not the
     * fields.
     */
    private RatingPanelBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull LinearLayout bottomBtnLayout,
            @androidx.annotation.NonNull TextView cancel, @androidx.annotation.NonNull TextView commit,
            @androidx.annotation.NonNull RatingBar ratingBar,
            @androidx.annotation.NonNull TextView ratingDesc,
            @androidx.annotation.NonNull LinearLayout container,
            @androidx.annotation.NonNull ChipGroup tagLayout,
            @androidx.annotation.NonNull TextView textView) {
        this.rootView = rootView;
        this.bottomBtnLayout = bottomBtnLayout;
        this.cancel = cancel;
        this.commit = commit;
        this.ratingBar = ratingBar;
        this.ratingDesc = ratingDesc;
        this.container = container;
        this.tagLayout = tagLayout;
        this.textView = textView;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static RatingPanelBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // No parent means no attaching, and no layout params are built from the root's layout_
        // attributes.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static RatingPanelBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the panel root, which bind casts. The
        // attach step below needs a non-null parent.
        View root = inflater.inflate(R.layout.uiva_layout_panel_rating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Looks up every required child view; a missing one fails with its resource name.
    @androidx.annotation.NonNull
    public static RatingPanelBinding bind(@androidx.annotation.NonNull View rootView) {
        // id holds the ID of the current lookup, so a break leaves it naming the missing child.
        int id;
        missingId: {
            id = R.id.bottom_btn_layout;
            LinearLayout bottomBtnLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (bottomBtnLayout == null) {
                break missingId;
            }
            id = R.id.cancel;
            TextView cancel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }
            id = R.id.commit;
            TextView commit = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (commit == null) {
                break missingId;
            }
            id = R.id.ratingBar;
            RatingBar ratingBar = (RatingBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }
            id = R.id.ratingDesc;
            TextView ratingDesc = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ratingDesc == null) {
                break missingId;
            }

            // Because this cast sits between the lookups, it runs only once the first five
            // children are found. It throws ClassCastException for a root that is not a
            // LinearLayout.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.tag_layout;
            ChipGroup tagLayout = (ChipGroup) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tagLayout == null) {
                break missingId;
            }
            id = R.id.textView;
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // Arguments follow the constructor's order, with container seventh. For example, a
            // missing tag_layout never reaches here, and the message ends in id/tag_layout.
            return new RatingPanelBinding((LinearLayout) rootView, bottomBtnLayout, cancel, commit,
                    ratingBar, ratingDesc, container, tagLayout, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
