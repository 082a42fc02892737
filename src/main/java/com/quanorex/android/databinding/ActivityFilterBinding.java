/*
 * Wraps the activity_filter layout, rooted in a LinearLayout, and exposes a collection view of
 * filters and a submit button. Either inflate overload builds the tree and passes it to bind. bind
 * checks both children before creating the object, so neither field is ever null on a returned
 * binding.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextButton;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

public final class ActivityFilterBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final SimpleCollectionView filters;
    public final CustomTextButton submitButton;

    private ActivityFilterBinding(LinearLayout linearLayout, SimpleCollectionView simpleCollectionView, CustomTextButton customTextButton) {
        this.rootView = linearLayout;
        this.filters = simpleCollectionView;
        this.submitButton = customTextButton;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityFilterBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityFilterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The inflater never attaches here; when attachment is requested it is a separate addView,
        // so bind still receives the layout root.
        View inflate = layoutInflater.inflate(R.layout.activity_filter, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityFilterBinding bind(View view) {
        // i tracks the current lookup: if filters is missing the error names filters, and if only
        // submitButton is missing it names submitButton.
        int i = R.id.filters;
        SimpleCollectionView simpleCollectionView = (SimpleCollectionView) ViewBindings.findChildViewById(view, R.id.filters);
        if (simpleCollectionView != null) {
            i = R.id.submitButton;
            CustomTextButton customTextButton = (CustomTextButton) ViewBindings.findChildViewById(view, R.id.submitButton);
            if (customTextButton != null) {
                // The root cast throws ClassCastException if the layout root is not a
                // LinearLayout.
                return new ActivityFilterBinding((LinearLayout) view, simpleCollectionView, customTextButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
