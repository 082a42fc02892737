/*
 * Inflates the item_view_cabin_label layout straight into a required parent and binds against that
 * parent, so the parent becomes the root. bind needs only one child, cabinNameView, and throws
 * NullPointerException naming it when it is absent.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class ItemViewCabinLabelBinding implements ViewBinding {

@NonNull
private final View rootView;

@NonNull
public final CustomTextView cabinNameView;

private ItemViewCabinLabelBinding(@NonNull View rootView,
        @NonNull CustomTextView cabinNameView) {
    this.rootView = rootView;
    this.cabinNameView = cabinNameView;
}

@Override
@NonNull
public View getRoot() {
    return rootView;
}

public static ItemViewCabinLabelBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this explicit check fails fast with the message
    // "parent". Without it, a null parent would get past the two-argument inflate, which then
    // returns a detached view.
    if (parent == null) {
        throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent because parent is non-null.
    // The lookup that follows therefore searches inside parent.
    inflater.inflate(R.layout.item_view_cabin_label, parent);
    // Binding against parent makes getRoot return the caller's container rather than a new view,
    // so the caller owns the root and does not add it anywhere.
    return bind(parent);
}

/**
 * rootView must be a view that holds cabinNameView below it, such as the parent passed to inflate.
 */
public static ItemViewCabinLabelBinding bind(@NonNull View rootView) {
    int id = R.id.cabinNameView;
    CustomTextView cabinNameView = ViewBindings.findChildViewById(rootView, id);
    if (cabinNameView == null) {
        // This is the only required view, so the message always names cabinNameView when binding
        // fails here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemViewCabinLabelBinding(rootView, cabinNameView);
}
}
