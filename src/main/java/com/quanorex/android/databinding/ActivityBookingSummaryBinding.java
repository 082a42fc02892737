/*
 * Turns the activity_booking_summary layout into one object holding typed references to its root
 * LinearLayout and seven views below it, so callers use fields instead of repeated ID lookups.
 * Both inflate overloads end in bind, which checks every ID in a fixed order and only then calls
 * the private constructor. A binding either holds all eight non-null references or is never
 * created, because the first missing ID stops bind with a NullPointerException.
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
import com.quanorex.booking.summary.ui.views.FareSummaryView;
import com.quanorex.booking.summary.ui.views.FlightInfoHeaderView;
import com.quanorex.booking.summary.ui.views.SliceSummaryView;

public final class ActivityBookingSummaryBinding implements ViewBinding {
    /**
     * The same object bind received, cast to LinearLayout; getRoot returns it unchanged.
     */
    private final LinearLayout rootView;

    /**
     * The outbound and return groups use the same view types, a container plus one fare view and
     * one slice view each, and bind requires both groups.
     */
    public final LinearLayout outboundContainer;

    public final FareSummaryView outboundFareSummaryView;

    public final SliceSummaryView outboundSliceSummaryView;

    public final LinearLayout returnContainer;

    public final FareSummaryView returnFareSummaryView;

    public final SliceSummaryView returnSliceSummaryView;

    public final FlightInfoHeaderView flightInfoHeaderView;

    /**
     * Private, so instances come only from bind after each reference has passed its null check.
     */
    private ActivityBookingSummaryBinding(@NonNull final LinearLayout rootView,
            @NonNull final FlightInfoHeaderView flightInfoHeaderView,
            @NonNull final LinearLayout outboundContainer,
            @NonNull final FareSummaryView outboundFareSummaryView,
            @NonNull final SliceSummaryView outboundSliceSummaryView,
            @NonNull final LinearLayout returnContainer,
            @NonNull final FareSummaryView returnFareSummaryView,
            @NonNull final SliceSummaryView returnSliceSummaryView) {
        this.rootView = rootView;
        this.flightInfoHeaderView = flightInfoHeaderView;
        this.outboundContainer = outboundContainer;
        this.outboundFareSummaryView = outboundFareSummaryView;
        this.outboundSliceSummaryView = outboundSliceSummaryView;
        this.returnContainer = returnContainer;
        this.returnFareSummaryView = returnFareSummaryView;
        this.returnSliceSummaryView = returnSliceSummaryView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBookingSummaryBinding inflate(
            @NonNull final LayoutInflater inflater) {
        // With no parent, the root is not attached and gets no layout parameters from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBookingSummaryBinding inflate(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // The inflater is always told not to attach, and attaching is done below, so bind sees the
        // same root either way; a non-null parent still supplies the root's layout parameters.
        final View root = inflater.inflate(R.layout.activity_booking_summary, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and then parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBookingSummaryBinding bind(@NonNull final View rootView) {
        // viewId always holds the ID being checked, so when a lookup returns null and the nested
        // ifs fall through, it names the first missing view.
        int viewId;
        viewId = R.id.flightInfoHeaderView;
        final FlightInfoHeaderView flightInfoHeaderView = ViewBindings.findChildViewById(rootView, viewId);
        if (flightInfoHeaderView != null) {
            viewId = R.id.outboundContainer;
            final LinearLayout outboundContainer = ViewBindings.findChildViewById(rootView, viewId);
            if (outboundContainer != null) {
                viewId = R.id.outboundFareSummaryView;
                final FareSummaryView outboundFareSummaryView = ViewBindings.findChildViewById(rootView, viewId);
                if (outboundFareSummaryView != null) {
                    viewId = R.id.outboundSliceSummaryView;
                    final SliceSummaryView outboundSliceSummaryView = ViewBindings.findChildViewById(rootView, viewId);
                    if (outboundSliceSummaryView != null) {
                        viewId = R.id.returnContainer;
                        final LinearLayout returnContainer = ViewBindings.findChildViewById(rootView, viewId);
                        if (returnContainer != null) {
                            viewId = R.id.returnFareSummaryView;
                            final FareSummaryView returnFareSummaryView = ViewBindings.findChildViewById(rootView, viewId);
                            if (returnFareSummaryView != null) {
                                viewId = R.id.returnSliceSummaryView;
                                final SliceSummaryView returnSliceSummaryView = ViewBindings.findChildViewById(rootView, viewId);
                                if (returnSliceSummaryView != null) {
                                    // The cast throws ClassCastException if the layout's top
                                    // element is not a LinearLayout.
                                    return new ActivityBookingSummaryBinding((LinearLayout) rootView, flightInfoHeaderView, outboundContainer, outboundFareSummaryView, outboundSliceSummaryView, returnContainer, returnFareSummaryView, returnSliceSummaryView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if outboundFareSummaryView is absent, the first three checks pass, viewId stays
        // R.id.outboundFareSummaryView, and the message ends with that ID's full resource name.
        final String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
