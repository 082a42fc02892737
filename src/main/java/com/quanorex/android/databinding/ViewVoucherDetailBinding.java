/*
 * Wraps the view tree inflated from the view_voucher_detail layout, whose root must be a
 * LinearLayout, and hands its child views to callers as typed final fields. Callers either use one
 * of the two inflate methods or pass an already built tree to bind, and both paths end in bind.
 * bind looks up each required child by id in a fixed order and builds the object only when every
 * lookup succeeds. Otherwise it throws a NullPointerException naming the first absent id, so a
 * half-filled instance never exists.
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

/**
 * Instances come only from bind through the private constructor, so every field below refers to a
 * view that was present when bind ran.
 */
public final class ViewVoucherDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView endDateTitle;

    @NonNull
    public final CustomTextView endDateTitleValue;

    @NonNull
    public final TextView remainMoney;

    @NonNull
    public final CustomTextView remainMoneyValue;

    @NonNull
    public final TextView uses;

    @NonNull
    public final CustomTextView usesValue;

    @NonNull
    public final TextView voucherCompanies;

    @NonNull
    public final CustomTextView voucherCompaniesValue;

    /**
     * Holds the same object as rootView and getRoot(), because bind fills it by casting the root
     * rather than by an id lookup.
     */
    @NonNull
    public final LinearLayout voucherDetailView;

    @NonNull
    public final TextView voucherHistory;

    @NonNull
    public final CustomTextView voucherHistoryValue;

    /**
     * Takes its arguments in field order; several share the type TextView or CustomTextView, so
     * swapping two of them would still compile but bind the wrong views.
     */
    private ViewVoucherDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView endDateTitle,
            @NonNull CustomTextView endDateTitleValue, @NonNull TextView remainMoney,
            @NonNull CustomTextView remainMoneyValue, @NonNull TextView uses,
            @NonNull CustomTextView usesValue, @NonNull TextView voucherCompanies,
            @NonNull CustomTextView voucherCompaniesValue, @NonNull LinearLayout voucherDetailView,
            @NonNull TextView voucherHistory, @NonNull CustomTextView voucherHistoryValue) {
        this.rootView = rootView;
        this.endDateTitle = endDateTitle;
        this.endDateTitleValue = endDateTitleValue;
        this.remainMoney = remainMoney;
        this.remainMoneyValue = remainMoneyValue;
        this.uses = uses;
        this.usesValue = usesValue;
        this.voucherCompanies = voucherCompanies;
        this.voucherCompaniesValue = voucherCompaniesValue;
        this.voucherDetailView = voucherDetailView;
        this.voucherHistory = voucherHistory;
        this.voucherHistoryValue = voucherHistoryValue;
    }

    /**
     * Narrows the View returned by ViewBinding to LinearLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the inflater has no container to build layout parameters from, and nothing is
     * attached, so the caller places the returned root itself.
     */
    @NonNull
    public static ViewVoucherDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewVoucherDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes the parent but always false, so the parent can supply layout parameters while
        // attaching is left to the explicit addView below, and the inflated root, not the parent,
        // is what gets bound.
        View root = inflater.inflate(R.layout.view_voucher_detail, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must contain a view of the matching type for each id below; findChildViewById
     * returns whatever type the caller expects, so a view of another type fails with
     * ClassCastException at the assignment.
     */
    @NonNull
    public static ViewVoucherDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // Only a break reaches the code after this block, because the block itself always ends in
        // the return.
        missingId: {
            id = R.id.endDateTitle;
            TextView endDateTitle = ViewBindings.findChildViewById(rootView, id);
            if (endDateTitle == null) {
                break missingId;
            }

            id = R.id.endDateTitleValue;
            CustomTextView endDateTitleValue = ViewBindings.findChildViewById(rootView, id);
            if (endDateTitleValue == null) {
                break missingId;
            }

            id = R.id.remainMoney;
            TextView remainMoney = ViewBindings.findChildViewById(rootView, id);
            if (remainMoney == null) {
                break missingId;
            }

            id = R.id.remainMoneyValue;
            CustomTextView remainMoneyValue = ViewBindings.findChildViewById(rootView, id);
            if (remainMoneyValue == null) {
                break missingId;
            }

            id = R.id.uses;
            TextView uses = ViewBindings.findChildViewById(rootView, id);
            if (uses == null) {
                break missingId;
            }

            id = R.id.usesValue;
            CustomTextView usesValue = ViewBindings.findChildViewById(rootView, id);
            if (usesValue == null) {
                break missingId;
            }

            id = R.id.voucherCompanies;
            TextView voucherCompanies = ViewBindings.findChildViewById(rootView, id);
            if (voucherCompanies == null) {
                break missingId;
            }

            id = R.id.voucherCompaniesValue;
            CustomTextView voucherCompaniesValue = ViewBindings.findChildViewById(rootView, id);
            if (voucherCompaniesValue == null) {
                break missingId;
            }

            // The root itself serves as this view, so a root that is not a LinearLayout fails here
            // with ClassCastException, before the last two lookups run.
            LinearLayout voucherDetailView = (LinearLayout) rootView;

            id = R.id.voucherHistory;
            TextView voucherHistory = ViewBindings.findChildViewById(rootView, id);
            if (voucherHistory == null) {
                break missingId;
            }

            id = R.id.voucherHistoryValue;
            CustomTextView voucherHistoryValue = ViewBindings.findChildViewById(rootView, id);
            if (voucherHistoryValue == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned non-null views.
            return new ViewVoucherDetailBinding((LinearLayout) rootView, endDateTitle,
                    endDateTitleValue, remainMoney, remainMoneyValue, uses, usesValue,
                    voucherCompanies, voucherCompaniesValue, voucherDetailView, voucherHistory,
                    voucherHistoryValue);
        }
        // id still holds the failed lookup; for example, if usesValue is absent, the first five
        // lookups succeed, id is R.id.usesValue and getResourceName gives its full
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // The message therefore ends in the failing entry, such as id/usesValue, which points
        // straight at the layout that lacks it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
