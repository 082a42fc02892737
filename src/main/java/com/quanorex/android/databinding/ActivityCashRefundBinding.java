/*
 * Binds the activity_cash_refund layout, whose root is a ScrollView, to nine typed view references
 * kept in final fields. Each inflate overload inflates the layout and passes the root to bind,
 * which resolves the IDs one by one and builds the binding only if every lookup succeeds. Nothing
 * changes after construction, so a binding stays tied to the one view tree it was created from.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class ActivityCashRefundBinding implements ViewBinding {
    /**
     * Declared as ScrollView to match the cast in bind and the return type of getRoot.
     */
    private final ScrollView rootView;

    public final TextView amountInfo;

    public final TextView amountTitle;

    public final CustomTextView conditionsIncluded;

    public final CustomTextView conditionsNotIncluded;

    public final ImageView disruptionIcon;

    /**
     * The name is used as it stands; bind requires it like every other field.
     */
    public final CustomTextView module2Title;

    public final TextView passengerRightsAccess;

    public final CustomTextView submitButton;

    public final CustomTextView voucherAmount;

    /**
     * Takes the already checked views; no validation happens here, so callers outside bind cannot
     * reach it.
     */
    private ActivityCashRefundBinding(@NonNull final ScrollView rootView,
            @NonNull final TextView amountInfo, @NonNull final TextView amountTitle,
            @NonNull final CustomTextView conditionsIncluded,
            @NonNull final CustomTextView conditionsNotIncluded,
            @NonNull final ImageView disruptionIcon, @NonNull final CustomTextView module2Title,
            @NonNull final TextView passengerRightsAccess,
            @NonNull final CustomTextView submitButton,
            @NonNull final CustomTextView voucherAmount) {
        this.rootView = rootView;
        this.amountInfo = amountInfo;
        this.amountTitle = amountTitle;
        this.conditionsIncluded = conditionsIncluded;
        this.conditionsNotIncluded = conditionsNotIncluded;
        this.disruptionIcon = disruptionIcon;
        this.module2Title = module2Title;
        this.passengerRightsAccess = passengerRightsAccess;
        this.submitButton = submitButton;
        this.voucherAmount = voucherAmount;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCashRefundBinding inflate(@NonNull final LayoutInflater inflater) {
        // No parent is given, so the root keeps default layout parameters until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCashRefundBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToParent is never passed to the inflater; attaching is done below so bind always
        // gets the inflated root itself.
        final View root = inflater.inflate(R.layout.activity_cash_refund, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCashRefundBinding bind(@NonNull final View rootView) {
        // Holds the ID of the lookup in progress; after the nested ifs fall through it is the
        // first ID that returned null.
        int viewId;
        viewId = R.id.amountInfo;
        // findChildViewById matches only views below rootView, never rootView itself.
        final TextView amountInfo = ViewBindings.findChildViewById(rootView, viewId);
        if (amountInfo != null) {
            viewId = R.id.amountTitle;
            final TextView amountTitle = ViewBindings.findChildViewById(rootView, viewId);
            if (amountTitle != null) {
                viewId = R.id.conditionsIncluded;
                final CustomTextView conditionsIncluded = ViewBindings.findChildViewById(rootView, viewId);
                if (conditionsIncluded != null) {
                    viewId = R.id.conditionsNotIncluded;
                    final CustomTextView conditionsNotIncluded = ViewBindings.findChildViewById(rootView, viewId);
                    if (conditionsNotIncluded != null) {
                        viewId = R.id.disruptionIcon;
                        final ImageView disruptionIcon = ViewBindings.findChildViewById(rootView, viewId);
                        if (disruptionIcon != null) {
                            viewId = R.id.module2Title;
                            final CustomTextView module2Title = ViewBindings.findChildViewById(rootView, viewId);
                            if (module2Title != null) {
                                viewId = R.id.passengerRightsAccess;
                                final TextView passengerRightsAccess = ViewBindings.findChildViewById(rootView, viewId);
                                if (passengerRightsAccess != null) {
                                    viewId = R.id.submitButton;
                                    final CustomTextView submitButton = ViewBindings.findChildViewById(rootView, viewId);
                                    if (submitButton != null) {
                                        viewId = R.id.voucherAmount;
                                        final CustomTextView voucherAmount = ViewBindings.findChildViewById(rootView, viewId);
                                        if (voucherAmount != null) {
                                            // Reached only when all nine lookups returned
                                            // non-null; the cast fails with ClassCastException if
                                            // the root is not a ScrollView.
                                            return new ActivityCashRefundBinding((ScrollView) rootView, amountInfo, amountTitle, conditionsIncluded, conditionsNotIncluded, disruptionIcon, module2Title, passengerRightsAccess, submitButton, voucherAmount);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if disruptionIcon is absent, the first four lookups pass, viewId stays
        // R.id.disruptionIcon, and the exception message carries that resource name.
        final String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
