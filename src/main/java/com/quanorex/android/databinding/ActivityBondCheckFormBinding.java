/*
 * Binds the bond check form layout, rooted at a ConstraintLayout, to a check button, two
 * CustomEditTextLayout fields and a description TextView. inflate creates the view tree and passes
 * it to bind, which resolves the four children in order and returns a binding only when none is
 * missing. The binding only exposes the views; it adds no listeners or input checks.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomEditTextLayout;
import com.quanorex.core.ui.views.CustomTextButton;

/**
 * Fields are public and final, so holders can read the views but never reassign them; the root
 * stays private behind getRoot.
 */
public final class ActivityBondCheckFormBinding implements ViewBinding {
    public final CustomTextButton checkButton;
    public final CustomEditTextLayout emailForVoucherCheck;
    public final TextView formDescription;
    private final ConstraintLayout rootView;
    public final CustomEditTextLayout voucherCodeCheck;

    private ActivityBondCheckFormBinding(ConstraintLayout constraintLayout, CustomTextButton customTextButton, CustomEditTextLayout customEditTextLayout, TextView textView, CustomEditTextLayout customEditTextLayout2) {
        this.rootView = constraintLayout;
        this.checkButton = customTextButton;
        this.emailForVoucherCheck = customEditTextLayout;
        this.formDescription = textView;
        this.voucherCodeCheck = customEditTextLayout2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityBondCheckFormBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup supplies layout params during inflation, and the view is added to it only when
     * attachToParent is true, so a null viewGroup combined with true fails at addView.
     */
    public static ActivityBondCheckFormBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_bond_check_form, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The incoming view must be the layout root, since the children are searched beneath it and it
     * is cast to ConstraintLayout at the end.
     */
    public static ActivityBondCheckFormBinding bind(View view) {
        // Setting i before the first lookup lets a missing checkButton be reported even though no
        // later lookup has run.
        int i = R.id.checkButton;
        CustomTextButton customTextButton = (CustomTextButton) ViewBindings.findChildViewById(view, R.id.checkButton);
        if (customTextButton != null) {
            i = R.id.emailForVoucherCheck;
            CustomEditTextLayout customEditTextLayout = (CustomEditTextLayout) ViewBindings.findChildViewById(view, R.id.emailForVoucherCheck);
            if (customEditTextLayout != null) {
                i = R.id.formDescription;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.formDescription);
                if (textView != null) {
                    i = R.id.voucherCodeCheck;
                    CustomEditTextLayout customEditTextLayout2 = (CustomEditTextLayout) ViewBindings.findChildViewById(view, R.id.voucherCodeCheck);
                    if (customEditTextLayout2 != null) {
                        // The two edit-text arguments share a type; emailForVoucherCheck comes
                        // before voucherCodeCheck, matching the constructor's parameter order.
                        return new ActivityBondCheckFormBinding((ConstraintLayout) view, customTextButton, customEditTextLayout, textView, customEditTextLayout2);
                    }
                }
            }
        }
        // Builds the message from the resource name of i, turning the numeric id into a readable
        // name such as one ending in id/formDescription.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
