/*
 * Wraps one inflated form layout and keeps typed references to its picker field, number input and
 * submit button, so callers reach them without repeated lookups. Either inflate overload inflates
 * the layout resource and hands the root to bind. bind resolves each child by id in a fixed order
 * and builds the instance only when all three are found. A missing child stops construction with a
 * NullPointerException naming that id, so a returned binding never carries a null field.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.fields.StatefulPickerTextField;
import com.quanorex.core.ui.views.CustomEditTextLayout;
import com.quanorex.core.ui.views.CustomTextButton;

public final class ViewFrequentFlyerFormWithSaveBinding implements ViewBinding {
    /**
     * The layout root is private and reached only through getRoot. bind casts it to LinearLayout,
     * so a root of another type fails at that cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final StatefulPickerTextField frequentFlyerCompanyView;

    @NonNull
    public final CustomEditTextLayout frequentFlyerNumber;

    @NonNull
    public final CustomTextButton submitButton;

    private ViewFrequentFlyerFormWithSaveBinding(@NonNull LinearLayout rootView,
            @NonNull StatefulPickerTextField frequentFlyerCompanyView,
            @NonNull CustomEditTextLayout frequentFlyerNumber,
            @NonNull CustomTextButton submitButton) {
        this.rootView = rootView;
        this.frequentFlyerCompanyView = frequentFlyerCompanyView;
        this.frequentFlyerNumber = frequentFlyerNumber;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFrequentFlyerFormWithSaveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFrequentFlyerFormWithSaveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflate call always passes false and attaches afterwards, so it returns the layout's
        // own root rather than the parent, which bind needs. Passing parent still lets the
        // inflater build layout parameters that suit it. If attachToParent is true and parent is
        // null, the addView below throws NullPointerException.
        View root = inflater.inflate(R.layout.view_frequent_flyer_form_with_save, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFrequentFlyerFormWithSaveBinding bind(@NonNull View rootView) {
        // Looks up each child view; the first one missing is reported by its resource id.
        int id;
        missingId: {
            id = R.id.frequentFlyerCompanyView;
            StatefulPickerTextField frequentFlyerCompanyView = ViewBindings.findChildViewById(rootView, id);
            if (frequentFlyerCompanyView == null) {
                break missingId;
            }

            id = R.id.frequentFlyerNumber;
            CustomEditTextLayout frequentFlyerNumber = ViewBindings.findChildViewById(rootView, id);
            if (frequentFlyerNumber == null) {
                break missingId;
            }

            id = R.id.submitButton;
            CustomTextButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            return new ViewFrequentFlyerFormWithSaveBinding((LinearLayout) rootView,
                    frequentFlyerCompanyView, frequentFlyerNumber, submitButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
