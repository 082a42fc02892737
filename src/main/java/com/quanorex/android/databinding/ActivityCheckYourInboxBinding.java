/*
 * Binds the short activity_check_your_inbox layout, a RelativeLayout root with a Button and a text
 * view, into one object with final fields; both inflate overloads finish in bind, which returns
 * the binding only if both views are found.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class ActivityCheckYourInboxBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the root to RelativeLayout.
     */
    private final RelativeLayout rootView;

    /**
     * Typed as Button, so the matching view in the layout must be a Button.
     */
    public final Button ivCheckYourInboxLogin;

    public final CustomTextView tvCheckYourInboxMessage;

    private ActivityCheckYourInboxBinding(@NonNull final RelativeLayout rootView,
            @NonNull final Button ivCheckYourInboxLogin,
            @NonNull final CustomTextView tvCheckYourInboxMessage) {
        this.rootView = rootView;
        this.ivCheckYourInboxLogin = ivCheckYourInboxLogin;
        this.tvCheckYourInboxMessage = tvCheckYourInboxMessage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCheckYourInboxBinding inflate(@NonNull final LayoutInflater inflater) {
        // Uses no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCheckYourInboxBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The inflater is told not to attach; the addView below does that when asked, and parent
        // then must be non-null.
        final View root = inflater.inflate(R.layout.activity_check_your_inbox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCheckYourInboxBinding bind(@NonNull final View rootView) {
        // Tracks the current ID so a failed lookup reports the exact view that is missing.
        int viewId;
        viewId = R.id.ivCheckYourInboxLogin;
        final Button ivCheckYourInboxLogin = ViewBindings.findChildViewById(rootView, viewId);
        if (ivCheckYourInboxLogin != null) {
            viewId = R.id.tvCheckYourInboxMessage;
            final CustomTextView tvCheckYourInboxMessage = ViewBindings.findChildViewById(rootView, viewId);
            if (tvCheckYourInboxMessage != null) {
                // Built only when both views are found; a root of another type throws
                // ClassCastException here.
                return new ActivityCheckYourInboxBinding((RelativeLayout) rootView, ivCheckYourInboxLogin, tvCheckYourInboxMessage);
            }
        }
        // Example: if the Button is found but tvCheckYourInboxMessage is not, viewId is
        // R.id.tvCheckYourInboxMessage and its resource name ends the exception message.
        final String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
