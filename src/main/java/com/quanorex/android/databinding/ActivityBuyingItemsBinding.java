/*
 * Binds the activity_buying_items layout: bind finds four views under a LinearLayout root and
 * stores them with the root in an immutable holder. Both inflate overloads end in bind, and a
 * missing view stops it with an exception that names the first absent ID.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class ActivityBuyingItemsBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the inflated root itself and is not looked up by ID.
     */
    private final LinearLayout rootView;

    public final TextView concept;

    public final TextView price;

    public final ImageView totalBreakdownIconView;

    public final CustomTextView totalPriceTextView;

    private ActivityBuyingItemsBinding(@NonNull final LinearLayout rootView,
            @NonNull final TextView concept, @NonNull final TextView price,
            @NonNull final ImageView totalBreakdownIconView,
            @NonNull final CustomTextView totalPriceTextView) {
        this.rootView = rootView;
        this.concept = concept;
        this.price = price;
        this.totalBreakdownIconView = totalBreakdownIconView;
        this.totalPriceTextView = totalPriceTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBuyingItemsBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBuyingItemsBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToParent is not passed to the inflater; the manual addView below attaches the root
        // after inflation, and parent, if given, only supplies layout parameters.
        final View root = inflater.inflate(R.layout.activity_buying_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBuyingItemsBinding bind(@NonNull final View rootView) {
        // Lookups run in the order concept, price, totalBreakdownIconView, totalPriceTextView, and
        // the first null ends the chain.
        int viewId;
        viewId = R.id.concept;
        // findChildViewById searches only below rootView and returns null if rootView is not a
        // ViewGroup.
        final TextView concept = ViewBindings.findChildViewById(rootView, viewId);
        if (concept != null) {
            viewId = R.id.price;
            final TextView price = ViewBindings.findChildViewById(rootView, viewId);
            if (price != null) {
                viewId = R.id.totalBreakdownIconView;
                final ImageView totalBreakdownIconView = ViewBindings.findChildViewById(rootView, viewId);
                if (totalBreakdownIconView != null) {
                    viewId = R.id.totalPriceTextView;
                    final CustomTextView totalPriceTextView = ViewBindings.findChildViewById(rootView, viewId);
                    if (totalPriceTextView != null) {
                        // Built only when all four lookups succeeded; a root that is not a
                        // LinearLayout throws ClassCastException here.
                        return new ActivityBuyingItemsBinding((LinearLayout) rootView, concept, price, totalBreakdownIconView, totalPriceTextView);
                    }
                }
            }
        }
        // Example: if price is missing, viewId still holds R.id.price, so getResourceName turns it
        // into the full resource name used in the message.
        final String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
