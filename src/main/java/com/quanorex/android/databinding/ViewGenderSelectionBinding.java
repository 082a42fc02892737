/*
 * Binds the gender selection layout: under a LinearLayout root it finds four children, a label and
 * an AppCompatRadioButton for each of female and male, and exposes them as public final fields.
 * inflate builds the view tree and bind checks it, so a caller that already holds an inflated root
 * of this layout can call bind directly. The check is all or nothing: either every field is set or
 * an exception is thrown.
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

public final class ViewGenderSelectionBinding implements ViewBinding {
    /**
     * The root is private and reached through getRoot, which narrows the return type from the View
     * that ViewBinding declares to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomTextView femaleLabelView;

    @NonNull
    public final AppCompatRadioButton femaleRadioView;

    @NonNull
    public final CustomTextView maleLabelView;

    @NonNull
    public final AppCompatRadioButton maleRadioView;

    private ViewGenderSelectionBinding(@NonNull LinearLayout rootView,
            @NonNull CustomTextView femaleLabelView,
            @NonNull AppCompatRadioButton femaleRadioView, @NonNull CustomTextView maleLabelView,
            @NonNull AppCompatRadioButton maleRadioView) {
        this.rootView = rootView;
        this.femaleLabelView = femaleLabelView;
        this.femaleRadioView = femaleRadioView;
        this.maleLabelView = maleLabelView;
        this.maleRadioView = maleRadioView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGenderSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGenderSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps inflate from attaching, so the returned view is the layout root.
        // The explicit addView then attaches it when that is asked for.
        View root = inflater.inflate(R.layout.view_gender_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGenderSelectionBinding bind(@NonNull View rootView) {
        // Looks up each child view; the first one missing is reported by its resource id.
        int id;
        // Every break follows an assignment to id, so when control reaches the throw, id names the
        // view that just came back null. For example, if maleLabelView is absent, the two female
        // lookups pass, id becomes R.id.maleLabelView, and that name is reported.
        missingId: {
            id = R.id.femaleLabelView;
            CustomTextView femaleLabelView = ViewBindings.findChildViewById(rootView, id);
            if (femaleLabelView == null) {
                break missingId;
            }

            id = R.id.femaleRadioView;
            AppCompatRadioButton femaleRadioView = ViewBindings.findChildViewById(rootView, id);
            if (femaleRadioView == null) {
                break missingId;
            }

            id = R.id.maleLabelView;
            CustomTextView maleLabelView = ViewBindings.findChildViewById(rootView, id);
            if (maleLabelView == null) {
                break missingId;
            }

            id = R.id.maleRadioView;
            AppCompatRadioButton maleRadioView = ViewBindings.findChildViewById(rootView, id);
            if (maleRadioView == null) {
                break missingId;
            }

            return new ViewGenderSelectionBinding((LinearLayout) rootView, femaleLabelView,
                    femaleRadioView, maleLabelView, maleRadioView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
