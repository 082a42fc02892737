/*
 * Builds one ViewPager page per tab of a flight-selection view model; each page is a
 * FlightLinesView filled with that tab's flights. The page count and titles come from getTabs(),
 * and getFlightsFor picks each page's list by the model's concrete type: a
 * ChangeFlightSelectionViewModel gives all, morning and afternoon flights, and any other model is
 * cast to FlyNowSelectionViewModel and gives today and tomorrow. Taps on every page go through the
 * private onItemSelected to the one listener stored by the public onItemSelected(Action1).
 */
package com.quanorex.airShuttle.flightChange.ui.adapters;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.quanorex.airShuttle.flightChange.logic.viewModels.BaseFlightSelectionViewModel;
import com.quanorex.airShuttle.flightChange.logic.viewModels.ChangeFlightSelectionViewModel;
import com.quanorex.airShuttle.flightChange.logic.viewModels.FlightLineViewModel;
import com.quanorex.airShuttle.flightChange.logic.viewModels.FlyNowSelectionViewModel;
import com.quanorex.airShuttle.flightChange.ui.views.FlightLineItemView;
import com.quanorex.airShuttle.flightChange.ui.views.FlightLinesView;
import com.quanorex.core.ui.adapters.ViewPagerAdapter;
import com.quanorex.core.utils.Lists;

import java.util.List;

import rx.functions.Action1;

public class FlightListPagerAdapter extends ViewPagerAdapter {


    private final Context context;
    private final BaseFlightSelectionViewModel flightSelectionViewModel;
    /**
     * Stays null until onItemSelected(Action1) is called. The field is read on every tap, so pages
     * built earlier still reach a listener set later.
     */
    private Action1<FlightLineViewModel> onItemSelectedListener;

    public FlightListPagerAdapter(Context context, BaseFlightSelectionViewModel flightSelectionViewModel) {
        this.context = context;
        this.flightSelectionViewModel = flightSelectionViewModel;
    }

    @Override
    public View getView(int position, ViewPager pager) {
        FlightLinesView view = new FlightLinesView(context);
        // The supplier makes a new FlightLineItemView each time the list asks for a row view.
        view.setList(getFlightsFor(position), () -> new FlightLineItemView(context));
        // This binds to the private overload rather than to the stored listener, so replacing or
        // clearing the listener later still takes effect on existing pages.
        view.setOnItemSelectedListener(this::onItemSelected);
        return view;
    }

    public void onItemSelected(Action1<FlightLineViewModel> onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    private void onItemSelected(FlightLineViewModel flightLineViewModel) {
        if (onItemSelectedListener != null) {
            onItemSelectedListener.call(flightLineViewModel);
        }
    }


    @Override
    public int getCount() {
        // Only positions 0 to 2 for a change model, and 0 to 1 for a fly-now model, map to
        // flights. If getTabs() returned four entries for a change model, page 3 would show an
        // empty list.
        return flightSelectionViewModel.getTabs().size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return flightSelectionViewModel.getTabs().get(position);
    }

    public List<FlightLineViewModel> getFlightsFor(int position) {
        // Any model that is not a ChangeFlightSelectionViewModel is cast to
        // FlyNowSelectionViewModel here.
        if (flightSelectionViewModel instanceof ChangeFlightSelectionViewModel)
            return getFlightFor(position, (ChangeFlightSelectionViewModel) flightSelectionViewModel);
        return getFlightFor(position, (FlyNowSelectionViewModel) flightSelectionViewModel);
    }

    private List<FlightLineViewModel> getFlightFor(int position, ChangeFlightSelectionViewModel changeFlightSelectionViewModel) {
        if (position == 0) {
            return changeFlightSelectionViewModel.getAllFlights();
        } else if (position == 1) {
            return changeFlightSelectionViewModel.getMorningFlights();
        } else if (position == 2)
            return changeFlightSelectionViewModel.getAfternoonFlights();
        else
            return Lists.of();

    }

    private List<FlightLineViewModel> getFlightFor(int position, FlyNowSelectionViewModel flyNowSelectionViewModel) {
        if (position == 0) {
            return flyNowSelectionViewModel.getTodayFlights();
        } else if (position == 1) {
            return flyNowSelectionViewModel.getTomorrowFlights();
        } else
            return Lists.of();

    }
}
