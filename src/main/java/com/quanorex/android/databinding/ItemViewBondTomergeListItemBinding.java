/*
 * Binds the item_view_bond_tomerge_list_item layout, whose root is a LinearLayout, to two text
 * views. inflate builds the tree and passes it to bind. bind checks that both children exist and
 * then stores them, throwing with the first missing id otherwise.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class ItemViewBondTomergeListItemBinding implements ViewBinding {

@NonNull
private final LinearLayout rootView;

@NonNull
public final CustomTextView voucherAmount;

@NonNull
public final CustomTextView voucherCode;

private ItemViewBondTomergeListItemBinding(@NonNull LinearLayout rootView,
        @NonNull CustomTextView voucherAmount, @NonNull CustomTextView voucherCode) {
    this.rootView = rootView;
    this.voucherAmount = voucherAmount;
    this.voucherCode = voucherCode;
}

@Override
@NonNull
public LinearLayout getRoot() {
    return rootView;
}

public static ItemViewBondTomergeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

public static ItemViewBondTomergeListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies layout params only. Attaching is done by the explicit addView,
    // which throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_view_bond_tomerge_list_item, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

public static ItemViewBondTomergeListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this labeled block leaves the id of the
    // child that was not found.
    missingId: {
        id = R.id.voucherAmount;
        CustomTextView voucherAmount = ViewBindings.findChildViewById(rootView, id);
        if (voucherAmount == null) {
            break missingId;
        }

        id = R.id.voucherCode;
        CustomTextView voucherCode = ViewBindings.findChildViewById(rootView, id);
        if (voucherCode == null) {
            break missingId;
        }

        // The root cast comes last, so a root of the wrong type holding both children throws
        // ClassCastException here rather than a missing-id error.
        return new ItemViewBondTomergeListItemBinding((LinearLayout) rootView, voucherAmount,
                voucherCode);
    }
    // For example, a layout with voucherAmount but no voucherCode passes the first check, breaks
    // at the second and reports voucherCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
