/*
 * Binds the terms section layout: from a LinearLayout root it collects five children into public
 * final fields, namely a divider, a container, a content text, a header arrow image and a header
 * title. Both inflate overloads go through bind, so every route to an instance runs the same id
 * checks. bind looks the children up in field order and stops at the first one that is absent. The
 * id variable then still holds that child's id, which becomes the exception message.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class ViewGdprTermsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View gdprTermsBottomDivider;

    @NonNull
    public final LinearLayout gdprTermsContainer;

    @NonNull
    public final CustomTextView gdprTermsContent;

    @NonNull
    public final ImageView gdprTermsHeaderArrow;

    @NonNull
    public final CustomTextView gdprTermsHeaderTitle;

    private ViewGdprTermsBinding(@NonNull LinearLayout rootView,
            @NonNull View gdprTermsBottomDivider, @NonNull LinearLayout gdprTermsContainer,
            @NonNull CustomTextView gdprTermsContent, @NonNull ImageView gdprTermsHeaderArrow,
            @NonNull CustomTextView gdprTermsHeaderTitle) {
        this.rootView = rootView;
        this.gdprTermsBottomDivider = gdprTermsBottomDivider;
        this.gdprTermsContainer = gdprTermsContainer;
        this.gdprTermsContent = gdprTermsContent;
        this.gdprTermsHeaderArrow = gdprTermsHeaderArrow;
        this.gdprTermsHeaderTitle = gdprTermsHeaderTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGdprTermsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build the root's layout parameters for,
        // so the root's layout_ attributes are not turned into parameters here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGdprTermsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_gdpr_terms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGdprTermsBinding bind(@NonNull View rootView) {
        // Looks up each child view; the first one missing is reported by its resource id.
        int id;
        // The labeled block acts as a goto: each break skips the constructor call and lands on the
        // throw below. That throw is reached only when a lookup has returned null.
        missingId: {
            id = R.id.gdprTermsBottomDivider;
            // findChildViewById is generic, so its result is cast to the declared type on
            // assignment. A view that has this id but another class fails with ClassCastException
            // and never reaches the missing-id branch.
            View gdprTermsBottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (gdprTermsBottomDivider == null) {
                break missingId;
            }

            id = R.id.gdprTermsContainer;
            LinearLayout gdprTermsContainer = ViewBindings.findChildViewById(rootView, id);
            if (gdprTermsContainer == null) {
                break missingId;
            }

            id = R.id.gdprTermsContent;
            CustomTextView gdprTermsContent = ViewBindings.findChildViewById(rootView, id);
            if (gdprTermsContent == null) {
                break missingId;
            }

            id = R.id.gdprTermsHeaderArrow;
            ImageView gdprTermsHeaderArrow = ViewBindings.findChildViewById(rootView, id);
            if (gdprTermsHeaderArrow == null) {
                break missingId;
            }

            id = R.id.gdprTermsHeaderTitle;
            CustomTextView gdprTermsHeaderTitle = ViewBindings.findChildViewById(rootView, id);
            if (gdprTermsHeaderTitle == null) {
                break missingId;
            }

            return new ViewGdprTermsBinding((LinearLayout) rootView, gdprTermsBottomDivider,
                    gdprTermsContainer, gdprTermsContent, gdprTermsHeaderArrow,
                    gdprTermsHeaderTitle);
        }
        // getResourceName turns the integer id into its full resource name (package, type and
        // entry), so the message shows a name rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
