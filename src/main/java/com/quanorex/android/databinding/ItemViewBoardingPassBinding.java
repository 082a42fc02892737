/*
 * Holds typed references to the views of the item_view_boarding_pass layout so callers can reach
 * them without repeated lookups. inflate builds the layout and then passes it to bind. bind can
 * also be called on a root that was already inflated. It checks that every required child exists
 * and only then calls the private constructor, which stores what bind found. The root LinearLayout
 * also serves as itemBoardingPassContainer, so two fields point at the same view.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class ItemViewBoardingPassBinding implements ViewBinding {

/**
 * This is the same object as itemBoardingPassContainer; it is kept apart so getRoot can return it
 * with the narrowed LinearLayout type.
 */
@NonNull
private final LinearLayout rootView;

@NonNull
public final LinearLayout itemBoardingPassContainer;

@NonNull
public final CustomTextView itemBoardingPassDate;

@NonNull
public final CustomTextView itemBoardingPassPassenger;

@NonNull
public final CustomTextView itemBoardingPassTitle;

@NonNull
public final LinearLayout itemViewFlightStatusInfoContainer;

@NonNull
public final LinearLayout leftContainer;

@NonNull
public final LinearLayout rightContainer;

@NonNull
public final TextView rightMenu1;

private ItemViewBoardingPassBinding(@NonNull LinearLayout rootView,
        @NonNull LinearLayout itemBoardingPassContainer,
        @NonNull CustomTextView itemBoardingPassDate,
        @NonNull CustomTextView itemBoardingPassPassenger,
        @NonNull CustomTextView itemBoardingPassTitle,
        @NonNull LinearLayout itemViewFlightStatusInfoContainer,
        @NonNull LinearLayout leftContainer,
        @NonNull LinearLayout rightContainer,
        @NonNull TextView rightMenu1) {
    this.rootView = rootView;
    this.itemBoardingPassContainer = itemBoardingPassContainer;
    this.itemBoardingPassDate = itemBoardingPassDate;
    this.itemBoardingPassPassenger = itemBoardingPassPassenger;
    this.itemBoardingPassTitle = itemBoardingPassTitle;
    this.itemViewFlightStatusInfoContainer = itemViewFlightStatusInfoContainer;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.rightMenu1 = rightMenu1;
}

@Override
@NonNull
public LinearLayout getRoot() {
    return rootView;
}

/**
 * With no parent, the inflater applies no parent layout params and the view is never attached.
 */
public static ItemViewBoardingPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

public static ItemViewBoardingPassBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching. Attaching happens below only when asked, so parent must be non-null whenever
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_view_boarding_pass, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

public static ItemViewBoardingPassBinding bind(@NonNull View rootView) {
    // The root itself is the container, so a root that is not a LinearLayout fails here with
    // ClassCastException before any child lookup runs.
    LinearLayout itemBoardingPassContainer = (LinearLayout) rootView;

    int id;
    // Each step stores the id before the lookup, so a null result that breaks out of this labeled
    // block leaves id naming the missing view. Lookups run in the order below, and only the first
    // missing one is reported.
    missingId: {
        id = R.id.itemBoardingPassDate;
        CustomTextView itemBoardingPassDate = ViewBindings.findChildViewById(rootView, id);
        if (itemBoardingPassDate == null) {
            break missingId;
        }

        id = R.id.itemBoardingPassPassenger;
        CustomTextView itemBoardingPassPassenger = ViewBindings.findChildViewById(rootView, id);
        if (itemBoardingPassPassenger == null) {
            break missingId;
        }

        id = R.id.itemBoardingPassTitle;
        CustomTextView itemBoardingPassTitle = ViewBindings.findChildViewById(rootView, id);
        if (itemBoardingPassTitle == null) {
            break missingId;
        }

        id = R.id.itemViewFlightStatusInfoContainer;
        LinearLayout itemViewFlightStatusInfoContainer = ViewBindings.findChildViewById(rootView, id);
        if (itemViewFlightStatusInfoContainer == null) {
            break missingId;
        }

        id = R.id.leftContainer;
        LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
        if (leftContainer == null) {
            break missingId;
        }

        id = R.id.rightContainer;
        LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
        if (rightContainer == null) {
            break missingId;
        }

        id = R.id.rightMenu1;
        TextView rightMenu1 = ViewBindings.findChildViewById(rootView, id);
        if (rightMenu1 == null) {
            break missingId;
        }

        return new ItemViewBoardingPassBinding((LinearLayout) rootView, itemBoardingPassContainer,
                itemBoardingPassDate, itemBoardingPassPassenger, itemBoardingPassTitle,
                itemViewFlightStatusInfoContainer, leftContainer, rightContainer, rightMenu1);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message. For example, a layout lacking rightMenu1 passes the first six checks, breaks at the
    // seventh and reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
