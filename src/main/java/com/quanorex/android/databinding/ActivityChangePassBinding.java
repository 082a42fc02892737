/*
 * Binds the activity_change_pass layout, with a ScrollView root, to eight typed views, among them
 * three password input layouts, an email input and two text views. Inflation goes through either
 * inflate overload into bind, which resolves every ID in declaration order and calls the private
 * constructor only when all of them are present. The resulting fields are final, so each binding
 * refers to exactly one inflated view tree for its whole life.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.common.views.BottomControlsView;
import com.quanorex.core.ui.views.CustomEditTextLayout;
import com.quanorex.core.ui.views.CustomPasswordInputLayout;
import com.quanorex.core.ui.views.CustomTextButton;
import com.quanorex.core.ui.views.CustomTextView;

public final class ActivityChangePassBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view bind received, cast to ScrollView.
     */
    private final ScrollView rootView;

    public final BottomControlsView changePassBottomControls;

    public final CustomTextButton changePassContinueButton;

    public final CustomPasswordInputLayout changePassCurrentPinInput;

    /**
     * Used under its name as it stands; bind still requires it, so removing it from the layout
     * makes every bind throw.
     */
    public final CustomPasswordInputLayout changePassNewPinConfirmationInputDeprecated;

    public final CustomPasswordInputLayout changePassNewPinInput;

    public final CustomTextView changePassPrivacyText;

    public final CustomTextView changePassTopText;

    public final CustomEditTextLayout editTextEmail;

    /**
     * Callers never reach this directly; bind passes each view only after it has passed its null
     * check.
     */
    private ActivityChangePassBinding(@NonNull final ScrollView rootView,
            @NonNull final BottomControlsView changePassBottomControls,
            @NonNull final CustomTextButton changePassContinueButton,
            @NonNull final CustomPasswordInputLayout changePassCurrentPinInput,
            @NonNull final CustomPasswordInputLayout changePassNewPinConfirmationInputDeprecated,
            @NonNull final CustomPasswordInputLayout changePassNewPinInput,
            @NonNull final CustomTextView changePassPrivacyText,
            @NonNull final CustomTextView changePassTopText,
            @NonNull final CustomEditTextLayout editTextEmail) {
        this.rootView = rootView;
        this.changePassBottomControls = changePassBottomControls;
        this.changePassContinueButton = changePassContinueButton;
        this.changePassCurrentPinInput = changePassCurrentPinInput;
        this.changePassNewPinConfirmationInputDeprecated = changePassNewPinConfirmationInputDeprecated;
        this.changePassNewPinInput = changePassNewPinInput;
        this.changePassPrivacyText = changePassPrivacyText;
        this.changePassTopText = changePassTopText;
        this.editTextEmail = editTextEmail;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // The binding keeps no separate copy; this is the same root that was inflated.
        return rootView;
    }

    @NonNull
    public static ActivityChangePassBinding inflate(@NonNull final LayoutInflater inflater) {
        // Passes a null parent and false, so the new root is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangePassBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The attach flag is not given to the inflater; the addView call below does the attaching
        // so bind works on the root in both cases.
        final View root = inflater.inflate(R.layout.activity_change_pass, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChangePassBinding bind(@NonNull final View rootView) {
        // Tracks the ID being checked; when a lookup returns null, control leaves the nested ifs
        // with viewId naming that view.
        int viewId;
        viewId = R.id.changePassBottomControls;
        // findChildViewById searches the views below rootView and returns null for a missing ID or
        // a rootView that is not a ViewGroup.
        final BottomControlsView changePassBottomControls = ViewBindings.findChildViewById(rootView, viewId);
        if (changePassBottomControls != null) {
            viewId = R.id.changePassContinueButton;
            final CustomTextButton changePassContinueButton = ViewBindings.findChildViewById(rootView, viewId);
            if (changePassContinueButton != null) {
                viewId = R.id.changePassCurrentPinInput;
                final CustomPasswordInputLayout changePassCurrentPinInput = ViewBindings.findChildViewById(rootView, viewId);
                if (changePassCurrentPinInput != null) {
                    // The lookup order here sets which ID the message names when several views are
                    // absent; only the first missing one is reported.
                    viewId = R.id.changePassNewPinConfirmationInputDeprecated;
                    final CustomPasswordInputLayout changePassNewPinConfirmationInputDeprecated = ViewBindings.findChildViewById(rootView, viewId);
                    if (changePassNewPinConfirmationInputDeprecated != null) {
                        viewId = R.id.changePassNewPinInput;
                        final CustomPasswordInputLayout changePassNewPinInput = ViewBindings.findChildViewById(rootView, viewId);
                        if (changePassNewPinInput != null) {
                            viewId = R.id.changePassPrivacyText;
                            final CustomTextView changePassPrivacyText = ViewBindings.findChildViewById(rootView, viewId);
                            if (changePassPrivacyText != null) {
                                viewId = R.id.changePassTopText;
                                final CustomTextView changePassTopText = ViewBindings.findChildViewById(rootView, viewId);
                                if (changePassTopText != null) {
                                    viewId = R.id.editTextEmail;
                                    final CustomEditTextLayout editTextEmail = ViewBindings.findChildViewById(rootView, viewId);
                                    if (editTextEmail != null) {
                                        // Runs only after all eight lookups succeed; the cast
                                        // throws ClassCastException if the root is not a
                                        // ScrollView.
                                        return new ActivityChangePassBinding((ScrollView) rootView, changePassBottomControls, changePassContinueButton, changePassCurrentPinInput, changePassNewPinConfirmationInputDeprecated, changePassNewPinInput, changePassPrivacyText, changePassTopText, editTextEmail);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if changePassNewPinInput and editTextEmail are both absent, viewId stops at
        // R.id.changePassNewPinInput, so only that resource name appears in the message.
        final String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
