/*
 * Gives typed access to every view of the item_view_boarding_pass_segment_download layout, whose
 * root is a LinearLayout. inflate creates the tree, optionally attaches it and then calls bind.
 * bind looks up sixteen required children one after another and passes them to the private
 * constructor, which stores them in final fields. No public field aliases the root, so getRoot is
 * the only way to reach it. When any child is missing, bind throws NullPointerException naming the
 * first absent id, and no partial binding is ever returned.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextButton;
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

public final class ItemViewBoardingPassSegmentDownloadBinding implements ViewBinding {

/**
 * No public field refers to this root view; callers reach it only through getRoot.
 */
@NonNull
private final LinearLayout rootView;

@NonNull
public final CustomTextView arrivalAirportCityView;

@NonNull
public final CustomTextView arrivalAirportCodeView;

@NonNull
public final CustomTextView arrivalTime;

@NonNull
public final ImageView boardingDownloadGoogleWallet;

@NonNull
public final CustomTextView company;

@NonNull
public final ImageView companyLogo;

@NonNull
public final CustomTextView departureAirportCityView;

@NonNull
public final CustomTextView departureAirportCodeView;

@NonNull
public final CustomTextView departureTime;

@NonNull
public final CustomTextView flightDateView;

@NonNull
public final CustomTextView flightNumber;

@NonNull
public final LinearLayout hoursLayout;

@NonNull
public final SimpleCollectionView listViewPassengersAndSeats;

@NonNull
public final TextView passengerAndCabin;

@NonNull
public final CustomTextButton segmentBoardingPassDownload;

@NonNull
public final ImageView segmentTypeImage;

/**
 * Parameters follow the alphabetical order of the fields, and bind must pass them in that same
 * order. Many of them share the type CustomTextView, so swapping two arguments would still compile
 * but would wire the wrong view to a field.
 */
private ItemViewBoardingPassSegmentDownloadBinding(@NonNull LinearLayout rootView,
        @NonNull CustomTextView arrivalAirportCityView,
        @NonNull CustomTextView arrivalAirportCodeView,
        @NonNull CustomTextView arrivalTime,
        @NonNull ImageView boardingDownloadGoogleWallet, @NonNull CustomTextView company,
        @NonNull ImageView companyLogo, @NonNull CustomTextView departureAirportCityView,
        @NonNull CustomTextView departureAirportCodeView, @NonNull CustomTextView departureTime,
        @NonNull CustomTextView flightDateView, @NonNull CustomTextView flightNumber,
        @NonNull LinearLayout hoursLayout, @NonNull SimpleCollectionView listViewPassengersAndSeats,
        @NonNull TextView passengerAndCabin, @NonNull CustomTextButton segmentBoardingPassDownload,
        @NonNull ImageView segmentTypeImage) {
    this.rootView = rootView;
    this.arrivalAirportCityView = arrivalAirportCityView;
    this.arrivalAirportCodeView = arrivalAirportCodeView;
    this.arrivalTime = arrivalTime;
    this.boardingDownloadGoogleWallet = boardingDownloadGoogleWallet;
    this.company = company;
    this.companyLogo = companyLogo;
    this.departureAirportCityView = departureAirportCityView;
    this.departureAirportCodeView = departureAirportCodeView;
    this.departureTime = departureTime;
    this.flightDateView = flightDateView;
    this.flightNumber = flightNumber;
    this.hoursLayout = hoursLayout;
    this.listViewPassengersAndSeats = listViewPassengersAndSeats;
    this.passengerAndCabin = passengerAndCabin;
    this.segmentBoardingPassDownload = segmentBoardingPassDownload;
    this.segmentTypeImage = segmentTypeImage;
}

@Override
@NonNull
public LinearLayout getRoot() {
    return rootView;
}

/**
 * With no parent, the view stays detached and gets no parent layout params; the caller must add
 * getRoot to a container itself.
 */
public static ItemViewBoardingPassSegmentDownloadBinding inflate(
        @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

public static ItemViewBoardingPassSegmentDownloadBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag means parent is used only to build layout params here. Any attaching happens
    // in the next step.
    View root = inflater.inflate(R.layout.item_view_boarding_pass_segment_download, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws NullPointerException
    // before bind is reached.
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

/**
 * bind works on any view that holds these children below it, whether or not it came from inflate.
 * Its result always holds non-null references.
 */
public static ItemViewBoardingPassSegmentDownloadBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Because id is
    // assigned before each lookup, it still holds the failing id when the jump happens.
    missingId: {
        // Lookups run in field order, sixteen in all. If several views are absent, only the first
        // in this order is reported.
        id = R.id.arrivalAirportCityView;
        CustomTextView arrivalAirportCityView = ViewBindings.findChildViewById(rootView, id);
        if (arrivalAirportCityView == null) {
            break missingId;
        }

        id = R.id.arrivalAirportCodeView;
        CustomTextView arrivalAirportCodeView = ViewBindings.findChildViewById(rootView, id);
        if (arrivalAirportCodeView == null) {
            break missingId;
        }

        id = R.id.arrivalTime;
        CustomTextView arrivalTime = ViewBindings.findChildViewById(rootView, id);
        if (arrivalTime == null) {
            break missingId;
        }

        id = R.id.boardingDownloadGoogleWallet;
        ImageView boardingDownloadGoogleWallet = ViewBindings.findChildViewById(rootView, id);
        if (boardingDownloadGoogleWallet == null) {
            break missingId;
        }

        id = R.id.company;
        CustomTextView company = ViewBindings.findChildViewById(rootView, id);
        if (company == null) {
            break missingId;
        }

        id = R.id.companyLogo;
        ImageView companyLogo = ViewBindings.findChildViewById(rootView, id);
        if (companyLogo == null) {
            break missingId;
        }

        id = R.id.departureAirportCityView;
        CustomTextView departureAirportCityView = ViewBindings.findChildViewById(rootView, id);
        if (departureAirportCityView == null) {
            break missingId;
        }

        id = R.id.departureAirportCodeView;
        CustomTextView departureAirportCodeView = ViewBindings.findChildViewById(rootView, id);
        if (departureAirportCodeView == null) {
            break missingId;
        }

        id = R.id.departureTime;
        CustomTextView departureTime = ViewBindings.findChildViewById(rootView, id);
        if (departureTime == null) {
            break missingId;
        }

        id = R.id.flightDateView;
        CustomTextView flightDateView = ViewBindings.findChildViewById(rootView, id);
        if (flightDateView == null) {
            break missingId;
        }

        id = R.id.flightNumber;
        CustomTextView flightNumber = ViewBindings.findChildViewById(rootView, id);
        if (flightNumber == null) {
            break missingId;
        }

        id = R.id.hoursLayout;
        LinearLayout hoursLayout = ViewBindings.findChildViewById(rootView, id);
        if (hoursLayout == null) {
            break missingId;
        }

        id = R.id.listViewPassengersAndSeats;
        // The generic lookup takes its type from the assignment target. A view with this id that
        // is not a SimpleCollectionView raises ClassCastException instead of the missing-id error.
        SimpleCollectionView listViewPassengersAndSeats = ViewBindings.findChildViewById(rootView, id);
        if (listViewPassengersAndSeats == null) {
            break missingId;
        }

        id = R.id.passengerAndCabin;
        TextView passengerAndCabin = ViewBindings.findChildViewById(rootView, id);
        if (passengerAndCabin == null) {
            break missingId;
        }

        id = R.id.segmentBoardingPassDownload;
        CustomTextButton segmentBoardingPassDownload = ViewBindings.findChildViewById(rootView, id);
        if (segmentBoardingPassDownload == null) {
            break missingId;
        }

        id = R.id.segmentTypeImage;
        ImageView segmentTypeImage = ViewBindings.findChildViewById(rootView, id);
        if (segmentTypeImage == null) {
            break missingId;
        }

        // The root cast happens only after all sixteen lookups succeed. A root of another type
        // that still holds every child therefore fails here with ClassCastException rather than
        // with a missing-id message.
        return new ItemViewBoardingPassSegmentDownloadBinding((LinearLayout) rootView,
                arrivalAirportCityView, arrivalAirportCodeView, arrivalTime,
                boardingDownloadGoogleWallet, company, companyLogo, departureAirportCityView,
                departureAirportCodeView, departureTime, flightDateView, flightNumber, hoursLayout,
                listViewPassengersAndSeats, passengerAndCabin, segmentBoardingPassDownload,
                segmentTypeImage);
    }
    // For example, if hoursLayout is absent, the first eleven lookups succeed, the twelfth breaks,
    // and the message names hoursLayout as resolved by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
