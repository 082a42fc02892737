/*
 * Wraps the view tree inflated from the widget_ibplus layout and exposes twenty-two views found
 * inside it by id as typed final fields, beside the LinearLayout root. Both inflate methods end in
 * bind, and bind also accepts a tree built elsewhere. It looks up each id in a fixed order and
 * either returns a fully filled instance or throws a NullPointerException naming the first id it
 * could not find. The object holds only these references and offers no way to change them.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;

/**
 * Unlike a binding that reuses its root as a named field, every field here except rootView comes
 * from an id lookup, and none of those lookups can match the root itself.
 */
public final class WidgetIbplusBinding implements ViewBinding {
    /**
     * Reachable only through getRoot(); it is the same view passed to bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * One of four LinearLayout fields, with widgetIBPlusEmptyContainer, widgetIBPlusInfoContainer
     * and widgetIBPlusInfoToAccessContainer; the layout must declare each of these ids on a
     * LinearLayout or a subclass.
     */
    @NonNull
    public final LinearLayout eliteProgressBarContainer;

    @NonNull
    public final ImageView eliteProgressBarDivider;

    @NonNull
    public final LinearLayout widgetIBPlusEmptyContainer;

    @NonNull
    public final TextView widgetIBPlusInfoAccumulatedPoints;

    @NonNull
    public final ImageView widgetIBPlusInfoAccumulatedPointsPosition;

    @NonNull
    public final TextView widgetIBPlusInfoAvios;

    @NonNull
    public final ImageView widgetIBPlusInfoCard;

    @NonNull
    public final TextView widgetIBPlusInfoCategory;

    @NonNull
    public final LinearLayout widgetIBPlusInfoContainer;

    @NonNull
    public final TextView widgetIBPlusInfoEliteHistoric;

    /**
     * The only ProgressBar field, so the view with this id must be a ProgressBar or a subclass, or
     * bind fails with ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final ProgressBar widgetIBPlusInfoEliteProgressBar;

    @NonNull
    public final TextView widgetIBPlusInfoEliteProgressTarget;

    @NonNull
    public final TextView widgetIBPlusInfoFinalizeDate;

    @NonNull
    public final TextView widgetIBPlusInfoInitDate;

    @NonNull
    public final TextView widgetIBPlusInfoNextLevel;

    @NonNull
    public final TextView widgetIBPlusInfoNextLevelRequired;

    @NonNull
    public final TextView widgetIBPlusInfoNumber;

    @NonNull
    public final TextView widgetIBPlusInfoToAccess;

    @NonNull
    public final LinearLayout widgetIBPlusInfoToAccessContainer;

    @NonNull
    public final ImageView widgetIBPlusInfoToAccessDivider;

    /**
     * One of six ImageView fields; the others are eliteProgressBarDivider,
     * widgetIBPlusInfoAccumulatedPointsPosition, widgetIBPlusInfoCard,
     * widgetIBPlusInfoToAccessDivider and widgetIBPlusRefresh.
     */
    @NonNull
    public final ImageView widgetIBPlusLoginButton;

    @NonNull
    public final ImageView widgetIBPlusRefresh;

    /**
     * Takes twenty-three arguments in field order; eleven are TextView, six ImageView and four
     * LinearLayout besides the root, so swapping two of the same type would compile yet bind the
     * wrong views.
     */
    private WidgetIbplusBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout eliteProgressBarContainer,
            @NonNull ImageView eliteProgressBarDivider,
            @NonNull LinearLayout widgetIBPlusEmptyContainer,
            @NonNull TextView widgetIBPlusInfoAccumulatedPoints,
            @NonNull ImageView widgetIBPlusInfoAccumulatedPointsPosition,
            @NonNull TextView widgetIBPlusInfoAvios, @NonNull ImageView widgetIBPlusInfoCard,
            @NonNull TextView widgetIBPlusInfoCategory,
            @NonNull LinearLayout widgetIBPlusInfoContainer,
            @NonNull TextView widgetIBPlusInfoEliteHistoric,
            @NonNull ProgressBar widgetIBPlusInfoEliteProgressBar,
            @NonNull TextView widgetIBPlusInfoEliteProgressTarget,
            @NonNull TextView widgetIBPlusInfoFinalizeDate,
            @NonNull TextView widgetIBPlusInfoInitDate,
            @NonNull TextView widgetIBPlusInfoNextLevel,
            @NonNull TextView widgetIBPlusInfoNextLevelRequired,
            @NonNull TextView widgetIBPlusInfoNumber,
            @NonNull TextView widgetIBPlusInfoToAccess,
            @NonNull LinearLayout widgetIBPlusInfoToAccessContainer,
            @NonNull ImageView widgetIBPlusInfoToAccessDivider,
            @NonNull ImageView widgetIBPlusLoginButton, @NonNull ImageView widgetIBPlusRefresh) {
        // Each assignment copies a reference once; the fields are final, so a binding never points
        // at a different view later.
        this.rootView = rootView;
        this.eliteProgressBarContainer = eliteProgressBarContainer;
        this.eliteProgressBarDivider = eliteProgressBarDivider;
        this.widgetIBPlusEmptyContainer = widgetIBPlusEmptyContainer;
        this.widgetIBPlusInfoAccumulatedPoints = widgetIBPlusInfoAccumulatedPoints;
        this.widgetIBPlusInfoAccumulatedPointsPosition = widgetIBPlusInfoAccumulatedPointsPosition;
        this.widgetIBPlusInfoAvios = widgetIBPlusInfoAvios;
        this.widgetIBPlusInfoCard = widgetIBPlusInfoCard;
        this.widgetIBPlusInfoCategory = widgetIBPlusInfoCategory;
        this.widgetIBPlusInfoContainer = widgetIBPlusInfoContainer;
        this.widgetIBPlusInfoEliteHistoric = widgetIBPlusInfoEliteHistoric;
        this.widgetIBPlusInfoEliteProgressBar = widgetIBPlusInfoEliteProgressBar;
        this.widgetIBPlusInfoEliteProgressTarget = widgetIBPlusInfoEliteProgressTarget;
        this.widgetIBPlusInfoFinalizeDate = widgetIBPlusInfoFinalizeDate;
        this.widgetIBPlusInfoInitDate = widgetIBPlusInfoInitDate;
        this.widgetIBPlusInfoNextLevel = widgetIBPlusInfoNextLevel;
        this.widgetIBPlusInfoNextLevelRequired = widgetIBPlusInfoNextLevelRequired;
        this.widgetIBPlusInfoNumber = widgetIBPlusInfoNumber;
        this.widgetIBPlusInfoToAccess = widgetIBPlusInfoToAccess;
        this.widgetIBPlusInfoToAccessContainer = widgetIBPlusInfoToAccessContainer;
        this.widgetIBPlusInfoToAccessDivider = widgetIBPlusInfoToAccessDivider;
        this.widgetIBPlusLoginButton = widgetIBPlusLoginButton;
        this.widgetIBPlusRefresh = widgetIBPlusRefresh;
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
     * With no parent and no attaching, the caller is responsible for adding the returned root to a
     * container.
     */
    @NonNull
    public static WidgetIbplusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the parent must be non-null, since addView is called on it
     * directly.
     */
    @NonNull
    public static WidgetIbplusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes the parent but always false, so the parent can supply layout parameters while the
        // returned value stays the inflated root, which is what bind needs.
        View root = inflater.inflate(R.layout.widget_ibplus, parent, false);
        // Attaching after inflation, rather than inside inflate, keeps the same root flowing into
        // bind in both cases.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout and must contain a view of the matching type for every id
     * below; a wrong type fails with ClassCastException at that assignment, not with the
     * NullPointerException used for absent ids.
     */
    @NonNull
    public static WidgetIbplusBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // Only a break reaches the code after this block, because the block itself always ends in
        // the return.
        missingId: {
            // Ids are checked in this order, so when several are absent only the first one in the
            // sequence is reported.
            id = R.id.eliteProgressBarContainer;
            LinearLayout eliteProgressBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (eliteProgressBarContainer == null) {
                break missingId;
            }

            id = R.id.eliteProgressBarDivider;
            ImageView eliteProgressBarDivider = ViewBindings.findChildViewById(rootView, id);
            if (eliteProgressBarDivider == null) {
                break missingId;
            }

            // A view may carry one of these ids while hidden; findChildViewById finds it
            // regardless of visibility, so only its absence from the tree trips the check.
            id = R.id.widgetIBPlusEmptyContainer;
            LinearLayout widgetIBPlusEmptyContainer = ViewBindings.findChildViewById(rootView, id);
            if (widgetIBPlusEmptyContainer == null) {
                break missingId;
            }

            id = R.id.widgetIBPlusInfoAccumulatedPoints;
            TextView widgetIBPlusInfoAccumulatedPoints = ViewBindings.findChildViewById(rootView, id);
            if (widgetIBPlusInfoAccumulatedPoints == null) {
                break missingId;
            }

            id = R.id.widgetIBPlusInfoAccumulatedPointsPosition;
            ImageView widgetIBPlusInfoAccumulatedPointsPosition = ViewBindings.findChildViewById(rootView, id);
            if (widgetIBPlusInfoAccumulatedPointsPosition == null) {
                break missingId;
            }

            id = R.id.widgetIBPlusInfoAvios;
            TextView widgetIBPlusInfoAvios = ViewBindings.findChildViewById(rootView, id);
            if (widgetIBPlusInfoAvios == null) {
                break missingId;
            }

            id = R.id.widgetIBPlusInfoCard;
            ImageView widgetIBPlusInfoCard = ViewBindings.findChildViewById(rootView, id);
            if (widgetIBPlusInfoCard == null) {
                break missingId;
            }

            id = R.id.widgetIBPlusInfoCategory;
            TextView widgetIBPlusInfoCategory = ViewBindings.findChildViewById(rootView, id);
            if (widgetIBPlusInfoCategory == null) {
                break missingId;
            }

            id = R.id.widgetIBPlusInfoContainer;
            LinearLayout widgetIBPlusInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (widgetIBPlusInfoContainer == null) {
                break missingId;
            }

            id = R.id.widgetIBPlusInfoEliteHistoric;
            TextView widgetIBPlusInfoEliteHistoric = ViewBindings.findChildViewById(rootView, id);
            if (widgetIBPlusInfoEliteHistoric == null) {
                break missingId;
            }

            // If this id exists but is not on a ProgressBar, the assignment throws
            // ClassCastException and the later lookups never run.
            id = R.id.widgetIBPlusInfoEliteProgressBar;
            ProgressBar widgetIBPlusInfoEliteProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (widgetIBPlusInfoEliteProgressBar == null) {
                break missingId;
            }

            id = R.id.widgetIBPlusInfoEliteProgressTarget;
            TextView widgetIBPlusInfoEliteProgressTarget = ViewBindings.findChildViewById(rootView, id);
            if (widgetIBPlusInfoEliteProgressTarget == null) {
                break missingId;
            }

            id = R.id.widgetIBPlusInfoFinalizeDate;
            TextView widgetIBPlusInfoFinalizeDate = ViewBindings.findChildViewById(rootView, id);
            if (widgetIBPlusInfoFinalizeDate == null) {
                break missingId;
            }

            id = R.id.widgetIBPlusInfoInitDate;
            TextView widgetIBPlusInfoInitDate = ViewBindings.findChildViewById(rootView, id);
            if (widgetIBPlusInfoInitDate == null) {
                break missingId;
            }

            id = R.id.widgetIBPlusInfoNextLevel;
            TextView widgetIBPlusInfoNextLevel = ViewBindings.findChildViewById(rootView, id);
            if (widgetIBPlusInfoNextLevel == null) {
                break missingId;
            }

            id = R.id.widgetIBPlusInfoNextLevelRequired;
            TextView widgetIBPlusInfoNextLevelRequired = ViewBindings.findChildViewById(rootView, id);
            if (widgetIBPlusInfoNextLevelRequired == null) {
                break missingId;
            }

            id = R.id.widgetIBPlusInfoNumber;
            TextView widgetIBPlusInfoNumber = ViewBindings.findChildViewById(rootView, id);
            if (widgetIBPlusInfoNumber == null) {
                break missingId;
            }

            id = R.id.widgetIBPlusInfoToAccess;
            TextView widgetIBPlusInfoToAccess = ViewBindings.findChildViewById(rootView, id);
            if (widgetIBPlusInfoToAccess == null) {
                break missingId;
            }

            id = R.id.widgetIBPlusInfoToAccessContainer;
            LinearLayout widgetIBPlusInfoToAccessContainer = ViewBindings.findChildViewById(rootView, id);
            if (widgetIBPlusInfoToAccessContainer == null) {
                break missingId;
            }

            id = R.id.widgetIBPlusInfoToAccessDivider;
            ImageView widgetIBPlusInfoToAccessDivider = ViewBindings.findChildViewById(rootView, id);
            if (widgetIBPlusInfoToAccessDivider == null) {
                break missingId;
            }

            // The login and refresh lookups come last, so a layout missing both reports only
            // widgetIBPlusLoginButton.
            id = R.id.widgetIBPlusLoginButton;
            ImageView widgetIBPlusLoginButton = ViewBindings.findChildViewById(rootView, id);
            if (widgetIBPlusLoginButton == null) {
                break missingId;
            }

            // Last of the twenty-two lookups; passing it means every field can be filled.
            id = R.id.widgetIBPlusRefresh;
            ImageView widgetIBPlusRefresh = ViewBindings.findChildViewById(rootView, id);
            if (widgetIBPlusRefresh == null) {
                break missingId;
            }

            // Reached only when all twenty-two lookups returned non-null views; the cast of the
            // root happens here, so a non-LinearLayout root fails only after every lookup
            // succeeds.
            return new WidgetIbplusBinding((LinearLayout) rootView, eliteProgressBarContainer,
                    eliteProgressBarDivider, widgetIBPlusEmptyContainer,
                    widgetIBPlusInfoAccumulatedPoints, widgetIBPlusInfoAccumulatedPointsPosition,
                    widgetIBPlusInfoAvios, widgetIBPlusInfoCard, widgetIBPlusInfoCategory,
                    widgetIBPlusInfoContainer, widgetIBPlusInfoEliteHistoric,
                    widgetIBPlusInfoEliteProgressBar, widgetIBPlusInfoEliteProgressTarget,
                    widgetIBPlusInfoFinalizeDate, widgetIBPlusInfoInitDate, widgetIBPlusInfoNextLevel,
                    widgetIBPlusInfoNextLevelRequired, widgetIBPlusInfoNumber, widgetIBPlusInfoToAccess,
                    widgetIBPlusInfoToAccessContainer, widgetIBPlusInfoToAccessDivider,
                    widgetIBPlusLoginButton, widgetIBPlusRefresh);
        }
        // id still holds the failed lookup; for example, if widgetIBPlusInfoCard is absent, the
        // first six lookups succeed and id is R.id.widgetIBPlusInfoCard, which getResourceName
        // turns into its full package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // The message therefore ends in the failing entry, such as id/widgetIBPlusInfoCard.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
