/*
 * Turns one selected segment into the AirShuttleSegmentDetailViewModel for the screen that shows
 * it; the segment can come from a booking retrieval, a check-in record or an availability slice.
 * Each public method picks the segment builder that suits its input and fetches localized titles
 * through LocalizationUtils. It also fixes, per screen, which buttons appear, whether the
 * agreement checkbox is shown and ticked, and which flags are on. The read-only detail variants
 * get two invisible buttons and showActions true; the confirmation variants get labelled buttons
 * and showActions false. The private helpers build new button and checkbox models on every call.
 */
package com.quanorex.airShuttle.detail.logic.viewModels.builders;

import com.quanorex.airShuttle.common.logic.viewModels.CheckinSegmentStatusViewModel;
import com.quanorex.airShuttle.common.logic.viewModels.SegmentViewModel;
import com.quanorex.airShuttle.common.logic.viewModels.builders.CheckinSegmentStatusViewModelBuilder;
import com.quanorex.airShuttle.common.logic.viewModels.builders.SegmentViewModelBuilder;
import com.quanorex.airShuttle.common.logic.viewModels.builders.TripSegmentViewModelBuilder;
import com.quanorex.airShuttle.detail.logic.viewModels.AirShuttleSegmentDetailViewModel;
import com.quanorex.android.R;
import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.checkin.models.CheckinAirShuttleSegment;
import com.quanorex.core.services.avm.responses.GetAvailabilityResponse;
import com.quanorex.core.services.avm.responses.entities.availability.Slice;
import com.quanorex.core.services.orm.responses.entities.retrieve.RetrieveSegment;
import com.quanorex.core.ui.viewModels.ButtonFieldViewModel;
import com.quanorex.core.ui.viewModels.CheckboxFieldViewModel;
import com.quanorex.core.ui.viewModels.builders.ButtonFieldViewModelBuilder;
import com.quanorex.core.ui.viewModels.builders.CheckboxFieldViewModelBuilder;

import javax.inject.Inject;

public class AirShuttleSegmentDetailViewModelBuilder {

    private final SegmentViewModelBuilder segmentViewModelBuilder;
    private final TripSegmentViewModelBuilder tripSegmentViewModelBuilder;
    private final CheckinSegmentStatusViewModelBuilder checkinSegmentStatusViewModelBuilder;
    private final LocalizationUtils localizationUtils;

    @Inject
    public AirShuttleSegmentDetailViewModelBuilder(SegmentViewModelBuilder segmentViewModelBuilder,
                                                   TripSegmentViewModelBuilder tripSegmentViewModelBuilder,
                                                   CheckinSegmentStatusViewModelBuilder checkinSegmentStatusViewModelBuilder,
                                                   LocalizationUtils localizationUtils) {
        this.segmentViewModelBuilder = segmentViewModelBuilder;
        this.tripSegmentViewModelBuilder = tripSegmentViewModelBuilder;
        this.checkinSegmentStatusViewModelBuilder = checkinSegmentStatusViewModelBuilder;
        this.localizationUtils = localizationUtils;
    }

    /**
     * This read-only trip view is the only variant that also builds a check-in status model, taken
     * from the same RetrieveSegment. The checkbox is hidden and unticked, both buttons are
     * invisible, actions are shown and passenger rights are hidden. One label serves as both the
     * activity title and the section title.
     */
    public AirShuttleSegmentDetailViewModel buildForTripDetail(RetrieveSegment selectedSegment) {
        SegmentViewModel segment = tripSegmentViewModelBuilder.buildForDetail(selectedSegment);
        CheckinSegmentStatusViewModel checkinSegmentStatusViewModel = checkinSegmentStatusViewModelBuilder.buildForResultsRetrieveSegment(selectedSegment);
        return new AirShuttleSegmentDetailViewModel(
                localizationUtils.get(R.string.label_flight_details),
                localizationUtils.get(R.string.label_flight_details),
                localizationUtils.get(R.string.label_manage_your_booking),
                segment,
                getAgreementField(false, false), invisibleButton(), invisibleButton(),
                true, false,
                checkinSegmentStatusViewModel
        );
    }

    public AirShuttleSegmentDetailViewModel buildForTripChangeConfirmation(Slice selectedSlice, GetAvailabilityResponse availabilityResponse) {
        // Only the first origin-destination of the availability response is used. If that list is
        // empty, get(0) throws IndexOutOfBoundsException before any view model is built.
        SegmentViewModel segment = tripSegmentViewModelBuilder.buildForChangeConfirmation(selectedSlice, availabilityResponse.getOriginDestinations().get(0), availabilityResponse.getFareFamilyConditions());
        // There is no actions title and no status model, and the checkbox is hidden. Both buttons
        // are labelled: the first to change the flight, the second to go back to the flight list.
        return new AirShuttleSegmentDetailViewModel(
                localizationUtils.get(R.string.label_change_flight),
                localizationUtils.get(R.string.label_flight_details),
                null,
                segment,
                getAgreementField(false, false),
                getButton(R.string.button_change_this_flight),
                getButton(R.string.button_back_to_flights),
                false, false, null);
    }

    public AirShuttleSegmentDetailViewModel buildForCheckinDetail(CheckinAirShuttleSegment selectedSegment, boolean areConditionsAccepted) {
        // A segment that is checkable and is not checked, reissued or on standby shows the
        // checkbox. If isCheckedOrReissueOrStandby is true, or isCheckable is false, the checkbox
        // is hidden, but its ticked value still follows areConditionsAccepted.
        boolean showAgreement = !selectedSegment.isCheckedOrReissueOrStandby() && selectedSegment.isCheckable();
        SegmentViewModel segment = segmentViewModelBuilder.build(selectedSegment);
        return new AirShuttleSegmentDetailViewModel(
                localizationUtils.get(R.string.label_details_flight),
                localizationUtils.get(R.string.label_selected_flight),
                localizationUtils.get(R.string.label_action_question),
                segment,
                getAgreementField(showAgreement, areConditionsAccepted), invisibleButton(), invisibleButton(),
                true, false, null);
    }

    public AirShuttleSegmentDetailViewModel buildForCheckinChangeConfirmation(Slice selectedSlice, boolean areConditionsAccepted) {
        SegmentViewModel segment = segmentViewModelBuilder.buildForChangeConfirmation(selectedSlice);

        // Here the checkbox is always visible, with its ticked state taken from the caller.
        // Continue and back buttons are labelled, actions are hidden and passenger rights are
        // shown.
        return new AirShuttleSegmentDetailViewModel(
                localizationUtils.get(R.string.label_change_flight),
                localizationUtils.get(R.string.label_flight_details),
                null,
                segment,
                getAgreementField(true, areConditionsAccepted),
                getButton(R.string.button_continue),
                getButton(R.string.button_back_to_flights),
                false, true, null);
    }

    /**
     * Uses the same segment builder as buildForTripDetail but sets the screen up as a
     * confirmation. The checkbox is visible and always starts unticked, confirm and cancel buttons
     * are labelled, passenger rights are shown and there is no status model.
     */
    public AirShuttleSegmentDetailViewModel buildForTripToCheckin(RetrieveSegment result) {
        SegmentViewModel segment = tripSegmentViewModelBuilder.buildForDetail(result);
        return new AirShuttleSegmentDetailViewModel(
                localizationUtils.get(R.string.label_selected_flight),
                localizationUtils.get(R.string.label_selected_flight),
                null,
                segment,
                getAgreementField(true, false),
                getButton(R.string.button_confirm),
                getButton(R.string.button_cancel),
                false, true, null);
    }

    /**
     * Sets only the localized text. Every other button property keeps the default of
     * ButtonFieldViewModelBuilder.
     */
    private ButtonFieldViewModel getButton(int idButtonText) {
        return new ButtonFieldViewModelBuilder()
                .setValue(localizationUtils.get(idButtonText))
                .build();
    }

    /**
     * Sets only visibility to false and leaves the text unset. It is used in both button slots for
     * the read-only detail screens.
     */
    private ButtonFieldViewModel invisibleButton() {
        return new ButtonFieldViewModelBuilder()
                .setVisible(false)
                .build();
    }

    /**
     * All five variants build the checkbox under the same "agreementField" identifier and differ
     * only in visibility and ticked state.
     */
    private CheckboxFieldViewModel getAgreementField(boolean showAgreement, boolean isAccepted) {
        return new CheckboxFieldViewModelBuilder("agreementField")
                .setVisible(showAgreement)
                .setValue(isAccepted)
                .build();
    }

}
