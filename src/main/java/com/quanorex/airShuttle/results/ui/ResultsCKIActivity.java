/*
 * Screen that shows the air shuttle segments and passengers of a result and routes each row's
 * clicks to ResultsCKIPresenter. onCreate inflates the binding, sets the back icon and title, and
 * attaches the presenter, which then calls update. update builds one AirShuttleSegmentItemView per
 * segment and one PassengersInfoItemView per passenger, with dividers between passengers. The
 * presenter drives navigation through the ResultsCKIViewController methods, and back presses from
 * the toolbar or the system are handed to it.
 */
package com.quanorex.airShuttle.results.ui;

import android.os.Bundle;
import android.view.MenuItem;

import com.quanorex.airShuttle.common.logic.AirShuttleState;
import com.quanorex.airShuttle.common.logic.viewModels.SegmentViewModel;
import com.quanorex.airShuttle.common.ui.AirShuttleNavigator;
import com.quanorex.airShuttle.results.logic.ResultsCKIPresenter;
import com.quanorex.airShuttle.results.logic.viewModels.PassengerInfoViewModel;
import com.quanorex.airShuttle.results.logic.viewModels.ResultCKIViewModel;
import com.quanorex.airShuttle.results.ui.views.AirShuttleSegmentItemView;
import com.quanorex.airShuttle.results.ui.views.PassengersInfoItemView;
import com.quanorex.android.databinding.ActivityResultsCkiBinding;
import com.quanorex.checkin.models.LocatorAndSurname;
import com.quanorex.core.androidUtils.Navigator;

import java.util.List;

import javax.inject.Inject;

public class ResultsCKIActivity extends Hilt_ResultsCKIActivity implements ResultsCKIViewController {

    private ActivityResultsCkiBinding binding;

    @Inject
    ResultsCKIPresenter presenter;

    @Inject
    AirShuttleState airShuttleState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding is created before the presenter attaches, because update writes into its two
        // lists.
        binding = ActivityResultsCkiBinding.inflate(getLayoutInflater(), prepareBindingContainer(), true);
        setupLayout();

        setToolbarIcon(com.quanorex.android.R.drawable.ic_menu_back);
        setTitle(com.quanorex.android.R.string.title_air_shuttle);

        // Injection has already run inside super.onCreate through the listener in
        // Hilt_ResultsCKIActivity, so presenter is non-null here.
        presenter.onAttach(this);
    }

    @Override
    protected void onResume(boolean isAppRelaunched) {
        super.onResume(isAppRelaunched);

        if (!isAppRelaunched)  {
            presenter.onReattach(this);
        }
    }

    @Override
    public void update(ResultCKIViewModel resultCKIViewModel) {

        List<SegmentViewModel> segmentViewModel = resultCKIViewModel.getSegmentViewModels();
        // The click listener is attached inside the supplier lambda, so every row view it creates
        // carries it. A status click passes a SegmentViewModel on to presenter.onSegmentSelected.
        binding.airShuttleSegmentList.setList(
                segmentViewModel,
                () -> {
                    AirShuttleSegmentItemView segmentItemView = new AirShuttleSegmentItemView(this);
                    segmentItemView.onSegmentStatusClicked(segmentViewModel1 -> presenter.onSegmentSelected(segmentViewModel1));
                    return segmentItemView;
                }
        );

        List<PassengerInfoViewModel> passengerInfoViewModels = resultCKIViewModel.getPassengerInfoViewModels();
        // Each passenger row forwards its frequent-flyer click, together with the passenger id
        // value, to presenter.onFrequentFlyerButtonClicked.
        binding.airShuttlePassengerList.setListWithDividers(
                passengerInfoViewModels,
                () -> {
                    PassengersInfoItemView passengersInfoItemView = new PassengersInfoItemView(this);
                    passengersInfoItemView.onFrequentFlyerClicked(passengerId -> presenter.onFrequentFlyerButtonClicked(passengerId));
                    return passengersInfoItemView;
                }
                );
    }

    @Override
    public void navigateToCheckinAirShuttleFlightDetail() {
        AirShuttleNavigator.navigateToCheckinAirShuttleFlightDetail(this);
    }

    @Override
    public void navigateToCheckinSearch(String locator,
                                        String surname) {
        // The locator and surname are wrapped in one LocatorAndSurname for the check-in start
        // screen. overridePendingTransition must follow the start call to apply to it: the new
        // screen slides in from the right while this one does not animate.
        Navigator.INSTANCE.navigateToCheckinStartWithLocator(this, new LocatorAndSurname(locator, surname));
        overridePendingTransition(com.quanorex.android.R.anim.animation_enter_from_right, com.quanorex.android.R.anim.animation_none);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Routes the toolbar arrow through onBackPressed, so both back paths end at the
            // presenter.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is skipped, so leaving this screen is up to the presenter.
        presenter.onBackPressed();
    }

    @Override
    public ResultsCKIPresenter getPresenter() {
        return this.presenter;
    }
}
