/*
 * Binds the legend layout, whose root is a FrameLayout rather than a LinearLayout, and exposes
 * fourteen child views. These are price labels, most paired with a row layout, a plane name label,
 * close and delete controls, an info image and the legend container. The inflate overloads hand
 * the inflated root to bind, which checks the fourteen ids in field order and builds the binding
 * only when all are present. The first absent id stops the search and is reported by name in a
 * NullPointerException, so later ids are not examined.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class ViewLegendBinding implements ViewBinding {
    /**
     * The root is typed FrameLayout because bind casts the layout's root to that class, and
     * getRoot returns it with the same narrowed type.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * It is typed as FrameLayout, so only View and ViewGroup methods are available on it without a
     * cast.
     */
    @NonNull
    public final FrameLayout closeButton;

    @NonNull
    public final LinearLayout comfortPriceLayout;

    @NonNull
    public final CustomTextView comfortPriceView;

    @NonNull
    public final ImageView deleteButtonView;

    @NonNull
    public final CustomTextView emergencyPriceView;

    @NonNull
    public final LinearLayout emergencySeatLayout;

    @NonNull
    public final ImageView infoImageView;

    @NonNull
    public final LinearLayout legendContainer;

    @NonNull
    public final CustomTextView normalPriceView;

    @NonNull
    public final CustomTextView planeNameView;

    @NonNull
    public final LinearLayout promoPriceLayout;

    @NonNull
    public final CustomTextView promoPriceView;

    @NonNull
    public final LinearLayout upfrontPriceLayout;

    @NonNull
    public final CustomTextView upfrontPriceView;

    /**
     * Parameters follow the same order as the fields and as the lookups in bind, so a change to
     * the order must be made in all three places together. Two arguments of the same type, such as
     * two CustomTextView prices, would still compile if swapped.
     */
    private ViewLegendBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout closeButton,
            @NonNull LinearLayout comfortPriceLayout, @NonNull CustomTextView comfortPriceView,
            @NonNull ImageView deleteButtonView, @NonNull CustomTextView emergencyPriceView,
            @NonNull LinearLayout emergencySeatLayout, @NonNull ImageView infoImageView,
            @NonNull LinearLayout legendContainer, @NonNull CustomTextView normalPriceView,
            @NonNull CustomTextView planeNameView, @NonNull LinearLayout promoPriceLayout,
            @NonNull CustomTextView promoPriceView, @NonNull LinearLayout upfrontPriceLayout,
            @NonNull CustomTextView upfrontPriceView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.comfortPriceLayout = comfortPriceLayout;
        this.comfortPriceView = comfortPriceView;
        this.deleteButtonView = deleteButtonView;
        this.emergencyPriceView = emergencyPriceView;
        this.emergencySeatLayout = emergencySeatLayout;
        this.infoImageView = infoImageView;
        this.legendContainer = legendContainer;
        this.normalPriceView = normalPriceView;
        this.planeNameView = planeNameView;
        this.promoPriceLayout = promoPriceLayout;
        this.promoPriceView = promoPriceView;
        this.upfrontPriceLayout = upfrontPriceLayout;
        this.upfrontPriceView = upfrontPriceView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLegendBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached legend; the caller attaches getRoot wherever it is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLegendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and adding the root by hand keeps the returned view equal to the layout
        // root even when a parent is given. bind needs that root for its FrameLayout cast.
        View root = inflater.inflate(R.layout.view_legend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLegendBinding bind(@NonNull View rootView) {
        // Looks up each child view; the first one missing is reported by its resource id.
        int id;
        // A missing view costs one failed lookup plus every lookup before it. For example, if only
        // legendContainer is absent, seven lookups succeed first, and the eighth sets id to
        // R.id.legendContainer before breaking.
        missingId: {
            id = R.id.closeButton;
            // The generic lookup casts on assignment, so a view with this id that is not a
            // FrameLayout throws ClassCastException here and never reaches the missing-id path.
            FrameLayout closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.comfortPriceLayout;
            LinearLayout comfortPriceLayout = ViewBindings.findChildViewById(rootView, id);
            if (comfortPriceLayout == null) {
                break missingId;
            }

            id = R.id.comfortPriceView;
            CustomTextView comfortPriceView = ViewBindings.findChildViewById(rootView, id);
            if (comfortPriceView == null) {
                break missingId;
            }

            id = R.id.deleteButtonView;
            ImageView deleteButtonView = ViewBindings.findChildViewById(rootView, id);
            if (deleteButtonView == null) {
                break missingId;
            }

            id = R.id.emergencyPriceView;
            CustomTextView emergencyPriceView = ViewBindings.findChildViewById(rootView, id);
            if (emergencyPriceView == null) {
                break missingId;
            }

            id = R.id.emergencySeatLayout;
            LinearLayout emergencySeatLayout = ViewBindings.findChildViewById(rootView, id);
            if (emergencySeatLayout == null) {
                break missingId;
            }

            id = R.id.infoImageView;
            ImageView infoImageView = ViewBindings.findChildViewById(rootView, id);
            if (infoImageView == null) {
                break missingId;
            }

            id = R.id.legendContainer;
            LinearLayout legendContainer = ViewBindings.findChildViewById(rootView, id);
            if (legendContainer == null) {
                break missingId;
            }

            id = R.id.normalPriceView;
            CustomTextView normalPriceView = ViewBindings.findChildViewById(rootView, id);
            if (normalPriceView == null) {
                break missingId;
            }

            id = R.id.planeNameView;
            CustomTextView planeNameView = ViewBindings.findChildViewById(rootView, id);
            if (planeNameView == null) {
                break missingId;
            }

            id = R.id.promoPriceLayout;
            LinearLayout promoPriceLayout = ViewBindings.findChildViewById(rootView, id);
            if (promoPriceLayout == null) {
                break missingId;
            }

            id = R.id.promoPriceView;
            CustomTextView promoPriceView = ViewBindings.findChildViewById(rootView, id);
            if (promoPriceView == null) {
                break missingId;
            }

            id = R.id.upfrontPriceLayout;
            LinearLayout upfrontPriceLayout = ViewBindings.findChildViewById(rootView, id);
            if (upfrontPriceLayout == null) {
                break missingId;
            }

            id = R.id.upfrontPriceView;
            CustomTextView upfrontPriceView = ViewBindings.findChildViewById(rootView, id);
            if (upfrontPriceView == null) {
                break missingId;
            }

            // This is reached only after all fourteen lookups have returned non-null. The root
            // cast throws ClassCastException if the layout root is not a FrameLayout.
            return new ViewLegendBinding((FrameLayout) rootView, closeButton, comfortPriceLayout,
                    comfortPriceView, deleteButtonView, emergencyPriceView, emergencySeatLayout,
                    infoImageView, legendContainer, normalPriceView, planeNameView,
                    promoPriceLayout, promoPriceView, upfrontPriceLayout, upfrontPriceView);
        }
        // id still holds the value set just before the failed lookup, so the message names exactly
        // one view even if several are missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
