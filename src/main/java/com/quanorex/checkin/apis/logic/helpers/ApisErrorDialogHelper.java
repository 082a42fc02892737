/*
 * Shows the alerts of the APIS check-in flow through an ApisViewController, taking titles,
 * messages and button labels from LocalizationUtils. Each public method builds one dialog. Several
 * attach a callback that either finishes the controller or sends it back to the start of the flow.
 * Passenger-specific messages come from the status of the first matching passenger in the selected
 * list, and are null when no passenger matches.
 */
package com.quanorex.checkin.apis.logic.helpers;

import com.quanorex.android.R;
import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.android.data.core.HttpClientError;
import com.quanorex.checkin.apis.ui.ApisViewController;
import com.quanorex.checkin.models.CheckinSegmentPassenger;
import com.quanorex.core.net.models.DefaultErrorResponse;
import com.quanorex.core.services.pacc.responses.PostPassengerAcceptanceResponse;
import com.quanorex.core.utils.Lists;

import java.util.List;

import javax.inject.Inject;

public class ApisErrorDialogHelper {

    private final LocalizationUtils localizationUtils;

    @Inject
    public ApisErrorDialogHelper(LocalizationUtils localizationUtils) {
        this.localizationUtils = localizationUtils;
    }

    public void showDisclaimerDialog(ApisViewController viewController) {
        viewController.showError(
                localizationUtils.get(R.string.alert_title_info),
                localizationUtils.get(R.string.alert_message_apis));
    }

    /**
     * Both branches hide the loading indicator before showing the error. Only when acceptanceDone
     * is true does the dialog get a callback that finishes the controller; otherwise the screen
     * stays open behind the error.
     */
    public void showGenericApisError(HttpClientError error, boolean acceptanceDone,
                                     ApisViewController viewController) {
        if (acceptanceDone) {
            viewController.hideLoading();
            viewController.showError(error, (dialog -> viewController.finish()));
        } else {
            viewController.hideLoading();
            viewController.showError(error);
        }
    }

    public void showEvusPendingDialog(List<CheckinSegmentPassenger> selectedCheckinSegmentPassengers,
                                      ApisViewController viewController) {
        // This stays null when no selected passenger is pending EVUS, and the dialog is then shown
        // with a null message.
        String message = null;
        CheckinSegmentPassenger passenger =
                Lists.first(selectedCheckinSegmentPassengers, CheckinSegmentPassenger::isStatusPendingEvus);
        if (passenger != null) {
            message = passenger.getStatus().getMessage();
        }

        // The back button's callback returns to the APIS start rather than finishing the
        // controller.
        viewController.showErrorWithPositiveButton(
                localizationUtils.get(R.string.alert_title_attention),
                message,
                localizationUtils.get(R.string.alert_button_back),
                (dialog -> viewController.navigateToApisStart()));
    }


    public void showSplitMessage(PostPassengerAcceptanceResponse passengerAcceptanceResponse,
                                 ApisViewController viewController) {
        // The locator must be non-null, because String.replace throws NullPointerException on a
        // null replacement. Every "{locator}" occurrence in the localized text is substituted.
        String message = localizationUtils.get(R.string.alert_message_splitted_booking)
                .replace("{locator}", passengerAcceptanceResponse.getLocator());

        viewController.showError(
                localizationUtils.get(R.string.alert_title_attention),
                message,
                (dialog -> {
                    // The error is hidden first, and then the controller is finished.
                    viewController.hideError();
                    viewController.finish();
                }));
    }

    public void showPassengerAcceptanceFailedDialog(DefaultErrorResponse error, ApisViewController viewController) {
        // The message is the server's error text, not a localized string, and dismissal finishes
        // the controller.
        viewController.showError(error.getErrorMessage(), (dialog -> viewController.finish()));
    }

    public void showPickCountryBeforeStateDialog(ApisViewController viewController) {
        viewController.showError(localizationUtils.get(R.string.alert_message_country));
    }

    public void showSurnameDialog(ApisViewController viewController) {
        viewController.showError(
                localizationUtils.get(R.string.alert_message_two_surnames)
        );
    }

    public void showErrorUpdatingApisError(List<CheckinSegmentPassenger> selectedCheckinSegmentPassengers,
                                           ApisViewController viewController) {
        String message = getFirstUncheckablePassengerMessage(selectedCheckinSegmentPassengers);
        viewController.showErrorWithPositiveButton(
                localizationUtils.get(R.string.alert_title_service_error),
                message,
                localizationUtils.get(R.string.alert_button_back),
                (dialog -> viewController.finish()));
    }

    /**
     * Returns the status message of the first uncheckable passenger. A null result from
     * Lists.first is treated as no match, which gives a null message.
     */
    private String getFirstUncheckablePassengerMessage(List<CheckinSegmentPassenger> checkinSegmentPassengers) {
        CheckinSegmentPassenger passenger = Lists.first(checkinSegmentPassengers, CheckinSegmentPassenger::isUncheckable);
        return passenger == null ? null : passenger.getStatus().getMessage();
    }
}
