/*
 * Holds everything one segment detail screen shows: three titles, the segment summary, an
 * agreement checkbox, accept and cancel buttons, two display flags and an optional check-in
 * status. Every field is final, set once in the constructor and only read back through getters. A
 * change in screen state therefore means building a new instance rather than modifying this one.
 */
package com.quanorex.airShuttle.detail.logic.viewModels;

import com.quanorex.airShuttle.common.logic.viewModels.CheckinSegmentStatusViewModel;
import com.quanorex.airShuttle.common.logic.viewModels.SegmentViewModel;
import com.quanorex.core.ui.viewModels.ButtonFieldViewModel;
import com.quanorex.core.ui.viewModels.CheckboxFieldViewModel;

public class AirShuttleSegmentDetailViewModel {
    private final String activityTitle;
    private final SegmentViewModel segment;
    private final CheckboxFieldViewModel agreementField;
    private final boolean showActions;
    private final boolean showPassengerRights;
    /**
     * Used as the section title. Some builder variants pass the same localized label here as for
     * activityTitle.
     */
    private final String title;
    /**
     * May be null: the change-confirmation and trip-to-checkin builds pass null here.
     */
    private final String actionsTitleView;
    private final ButtonFieldViewModel acceptButton;
    private final ButtonFieldViewModel cancelButton;
    /**
     * The builder in this package passes null here in every method except buildForTripDetail, so
     * readers of this value must handle null.
     */
    private final CheckinSegmentStatusViewModel checkinSegmentStatusViewModel;

    /**
     * The parameters do not follow the field declaration order: the three strings come first, then
     * the segment, checkbox and buttons, then the two flags, with the status last. Callers pass
     * arguments by position, so the adjacent strings and the adjacent booleans are easy to swap
     * without any compile error.
     */
    public AirShuttleSegmentDetailViewModel(String activityTitle, String title,
                                            String actionsTitleView,
                                            SegmentViewModel segment,
                                            CheckboxFieldViewModel agreementField,
                                            ButtonFieldViewModel acceptButton,
                                            ButtonFieldViewModel cancelButton,
                                            boolean showActions, boolean showPassengerRights,
                                            CheckinSegmentStatusViewModel checkinSegmentStatusViewModel) {
        this.activityTitle = activityTitle;
        this.title = title;
        this.actionsTitleView = actionsTitleView;
        this.segment = segment;
        this.agreementField = agreementField;
        this.acceptButton = acceptButton;
        this.cancelButton = cancelButton;
        this.showActions = showActions;
        this.showPassengerRights = showPassengerRights;
        this.checkinSegmentStatusViewModel = checkinSegmentStatusViewModel;
    }

    public CheckinSegmentStatusViewModel getCheckinSegmentStatusViewModel() {
        return checkinSegmentStatusViewModel;
    }

    public ButtonFieldViewModel getAcceptButton() {
        return acceptButton;
    }

    public ButtonFieldViewModel getCancelButton() {
        return cancelButton;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    /**
     * The builder sets this to true only in buildForCheckinChangeConfirmation and
     * buildForTripToCheckin, the two variants whose agreement checkbox is always visible.
     */
    public boolean shouldShowPassengerRights() {
        return showPassengerRights;
    }

    public SegmentViewModel getSegment() {
        return segment;
    }

    public CheckboxFieldViewModel getAgreementField() {
        return agreementField;
    }

    /**
     * The builder sets this to true for the read-only detail screens, which have invisible
     * buttons, and to false for the confirmation screens, which have labelled buttons.
     */
    public boolean shouldShowActions() {
        return showActions;
    }

    public String getTitle() {
        return title;
    }

    public String getActionsTitleView() {
        return actionsTitleView;
    }
}
