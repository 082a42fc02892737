/*
 * Screen that lists the segments of a retrieved trip and forwards each user action to
 * AirShuttleResultsTripsPresenter, which drives it back through the
 * AirShuttleResultsTripsViewController methods. onCreate inflates the layout, sets the back icon
 * and a default title, then attaches the presenter. The presenter later calls update, whose label
 * replaces that title. Resuming without an app relaunch reattaches the presenter. Both the toolbar
 * home button and system back are handed to the presenter instead of finishing the activity
 * directly.
 */
package com.quanorex.airShuttle.results.ui;

import android.os.Bundle;
import android.view.MenuItem;

import com.quanorex.airShuttle.common.ui.AirShuttleNavigator;
import com.quanorex.airShuttle.results.logic.AirShuttleResultsTripsPresenter;
import com.quanorex.airShuttle.results.logic.viewModels.ShuttleResultsTripsViewModel;
import com.quanorex.airShuttle.results.ui.views.TripsSegmentItemView;
import com.quanorex.android.databinding.ActivityAirShuttleResultsTripsBinding;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AirShuttleResultsTripsActivity extends Hilt_AirShuttleResultsTripsActivity implements AirShuttleResultsTripsViewController {

    private ActivityAirShuttleResultsTripsBinding binding;

    @Inject
    AirShuttleResultsTripsPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before setupLayout and before the presenter attaches, because
        // update writes into binding views.
        binding = ActivityAirShuttleResultsTripsBinding.inflate(getLayoutInflater(), prepareBindingContainer(), true);
        setupLayout();

        this.setToolbarIcon(com.quanorex.android.R.drawable.ic_menu_back);
        this.setTitle(com.quanorex.android.R.string.title_air_shuttle_results_from_trips);
        // super.onCreate dispatches the context-available listener registered in
        // Hilt_AirShuttleResultsTripsActivity, so presenter is already injected by this point.
        presenter.onAttach(this);

        binding.passengerInfoButton.setOnClickListener(view -> presenter.onPassengerInfoClick());
    }

    @Override
    protected void onResume(boolean isAppRelaunched) {
        super.onResume(isAppRelaunched);

        if (!isAppRelaunched)  {
            presenter.onReattach(this);
        }
    }

    @Override
    public void update(ShuttleResultsTripsViewModel viewModel) {
        // The supplier lambda creates one TripsSegmentItemView per segment, using this activity as
        // its context.
        binding.segmentCollectionView.setList(
                viewModel.getSegmentViewModels(),
                () -> new TripsSegmentItemView(this)
        );

        // The cast selects the Kotlin function-type overload. Each child view gets its six click
        // callbacks bound to presenter methods, and Unit.INSTANCE is returned because the Kotlin
        // function must yield Unit.
        binding.segmentCollectionView.setChildrenListeners((Function1<TripsSegmentItemView, Unit>) view -> {
            view.onChangeFlightClicked(presenter::onChangeFlightClicked);
            view.onChangeSeatClicked(presenter::onChangeSeatClicked);
            view.onCheckinClicked(presenter::onCheckinClicked);
            view.onGetBoardingPassesClicked(presenter::onGetBoardingPassesClicked);
            view.onSegmentStatusClicked(presenter::onSegmentStatusUnavailableClicked);
            view.onInfoSegmentStatusClicked(presenter::onInfoSegmentStatusUnavailableClicked);
            return Unit.INSTANCE;
        });

        // Replaces the fixed title set in onCreate with the label built from the locator.
        setTitle(viewModel.getManageYourReservationLabel());
    }

    @Override
    public void navigateToFlightDetail() {
        AirShuttleNavigator.navigateToTripFlightDetail(this);
    }

    @Override
    public void navigateToPassengersAndContact() {
        AirShuttleNavigator.navigateToPassengersAndContact(this);
    }

    @Override
    public void showConfirmedChangeToast() {
        showToast(null, getString(com.quanorex.android.R.string.label_your_confirmation_change), false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Sends the toolbar arrow down the same presenter-controlled path as the system back
            // key.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so this activity does not finish by itself here.
        presenter.onBackPressed();
    }

    @Override
    public AirShuttleResultsTripsPresenter getPresenter() {
        return this.presenter;
    }
}
