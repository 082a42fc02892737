/*
 * Central set of navigation calls for the air shuttle flow. Each call builds an Intent or calls an
 * activity starter, usually tagging it with Flow.AIR_SHUTTLE. Static methods take a BaseActivity
 * and start from it directly. Instance methods take either a BaseViewController, which must be an
 * Activity or the call does nothing, or a plain Context. In the Context case
 * FLAG_ACTIVITY_NEW_TASK is added, because Android requires it when starting an activity from a
 * non-activity context. The class holds no state, so the injected instance and the static calls
 * can be mixed freely.
 */
package com.quanorex.airShuttle.common.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.quanorex.airShuttle.common.logic.entities.AirShuttleAction;
import com.quanorex.airShuttle.detail.ui.AirShuttleSegmentDetailActivity;
import com.quanorex.airShuttle.detail.ui.AirShuttleSegmentDetailActivityStarter;
import com.quanorex.airShuttle.flightChange.logic.entities.TimeOfTheDaySelection;
import com.quanorex.airShuttle.flightChange.ui.DateSelectionActivity;
import com.quanorex.airShuttle.flightChange.ui.FlightSelectionActivity;
import com.quanorex.airShuttle.flightChange.ui.FlightSelectionActivityStarter;
import com.quanorex.airShuttle.passengers.ui.PassengersAndContactActivity;
import com.quanorex.airShuttle.results.ui.AirShuttleResultsTripsActivity;
import com.quanorex.airShuttle.results.ui.ResultsCKIActivity;
import com.quanorex.airShuttle.seatMap.ui.SeatMapActivityStarter;
import com.quanorex.android.R;
import com.quanorex.android.presentation.screens.composable.IberiaComposableActivity;
import com.quanorex.booking.summary.ui.BookingSummaryViewController;
import com.quanorex.booking.summary.ui.FareSummaryActivityStarter;
import com.quanorex.booking.summary.ui.utils.BookingSummaryOptions;
import com.quanorex.checkin.boardingPassDownload.ui.BoardingPassDownloadActivity;
import com.quanorex.checkin.frequentFlyer.ui.FrequentFlyerActivityStarter;
import com.quanorex.checkin.ui.activities.ContactInfoActivityStarter;
import com.quanorex.common.checkinConfirmation.ui.CheckinConfirmationActivityStarter;
import com.quanorex.core.entities.Flow;
import com.quanorex.core.ui.base.BaseActivity;
import com.quanorex.core.ui.base.BaseViewController;

import javax.inject.Inject;

import rx.functions.Action1;

public class AirShuttleNavigator {

    @Inject
    public AirShuttleNavigator() {
    }

    /**
     * Opens the segment detail screen in trip detail mode. The other detail-screen methods differ
     * only in the DetailType they pass.
     */
    public static void navigateToTripFlightDetail(BaseActivity fromActivity) {
        AirShuttleSegmentDetailActivityStarter.start(fromActivity, AirShuttleSegmentDetailActivity.DetailType.TRIP_DETAIL);
    }

    public static void navigateToChangeFlightView(BaseActivity activity) {
        activity.startActivity(DateSelectionActivity.class);
    }

    /**
     * Regular flight change, carrying the chosen time of day to the selection screen. The fly-now
     * variant, by contrast, passes no time.
     */
    public static void navigateToChangeFlightSelection(BaseActivity activity, TimeOfTheDaySelection timeSelection) {
        FlightSelectionActivityStarter.start(activity, FlightSelectionActivity.ChangeType.REGULAR, timeSelection);
    }

    public static void navigateToCheckinAirShuttleFlightDetail(BaseActivity activity) {
        AirShuttleSegmentDetailActivityStarter.start(activity, AirShuttleSegmentDetailActivity.DetailType.CHECKIN_AIR_SHUTTLE_FLIGHT_DETAIL);
    }

    public static void navigateToCheckinAirShuttleConfirmation(BaseActivity activity) {
        AirShuttleSegmentDetailActivityStarter.start(activity, AirShuttleSegmentDetailActivity.DetailType.CHECKIN_AIR_SHUTTLE_CHANGE_CONFIRMATION);
    }

    public static void navigateToChangeFlightConfirmation(BaseActivity activity) {
        AirShuttleSegmentDetailActivityStarter.start(activity, AirShuttleSegmentDetailActivity.DetailType.TRIP_CHANGE_CONFIRMATION);
    }

    public static void navigateTripToSeatMap(final BaseActivity baseActivity, String segmentId, AirShuttleAction changeSeat) {
        final Flow flow = Flow.AIR_SHUTTLE;
        SeatMapActivityStarter.start(baseActivity, segmentId, flow, changeSeat);
    }

    /**
     * NEW_TASK is set even though the caller is an activity. The Flow enum itself goes into the
     * "flow" extra.
     */
    public static void navigateToBoardingPass(final BaseActivity baseActivity) {
        Intent intent = new Intent(baseActivity, BoardingPassDownloadActivity.class);
        intent.putExtra("flow", Flow.AIR_SHUTTLE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        baseActivity.startActivity(intent);
    }

    public static void navigateToPassengersAndContact(BaseActivity activity) {
        activity.startActivity(PassengersAndContactActivity.class);
    }

    /**
     * CLEAR_TASK together with NEW_TASK empties the current task, so the results screen becomes
     * its only activity and back cannot return to the cleared screens.
     */
    public static void navigateBackToResults(final BaseActivity baseActivity) {
        Intent intent = new Intent(baseActivity, AirShuttleResultsTripsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        baseActivity.startActivity(intent);
    }

    /**
     * REORDER_TO_FRONT brings an existing ResultsCKIActivity instance forward instead of stacking
     * a new copy. The activities that were above it stay in the task.
     */
    public static void navigateBackToAirShuttleResults(final BaseActivity baseActivity) {
        Intent intent = new Intent(baseActivity, ResultsCKIActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        baseActivity.startActivity(intent);
    }

    /**
     * Opens the booking summary limited to fares for one segment. overridePendingTransition must
     * follow startActivity so that the from_bottom and animation_none resources replace the
     * default transition.
     */
    public static void navigateToFareConditions(AirShuttleBaseActivity airShuttleBaseActivity, String segmentId) {
        FareSummaryActivityStarter.start(airShuttleBaseActivity, new BookingSummaryOptions(BookingSummaryViewController.SummaryType.ONLY_FARES, segmentId), Flow.AIR_SHUTTLE);
        airShuttleBaseActivity.overridePendingTransition(R.anim.from_bottom, R.anim.animation_none);
    }

    public static void navigateToContactData(BaseActivity activity, String passengerId, AirShuttleAction airShuttleAction) {
        ContactInfoActivityStarter.start(activity, passengerId, Flow.AIR_SHUTTLE, airShuttleAction);
    }

    public static void navigateToCheckinConfirmation(BaseActivity activity, Flow flowType) {
        CheckinConfirmationActivityStarter.start(activity, flowType);
    }

    /**
     * Returns silently when the controller is null or not an Activity, so no screen opens in those
     * cases.
     */
    public void navigateToSeatMap(final BaseViewController activity, String segmentId, AirShuttleAction changeSeat) {
        if (activity == null || !(activity instanceof Activity)) return;
        final Flow flow = Flow.AIR_SHUTTLE;
        SeatMapActivityStarter.start((Activity) activity, segmentId, flow, changeSeat);
    }

    /**
     * Context variant: builds the Intent through the starter so the NEW_TASK flag can be added
     * before starting.
     */
    public void navigateToSeatMap(Context context, String segmentId, AirShuttleAction changeSeat) {
        final Flow flow = Flow.AIR_SHUTTLE;
        Intent intent = SeatMapActivityStarter.getIntent(context, segmentId, flow, changeSeat);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Runs only when the controller is an Activity. However, the Intent and the start call use
     * viewController.getContext() rather than the activity passed to the lambda.
     */
    public void navigateToBoardingPass(final BaseViewController viewController) {
        getActivityAnd((activity) -> {
            Intent intent = new Intent(viewController.getContext(), BoardingPassDownloadActivity.class);
            intent.putExtra("flow", Flow.AIR_SHUTTLE);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            viewController.getContext().startActivity(intent);
        }, viewController);
    }

    public void navigateToBoardingPass(final Context context) {
        Intent intent = new Intent(context, BoardingPassDownloadActivity.class);
        intent.putExtra("flow", Flow.AIR_SHUTTLE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Same guard as the seat map variant: null and non-Activity controllers are ignored.
     */
    public void navigateToContactData(final BaseViewController activity, final String passengerId, final AirShuttleAction airShuttleAction) {
        if (activity == null || !(activity instanceof Activity)) return;
        ContactInfoActivityStarter.start((Activity) activity, passengerId, Flow.AIR_SHUTTLE, airShuttleAction);
    }

    public void navigateToContactData(final Context context, final String passengerId, final AirShuttleAction airShuttleAction) {
        Intent intent = ContactInfoActivityStarter.getIntent(context, passengerId, Flow.AIR_SHUTTLE, airShuttleAction);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * Opens the frequent flyer screen for one passenger, started from the controller only when the
     * controller is an activity.
     */
    public void navigateToFrequentFlyer(BaseViewController viewController, String passengerId) {
        getActivityAnd((activity) -> FrequentFlyerActivityStarter.start(activity, passengerId, Flow.AIR_SHUTTLE), viewController);
    }

    public void navigateToClassicCheckinResults(BaseViewController viewController) {
    }

    public void navigateToTripsToCheckinDetail(AirShuttleBaseViewController viewController) {
        getActivityAnd((activity) -> AirShuttleSegmentDetailActivityStarter.start(activity, AirShuttleSegmentDetailActivity.DetailType.TRIP_TO_CHECKIN_DETAIL), viewController);
    }

    public void navigateToChangeFlightDateSelection(BaseViewController viewController) {
        getActivityAnd((activity) -> activity.startActivity(DateSelectionActivity.class), viewController);
    }

    /**
     * Fly-now mode of flight selection, started without a time-of-day selection.
     */
    public void navigateToFlyNowFightSelection(BaseViewController viewController) {
        getActivityAnd((activity) -> FlightSelectionActivityStarter.start(activity, FlightSelectionActivity.ChangeType.FLY_NOW), viewController);
    }

    /**
     * Opens the composable screen at its trip search start, with the booking code and surname as
     * extras. Unlike the other calls, the flow extra is the MMB flow's name as a String, not an
     * enum.
     */
    public void navigateToTripSearch(final BaseViewController viewController, final String bookingCode, final String lastName){
        getActivityAnd((activity) -> {
            Intent intent = new Intent(viewController.getContext(), IberiaComposableActivity.class);
            intent.putExtra("startIn", "search_trips");
            intent.putExtra("flow", Flow.MMB.name());
            intent.putExtra("locator", bookingCode);
            intent.putExtra("surname", lastName);
            viewController.getContext().startActivity(intent);
        }, viewController);
    }

    /**
     * Runs the action only when the controller is an Activity; instanceof also rejects null. The
     * cast is to BaseActivity, so callers must pass a controller that is a BaseActivity, as
     * AirShuttleBaseActivity is.
     */
    private void getActivityAnd(Action1<BaseActivity> action, BaseViewController viewController) {
        if (!(viewController instanceof Activity)) return;
        action.call((BaseActivity) viewController);
    }
}
