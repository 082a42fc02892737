/*
 * Wraps the view tree inflated from the widget_upcoming_flights layout and exposes four views
 * found inside it by id, plus the LinearLayout root, as typed final fields. Both inflate methods
 * end in bind, which either returns a fully filled instance or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;

/**
 * Instances come only from bind through the private constructor, so every field refers to a view
 * present when bind ran.
 */
public final class WidgetUpcomingFlightsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout widgetUpcomingEmptyContainer;

    @NonNull
    public final TextView widgetUpcomingEmptyText;

    /**
     * The view with this id must be a ListView or a subclass; any other type fails in bind with
     * ClassCastException instead of the missing-view error.
     */
    @NonNull
    public final ListView widgetUpcomingList;

    @NonNull
    public final ImageView widgetUpcomingRefresh;

    /**
     * The two LinearLayout arguments come first; passing them swapped would compile and silently
     * swap the root and the container.
     */
    private WidgetUpcomingFlightsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout widgetUpcomingEmptyContainer,
            @NonNull TextView widgetUpcomingEmptyText, @NonNull ListView widgetUpcomingList,
            @NonNull ImageView widgetUpcomingRefresh) {
        this.rootView = rootView;
        this.widgetUpcomingEmptyContainer = widgetUpcomingEmptyContainer;
        this.widgetUpcomingEmptyText = widgetUpcomingEmptyText;
        this.widgetUpcomingList = widgetUpcomingList;
        this.widgetUpcomingRefresh = widgetUpcomingRefresh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent and no attaching, the caller must add the returned root to a container
     * itself.
     */
    @NonNull
    public static WidgetUpcomingFlightsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetUpcomingFlightsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes the parent but always false, so the parent can supply layout parameters while the
        // returned value stays the inflated root.
        View root = inflater.inflate(R.layout.widget_upcoming_flights, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the listed order and stop at the first absent id; the root must be a
     * LinearLayout, since it is cast only after all four succeed.
     */
    @NonNull
    public static WidgetUpcomingFlightsBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.widgetUpcomingEmptyContainer;
            LinearLayout widgetUpcomingEmptyContainer = ViewBindings.findChildViewById(rootView, id);
            if (widgetUpcomingEmptyContainer == null) {
                break missingId;
            }

            id = R.id.widgetUpcomingEmptyText;
            TextView widgetUpcomingEmptyText = ViewBindings.findChildViewById(rootView, id);
            if (widgetUpcomingEmptyText == null) {
                break missingId;
            }

            id = R.id.widgetUpcomingList;
            ListView widgetUpcomingList = ViewBindings.findChildViewById(rootView, id);
            if (widgetUpcomingList == null) {
                break missingId;
            }

            id = R.id.widgetUpcomingRefresh;
            ImageView widgetUpcomingRefresh = ViewBindings.findChildViewById(rootView, id);
            if (widgetUpcomingRefresh == null) {
                break missingId;
            }

            // Reached only when all four lookups returned non-null views.
            return new WidgetUpcomingFlightsBinding((LinearLayout) rootView,
                    widgetUpcomingEmptyContainer, widgetUpcomingEmptyText, widgetUpcomingList,
                    widgetUpcomingRefresh);
        }
        // id still holds the failed lookup; for example, if widgetUpcomingList is absent, the
        // first two succeed and the message ends in id/widgetUpcomingList.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
