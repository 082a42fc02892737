/*
 * Binds the activity_change_names_after_register layout to its LinearLayout root and four views
 * looked up by ID. Unlike a plain lookup chain, one field, mainLayout, is the root itself, taken
 * by casting rather than searched for. Both inflate overloads go through bind, which either
 * returns a fully populated binding or throws naming the first missing ID.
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
import com.quanorex.common.views.BottomControlsView;
import com.quanorex.core.ui.views.CustomEditTextLayout;

public final class ActivityChangeNamesAfterRegisterBinding implements ViewBinding {
    /**
     * Same object as mainLayout; getRoot and mainLayout return one instance.
     */
    private final LinearLayout rootView;

    public final ImageView iconInfo;

    /**
     * Not looked up by ID; bind fills it by casting rootView.
     */
    public final LinearLayout mainLayout;

    public final BottomControlsView personalInfoButtonUpdate;

    public final CustomEditTextLayout personalInfoInputName;

    public final CustomEditTextLayout personalInfoInputSurname;

    private ActivityChangeNamesAfterRegisterBinding(@NonNull final LinearLayout rootView,
            @NonNull final ImageView iconInfo, @NonNull final LinearLayout mainLayout,
            @NonNull final BottomControlsView personalInfoButtonUpdate,
            @NonNull final CustomEditTextLayout personalInfoInputName,
            @NonNull final CustomEditTextLayout personalInfoInputSurname) {
        this.rootView = rootView;
        this.iconInfo = iconInfo;
        this.mainLayout = mainLayout;
        this.personalInfoButtonUpdate = personalInfoButtonUpdate;
        this.personalInfoInputName = personalInfoInputName;
        this.personalInfoInputSurname = personalInfoInputSurname;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChangeNamesAfterRegisterBinding inflate(
            @NonNull final LayoutInflater inflater) {
        // Inflates with no parent and does not attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangeNamesAfterRegisterBinding inflate(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // The inflater never attaches; the addView below does, so bind always receives the
        // inflated root.
        final View root = inflater.inflate(R.layout.activity_change_names_after_register, parent, false);
        if (attachToParent) {
            // Only when attachToParent is true, which needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChangeNamesAfterRegisterBinding bind(@NonNull final View rootView) {
        int viewId;
        viewId = R.id.iconInfo;
        final ImageView iconInfo = ViewBindings.findChildViewById(rootView, viewId);
        if (iconInfo != null) {
            // viewId is not changed for this step, so the error message can never name mainLayout;
            // a root that is not a LinearLayout throws ClassCastException here, before the
            // remaining lookups.
            final LinearLayout mainLayout = (LinearLayout) rootView;
            viewId = R.id.personalInfoButtonUpdate;
            // findChildViewById searches below rootView and returns null when no match exists.
            final BottomControlsView personalInfoButtonUpdate = ViewBindings.findChildViewById(rootView, viewId);
            if (personalInfoButtonUpdate != null) {
                viewId = R.id.personalInfoInputName;
                final CustomEditTextLayout personalInfoInputName = ViewBindings.findChildViewById(rootView, viewId);
                if (personalInfoInputName != null) {
                    viewId = R.id.personalInfoInputSurname;
                    final CustomEditTextLayout personalInfoInputSurname = ViewBindings.findChildViewById(rootView, viewId);
                    if (personalInfoInputSurname != null) {
                        // The root is passed twice, as rootView and as mainLayout, after all four
                        // ID lookups have succeeded.
                        return new ActivityChangeNamesAfterRegisterBinding((LinearLayout) rootView, iconInfo, mainLayout, personalInfoButtonUpdate, personalInfoInputName, personalInfoInputSurname);
                    }
                }
            }
        }
        // Example: if personalInfoInputName is missing, iconInfo and personalInfoButtonUpdate were
        // found, viewId holds R.id.personalInfoInputName, and its resource name ends the message.
        final String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
