/*
 * Wraps the activity_flight_preferences layout, rooted in a ScrollView, and exposes an ImageView,
 * two section-navigation views and two picker fields. inflate creates the tree and delegates to
 * bind, which can also be applied to an existing tree. bind checks the five children in order and
 * constructs the binding only when all exist; otherwise it raises an exception naming the first
 * missing id.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.common.views.NavigateToSectionView;
import com.quanorex.core.ui.fields.PickerNavigatorField;

public final class ActivityFlightPreferencesBinding implements ViewBinding {
    private final ScrollView rootView;
    public final ImageView circularProgress;
    public final NavigateToSectionView preferredAirport;
    public final PickerNavigatorField seatPreference;
    public final PickerNavigatorField specialDiet;
    public final NavigateToSectionView specialNeeds;

    /**
     * Only bind calls this, after checking that each argument is non-null. The two
     * PickerNavigatorField arguments and the two NavigateToSectionView arguments are told apart
     * only by position.
     */
    private ActivityFlightPreferencesBinding(ScrollView scrollView, ImageView imageView, NavigateToSectionView navigateToSectionView, PickerNavigatorField pickerNavigatorField, PickerNavigatorField pickerNavigatorField2, NavigateToSectionView navigateToSectionView2) {
        this.rootView = scrollView;
        this.circularProgress = imageView;
        this.preferredAirport = navigateToSectionView;
        this.seatPreference = pickerNavigatorField;
        this.specialDiet = pickerNavigatorField2;
        this.specialNeeds = navigateToSectionView2;
    }

    public ScrollView getRoot() {
        return this.rootView;
    }

    public static ActivityFlightPreferencesBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityFlightPreferencesBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the ScrollView root that bind needs;
        // the parent still shapes the root's layout params.
        View inflate = layoutInflater.inflate(R.layout.activity_flight_preferences, viewGroup, false);
        if (attachToParent) {
            // Needs a non-null viewGroup when attachToParent is true.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityFlightPreferencesBinding bind(View view) {
        // i starts at the first id and moves ahead with each successful lookup. For example, if
        // circularProgress and preferredAirport are found but seatPreference is not, the exception
        // names seatPreference, and specialDiet and specialNeeds are never searched.
        int i = R.id.circularProgress;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.circularProgress);
        if (imageView != null) {
            i = R.id.preferredAirport;
            NavigateToSectionView navigateToSectionView = (NavigateToSectionView) ViewBindings.findChildViewById(view, R.id.preferredAirport);
            if (navigateToSectionView != null) {
                i = R.id.seatPreference;
                PickerNavigatorField pickerNavigatorField = (PickerNavigatorField) ViewBindings.findChildViewById(view, R.id.seatPreference);
                if (pickerNavigatorField != null) {
                    i = R.id.specialDiet;
                    PickerNavigatorField pickerNavigatorField2 = (PickerNavigatorField) ViewBindings.findChildViewById(view, R.id.specialDiet);
                    if (pickerNavigatorField2 != null) {
                        i = R.id.specialNeeds;
                        NavigateToSectionView navigateToSectionView2 = (NavigateToSectionView) ViewBindings.findChildViewById(view, R.id.specialNeeds);
                        if (navigateToSectionView2 != null) {
                            // Throws ClassCastException instead of returning if the layout root is
                            // not a ScrollView.
                            return new ActivityFlightPreferencesBinding((ScrollView) view, imageView, navigateToSectionView, pickerNavigatorField, pickerNavigatorField2, navigateToSectionView2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
