/*
 * Binds the item_view_bond layout, whose RelativeLayout root also appears as itemViewComplete, to
 * an icon and three text views. inflate builds the tree and calls bind. bind confirms the four
 * required children exist before constructing the holder, and throws with the first missing id
 * otherwise.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class ItemViewBondBinding implements ViewBinding {

@NonNull
private final RelativeLayout rootView;

@NonNull
public final RelativeLayout itemViewComplete;

@NonNull
public final ImageView ivDetailsIcon;

@NonNull
public final CustomTextView tvDate;

@NonNull
public final CustomTextView tvName;

@NonNull
public final CustomTextView tvPrice;

/**
 * rootView and itemViewComplete receive the same object from bind. Keeping both lets getRoot
 * return the private field while callers use the named public one.
 */
private ItemViewBondBinding(@NonNull RelativeLayout rootView,
        @NonNull RelativeLayout itemViewComplete, @NonNull ImageView ivDetailsIcon,
        @NonNull CustomTextView tvDate, @NonNull CustomTextView tvName,
        @NonNull CustomTextView tvPrice) {
    this.rootView = rootView;
    this.itemViewComplete = itemViewComplete;
    this.ivDetailsIcon = ivDetailsIcon;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
}

@Override
@NonNull
public RelativeLayout getRoot() {
    return rootView;
}

public static ItemViewBondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

public static ItemViewBondBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only, because attaching is done by hand below. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_view_bond, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

public static ItemViewBondBinding bind(@NonNull View rootView) {
    // The cast runs before the labeled block, so a root that is not a RelativeLayout throws
    // ClassCastException before any child is checked.
    RelativeLayout itemViewComplete = (RelativeLayout) rootView;

    int id;
    // Each assignment to id comes before its lookup, so a break leaves id on the view that was not
    // found.
    missingId: {
        id = R.id.ivDetailsIcon;
        ImageView ivDetailsIcon = ViewBindings.findChildViewById(rootView, id);
        if (ivDetailsIcon == null) {
            break missingId;
        }

        id = R.id.tvDate;
        CustomTextView tvDate = ViewBindings.findChildViewById(rootView, id);
        if (tvDate == null) {
            break missingId;
        }

        id = R.id.tvName;
        CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
            break missingId;
        }

        id = R.id.tvPrice;
        CustomTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
        if (tvPrice == null) {
            break missingId;
        }

        // This second cast yields the same object as itemViewComplete, so both fields end up
        // pointing at the root.
        return new ItemViewBondBinding((RelativeLayout) rootView, itemViewComplete, ivDetailsIcon,
                tvDate, tvName, tvPrice);
    }
    // Only the first missing child is named. For example, a layout lacking both tvName and tvPrice
    // reports tvName, since that lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
