/*
 * Binds one list-item layout, R.layout.uiva_layout_list_item_region, to typed fields for its head
 * image and two text views. inflate builds the item and passes its root to bind, which looks up
 * each child by id and builds the instance only if all three are found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabefen.app.R;
import com.quabefen.pictureservice.view.FCHeadImageView;

public final class RegionItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FCHeadImageView regionHead;

    @NonNull
    public final TextView regionName;

    @NonNull
    public final TextView regionNumber;

    private RegionItemBinding(@NonNull RelativeLayout rootView, @NonNull FCHeadImageView regionHead,
            @NonNull TextView regionName, @NonNull TextView regionNumber) {
        this.rootView = rootView;
        this.regionHead = regionHead;
        this.regionName = regionName;
        this.regionNumber = regionNumber;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RegionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated against parent without attaching, so the root gets layout params for that
        // parent; a null parent is allowed only with attachToParent false.
        View root = inflater.inflate(R.layout.uiva_layout_list_item_region, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RegionItemBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block by break means a lookup returned null, with id still set to that
        // view's id; a missing region_name, for example, stops here before region_number is
        // searched.
        missingId: {
        id = R.id.region_head;
        FCHeadImageView regionHead = ViewBindings.findChildViewById(rootView, id);
        if (regionHead == null) {
            break missingId;
        }

        id = R.id.region_name;
        TextView regionName = ViewBindings.findChildViewById(rootView, id);
        if (regionName == null) {
            break missingId;
        }

        id = R.id.region_number;
        TextView regionNumber = ViewBindings.findChildViewById(rootView, id);
        if (regionNumber == null) {
            break missingId;
        }

        // The root must be a RelativeLayout, or this cast throws a ClassCastException after all
        // three lookups have passed.
        return new RegionItemBinding((RelativeLayout) rootView, regionHead, regionName, regionNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
