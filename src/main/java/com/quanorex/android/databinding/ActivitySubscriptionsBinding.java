/*
 * Binds the subscriptions layout, a ScrollView root with a save button, a language picker and six
 * switch views, to final fields. Inflating calls bind, which searches the root's descendants for
 * each of eight ids in a fixed order and constructs the binding only once all are present. The
 * first absent id ends the search and is reported in an unchecked exception, so callers never
 * receive a binding with missing views.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.fields.PickerTextField;
import com.quanorex.core.ui.views.CustomSwitchView;
import com.quanorex.core.ui.views.CustomTextButton;

public final class ActivitySubscriptionsBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * Found first in bind, so its absence is reported ahead of any missing switch.
     */
    @NonNull
    public final CustomTextButton subscriptionsButtonSave;

    /**
     * PickerTextField is a project type; bind only locates it and sets no values or listeners.
     */
    @NonNull
    public final PickerTextField subscriptionsPickerPrefLanguage;

    /**
     * All six switches share CustomSwitchView, so each is told apart only by its id and by its
     * position in the constructor.
     */
    @NonNull
    public final CustomSwitchView subscriptionsSwitchBoardingPasses;

    @NonNull
    public final CustomSwitchView subscriptionsSwitchFlightBefore6Days;

    @NonNull
    public final CustomSwitchView subscriptionsSwitchFlightWarnings;

    @NonNull
    public final CustomSwitchView subscriptionsSwitchOffers;

    @NonNull
    public final CustomSwitchView subscriptionsSwitchPromoAndOffers;

    @NonNull
    public final CustomSwitchView subscriptionsSwitchSurveys;

    /**
     * Six of the positional arguments have the same type, so a reordered call would compile and
     * bind the wrong switch to a field.
     */
    private ActivitySubscriptionsBinding(@NonNull ScrollView rootView,
            @NonNull CustomTextButton subscriptionsButtonSave,
            @NonNull PickerTextField subscriptionsPickerPrefLanguage,
            @NonNull CustomSwitchView subscriptionsSwitchBoardingPasses,
            @NonNull CustomSwitchView subscriptionsSwitchFlightBefore6Days,
            @NonNull CustomSwitchView subscriptionsSwitchFlightWarnings,
            @NonNull CustomSwitchView subscriptionsSwitchOffers,
            @NonNull CustomSwitchView subscriptionsSwitchPromoAndOffers,
            @NonNull CustomSwitchView subscriptionsSwitchSurveys) {
        this.rootView = rootView;
        this.subscriptionsButtonSave = subscriptionsButtonSave;
        this.subscriptionsPickerPrefLanguage = subscriptionsPickerPrefLanguage;
        this.subscriptionsSwitchBoardingPasses = subscriptionsSwitchBoardingPasses;
        this.subscriptionsSwitchFlightBefore6Days = subscriptionsSwitchFlightBefore6Days;
        this.subscriptionsSwitchFlightWarnings = subscriptionsSwitchFlightWarnings;
        this.subscriptionsSwitchOffers = subscriptionsSwitchOffers;
        this.subscriptionsSwitchPromoAndOffers = subscriptionsSwitchPromoAndOffers;
        this.subscriptionsSwitchSurveys = subscriptionsSwitchSurveys;
    }

    /**
     * Returns the ScrollView itself, narrowing ViewBinding's View type.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attachment, so the root carries no container layout params until
     * the caller adds it.
     */
    @NonNull
    public static ActivitySubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying parent lets the inflater build layout params for the root while attachment
        // stays with the flag below.
        View root = inflater.inflate(R.layout.activity_subscriptions, parent, false);
        // When the flag is true, parent must be non-null; the root is added before bind, so it
        // stays attached even if a lookup then fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Order is save button, language picker, then the switches for boarding passes, 6 days, flight
     * warnings, offers, promo and offers, and surveys.
     */
    @NonNull
    public static ActivitySubscriptionsBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block with its id, reported below.
        int id;
        missingId: {
            id = R.id.subscriptionsButtonSave;
            CustomTextButton subscriptionsButtonSave = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionsButtonSave == null) {
                break missingId;
            }

            id = R.id.subscriptionsPickerPrefLanguage;
            PickerTextField subscriptionsPickerPrefLanguage = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionsPickerPrefLanguage == null) {
                break missingId;
            }

            id = R.id.subscriptionsSwitchBoardingPasses;
            CustomSwitchView subscriptionsSwitchBoardingPasses = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionsSwitchBoardingPasses == null) {
                break missingId;
            }

            // Example: if this switch and the surveys switch are both absent, the first three
            // lookups pass, this check breaks out, and the message names only
            // subscriptionsSwitchFlightBefore6Days.
            id = R.id.subscriptionsSwitchFlightBefore6Days;
            CustomSwitchView subscriptionsSwitchFlightBefore6Days = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionsSwitchFlightBefore6Days == null) {
                break missingId;
            }

            id = R.id.subscriptionsSwitchFlightWarnings;
            CustomSwitchView subscriptionsSwitchFlightWarnings = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionsSwitchFlightWarnings == null) {
                break missingId;
            }

            id = R.id.subscriptionsSwitchOffers;
            CustomSwitchView subscriptionsSwitchOffers = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionsSwitchOffers == null) {
                break missingId;
            }

            id = R.id.subscriptionsSwitchPromoAndOffers;
            CustomSwitchView subscriptionsSwitchPromoAndOffers = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionsSwitchPromoAndOffers == null) {
                break missingId;
            }

            id = R.id.subscriptionsSwitchSurveys;
            CustomSwitchView subscriptionsSwitchSurveys = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionsSwitchSurveys == null) {
                break missingId;
            }

            // The cast is reached only after all eight lookups succeed, so a non-ScrollView root
            // fails here with ClassCastException.
            return new ActivitySubscriptionsBinding((ScrollView) rootView, subscriptionsButtonSave,
                    subscriptionsPickerPrefLanguage, subscriptionsSwitchBoardingPasses,
                    subscriptionsSwitchFlightBefore6Days, subscriptionsSwitchFlightWarnings,
                    subscriptionsSwitchOffers, subscriptionsSwitchPromoAndOffers,
                    subscriptionsSwitchSurveys);
        }
        // Converts the id of the failed lookup into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
