/*
 * Binds the activity_emergency_contact layout, rooted in a LinearLayout, to typed fields for a
 * name input, a phone input, a submit button, a switch and a phone-prefix picker. inflate creates
 * the view tree without letting the inflater attach it, optionally adds it to the parent, and
 * passes the root to bind. bind looks up the five children in order and builds the object only
 * when all are found, so callers can use every field without null checks.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.fields.PickerTextField;
import com.quanorex.core.ui.views.CustomEditTextLayout;
import com.quanorex.core.ui.views.CustomSwitchView;
import com.quanorex.core.ui.views.CustomTextButton;

public final class ActivityEmergencyContactBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final CustomEditTextLayout emergencyContactName;
    public final CustomEditTextLayout emergencyContactPhone;
    public final CustomTextButton emergencyContactSubmit;
    public final CustomSwitchView emergencyContactUseForAllSwitch;
    public final PickerTextField phonePrefixPicker;

    /**
     * Private; bind is the only caller, and it passes the five children in the order it found
     * them.
     */
    private ActivityEmergencyContactBinding(LinearLayout linearLayout, CustomEditTextLayout customEditTextLayout, CustomEditTextLayout customEditTextLayout2, CustomTextButton customTextButton, CustomSwitchView customSwitchView, PickerTextField pickerTextField) {
        this.rootView = linearLayout;
        this.emergencyContactName = customEditTextLayout;
        this.emergencyContactPhone = customEditTextLayout2;
        this.emergencyContactSubmit = customTextButton;
        this.emergencyContactUseForAllSwitch = customSwitchView;
        this.phonePrefixPicker = pickerTextField;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Uses no parent, so the root is not attached and gets no layout params derived from a
     * container.
     */
    public static ActivityEmergencyContactBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityEmergencyContactBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing false keeps the inflater from returning the parent instead of the new root,
        // which bind needs as the view to search and cast.
        View inflate = layoutInflater.inflate(R.layout.activity_emergency_contact, viewGroup, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but viewGroup is null.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityEmergencyContactBinding bind(View view) {
        // The order of the checks fixes which id the error names when several are missing. For
        // example, with only phonePrefixPicker absent, the first four checks pass and i ends as
        // R.id.phonePrefixPicker.
        int i = R.id.emergencyContactName;
        CustomEditTextLayout customEditTextLayout = (CustomEditTextLayout) ViewBindings.findChildViewById(view, R.id.emergencyContactName);
        if (customEditTextLayout != null) {
            i = R.id.emergencyContactPhone;
            CustomEditTextLayout customEditTextLayout2 = (CustomEditTextLayout) ViewBindings.findChildViewById(view, R.id.emergencyContactPhone);
            if (customEditTextLayout2 != null) {
                i = R.id.emergencyContactSubmit;
                CustomTextButton customTextButton = (CustomTextButton) ViewBindings.findChildViewById(view, R.id.emergencyContactSubmit);
                if (customTextButton != null) {
                    i = R.id.emergencyContactUseForAllSwitch;
                    CustomSwitchView customSwitchView = (CustomSwitchView) ViewBindings.findChildViewById(view, R.id.emergencyContactUseForAllSwitch);
                    if (customSwitchView != null) {
                        i = R.id.phonePrefixPicker;
                        PickerTextField pickerTextField = (PickerTextField) ViewBindings.findChildViewById(view, R.id.phonePrefixPicker);
                        if (pickerTextField != null) {
                            return new ActivityEmergencyContactBinding((LinearLayout) view, customEditTextLayout, customEditTextLayout2, customTextButton, customSwitchView, pickerTextField);
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returns null; getResourceName turns the numeric id in i into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
