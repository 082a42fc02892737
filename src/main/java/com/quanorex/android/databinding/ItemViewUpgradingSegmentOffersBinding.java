/*
 * Binds the segment upgrade-offers layout, whose children are two text views, a FlightInfoItemView
 * from the check-in UI and a SimpleCollectionView. Both inflate overloads funnel into bind, which
 * looks each child up beneath the given root and only then calls the private constructor. The
 * first child not found ends bind with a NullPointerException carrying its resource name.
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
import com.quanorex.checkin.ui.itemViews.FlightInfoItemView;

/**
 * A view binding for the {@code item_view_upgrading_segment_offers.xml} file.
 */
public final class ItemViewUpgradingSegmentOffersBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final com.quanorex.core.ui.views.CustomTextView offerSelectedText;

    @NonNull
    public final com.quanorex.core.ui.views.CustomTextView selectedPrice;

    /**
     * Typed as FlightInfoItemView, so the view with this ID in the layout must be that class or a
     * subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final FlightInfoItemView upgradingOfferFlightInfo;

    @NonNull
    public final com.quanorex.core.ui.views.collection.SimpleCollectionView upgradingOffersGroupCollection;

    private ItemViewUpgradingSegmentOffersBinding(@NonNull LinearLayout rootView,
            @NonNull com.quanorex.core.ui.views.CustomTextView offerSelectedText,
            @NonNull com.quanorex.core.ui.views.CustomTextView selectedPrice,
            @NonNull FlightInfoItemView upgradingOfferFlightInfo,
            @NonNull com.quanorex.core.ui.views.collection.SimpleCollectionView upgradingOffersGroupCollection) {
        this.rootView = rootView;
        this.offerSelectedText = offerSelectedText;
        this.selectedPrice = selectedPrice;
        this.upgradingOfferFlightInfo = upgradingOfferFlightInfo;
        this.upgradingOffersGroupCollection = upgradingOffersGroupCollection;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewUpgradingSegmentOffersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewUpgradingSegmentOffersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument keeps the inflater from attaching and makes it return the layout
        // root. Attaching is then done here, after inflation and before bind, and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_view_upgrading_segment_offers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is rewritten before each of the four lookups, so when a null result breaks out of
     * missingId the error names exactly that ID. With selectedPrice absent, offerSelectedText is
     * found first and the message names selectedPrice.
     */
    @NonNull
    public static ItemViewUpgradingSegmentOffersBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.offerSelectedText;
            com.quanorex.core.ui.views.CustomTextView offerSelectedText = ViewBindings.findChildViewById(rootView, id);
            if (offerSelectedText == null) {
                break missingId;
            }

            id = R.id.selectedPrice;
            com.quanorex.core.ui.views.CustomTextView selectedPrice = ViewBindings.findChildViewById(rootView, id);
            if (selectedPrice == null) {
                break missingId;
            }

            id = R.id.upgradingOfferFlightInfo;
            FlightInfoItemView upgradingOfferFlightInfo = ViewBindings.findChildViewById(rootView, id);
            if (upgradingOfferFlightInfo == null) {
                break missingId;
            }

            id = R.id.upgradingOffersGroupCollection;
            com.quanorex.core.ui.views.collection.SimpleCollectionView upgradingOffersGroupCollection = ViewBindings.findChildViewById(rootView, id);
            if (upgradingOffersGroupCollection == null) {
                break missingId;
            }

            // Only reached with all four children non-null. rootView is cast to LinearLayout here,
            // so a root of another class fails with ClassCastException.
            return new ItemViewUpgradingSegmentOffersBinding((LinearLayout) rootView,
                    offerSelectedText, selectedPrice, upgradingOfferFlightInfo,
                    upgradingOffersGroupCollection);
        }
        // getResourceName gives the package:type/entry form of the failed ID, which is appended to
        // the fixed message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
