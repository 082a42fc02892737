/*
 * Wraps the activity_empty layout, whose root is a LinearLayout, and exposes only that root
 * because no child views are bound; inflate builds the tree and passes it to bind.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.quanorex.android.R;

public final class ActivityEmptyBinding implements ViewBinding {
    private final LinearLayout rootView;

    private ActivityEmptyBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityEmptyBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityEmptyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_empty, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityEmptyBinding bind(View view) {
        // No child lookups happen here, so the only check is that a view was supplied. A null view
        // gives a NullPointerException with the message rootView, and a root of another type fails
        // the cast.
        if (view != null) {
            return new ActivityEmptyBinding((LinearLayout) view);
        }
        throw new NullPointerException("rootView");
    }
}
