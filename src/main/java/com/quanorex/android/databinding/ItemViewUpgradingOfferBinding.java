/*
 * Binds the upgrade-offer row layout. inflate creates the layout and passes its root to bind,
 * which finds the amount and title text views, a SimpleCollectionView and an AppCompatRadioButton
 * beneath that root, then stores them with the root in final fields. Any lookup that comes back
 * null stops bind with a NullPointerException naming that ID, so a returned binding always holds
 * every view.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;

/**
 * A view binding for the {@code item_view_upgrading_offer.xml} file.
 */
public final class ItemViewUpgradingOfferBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final com.quanorex.core.ui.views.CustomTextView upgradingOfferAmount;

    @NonNull
    public final com.quanorex.core.ui.views.CustomTextView upgradingOfferTitle;

    /**
     * Held as the custom SimpleCollectionView type, so the view with this ID in the layout must be
     * that class or a subclass, or bind fails with ClassCastException.
     */
    @NonNull
    public final com.quanorex.core.ui.views.collection.SimpleCollectionView upgradingOffersView;

    @NonNull
    public final AppCompatRadioButton upgradingRadioButton;

    private ItemViewUpgradingOfferBinding(@NonNull LinearLayout rootView,
            @NonNull com.quanorex.core.ui.views.CustomTextView upgradingOfferAmount,
            @NonNull com.quanorex.core.ui.views.CustomTextView upgradingOfferTitle,
            @NonNull com.quanorex.core.ui.views.collection.SimpleCollectionView upgradingOffersView,
            @NonNull AppCompatRadioButton upgradingRadioButton) {
        this.rootView = rootView;
        this.upgradingOfferAmount = upgradingOfferAmount;
        this.upgradingOfferTitle = upgradingOfferTitle;
        this.upgradingOffersView = upgradingOffersView;
        this.upgradingRadioButton = upgradingRadioButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewUpgradingOfferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewUpgradingOfferBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater returns the layout root rather than parent. The root is
        // then added to parent only when attachToParent is true, which requires parent to be
        // non-null.
        View root = inflater.inflate(R.layout.item_view_upgrading_offer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the four child IDs in declaration order, setting id before each lookup so the break
     * leaves it naming the first one not found. For example, with the title view absent, the
     * amount lookup succeeds and the error names upgradingOfferTitle.
     */
    @NonNull
    public static ItemViewUpgradingOfferBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.upgradingOfferAmount;
            com.quanorex.core.ui.views.CustomTextView upgradingOfferAmount = ViewBindings.findChildViewById(rootView, id);
            if (upgradingOfferAmount == null) {
                break missingId;
            }

            id = R.id.upgradingOfferTitle;
            com.quanorex.core.ui.views.CustomTextView upgradingOfferTitle = ViewBindings.findChildViewById(rootView, id);
            if (upgradingOfferTitle == null) {
                break missingId;
            }

            id = R.id.upgradingOffersView;
            com.quanorex.core.ui.views.collection.SimpleCollectionView upgradingOffersView = ViewBindings.findChildViewById(rootView, id);
            if (upgradingOffersView == null) {
                break missingId;
            }

            id = R.id.upgradingRadioButton;
            AppCompatRadioButton upgradingRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (upgradingRadioButton == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all children are found, so a root of
            // another class yields ClassCastException instead of the missing-view error.
            return new ItemViewUpgradingOfferBinding((LinearLayout) rootView, upgradingOfferAmount,
                    upgradingOfferTitle, upgradingOffersView, upgradingRadioButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
