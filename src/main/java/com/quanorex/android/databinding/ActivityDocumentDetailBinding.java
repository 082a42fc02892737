/*
 * Wraps the activity_document_detail layout, whose root is a RelativeLayout, and exposes six of
 * its child views as final fields so callers can reach them without their own id lookups. Callers
 * either use an inflate overload, which builds the view tree and hands it to bind, or call bind
 * directly on a tree that already exists. bind resolves every child before constructing the
 * object, so a returned binding never holds a null field. A layout lacking any listed id fails
 * with an exception instead.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.common.views.BottomControlsView;
import com.quanorex.core.ui.fields.PickerTextField;
import com.quanorex.core.ui.views.CustomDatePicker;
import com.quanorex.core.ui.views.CustomEditTextLayout;
import com.quanorex.core.ui.views.CustomTextButton;

public final class ActivityDocumentDetailBinding implements ViewBinding {
    /**
     * Held privately and returned typed through getRoot. bind casts the passed view to
     * RelativeLayout, so a layout with another root type fails there with a ClassCastException.
     */
    private final RelativeLayout rootView;
    public final CustomDatePicker documentExpirationDateView;
    public final PickerTextField documentIssuingCountryView;
    public final CustomEditTextLayout documentNumberView;
    public final PickerTextField documentTypeView;
    public final BottomControlsView optionsControls;
    public final CustomTextButton saveNewDocButton;

    /**
     * Private so that instances come only from bind, after every child has been found non-null;
     * the arguments arrive in the order bind looks them up.
     */
    private ActivityDocumentDetailBinding(RelativeLayout rootView, CustomDatePicker customDatePicker, PickerTextField pickerTextField, CustomEditTextLayout customEditTextLayout, PickerTextField pickerTextField2, BottomControlsView bottomControlsView, CustomTextButton customTextButton) {
        this.rootView = rootView;
        this.documentExpirationDateView = customDatePicker;
        this.documentIssuingCountryView = pickerTextField;
        this.documentNumberView = customEditTextLayout;
        this.documentTypeView = pickerTextField2;
        this.optionsControls = bottomControlsView;
        this.saveNewDocButton = customTextButton;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityDocumentDetailBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityDocumentDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is always false here and any attach is done by hand below, so bind always
        // receives the inflated layout root itself, not the parent. The parent is still passed so
        // the inflater can build the root's layout params from it.
        View inflate = layoutInflater.inflate(R.layout.activity_document_detail, viewGroup, false);
        if (attachToParent) {
            // Requires a non-null viewGroup whenever attachToParent is true; otherwise this call
            // throws NullPointerException.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityDocumentDetailBinding bind(View view) {
        // i always holds the id of the lookup under way, so the exception below names the first
        // missing child. For example, if the date picker and country field are found but
        // documentNumberView is not, i is R.id.documentNumberView when control falls through.
        int i = R.id.documentExpirationDateView;
        CustomDatePicker customDatePicker = (CustomDatePicker) ViewBindings.findChildViewById(view, R.id.documentExpirationDateView);
        if (customDatePicker != null) {
            i = R.id.documentIssuingCountryView;
            PickerTextField pickerTextField = (PickerTextField) ViewBindings.findChildViewById(view, R.id.documentIssuingCountryView);
            if (pickerTextField != null) {
                i = R.id.documentNumberView;
                CustomEditTextLayout customEditTextLayout = (CustomEditTextLayout) ViewBindings.findChildViewById(view, R.id.documentNumberView);
                if (customEditTextLayout != null) {
                    i = R.id.documentTypeView;
                    PickerTextField pickerTextField2 = (PickerTextField) ViewBindings.findChildViewById(view, R.id.documentTypeView);
                    if (pickerTextField2 != null) {
                        i = R.id.optionsControls;
                        BottomControlsView bottomControlsView = (BottomControlsView) ViewBindings.findChildViewById(view, R.id.optionsControls);
                        if (bottomControlsView != null) {
                            i = R.id.saveNewDocButton;
                            CustomTextButton customTextButton = (CustomTextButton) ViewBindings.findChildViewById(view, R.id.saveNewDocButton);
                            if (customTextButton != null) {
                                return new ActivityDocumentDetailBinding((RelativeLayout) view, customDatePicker, pickerTextField, customEditTextLayout, pickerTextField2, bottomControlsView, customTextButton);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
