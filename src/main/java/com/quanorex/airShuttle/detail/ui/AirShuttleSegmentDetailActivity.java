/*
 * Shows the detail screen for one air shuttle flight segment and hands every user action to one of
 * five presenters, chosen by detailType. onCreate inflates the layout and sets the title and
 * toolbar icon, then wires the click listeners to the chosen presenter and attaches it; later
 * resumes reattach that same presenter. The presenter pushes state back through update, which
 * binds segment info, the accept button, the dangerous-items notice and the details list, and
 * places the action buttons in one of two rows. The fields isFlyNow and canGetBoardingPass are set
 * while actions are bound and decide which presenter method the change-flight and check-in buttons
 * call.
 */
package com.quanorex.airShuttle.detail.ui;

import activitystarter.Arg;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.quanorex.airShuttle.common.logic.viewModels.SegmentViewModel;
import com.quanorex.airShuttle.common.ui.AirShuttleNavigator;
import com.quanorex.airShuttle.detail.logic.presenters.BaseAirShuttleDetailPresenter;
import com.quanorex.airShuttle.detail.logic.presenters.CheckInAirShuttleFlightConfirmationPresenter;
import com.quanorex.airShuttle.detail.logic.presenters.CheckInAirShuttleFlightDetailPresenter;
import com.quanorex.airShuttle.detail.logic.presenters.TripAirShuttleFlightDetailPresenter;
import com.quanorex.airShuttle.detail.logic.presenters.TripChangeFlightConfirmationDetailPresenter;
import com.quanorex.airShuttle.detail.logic.presenters.TripToCheckinDetailPresenter;
import com.quanorex.airShuttle.detail.logic.viewModels.AirShuttleSegmentDetailViewModel;
import com.quanorex.android.R;
import com.quanorex.android.databinding.ActivityAirShuttleFlightDetailBinding;
import com.quanorex.android.presentation.screens.composable.IberiaComposableActivity;
import com.quanorex.common.dangerousItems.ui.DangerousItemsActivityStarter;
import com.quanorex.core.entities.Flow;
import com.quanorex.core.ui.viewModels.FieldViewModel;
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.core.utils.Lists;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Action0;

@AndroidEntryPoint(com.quanorex.airShuttle.common.ui.AirShuttleBaseActivity.class)
public class AirShuttleSegmentDetailActivity extends Hilt_AirShuttleSegmentDetailActivity
    implements AirShuttleSegmentDetailViewController {

  /**
   * Each value selects exactly one presenter in getPresenter.
   */
  public enum DetailType {
    TRIP_DETAIL,
    TRIP_CHANGE_CONFIRMATION,
    TRIP_TO_CHECKIN_DETAIL,
    CHECKIN_AIR_SHUTTLE_CHANGE_CONFIRMATION,
    CHECKIN_AIR_SHUTTLE_FLIGHT_DETAIL
  }

  @Inject TripAirShuttleFlightDetailPresenter tripAirShuttleFlightDetailPresenter;
  @Inject TripChangeFlightConfirmationDetailPresenter tripChangeFlightConfirmationDetailPresenter;
  @Inject TripToCheckinDetailPresenter tripToCheckinDetailPresenter;
  @Inject CheckInAirShuttleFlightConfirmationPresenter checkInAirShuttleFlightConfirmationPresenter;
  @Inject CheckInAirShuttleFlightDetailPresenter checkInAirShuttleFlightDetailPresenter;
  /**
   * getPresenter switches on this on every call, so it must be non-null before initPresenter runs;
   * switching on a null enum throws NullPointerException.
   */
  @Arg protected DetailType detailType;

  private ActivityAirShuttleFlightDetailBinding binding;
  /**
   * Both flags start false and are only ever set to true in setActionsStatus; the click listeners
   * read them at click time, not when they are registered.
   */
  private boolean isFlyNow = false, canGetBoardingPass = false;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The binding is inflated into the container from prepareBindingContainer and attached at
    // once, because the third argument is true.
    binding =
        ActivityAirShuttleFlightDetailBinding.inflate(
            getLayoutInflater(), prepareBindingContainer(), true);
    setupLayout();

    setTitle(R.string.title_air_shuttle_results_from_trips);

    setToolbarIcon(R.drawable.ic_menu_back);

    // Runs last because setListeners reads views from the binding, which must exist first.
    initPresenter();
  }

  @Override
  protected void onResume(boolean firstLaunch) {
    // The first launch is skipped because initPresenter already called onAttach in onCreate; later
    // resumes use onReattach on the same presenter instance.
    if (!firstLaunch) {
      getPresenter().onReattach(this);
    }
  }

  private void initPresenter() {
    BaseAirShuttleDetailPresenter selectedDetailPresenter = getPresenter();
    setListeners(selectedDetailPresenter);

    selectedDetailPresenter.onAttach(this);
  }

  /**
   * The top-row and bottom-row copy of each button get identical handlers, so whichever row
   * setActionsStatus reveals behaves the same.
   */
  private void setListeners(BaseAirShuttleDetailPresenter selectedDetailPresenter) {

    binding.airShuttleChangeFlight.setOnClickListener(
        view -> {
          // isFlyNow is read on each click, so a flyNowAction bound after this listener was set
          // still routes to onChangeFlightClicked; otherwise the button leads to onNavigateToMMB.
          if (isFlyNow) selectedDetailPresenter.onChangeFlightClicked();
          else selectedDetailPresenter.onNavigateToMMB();
        });

    binding.bottomControlsChangeFlight.setOnClickListener(
        view -> {
          if (isFlyNow) selectedDetailPresenter.onChangeFlightClicked();
          else selectedDetailPresenter.onNavigateToMMB();
        });

    binding.airShuttleChangeSeat.setOnClickListener(
        view -> selectedDetailPresenter.onChangeSeatClicked());

    binding.bottomControlsChangeSeat.setOnClickListener(
        view -> selectedDetailPresenter.onChangeSeatClicked());

    binding.airShuttleCheckIn.setOnClickListener(
        view -> {
          // True after a boardingPassAction is bound, in which case the same button fetches
          // boarding passes instead of starting check-in.
          if (canGetBoardingPass) {
            selectedDetailPresenter.onGetBoardingPassesClicked();
          } else {
            selectedDetailPresenter.onCheckinClicked();
          }
        });

    binding.bottomControlsCheckIn.setOnClickListener(
        view -> {
          if (canGetBoardingPass) {
            selectedDetailPresenter.onGetBoardingPassesClicked();
          } else {
            selectedDetailPresenter.onCheckinClicked();
          }
        });

    binding.saveChangesButton.onClicked(selectedDetailPresenter::onSaveButtonClicked);
  }

  @Override
  public void update(@NonNull AirShuttleSegmentDetailViewModel airShuttleSegmentDetailViewModel) {
    binding.segmentInfoView.bind(airShuttleSegmentDetailViewModel.getSegment().getInfo());

    setTitle(airShuttleSegmentDetailViewModel.getActivityTitle());

    // True only when fare conditions are hidden, the accept button is hidden and the agreement
    // field is visible. Example: no fare conditions, no accept button and a shown agreement give
    // true, so airShuttleControls becomes GONE and the actions go to the bottom row.
    boolean moveActionsToBottomHorizontalMargin =
        !airShuttleSegmentDetailViewModel.getSegment().shouldShowFareConditions()
            && !airShuttleSegmentDetailViewModel.getAcceptButton().getVisible()
            && airShuttleSegmentDetailViewModel.getAgreementField().getVisible();

    // When actions are not shown, setActionsStatus is skipped and the action rows keep whatever
    // visibility they already had.
    if (airShuttleSegmentDetailViewModel.shouldShowActions()) {
      binding.airShuttleControls.setVisibility(
          moveActionsToBottomHorizontalMargin ? View.GONE : View.VISIBLE);
      setActionsStatus(
          airShuttleSegmentDetailViewModel.getSegment().getAvailableActions(),
          moveActionsToBottomHorizontalMargin);
    }

    binding.saveChangesButton.update(airShuttleSegmentDetailViewModel.getAcceptButton());

    // A visible agreement field shows the infoDangerous block; otherwise a tappable agreement text
    // takes its place.
    if (airShuttleSegmentDetailViewModel.getAgreementField().getVisible()) {
      binding.infoDangerous.setVisibility(View.VISIBLE);
      binding.agreementText.setVisibility(View.GONE);
    } else {

      // The trailing space is added before measuring, so the highlight starts exactly at the
      // second string. Example: if the first string has 10 characters, the span runs from index 11
      // to the end of the joined text.
      String labelShowDangerous = getString(R.string.label_show_dangerous_items_v1).concat(" ");
      int startPositionHighLIghtDangerous = labelShowDangerous.length();
      labelShowDangerous = labelShowDangerous.concat(getString(R.string.label_show_dangerous_items_v2));

      SpannableString textWithClickableContent = new SpannableString(labelShowDangerous);
      ForegroundColorSpan foregroundColorSpan =
          new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.iberia_black));

      textWithClickableContent.setSpan(
          foregroundColorSpan,
          startPositionHighLIghtDangerous,
          labelShowDangerous.length(),
          Spanned.SPAN_INCLUSIVE_INCLUSIVE);

      binding.agreementText.setText(textWithClickableContent);
      // Opens the dangerous items screen with onlyToRead set to false.
      binding.agreementText.setOnClickListener(
          view -> navigateToDangerousAndHealthAgreementView(false));
      binding.agreementText.setVisibility(View.VISIBLE);
      binding.infoDangerous.setVisibility(View.GONE);
    }

    bindDetails(airShuttleSegmentDetailViewModel.getSegment());
  }

  /**
   * Rebuilds the list from scratch, adding one row for each non-empty value of cabin, operated-by
   * and plane type, in that order. removeAllViews keeps rows from piling up when update runs
   * again. aSwitch records whether any row was added; when none was, both the list and its header
   * detailsListTop are hidden.
   */
  private void bindDetails(@NonNull SegmentViewModel segmentViewModel) {
    binding.detailsList.removeAllViews();
    boolean aSwitch = false;

    if (segmentViewModel.getCabin() != null && !segmentViewModel.getCabin().isEmpty()) {
      CustomTextView detailView =
          (CustomTextView) View.inflate(this, R.layout.item_view_detail, null);
      detailView.setText(segmentViewModel.getCabin());
      binding.detailsList.addView(detailView);

      aSwitch = true;
    }
    if (segmentViewModel.getOperatedBy() != null && !segmentViewModel.getOperatedBy().isEmpty()) {
      CustomTextView detailView =
          (CustomTextView) View.inflate(this, R.layout.item_view_detail, null);
      detailView.setText(segmentViewModel.getOperatedBy());
      binding.detailsList.addView(detailView);

      aSwitch = true;
    }
    if (segmentViewModel.getPlaneType() != null && !segmentViewModel.getPlaneType().isEmpty()) {
      CustomTextView detailView =
          (CustomTextView) View.inflate(this, R.layout.item_view_detail, null);
      detailView.setText(segmentViewModel.getPlaneType());
      binding.detailsList.addView(detailView);

      aSwitch = true;
    }

    binding.detailsListTop.setVisibility(aSwitch ? View.VISIBLE : View.GONE);
    binding.detailsList.setVisibility(aSwitch ? View.VISIBLE : View.GONE);
  }

  private void setActionsStatus(
      @NonNull List<FieldViewModel> actions, boolean moveActionsToBottomHorizontalMargin) {

    // Every view below is picked from the bottom row or the top row by the same flag, so all
    // changes in this call land in one row.
    var linearLeft =
        moveActionsToBottomHorizontalMargin
            ? binding.bottomControls
            : binding.airShuttleControls;
    LinearLayout linearChangeSeat =
        moveActionsToBottomHorizontalMargin
            ? binding.bottomControlsChangeSeat
            : binding.airShuttleChangeSeat;
    LinearLayout linearChangeFlight =
        moveActionsToBottomHorizontalMargin
            ? binding.bottomControlsChangeFlight
            : binding.airShuttleChangeFlight;
    CustomTextView textChangeFlight =
        moveActionsToBottomHorizontalMargin
            ? binding.bottomControlsChangeFlightText
            : binding.airShuttleChangeFlightText;
    LinearLayout linearCheckIn =
        moveActionsToBottomHorizontalMargin
            ? binding.bottomControlsCheckIn
            : binding.airShuttleCheckIn;
    CustomTextView textCheckIn =
        moveActionsToBottomHorizontalMargin
            ? binding.bottomControlsCheckInText
            : binding.airShuttleCheckInText;
    ImageView checkInIcon =
        moveActionsToBottomHorizontalMargin
            ? binding.bottomControlsCheckInIcon
            : binding.airShuttleCheckInIcon;
    View dividerLeft =
        moveActionsToBottomHorizontalMargin
            ? binding.bottomControlsDividerLeft
            : binding.airShuttleControlsDividerLeft;
    View dividerRight =
        moveActionsToBottomHorizontalMargin
            ? binding.bottomControlsDividerRight
            : binding.airShuttleControlsDividerRight;

    // Only actions that are both enabled and visible are shown, and unknown ids are ignored. Views
    // are only ever set VISIBLE here, never hidden.
    Lists.each(
        actions,
        controlViewModel -> {
          String id = controlViewModel.getId();
          if (controlViewModel.getEnabled() && controlViewModel.getVisible()) {
            if (id.equals("changeSeatAction")) {
              linearLeft.setVisibility(View.VISIBLE);
              linearChangeSeat.setVisibility(View.VISIBLE);
            } else if (id.equals("changeFlightAction")) {
              linearLeft.setVisibility(View.VISIBLE);
              linearChangeFlight.setVisibility(View.VISIBLE);
            } else if (id.equals("flyNowAction")) {
              linearLeft.setVisibility(View.VISIBLE);
              linearChangeFlight.setVisibility(View.VISIBLE);
              textChangeFlight.setText(R.string.button_reschedule_flight);
              isFlyNow = true;
            } else if (id.equals("boardingPassAction")) {
              linearLeft.setVisibility(View.VISIBLE);
              linearCheckIn.setVisibility(View.VISIBLE);
              textCheckIn.setText(R.string.button_get_boarding_pass);
              checkInIcon.setImageResource(R.drawable.ic_more_boarding_pass);
              canGetBoardingPass = true;
            } else if (id.equals("checkinAction")) {
              linearLeft.setVisibility(View.VISIBLE);
              linearCheckIn.setVisibility(View.VISIBLE);
            }
          }
        });

    // Dividers are set after the loop, from the slots that ended up visible. Example: seat and
    // check-in alone give the left divider and no right one, and all three slots give both
    // dividers.
    if ((linearChangeSeat.getVisibility() == View.VISIBLE)
        && (linearChangeFlight.getVisibility() == View.VISIBLE)) {
      dividerLeft.setVisibility(View.VISIBLE);
    }

    if (linearChangeFlight.getVisibility() == View.VISIBLE
        && linearCheckIn.getVisibility() == View.VISIBLE) {
      dividerRight.setVisibility(View.VISIBLE);
    }

    if ((linearChangeSeat.getVisibility() == View.VISIBLE)
        && (linearCheckIn.getVisibility() == View.VISIBLE)) {
      dividerLeft.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Returns the injected presenter for detailType, so repeated calls from onResume and
   * onBackPressed reach the same instance that initPresenter attached. The throw is reached only
   * if no case matches.
   */
  @Override
  public BaseAirShuttleDetailPresenter getPresenter() {
    switch (detailType) {
      case TRIP_DETAIL:
        return tripAirShuttleFlightDetailPresenter;
      case TRIP_CHANGE_CONFIRMATION:
        return tripChangeFlightConfirmationDetailPresenter;
      case TRIP_TO_CHECKIN_DETAIL:
        return tripToCheckinDetailPresenter;
      case CHECKIN_AIR_SHUTTLE_CHANGE_CONFIRMATION:
        return checkInAirShuttleFlightConfirmationPresenter;
      case CHECKIN_AIR_SHUTTLE_FLIGHT_DETAIL:
        return checkInAirShuttleFlightDetailPresenter;
    }
    throw new IllegalStateException("No registerPresenter implemented for given detail type");
  }

  @Override
  public void navigateToCheckinResults() {
    AirShuttleNavigator.navigateBackToAirShuttleResults(this);
  }

  @Override
  public void navigateToDangerousAndHealthAgreementView(Boolean onlyToRead) {

    // Starts the dangerous items screen for a result, in the AIR_SHUTTLE flow, passing the given
    // read-only flag.
    DangerousItemsActivityStarter.startWithFlagsForResult(
        this, Flow.AIR_SHUTTLE, onlyToRead, 1, 0);
  }

  @Override
  public void showMustAcceptDangerousItemsConditionsDialog() {
    showError(getString(R.string.alert_message_accept_conditions));
  }

  @Override
  public void showLaterCheckedSegmentsWillBeUnchecked(@NonNull Action0 changeOrderSlice) {
    // Confirming runs changeOrderSlice and then closes the dialog; the second handler only closes
    // it and does not run the action.
    showError(
        getString(R.string.alert_title_info),
        getString(R.string.alert_message_change_slice),
        dialog -> {
          changeOrderSlice.call();
          dialog.dismiss();
        },
        dialog -> dialog.dismiss());
  }

  @Override
  public void navigateToMMB(@NonNull String pnr, @NonNull String surname) {
    // Opens the composable activity on its trip search for the MMB flow, pre-filled with the
    // booking locator and surname, in a new task.
    var intent = new Intent(this, IberiaComposableActivity.class);
    intent.putExtra("startIn", "search_trips");
    intent.putExtra("flow", Flow.MMB.name());
    intent.putExtra("locator", pnr);
    intent.putExtra("surname", surname);
    intent.putExtra("launch", true);

    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

    startActivity(intent);
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    final var id = item.getItemId();
    // The toolbar home icon goes through onBackPressed, so the presenter, not the default
    // handling, decides what back does.
    if (id == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onBackPressed() {
    // Back is fully handed to the presenter; super.onBackPressed is not called here.
    getPresenter().onBackPressed();
  }
}
