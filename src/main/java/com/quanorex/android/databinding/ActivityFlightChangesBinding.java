/*
 * Wraps the activity_flight_changes layout, rooted in a LinearLayout, and exposes seven children.
 * These are platform widgets (a Button, an ImageButton, a TextView and a nested LinearLayout)
 * alongside app views for bottom controls, custom text and a collection of changed flights.
 * inflate builds the tree unattached, optionally adds it to a parent, and passes it to bind. bind
 * resolves the seven children one after another and only then constructs the binding, so a
 * returned instance has no null fields.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.common.views.BottomControlsView;
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

public final class ActivityFlightChangesBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button acceptButton;
    /**
     * A LinearLayout found by id inside the root; it is separate from the private root layout
     * returned by getRoot.
     */
    public final LinearLayout additionalOptions;
    public final ImageButton back;
    public final BottomControlsView bottomControls;
    public final TextView changeTypeInfoText;
    public final CustomTextView changeTypeText;
    public final SimpleCollectionView changedFlightsCollection;

    /**
     * Private, so instances exist only after bind has found all seven children; the arguments are
     * in lookup order, root first.
     */
    private ActivityFlightChangesBinding(LinearLayout linearLayout, Button button, LinearLayout linearLayout2, ImageButton imageButton, BottomControlsView bottomControlsView, TextView textView, CustomTextView customTextView, SimpleCollectionView simpleCollectionView) {
        this.rootView = linearLayout;
        this.acceptButton = button;
        this.additionalOptions = linearLayout2;
        this.back = imageButton;
        this.bottomControls = bottomControlsView;
        this.changeTypeInfoText = textView;
        this.changeTypeText = customTextView;
        this.changedFlightsCollection = simpleCollectionView;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Without a parent, the root is not attached and gets no parent-derived layout params.
     */
    public static ActivityFlightChangesBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityFlightChangesBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing false keeps inflate returning the new root rather than the parent, which is what
        // bind must search and cast.
        View inflate = layoutInflater.inflate(R.layout.activity_flight_changes, viewGroup, false);
        if (attachToParent) {
            // Precondition: viewGroup is non-null when attachToParent is true.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityFlightChangesBinding bind(View view) {
        // Seven nested checks run in field order and i is reset before each, so the first failing
        // lookup decides the message. For example, with back and changedFlightsCollection both
        // missing, the chain stops at back and i is R.id.back.
        int i = R.id.acceptButton;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.acceptButton);
        if (button != null) {
            i = R.id.additionalOptions;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.additionalOptions);
            if (linearLayout != null) {
                i = R.id.back;
                ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.back);
                if (imageButton != null) {
                    i = R.id.bottomControls;
                    BottomControlsView bottomControlsView = (BottomControlsView) ViewBindings.findChildViewById(view, R.id.bottomControls);
                    if (bottomControlsView != null) {
                        i = R.id.changeTypeInfoText;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.changeTypeInfoText);
                        if (textView != null) {
                            i = R.id.changeTypeText;
                            CustomTextView customTextView = (CustomTextView) ViewBindings.findChildViewById(view, R.id.changeTypeText);
                            if (customTextView != null) {
                                i = R.id.changedFlightsCollection;
                                SimpleCollectionView simpleCollectionView = (SimpleCollectionView) ViewBindings.findChildViewById(view, R.id.changedFlightsCollection);
                                if (simpleCollectionView != null) {
                                    // The root cast fails with ClassCastException if the layout
                                    // root is not a LinearLayout.
                                    return new ActivityFlightChangesBinding((LinearLayout) view, button, linearLayout, imageButton, bottomControlsView, textView, customTextView, simpleCollectionView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup ends here, naming the resource held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
