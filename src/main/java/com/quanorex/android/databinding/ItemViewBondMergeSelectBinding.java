/*
 * Binds the item_view_bond_merge_select layout to a selection checkbox and four text views, with
 * the RelativeLayout root also exposed as itemViewComplete. inflate creates the tree and delegates
 * to bind. bind checks each required child in order, then builds the holder, or throws naming the
 * first absent id. Each field is final and set once by the private constructor, which only bind
 * calls.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class ItemViewBondMergeSelectBinding implements ViewBinding {

@NonNull
private final RelativeLayout rootView;

@NonNull
public final CheckBox checkBoxSelectBond;

@NonNull
public final RelativeLayout itemViewComplete;

@NonNull
public final CustomTextView tvCode;

@NonNull
public final CustomTextView tvDate;

@NonNull
public final CustomTextView tvName;

@NonNull
public final CustomTextView tvPrice;

/**
 * Parameter order must match what bind passes. tvCode, tvDate, tvName and tvPrice share a type, so
 * a swap would compile and wire the wrong view.
 */
private ItemViewBondMergeSelectBinding(@NonNull RelativeLayout rootView,
        @NonNull CheckBox checkBoxSelectBond, @NonNull RelativeLayout itemViewComplete,
        @NonNull CustomTextView tvCode, @NonNull CustomTextView tvDate,
        @NonNull CustomTextView tvName, @NonNull CustomTextView tvPrice) {
    this.rootView = rootView;
    this.checkBoxSelectBond = checkBoxSelectBond;
    this.itemViewComplete = itemViewComplete;
    this.tvCode = tvCode;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
}

@Override
@NonNull
public RelativeLayout getRoot() {
    return rootView;
}

public static ItemViewBondMergeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

public static ItemViewBondMergeSelectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching. parent only shapes the layout params
    // unless attachToParent triggers the addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_view_bond_merge_select, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

public static ItemViewBondMergeSelectBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the error path after this labeled block know which view
    // was missing.
    missingId: {
        id = R.id.checkBoxSelectBond;
        CheckBox checkBoxSelectBond = ViewBindings.findChildViewById(rootView, id);
        if (checkBoxSelectBond == null) {
            break missingId;
        }

        // The cast comes after the checkbox lookup. A root lacking checkBoxSelectBond reports that
        // id first, while a root of another ViewGroup type that holds the checkbox throws
        // ClassCastException here.
        RelativeLayout itemViewComplete = (RelativeLayout) rootView;

        id = R.id.tvCode;
        CustomTextView tvCode = ViewBindings.findChildViewById(rootView, id);
        if (tvCode == null) {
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

        // rootView and itemViewComplete are the same object, passed twice to fill both the private
        // root field and the public alias.
        return new ItemViewBondMergeSelectBinding((RelativeLayout) rootView, checkBoxSelectBond,
                itemViewComplete, tvCode, tvDate, tvName, tvPrice);
    }
    // For example, if the checkbox and tvCode are found but tvDate is not, id still holds
    // R.id.tvDate and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
