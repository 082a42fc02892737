/*
 * Binds the gender picker layout, whose LinearLayout root holds a label plus a container and an
 * AppCompatRadioButton for each of two options. The two inflate overloads inflate the layout and
 * delegate to bind. bind gathers four children by id and also records the root itself as
 * genderPickerContainer. The binding is built only after every lookup succeeds; otherwise bind
 * throws a NullPointerException naming the first missing id. The returned object holds references
 * into the caller's view tree and creates no views of its own.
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
import com.quanorex.core.ui.views.CustomTextView;

public final class ViewGenderPickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is the same object as rootView, because bind assigns the root here instead of searching
     * for a child.
     */
    @NonNull
    public final LinearLayout genderPickerContainer;

    @NonNull
    public final LinearLayout genderPickerFemaleContainer;

    @NonNull
    public final AppCompatRadioButton genderPickerFemaleRadio;

    @NonNull
    public final CustomTextView genderPickerLabel;

    @NonNull
    public final LinearLayout genderPickerMaleContainer;

    @NonNull
    public final AppCompatRadioButton genderPickerMaleRadio;

    private ViewGenderPickerBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout genderPickerContainer,
            @NonNull LinearLayout genderPickerFemaleContainer,
            @NonNull AppCompatRadioButton genderPickerFemaleRadio,
            @NonNull CustomTextView genderPickerLabel,
            @NonNull LinearLayout genderPickerMaleContainer,
            @NonNull AppCompatRadioButton genderPickerMaleRadio) {
        this.rootView = rootView;
        this.genderPickerContainer = genderPickerContainer;
        this.genderPickerFemaleContainer = genderPickerFemaleContainer;
        this.genderPickerFemaleRadio = genderPickerFemaleRadio;
        this.genderPickerLabel = genderPickerLabel;
        this.genderPickerMaleContainer = genderPickerMaleContainer;
        this.genderPickerMaleRadio = genderPickerMaleRadio;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGenderPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // This convenience overload returns a detached view, so the caller must add it to a
        // hierarchy, for example through getRoot.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGenderPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_gender_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGenderPickerBinding bind(@NonNull View rootView) {
        // Looks up each child view; the first one missing is reported by its resource id.
        int id;
        missingId: {
            // The container is the layout root, so it needs no lookup and cannot reach the
            // missing-id branch. Every later break follows an assignment to id, so the throw
            // always has an id to report. The cast throws ClassCastException if the root is not a
            // LinearLayout.
            LinearLayout genderPickerContainer = (LinearLayout) rootView;

            // Lookups run in field order. If both female children are missing, only
            // genderPickerFemaleContainer is reported; once it is restored, binding again reports
            // genderPickerFemaleRadio.
            id = R.id.genderPickerFemaleContainer;
            LinearLayout genderPickerFemaleContainer = ViewBindings.findChildViewById(rootView, id);
            if (genderPickerFemaleContainer == null) {
                break missingId;
            }

            id = R.id.genderPickerFemaleRadio;
            AppCompatRadioButton genderPickerFemaleRadio = ViewBindings.findChildViewById(rootView, id);
            if (genderPickerFemaleRadio == null) {
                break missingId;
            }

            id = R.id.genderPickerLabel;
            CustomTextView genderPickerLabel = ViewBindings.findChildViewById(rootView, id);
            if (genderPickerLabel == null) {
                break missingId;
            }

            id = R.id.genderPickerMaleContainer;
            LinearLayout genderPickerMaleContainer = ViewBindings.findChildViewById(rootView, id);
            if (genderPickerMaleContainer == null) {
                break missingId;
            }

            id = R.id.genderPickerMaleRadio;
            AppCompatRadioButton genderPickerMaleRadio = ViewBindings.findChildViewById(rootView, id);
            if (genderPickerMaleRadio == null) {
                break missingId;
            }

            return new ViewGenderPickerBinding((LinearLayout) rootView, genderPickerContainer,
                    genderPickerFemaleContainer, genderPickerFemaleRadio, genderPickerLabel,
                    genderPickerMaleContainer, genderPickerMaleRadio);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
