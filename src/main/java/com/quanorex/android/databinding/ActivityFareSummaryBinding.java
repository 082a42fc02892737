/*
 * Wraps the activity_fare_summary layout, rooted in a ScrollView, and exposes the one collection
 * view inside it. inflate creates the tree and delegates to bind, which resolves that single child
 * and fails fast when it is absent.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

public final class ActivityFareSummaryBinding implements ViewBinding {
    private final ScrollView rootView;
    public final SimpleCollectionView faresCollectionView;

    private ActivityFareSummaryBinding(ScrollView scrollView, SimpleCollectionView simpleCollectionView) {
        this.rootView = scrollView;
        this.faresCollectionView = simpleCollectionView;
    }

    public ScrollView getRoot() {
        return this.rootView;
    }

    public static ActivityFareSummaryBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityFareSummaryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached so that bind gets the ScrollView root. When attachToParent is true,
        // the root is added to the parent by hand below, and viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.activity_fare_summary, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityFareSummaryBinding bind(View view) {
        // With only one required child there is no running id variable; the exception below names
        // faresCollectionView directly.
        SimpleCollectionView simpleCollectionView = (SimpleCollectionView) ViewBindings.findChildViewById(view, R.id.faresCollectionView);
        if (simpleCollectionView != null) {
            return new ActivityFareSummaryBinding((ScrollView) view, simpleCollectionView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.faresCollectionView)));
    }
}
