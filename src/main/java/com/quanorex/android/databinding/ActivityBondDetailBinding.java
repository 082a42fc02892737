/*
 * Binds the bond detail layout, a ScrollView whose children include a BottomControlsView, an
 * ImageView, two text views and an included section wrapped by its own ViewVoucherDetailBinding.
 * bind finds each child by id in order; for the included section it finds the container view and
 * then delegates to the nested binding's bind. The binding is built only when all five lookups
 * succeed, and callers reach the included section's views through bondDetailView.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.common.views.BottomControlsView;
import com.quanorex.core.ui.views.CustomTextView;

public final class ActivityBondDetailBinding implements ViewBinding {
    /**
     * The field named back holds a BottomControlsView, not a button; its type comes from the view
     * found under R.id.back.
     */
    public final BottomControlsView back;
    /**
     * Holds a nested binding rather than a View; its own fields give access to the included
     * section's children.
     */
    public final ViewVoucherDetailBinding bondDetailView;
    public final ImageView icon;
    private final ScrollView rootView;
    public final TextView voucherCode;
    public final CustomTextView voucherCodeValue;

    private ActivityBondDetailBinding(ScrollView scrollView, BottomControlsView bottomControlsView, ViewVoucherDetailBinding viewVoucherDetailBinding, ImageView imageView, TextView textView, CustomTextView customTextView) {
        this.rootView = scrollView;
        this.back = bottomControlsView;
        this.bondDetailView = viewVoucherDetailBinding;
        this.icon = imageView;
        this.voucherCode = textView;
        this.voucherCodeValue = customTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ScrollView getRoot() {
        return this.rootView;
    }

    public static ActivityBondDetailBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityBondDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_bond_detail, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityBondDetailBinding bind(View view) {
        int i = R.id.back;
        BottomControlsView bottomControlsView = (BottomControlsView) ViewBindings.findChildViewById(view, R.id.back);
        if (bottomControlsView != null) {
            i = R.id.bondDetailView;
            // Kept as a plain View because it is handed straight to the nested binding's bind
            // rather than cast.
            View findChildViewById = ViewBindings.findChildViewById(view, R.id.bondDetailView);
            if (findChildViewById != null) {
                // Runs as soon as the container is found and before icon, voucherCode and
                // voucherCodeValue are looked up; i still holds R.id.bondDetailView during the
                // call.
                ViewVoucherDetailBinding bind = ViewVoucherDetailBinding.bind(findChildViewById);
                i = R.id.icon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
                if (imageView != null) {
                    i = R.id.voucherCode;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.voucherCode);
                    if (textView != null) {
                        i = R.id.voucherCodeValue;
                        CustomTextView customTextView = (CustomTextView) ViewBindings.findChildViewById(view, R.id.voucherCodeValue);
                        if (customTextView != null) {
                            // The first argument is the root cast to ScrollView, followed by the
                            // found views in field order, with the nested binding in second place.
                            return new ActivityBondDetailBinding((ScrollView) view, bottomControlsView, bind, imageView, textView, customTextView);
                        }
                    }
                }
            }
        }
        // Any null lookup falls through to here; for example, a layout missing voucherCodeValue
        // gives a message naming id/voucherCodeValue.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
