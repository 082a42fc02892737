/*
 * Shows a paged list of flights for changing a flight in one of two modes chosen by changeType:
 * FLY_NOW uses flyNowPresenter and REGULAR uses changeFlightPresenter, with getPresenter choosing
 * on every call. onCreate inflates the binding, then attaches the chosen presenter, which drives
 * the screen through the FlightSelectionViewController methods. update rebuilds the pager from a
 * view model and reveals the controls for its concrete type. FlightSelectionActivityStarter.fill
 * reads changeType and the optional timeOfTheDaySelection from saved state first, then from intent
 * extras.
 */
package com.quanorex.airShuttle.flightChange.ui;

import activitystarter.Arg;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.quanorex.airShuttle.common.ui.AirShuttleNavigator;
import com.quanorex.airShuttle.flightChange.logic.ChangeFlightSelectionPresenter;
import com.quanorex.airShuttle.flightChange.logic.FlightSelectionPresenter;
import com.quanorex.airShuttle.flightChange.logic.FlyNowFlightSelectionPresenter;
import com.quanorex.airShuttle.flightChange.logic.entities.TimeOfTheDaySelection;
import com.quanorex.airShuttle.flightChange.logic.viewModels.BaseFlightSelectionViewModel;
import com.quanorex.airShuttle.flightChange.logic.viewModels.ChangeFlightSelectionViewModel;
import com.quanorex.airShuttle.flightChange.logic.viewModels.FlyNowSelectionViewModel;
import com.quanorex.airShuttle.flightChange.ui.adapters.FlightListPagerAdapter;
import com.quanorex.airShuttle.flightChange.ui.viewControllers.FlightSelectionViewController;
import com.quanorex.android.databinding.ActivityFlightSelectionBinding;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class FlightSelectionActivity extends Hilt_FlightSelectionActivity implements FlightSelectionViewController {

    public enum ChangeType {
        FLY_NOW,
        REGULAR
    }

    @Arg
    ChangeType changeType;

    /**
     * Null when not supplied; initPresenter then leaves the presenter's own time-of-day choice
     * untouched.
     */
    @Arg(optional = true)
    protected TimeOfTheDaySelection timeOfTheDaySelection;

    @Inject
    protected ChangeFlightSelectionPresenter changeFlightPresenter;

    @Inject
    protected FlyNowFlightSelectionPresenter flyNowPresenter;

    private ActivityFlightSelectionBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first: the base activity injects the presenters during this call, and
        // initPresenter below depends on them.
        super.onCreate(savedInstanceState);
        binding = ActivityFlightSelectionBinding.inflate(getLayoutInflater(), prepareBindingContainer(), true);
        setupLayout();

        setTitle(com.quanorex.android.R.string.label_change_flight);
        setToolbarIcon(com.quanorex.android.R.drawable.ic_menu_back);

        // Comes after inflation so any update() the presenter triggers on attach finds the binding
        // ready.
        initPresenter();
    }

    private void initPresenter() {
        if (timeOfTheDaySelection != null) {
            // Set before onAttach so the presenter already holds the preset time of day when it is
            // attached.
            getPresenter().setTimeOfDaySelected(timeOfTheDaySelection);
        }
        getPresenter().onAttach(this);
    }

    @Nonnull
    @Override
    public FlightSelectionPresenter getPresenter() {
        // changeType must be set before any call; switching on a null enum throws
        // NullPointerException.
        switch (changeType) {
            case FLY_NOW:
                return flyNowPresenter;
            case REGULAR:
                return changeFlightPresenter;
            default:
                return changeFlightPresenter;
        }
    }

    @Override
    public void update(BaseFlightSelectionViewModel flightSelectionViewModel) {

        // A new adapter replaces the pager's previous one on every update; selections go to
        // whichever presenter getPresenter returns at this moment.
        FlightListPagerAdapter adapter = new FlightListPagerAdapter(this, flightSelectionViewModel);
        adapter.onItemSelected(getPresenter()::onFlightSelected);
        binding.flightsViewPager.setAdapter(adapter);
        binding.segmentInfoView.bind(flightSelectionViewModel.getSegmentViewModel());

        // Only the two known view model types reveal extra controls; any other type gets just the
        // pager and segment info.
        if (flightSelectionViewModel instanceof ChangeFlightSelectionViewModel) {
            ChangeFlightSelectionViewModel changeFlightSelectionViewModel = (ChangeFlightSelectionViewModel) flightSelectionViewModel;
            binding.timeOfDaySelectionView.setupWithViewPager(binding.flightsViewPager);
            binding.timeOfDaySelectionView.setVisibility(changeFlightSelectionViewModel.shouldShowFlightSearchSelectionSwitch() ? View.VISIBLE : View.GONE);
            if (binding.timeOfDaySelectionView != null) {
                updateTimeOfTheDaySelection(changeFlightSelectionViewModel.getFlightSearchSelection(), changeFlightSelectionViewModel.shouldShowFlightSearchSelectionSwitch());
            }
            binding.changeFlightContainer.setVisibility(View.VISIBLE);
        } else if (flightSelectionViewModel instanceof FlyNowSelectionViewModel) {
            FlyNowSelectionViewModel flyNowSelectionViewModel = (FlyNowSelectionViewModel) flightSelectionViewModel;
            // Bound to flyNowPresenter directly, not through getPresenter.
            binding.futureFlights.onClicked(flyNowPresenter::onFutureFlightsSelected);
            binding.flyNowDaySelection.setupWithViewPager(binding.flightsViewPager);
            binding.flyNowDaySelection.setVisibility(View.VISIBLE);
            // The future-flights button is shown only for a confirmed segment.
            if (flyNowSelectionViewModel.isSegmentConfirmed()) {
                binding.futureFlights.setVisibility(View.VISIBLE);
            } else {
                binding.futureFlights.setVisibility(View.GONE);
            }
            binding.flyNowContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps the selection to a pager page: MORNING to 1, AFTERNOON to 2, anything else to 0. When
     * the switch is hidden the page is 0 whatever the selection; for example, hidden with MORNING
     * gives 0, and shown with AFTERNOON gives 2.
     */
    private void updateTimeOfTheDaySelection(TimeOfTheDaySelection timeOfTheDaySelection, Boolean shouldShowFlightSearchSelection) {
        int pagerPosition = 0;
        if (shouldShowFlightSearchSelection) {
            switch (timeOfTheDaySelection) {
                case MORNING:
                    pagerPosition = 1;
                    break;
                case AFTERNOON:
                    pagerPosition = 2;
                    break;
                default:
                    break;
            }
        }
        binding.flightsViewPager.setCurrentItem(pagerPosition);
    }

    @Override
    public void navigateToConfirmChangeView() {
        AirShuttleNavigator.navigateToChangeFlightConfirmation(this);
    }

    @Override
    public void navigateToAirShuttleConfirmChangeView() {
        AirShuttleNavigator.navigateToCheckinAirShuttleConfirmation(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        switch (id) {
            // The toolbar home icon behaves like back, and the event is consumed.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Finishes directly without calling super, so back always closes this screen.
        finish();
    }
}
