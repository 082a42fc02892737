/*
 * Binds the stored-cards layout: a ScrollView root with an image, a max-cards message container
 * and its text, a spacer, a card list, a placeholder and bottom controls. Inflation and binding
 * follow one path, inflate then bind, where each of seven ids is looked up in order and the
 * constructor runs only if all are found. On the first miss bind throws with that view's resource
 * name.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.common.views.BottomControlsView;
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

public final class ActivityStoredCardsBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageView iv2;

    @NonNull
    public final ConstraintLayout messageMaxCards;

    /**
     * Declared as plain View, so any view class under this id satisfies the lookup.
     */
    @NonNull
    public final View space2;

    @NonNull
    public final BottomControlsView storedCardsBottomControls;

    /**
     * SimpleCollectionView is a project type; bind only locates it and fills no data.
     */
    @NonNull
    public final SimpleCollectionView storedCardsList;

    @NonNull
    public final LinearLayout storedCardsPlaceholder;

    @NonNull
    public final CustomTextView tvmessageMaxCreditCards;

    /**
     * Reached only from bind; arguments follow the field order.
     */
    private ActivityStoredCardsBinding(@NonNull ScrollView rootView, @NonNull ImageView iv2,
            @NonNull ConstraintLayout messageMaxCards, @NonNull View space2,
            @NonNull BottomControlsView storedCardsBottomControls,
            @NonNull SimpleCollectionView storedCardsList,
            @NonNull LinearLayout storedCardsPlaceholder,
            @NonNull CustomTextView tvmessageMaxCreditCards) {
        this.rootView = rootView;
        this.iv2 = iv2;
        this.messageMaxCards = messageMaxCards;
        this.space2 = space2;
        this.storedCardsBottomControls = storedCardsBottomControls;
        this.storedCardsList = storedCardsList;
        this.storedCardsPlaceholder = storedCardsPlaceholder;
        this.tvmessageMaxCreditCards = tvmessageMaxCreditCards;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so no container layout params are applied and the caller attaches the
     * root.
     */
    @NonNull
    public static ActivityStoredCardsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStoredCardsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent feeds layout params only; attachment is done by hand below, and a true flag with
        // a null parent throws there.
        View root = inflater.inflate(R.layout.activity_stored_cards, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up iv2, messageMaxCards, space2, the bottom controls, the list, the placeholder and
     * the text in that order; the first absent one is the one reported.
     */
    @NonNull
    public static ActivityStoredCardsBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block with its id, reported below.
        int id;
        missingId: {
            id = R.id.iv2;
            ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
            if (iv2 == null) {
                break missingId;
            }

            id = R.id.messageMaxCards;
            ConstraintLayout messageMaxCards = ViewBindings.findChildViewById(rootView, id);
            if (messageMaxCards == null) {
                break missingId;
            }

            // Example: with space2 and the list both missing, iv2 and messageMaxCards are found,
            // space2 breaks out, and only space2 is named.
            id = R.id.space2;
            View space2 = ViewBindings.findChildViewById(rootView, id);
            if (space2 == null) {
                break missingId;
            }

            id = R.id.storedCardsBottomControls;
            BottomControlsView storedCardsBottomControls = ViewBindings.findChildViewById(rootView, id);
            if (storedCardsBottomControls == null) {
                break missingId;
            }

            id = R.id.storedCardsList;
            SimpleCollectionView storedCardsList = ViewBindings.findChildViewById(rootView, id);
            if (storedCardsList == null) {
                break missingId;
            }

            id = R.id.storedCardsPlaceholder;
            LinearLayout storedCardsPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (storedCardsPlaceholder == null) {
                break missingId;
            }

            id = R.id.tvmessageMaxCreditCards;
            CustomTextView tvmessageMaxCreditCards = ViewBindings.findChildViewById(rootView, id);
            if (tvmessageMaxCreditCards == null) {
                break missingId;
            }

            // The ScrollView cast runs after every lookup, so a root of another type fails here
            // with ClassCastException instead.
            return new ActivityStoredCardsBinding((ScrollView) rootView, iv2, messageMaxCards, space2,
                    storedCardsBottomControls, storedCardsList, storedCardsPlaceholder,
                    tvmessageMaxCreditCards);
        }
        // id holds the failed step's value, giving the missing view's package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
