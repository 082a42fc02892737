/*
 * Binds the boarding pass list layout, whose root is a ScrollView, to its two required children, a
 * SimpleCollectionView and a CustomTextView. inflate builds the layout and calls bind; bind finds
 * both children and only then constructs the binding, throwing if either is absent.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

public final class ActivityBoardingPassListBinding implements ViewBinding {
    public final SimpleCollectionView boardingPassListCollection;
    public final CustomTextView boardingPassListEmptyText;
    /**
     * Exposed as a ScrollView through getRoot; bind casts the incoming view to this type, so a
     * different root type throws ClassCastException.
     */
    private final ScrollView rootView;

    private ActivityBoardingPassListBinding(ScrollView scrollView, SimpleCollectionView simpleCollectionView, CustomTextView customTextView) {
        this.rootView = scrollView;
        this.boardingPassListCollection = simpleCollectionView;
        this.boardingPassListEmptyText = customTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ScrollView getRoot() {
        return this.rootView;
    }

    public static ActivityBoardingPassListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates without attaching and adds to viewGroup only when attachToParent is true, so
     * viewGroup must be non-null in that case.
     */
    public static ActivityBoardingPassListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_boarding_pass_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityBoardingPassListBinding bind(View view) {
        // i tracks the id being searched; if the collection is missing, the exception names
        // boardingPassListCollection and the text view is never looked up.
        int i = R.id.boardingPassListCollection;
        SimpleCollectionView simpleCollectionView = (SimpleCollectionView) ViewBindings.findChildViewById(view, R.id.boardingPassListCollection);
        if (simpleCollectionView != null) {
            i = R.id.boardingPassListEmptyText;
            CustomTextView customTextView = (CustomTextView) ViewBindings.findChildViewById(view, R.id.boardingPassListEmptyText);
            if (customTextView != null) {
                return new ActivityBoardingPassListBinding((ScrollView) view, simpleCollectionView, customTextView);
            }
        }
        // Reached when either lookup returns null; the message carries the resource name of the id
        // stored in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
