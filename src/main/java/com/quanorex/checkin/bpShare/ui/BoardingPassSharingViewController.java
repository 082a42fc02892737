/*
 * Defines what the sharing presenter may ask of its screen: a back-navigation warning, lists of
 * sharing formats and passenger emails, the share button's state, a format-choice dialog, and a
 * move to check-in confirmation. It also lets the presenter read back the screen's current sharing
 * view model.
 */
package com.quanorex.checkin.bpShare.ui;

import androidx.annotation.NonNull;

import com.quanorex.checkin.bpShare.logic.viewModels.BoardingPassFormatItemViewModel;
import com.quanorex.checkin.bpShare.logic.viewModels.BoardingPassSharingViewModel;
import com.quanorex.checkin.bpShare.logic.viewModels.PassengerEmailItemViewModel;
import com.quanorex.checkin.models.boardingPasses.SharingFormat;
import com.quanorex.checkin.ui.base.CheckinBaseViewController;

import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;

public interface BoardingPassSharingViewController extends CheckinBaseViewController {
    /**
     * onConfirm and onCancel are non-null callbacks for the warning dialog's two outcomes.
     */
    void navigateBackWarningDialog(@NonNull Action0 onConfirm, @NonNull Action0 onCancel);
    void showBoardingPassSharingMethodsList(@NonNull List<BoardingPassFormatItemViewModel> items, boolean hasCheckedItem);
    void setPassengerEmailList(@NonNull List<PassengerEmailItemViewModel> passengerEmailItemViewModels);
    void enableSharingButton(boolean enabled);
    void navigateToCheckinConfirmation();
    void showFormatSelectionDialog(@NonNull List<SharingFormat> sharingFormats, @NonNull Action1<SharingFormat> onSelectedFormat);
    BoardingPassSharingViewModel getSharingViewModel();
}
