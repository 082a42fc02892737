/*
 * Binds the item_view_boarding_pass_format layout to its checkbox, label and image, with the
 * LinearLayout root also exposed as boardingPassFormatContainer. inflate creates the view tree and
 * hands it to bind. bind verifies each required child in turn and builds the immutable holder, or
 * throws naming the first child it could not find.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class ItemViewBoardingPassFormatBinding implements ViewBinding {

@NonNull
private final LinearLayout rootView;

@NonNull
public final CheckBox boardingPassFormatCheckbox;

@NonNull
public final LinearLayout boardingPassFormatContainer;

@NonNull
public final CustomTextView boardingPassFormatLabel;

@NonNull
public final ImageView typeImage;

private ItemViewBoardingPassFormatBinding(@NonNull LinearLayout rootView,
        @NonNull CheckBox boardingPassFormatCheckbox,
        @NonNull LinearLayout boardingPassFormatContainer,
        @NonNull CustomTextView boardingPassFormatLabel, @NonNull ImageView typeImage) {
    this.rootView = rootView;
    this.boardingPassFormatCheckbox = boardingPassFormatCheckbox;
    this.boardingPassFormatContainer = boardingPassFormatContainer;
    this.boardingPassFormatLabel = boardingPassFormatLabel;
    this.typeImage = typeImage;
}

@Override
@NonNull
public LinearLayout getRoot() {
    return rootView;
}

public static ItemViewBoardingPassFormatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

public static ItemViewBoardingPassFormatBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. Attaching is left to the explicit addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_boarding_pass_format, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

public static ItemViewBoardingPassFormatBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so breaking out of this labeled block
    // leaves the failing id for the error message below.
    missingId: {
        id = R.id.boardingPassFormatCheckbox;
        CheckBox boardingPassFormatCheckbox = ViewBindings.findChildViewById(rootView, id);
        if (boardingPassFormatCheckbox == null) {
            break missingId;
        }

        // The cast sits after the checkbox lookup. A root without boardingPassFormatCheckbox
        // reports that missing id, while a root of another ViewGroup type that does hold the
        // checkbox throws ClassCastException here.
        LinearLayout boardingPassFormatContainer = (LinearLayout) rootView;

        id = R.id.boardingPassFormatLabel;
        CustomTextView boardingPassFormatLabel = ViewBindings.findChildViewById(rootView, id);
        if (boardingPassFormatLabel == null) {
            break missingId;
        }

        id = R.id.typeImage;
        ImageView typeImage = ViewBindings.findChildViewById(rootView, id);
        if (typeImage == null) {
            break missingId;
        }

        // rootView and boardingPassFormatContainer are the same view, passed twice so one fills
        // the private root field and the other the public container field.
        return new ItemViewBoardingPassFormatBinding((LinearLayout) rootView,
                boardingPassFormatCheckbox, boardingPassFormatContainer, boardingPassFormatLabel,
                typeImage);
    }
    // This is reached only through a break. For example, if the checkbox and label were found but
    // the image was not, id is still R.id.typeImage and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
