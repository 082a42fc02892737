/*
 * Holds typed references to the root and fifteen child views of the boarding pass download layout,
 * so callers can reach them without repeated id lookups. A caller gets an instance from inflate,
 * which builds the layout from R.layout.activity_boarding_pass_download and then calls bind, or
 * from bind directly when the view tree already exists. bind looks up each child id in a fixed
 * order and passes all results to the private constructor, so every public field of a returned
 * instance is non-null. If any lookup fails, no instance is created and the exception names the
 * first id that was missing.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.common.views.BottomControlsView;
import com.quanorex.core.ui.views.CustomTextButton;

/**
 * Instances are immutable: every field is final and assigned once, and only bind can reach the
 * private constructor.
 */
public final class ActivityBoardingPassDownloadBinding implements ViewBinding {
    public final LinearLayout agreementText;
    public final TextView agreementTextDangerous;
    public final TextView agreementTextDangerousLink;
    public final ImageButton back;
    public final BottomControlsView boardingDownloadBottomControls;
    public final CustomTextButton boardingDownloadButtonDownloadAll;
    public final LinearLayout inhibitBoardingCardContainer;
    public final TextView inhibitBoardingCardTextView;
    public final LinearLayout inhibitInfoContainer;
    public final FrameLayout inhibitedDownloadHeader;
    /**
     * The layout's top-level view, which bind casts from the view it receives; it is kept private
     * and exposed through getRoot.
     */
    private final LinearLayout rootView;
    public final RecyclerView recyclerViewBoardingPassDownload;
    /**
     * The four ComposeView fields are only located here; this class sets no content on them.
     */
    public final ComposeView seatboostView;
    public final ComposeView surveyView;
    public final ComposeView waitingListInfo;
    public final ComposeView waitingListModalView;

    /**
     * Parameters arrive in the order bind passes them, with the root first; the constructor only
     * stores them and checks nothing, relying on bind having already rejected nulls.
     */
    private ActivityBoardingPassDownloadBinding(LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, TextView textView2, ImageButton imageButton, BottomControlsView bottomControlsView, CustomTextButton customTextButton, LinearLayout linearLayout3, TextView textView3, LinearLayout linearLayout4, FrameLayout frameLayout, RecyclerView recyclerView, ComposeView composeView, ComposeView composeView2, ComposeView composeView3, ComposeView composeView4) {
        this.rootView = linearLayout;
        this.agreementText = linearLayout2;
        this.agreementTextDangerous = textView;
        this.agreementTextDangerousLink = textView2;
        this.back = imageButton;
        this.boardingDownloadBottomControls = bottomControlsView;
        this.boardingDownloadButtonDownloadAll = customTextButton;
        this.inhibitBoardingCardContainer = linearLayout3;
        this.inhibitBoardingCardTextView = textView3;
        this.inhibitInfoContainer = linearLayout4;
        this.inhibitedDownloadHeader = frameLayout;
        this.recyclerViewBoardingPassDownload = recyclerView;
        this.seatboostView = composeView;
        this.surveyView = composeView2;
        this.waitingListInfo = composeView3;
        this.waitingListModalView = composeView4;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers get the root without
     * casting.
     */
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Uses no parent, so the root gets no parent-derived layout params and is not attached; the
     * caller must add getRoot() to a hierarchy itself.
     */
    public static ActivityBoardingPassDownloadBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent may be true only when viewGroup is non-null, because the addView call
     * dereferences it.
     */
    public static ActivityBoardingPassDownloadBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflation always passes false for attaching, so viewGroup only supplies layout params
        // for the root; attaching is done separately below, which keeps the inflated view itself
        // as the value handed to bind rather than the parent.
        View inflate = layoutInflater.inflate(R.layout.activity_boarding_pass_download, viewGroup, false);
        // The view is added before bind runs, so a bind failure still leaves the new view inside
        // viewGroup.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Accepts any view already inflated from this layout; it must be a LinearLayout, or the cast
     * in the final constructor call throws ClassCastException after all lookups have succeeded.
     */
    public static ActivityBoardingPassDownloadBinding bind(View view) {
        // i always holds the id currently being sought, so when a lookup returns null and control
        // falls out of the nested ifs, the exception below can name it. Example: if agreementText
        // and agreementTextDangerous are found but agreementTextDangerousLink is not, i is
        // R.id.agreementTextDangerousLink when the throw runs.
        int i = R.id.agreementText;
        // findChildViewById searches the given view's descendants rather than the view itself, and
        // the cast assumes the layout gives each id the expected widget type.
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.agreementText);
        if (linearLayout != null) {
            i = R.id.agreementTextDangerous;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.agreementTextDangerous);
            if (textView != null) {
                i = R.id.agreementTextDangerousLink;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.agreementTextDangerousLink);
                if (textView2 != null) {
                    i = R.id.back;
                    ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.back);
                    if (imageButton != null) {
                        i = R.id.boardingDownloadBottomControls;
                        BottomControlsView bottomControlsView = (BottomControlsView) ViewBindings.findChildViewById(view, R.id.boardingDownloadBottomControls);
                        if (bottomControlsView != null) {
                            i = R.id.boardingDownloadButtonDownloadAll;
                            CustomTextButton customTextButton = (CustomTextButton) ViewBindings.findChildViewById(view, R.id.boardingDownloadButtonDownloadAll);
                            if (customTextButton != null) {
                                i = R.id.inhibitBoardingCardContainer;
                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.inhibitBoardingCardContainer);
                                if (linearLayout2 != null) {
                                    i = R.id.inhibitBoardingCardTextView;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.inhibitBoardingCardTextView);
                                    if (textView3 != null) {
                                        i = R.id.inhibitInfoContainer;
                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.inhibitInfoContainer);
                                        if (linearLayout3 != null) {
                                            i = R.id.inhibitedDownloadHeader;
                                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.inhibitedDownloadHeader);
                                            if (frameLayout != null) {
                                                i = R.id.recyclerViewBoardingPassDownload;
                                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerViewBoardingPassDownload);
                                                if (recyclerView != null) {
                                                    // The resource id is seatboost_view while the field
                                                    // is seatboostView, so a rename on either side must
                                                    // keep this lookup in step.
                                                    i = R.id.seatboost_view;
                                                    ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, R.id.seatboost_view);
                                                    if (composeView != null) {
                                                        i = R.id.surveyView;
                                                        ComposeView composeView2 = (ComposeView) ViewBindings.findChildViewById(view, R.id.surveyView);
                                                        if (composeView2 != null) {
                                                            i = R.id.waitingListInfo;
                                                            ComposeView composeView3 = (ComposeView) ViewBindings.findChildViewById(view, R.id.waitingListInfo);
                                                            if (composeView3 != null) {
                                                                i = R.id.waitingListModalView;
                                                                ComposeView composeView4 = (ComposeView) ViewBindings.findChildViewById(view, R.id.waitingListModalView);
                                                                if (composeView4 != null) {
                                                                    // Reached only when all fifteen lookups returned
                                                                    // non-null; the root is the view passed in, cast to
                                                                    // LinearLayout.
                                                                    return new ActivityBoardingPassDownloadBinding((LinearLayout) view, linearLayout, textView, textView2, imageButton, bottomControlsView, customTextButton, linearLayout2, textView3, linearLayout3, frameLayout, recyclerView, composeView, composeView2, composeView3, composeView4);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup ends here; getResourceName turns the stored id into its full name of
        // the form package:id/entry, so a missing waitingListModalView reports a name ending in
        // id/waitingListModalView rather than a bare number. Nothing in this class catches the
        // NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
