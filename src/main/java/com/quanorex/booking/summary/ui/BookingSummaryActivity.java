/*
 * Shows a booking summary screen: a flight header, plus outbound and return sections, each with a
 * slice summary and an optional fare summary. Its flow and options arrive as starter arguments,
 * and its presenter arrives by injection. onCreate binds the views and, for the booking flow only,
 * attaches the presenter with the options, after which the presenter can push view models into
 * update. Going back or tapping the header closes the screen with the to_bottom exit animation.
 */
package com.quanorex.booking.summary.ui;

import activitystarter.Arg;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanorex.android.R;
import com.quanorex.booking.availability.ui.views.FlightInfoHeaderView;
import com.quanorex.booking.summary.logic.BaseSummaryPresenter;
import com.quanorex.booking.summary.logic.viewModels.BookingSummaryViewModel;
import com.quanorex.booking.summary.ui.utils.BookingSummaryOptions;
import com.quanorex.booking.summary.ui.views.FareSummaryView;
import com.quanorex.booking.summary.ui.views.SliceSummaryView;
import com.quanorex.core.entities.Flow;
import com.quanorex.core.presenters.BasePresenter;
import com.quanorex.core.presenters.BasePresenterWithElement;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

/**
 * Booking summary screen
 *
 */
@AndroidEntryPoint(com.quanorex.booking.common.ui.base.BookingBaseActivity.class)
public class BookingSummaryActivity extends Hilt_BookingSummaryActivity
    implements BookingSummaryViewController {

  public static final String SUMMARY_OPTIONS_KEY = "SUMMARY_OPTIONS_KEY";

  @BindView(R.id.outboundSliceSummaryView)
  SliceSummaryView outboundSliceSummaryView;
  @BindView(R.id.outboundContainer)
  LinearLayout outboundContainer;
  @BindView(R.id.returnSliceSummaryView)
  SliceSummaryView returnSliceSummaryView;
  @BindView(R.id.returnContainer)
  LinearLayout returnContainer;
  @BindView(R.id.returnFareSummaryView)
  FareSummaryView returnFareSummaryView;
  @BindView(R.id.flightInfoHeaderView)
  FlightInfoHeaderView flightInfoHeaderView;
  @BindView(R.id.outboundFareSummaryView)
  FareSummaryView outboundFareSummaryView;

  /**
   * Filled by BookingSummaryActivityStarter.fill from saved state or the launching intent; stays
   * null if neither carries it.
   */
  @Arg
  Flow flow;
  @Arg
  BookingSummaryOptions bookingSummaryOptions;
  @Inject
  BaseSummaryPresenter presenter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_booking_summary);

    // Binding must follow setContentView, since the views are looked up in the inflated layout.
    ButterKnife.bind(this);
    // For any other flow, or a null one, the presenter is not attached here.
    if (flow == Flow.BOOKING) {
      presenter.onAttach(this, bookingSummaryOptions);
    }
  }

  /**
   * Sections only ever become visible here, never hidden, so any part missing from the view model
   * keeps its layout visibility. A fare summary is shown only inside a section whose slice summary
   * exists.
   */
  @Override
  public void update(BookingSummaryViewModel viewModel) {

    if(viewModel.getFlightInfo() != null) {
      flightInfoHeaderView.bind(viewModel.getFlightInfo());
    }
    if (viewModel.getOutboundSliceSummary() != null) {
      outboundContainer.setVisibility(View.VISIBLE);
      outboundSliceSummaryView.bind(viewModel.getOutboundSliceSummary());
      // Fare summary is shown only when available
      if (viewModel.getOutboundFareSummary() != null) {
        outboundFareSummaryView.setVisibility(View.VISIBLE);
        outboundFareSummaryView.
            bind(viewModel.getOutboundFareSummary());
      }
    }
    if (viewModel.getReturnSliceSummary() != null) {
      returnContainer.setVisibility(View.VISIBLE);
      returnSliceSummaryView.bind(viewModel.getReturnSliceSummary());
      // Fare summary is shown only when available
      if (viewModel.getReturnFareSummary() != null) {
        returnFareSummaryView.setVisibility(View.VISIBLE);
        returnFareSummaryView
            .bind(viewModel.getReturnFareSummary());
      }
    }

    // Set again on each update; tapping the header acts like back and closes the screen.
    flightInfoHeaderView.setMainViewClickListener(this::onBackPressed);
  }

  /**
   * The exit animation is set right after finishing, so it replaces the default transition for
   * this close.
   */
  @Override
  public void finish() {
    super.finish();
    overridePendingTransition(R.anim.animation_none, R.anim.to_bottom);
  }

  @Override
  public void onBackPressed() {
    finish();
  }

  @Override
  public BasePresenterWithElement getPresenterWithElement() {
    return presenter;
  }

  @Override
  public BasePresenter getPresenter() {
    return null;
  }
}
