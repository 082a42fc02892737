/*
 * Binds the bond details layout, a ScrollView, to eight children: two ImageView, two
 * CustomTextView, two LinearLayout, a BottomControlsView and an included section wrapped by
 * ViewBondDetailBinding. inflate builds the tree and calls bind; bind resolves each id in turn,
 * hands the included section to the nested binding, and constructs the result only when every
 * lookup succeeds. A failed lookup ends in a NullPointerException that names the missing id, so
 * every view field of a returned binding is non-null.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.common.views.BottomControlsView;
import com.quanorex.core.ui.views.CustomTextView;

public final class ActivityBondDetailsBinding implements ViewBinding {
    public final ImageView bondCodeCopy;
    public final CustomTextView bondCodeValue;
    /**
     * A nested binding for the view found under R.id.bond_detail; note that the id uses snake case
     * while the field is bondDetail.
     */
    public final ViewBondDetailBinding bondDetail;
    public final BottomControlsView bottomControls;
    public final ImageView icon;
    public final LinearLayout lyFindOthers;
    public final LinearLayout lyMergeOthers;
    private final ScrollView rootView;
    public final CustomTextView voucherCode;

    /**
     * Parameters follow bind's lookup order, which matches the field order; the two ImageView and
     * two CustomTextView parameters share types, so position alone decides which field each one
     * fills.
     */
    private ActivityBondDetailsBinding(ScrollView scrollView, ImageView imageView, CustomTextView customTextView, ViewBondDetailBinding viewBondDetailBinding, BottomControlsView bottomControlsView, ImageView imageView2, LinearLayout linearLayout, LinearLayout linearLayout2, CustomTextView customTextView2) {
        this.rootView = scrollView;
        this.bondCodeCopy = imageView;
        this.bondCodeValue = customTextView;
        this.bondDetail = viewBondDetailBinding;
        this.bottomControls = bottomControlsView;
        this.icon = imageView2;
        this.lyFindOthers = linearLayout;
        this.lyMergeOthers = linearLayout2;
        this.voucherCode = customTextView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ScrollView getRoot() {
        return this.rootView;
    }

    public static ActivityBondDetailsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The root is created detached, with viewGroup only supplying layout params, then added only
     * when attachToParent is true, and bound last.
     */
    public static ActivityBondDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_bond_details, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Each lookup is guarded by the one before it, so the search stops at the first missing id in
     * the order bondCodeCopy, bondCodeValue, bond_detail, bottomControls, icon, lyFindOthers,
     * lyMergeOthers, voucherCode.
     */
    public static ActivityBondDetailsBinding bind(View view) {
        int i = R.id.bondCodeCopy;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.bondCodeCopy);
        if (imageView != null) {
            i = R.id.bondCodeValue;
            CustomTextView customTextView = (CustomTextView) ViewBindings.findChildViewById(view, R.id.bondCodeValue);
            if (customTextView != null) {
                i = R.id.bond_detail;
                // Kept as a plain View because the nested binding's bind receives it uncast.
                View findChildViewById = ViewBindings.findChildViewById(view, R.id.bond_detail);
                if (findChildViewById != null) {
                    // Runs before bottomControls and the later views are searched; i still holds
                    // R.id.bond_detail during the call.
                    ViewBondDetailBinding bind = ViewBondDetailBinding.bind(findChildViewById);
                    i = R.id.bottomControls;
                    BottomControlsView bottomControlsView = (BottomControlsView) ViewBindings.findChildViewById(view, R.id.bottomControls);
                    if (bottomControlsView != null) {
                        // i is updated only after the nested bind returns, so a failure reported
                        // from this point on names icon or a later id.
                        i = R.id.icon;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
                        if (imageView2 != null) {
                            i = R.id.lyFindOthers;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.lyFindOthers);
                            if (linearLayout != null) {
                                i = R.id.lyMergeOthers;
                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.lyMergeOthers);
                                if (linearLayout2 != null) {
                                    i = R.id.voucherCode;
                                    CustomTextView customTextView2 = (CustomTextView) ViewBindings.findChildViewById(view, R.id.voucherCode);
                                    if (customTextView2 != null) {
                                        // All eight lookups have succeeded here; the root passed
                                        // in is cast to ScrollView, so a layout with a different
                                        // root type fails with ClassCastException at this point.
                                        return new ActivityBondDetailsBinding((ScrollView) view, imageView, customTextView, bind, bottomControlsView, imageView2, linearLayout, linearLayout2, customTextView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Uses the resource name of i so the message reads as package:id/entry; for example, a
        // missing lyMergeOthers yields a message ending in id/lyMergeOthers.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
