/*
 * Binds the boarding pass sharing layout, a ScrollView holding two CollectionView children and a
 * CustomTextButton. Callers inflate the layout through inflate or pass an existing view to bind;
 * bind finds the three children in turn and constructs the binding only when all are present,
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CollectionView;
import com.quanorex.core.ui.views.CustomTextButton;

/**
 * Both collection fields share the CollectionView type, so they are told apart only by the id each
 * was found under in bind.
 */
public final class ActivityBoardingPassSharingBinding implements ViewBinding {
    public final CollectionView passengerEmailCollectionView;
    private final ScrollView rootView;
    public final CollectionView sharingMethodCollectionView;
    public final CustomTextButton submitButton;

    private ActivityBoardingPassSharingBinding(ScrollView scrollView, CollectionView collectionView, CollectionView collectionView2, CustomTextButton customTextButton) {
        this.rootView = scrollView;
        this.passengerEmailCollectionView = collectionView;
        this.sharingMethodCollectionView = collectionView2;
        this.submitButton = customTextButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ScrollView getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent and false, so the root comes back detached and must be added to a
     * hierarchy by the caller.
     */
    public static ActivityBoardingPassSharingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityBoardingPassSharingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_boarding_pass_sharing, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Looks up passengerEmailCollectionView, then sharingMethodCollectionView, then submitButton;
     * each later lookup runs only if the earlier ones succeeded.
     */
    public static ActivityBoardingPassSharingBinding bind(View view) {
        int i = R.id.passengerEmailCollectionView;
        CollectionView collectionView = (CollectionView) ViewBindings.findChildViewById(view, R.id.passengerEmailCollectionView);
        if (collectionView != null) {
            i = R.id.sharingMethodCollectionView;
            CollectionView collectionView2 = (CollectionView) ViewBindings.findChildViewById(view, R.id.sharingMethodCollectionView);
            if (collectionView2 != null) {
                i = R.id.submitButton;
                CustomTextButton customTextButton = (CustomTextButton) ViewBindings.findChildViewById(view, R.id.submitButton);
                if (customTextButton != null) {
                    // Argument order matters here: the two CollectionView arguments have the same
                    // type, so swapping them would still compile but would bind each field to the
                    // other view.
                    return new ActivityBoardingPassSharingBinding((ScrollView) view, collectionView, collectionView2, customTextButton);
                }
            }
        }
        // i still holds the id of the lookup that failed; for example, a layout without
        // submitButton yields a message ending in id/submitButton.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
