/*
 * Drives a screen that sends boarding passes by email. It fills the view from a view model built
 * by the factory, and enables the share button only when the view's current model passes
 * validation. On share it sends the chosen formats and emails through CheckinManager, with itself
 * as the ShareBoardingPassListener. Subclasses supply the boarding-pass response, flow id, email
 * saving, and the success, back and partial-failure hooks. initModels must run before
 * showOrHideEmailItemViews, which reads the model it stores. Validation and sharing read the model
 * the view returns instead.
 */
package com.quanorex.checkin.bpShare.logic.presenters;

import com.quanorex.airShuttle.bpShare.AirShuttleBoardingPassSharingPresenter;
import com.quanorex.android.R;
import com.quanorex.android.common.common.analytics.AnalyticsParameters;
import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.checkin.bpShare.logic.viewModels.BoardingPassFormatItemViewModel;
import com.quanorex.checkin.bpShare.logic.viewModels.BoardingPassSharingViewModel;
import com.quanorex.checkin.bpShare.logic.viewModels.PassengerEmailItemViewModel;
import com.quanorex.checkin.bpShare.logic.viewModels.factories.BoardingPassSharingViewModelFactory;
import com.quanorex.checkin.bpShare.ui.BoardingPassSharingViewController;
import com.quanorex.checkin.models.boardingPasses.BoardingPassDocument;
import com.quanorex.checkin.net.CheckinManager;
import com.quanorex.checkin.net.listeners.ShareBoardingPassListener;
import com.quanorex.checkin.responses.GetBoardingPassesMethodsResponse;
import com.quanorex.checkin.responses.PostBoardingPassResponse;
import com.quanorex.common.boardingpass.logic.SuitableForBoardingPassState;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.models.UserInfo;
import com.quanorex.core.presenters.BasePresenter;
import com.quanorex.core.storage.FileStorageService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.utils.IdentityFormValidatorUtils;
import com.quanorex.core.utils.Lists;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public abstract class BaseBoardingPassSharingPresenter extends BasePresenter<BoardingPassSharingViewController>
        implements ShareBoardingPassListener {

    /**
     * Set by initModels; it stays null until that runs and is replaced on each later call.
     */
    protected BoardingPassSharingViewModel boardingPassSharingViewModel;

    private LocalizationUtils localizationUtils;

    private IdentityFormValidatorUtils identityFormValidatorUtils;

    private CheckinManager checkinManager;

    private FileStorageService fileStorageService;

    public BoardingPassSharingViewModelFactory viewModelFactory;

    private UserStorageService userStorageService;

    /**
     * Sends the screen view event on attach, and the link and interaction events on each share.
     */
    private final IBAnalyticsManager IBAnalyticsManager;

    /**
     * Receives the id of the first selected format each time boarding passes are shared.
     */
    private SuitableForBoardingPassState suitableForBoardingPassState;

    public BaseBoardingPassSharingPresenter(LocalizationUtils localizationUtils, IdentityFormValidatorUtils identityFormValidatorUtils, CheckinManager checkinManager, FileStorageService fileStorageService, BoardingPassSharingViewModelFactory viewModelFactory, UserStorageService userStorageService, final IBAnalyticsManager IBAnalyticsManager, SuitableForBoardingPassState suitableForBoardingPassState) {
        this.localizationUtils = localizationUtils;
        this.identityFormValidatorUtils = identityFormValidatorUtils;
        this.checkinManager = checkinManager;
        this.fileStorageService = fileStorageService;
        this.viewModelFactory = viewModelFactory;
        this.userStorageService = userStorageService;
        this.IBAnalyticsManager = IBAnalyticsManager;
        this.suitableForBoardingPassState = suitableForBoardingPassState;
    }

    public abstract void onBackPressed();

    public abstract GetBoardingPassesMethodsResponse getBoardingPassesMethodsResponse();

    /**
     * Called after the partial-failure dialog is dismissed, once the response has already gone
     * through the success path.
     */
    public abstract void set206Error();

    public abstract void onShareBoardingPassSuccess(PostBoardingPassResponse result);

    protected abstract String getFlowId();

    /**
     * Gets the emails that are about to be sent, before the loading state is shown and the request
     * goes out.
     */
    protected abstract void saveEmails(List<PassengerEmailItemViewModel> passengersFilled);

    @Override
    public void afterAttach() {
        // AirShuttleBoardingPassSharingPresenter skips this block. Any other presenter builds its
        // models here from the stored user's email, or from an empty string when there is no user
        // info or no email. The view event is sent in both cases.
        if (!(this instanceof AirShuttleBoardingPassSharingPresenter)) {
            UserInfo userInfo = userStorageService.getUserInfo();
            if (userInfo != null && userInfo.getEmail() != null) {
                initModels(userInfo.getEmail());
            }else {
                initModels("");
            }
        }

        IBAnalyticsManager.sendViewEvent("envio tarjeta embarque", null);
    }

    /**
     * Takes the boarding pass document from the subclass's response and passes it, with the
     * default email, to the factory to build the shared view model.
     */
    public void initModels(String defaultEmail) {
        BoardingPassDocument boardingCard = getBoardingPassesMethodsResponse().getBoardingPassInfo();
        boardingPassSharingViewModel = viewModelFactory.get(boardingCard, defaultEmail);
        // When email sharing is unavailable, the model is still stored but nothing is pushed to
        // the view. When it is available, each list is shown only if it is non-empty.
        if (getBoardingPassesMethodsResponse().isEmailSharingAvailable()) {
            List<BoardingPassFormatItemViewModel> formatItemViewModels = boardingPassSharingViewModel.getSharingFormatItemViewModels();
            if (formatItemViewModels.size() > 0) {
                getView().showBoardingPassSharingMethodsList(formatItemViewModels, true);
            }
            if (boardingPassSharingViewModel.getPassengerEmailItemViewModels().size() > 0) {
                getView().setPassengerEmailList(boardingPassSharingViewModel.getPassengerEmailItemViewModels());
            }
        }
    }

    /**
     * Reads the model back from the view, so current edits are what get sent. Example: with three
     * passengers, two emails filled and no use-for-all item, two emails are sent. If an item has
     * use-for-all checked, only that item is sent, whatever the others hold.
     */
    public void onShareClick() {
        BoardingPassSharingViewModel boardingPass = getView().getSharingViewModel();
        List<PassengerEmailItemViewModel> passengersEmails = boardingPass.getPassengerEmailItemViewModels();
        List<PassengerEmailItemViewModel> passengersFilled = Lists.filter(passengersEmails, PassengerEmailItemViewModel::hasFilledEmail);

        List<BoardingPassFormatItemViewModel> listSharingFormatItemViewModel = boardingPass.getSharingFormatItemViewModels();
        List<BoardingPassFormatItemViewModel> listFormatFilled = Lists.filter(listSharingFormatItemViewModel, BoardingPassFormatItemViewModel::isChecked);
        // A single available format is used whether or not it is checked
        if (listSharingFormatItemViewModel.size() == 1) {
            listFormatFilled = listSharingFormatItemViewModel;
        }

        PassengerEmailItemViewModel passengerOldEmailItemViewModelForAll = Lists.first(passengersEmails, PassengerEmailItemViewModel::isUseForAllPassengerChecked);
        if (passengerOldEmailItemViewModelForAll != null) {
            shareBoardingPasses(Lists.of(passengerOldEmailItemViewModelForAll), listFormatFilled);
        } else {
            shareBoardingPasses(passengersFilled, listFormatFilled);
        }
    }

    public void onFormatCheckedChanged() {
        updateShareButton();
    }

    /**
     * Refreshes the button first. Then it shows only the first email row while use-for-all is
     * checked, and every row otherwise.
     */
    public void onPassengerEmailForAllSelected(PassengerEmailItemViewModel passengerEmailItemViewModel) {
        updateShareButton();
        showOrHideEmailItemViews(passengerEmailItemViewModel);
    }

    @Override
    public void onSomeBoardingPassesFailedToShare(PostBoardingPassResponse postBoardingPassesResponse) {
        hideLoading();
        getView().showError(localizationUtils.get(R.string.alert_message_some_boarding_failed), dialog -> {
            hideError();
            onShareBoardingPassesSuccess(postBoardingPassesResponse);
            set206Error();
        });
    }

    public void onPassengerEmailFocusLost(PassengerEmailItemViewModel passengerEmailItemViewModel) {
        updateShareButton();
    }

    public void onPassengerEmailChanged(PassengerEmailItemViewModel passengerEmailItemViewModel) {
        updateShareButton();
    }

    private void showOrHideEmailItemViews(PassengerEmailItemViewModel passengerEmailItemViewModel) {
        if (passengerEmailItemViewModel.isUseForAllPassengerChecked()) {
            getView().setPassengerEmailList(boardingPassSharingViewModel.getPassengerEmailItemViewModels().subList(0, 1));
        } else {
            getView().setPassengerEmailList(boardingPassSharingViewModel.getPassengerEmailItemViewModels());
        }
    }

    /**
     * Order matters here. Ids are gathered, emails are saved, loading is shown, the shared type
     * and analytics are recorded, and only then is the request sent.
     */
    private void shareBoardingPasses(List<PassengerEmailItemViewModel> passengersFilled, List<BoardingPassFormatItemViewModel> listFormatFilled) {
        List<String> segmentIdList = getSegmentIds();
        List<String> passengerIdList = getPassengerIds();
        saveEmails(passengersFilled);
        showLoading();
        // The first format in the list decides the shared type, even when several formats are
        // selected.
        suitableForBoardingPassState.setSharedType(listFormatFilled.get(0).getId());
        String nameFormatSelectedToPrint = "";
        for (BoardingPassFormatItemViewModel itemModel: listFormatFilled) {
            nameFormatSelectedToPrint += itemModel.getLabel() + " " ;
        }
        // With labels A and B, this gives "A, B" for the link event. The loop above gives "A B "
        // for the interaction event.
        String formatNamesForAnalytics = listFormatFilled.stream().map(b -> b.getLabel()).collect(Collectors.joining(", "));
        IBAnalyticsManager.sendLinkEvent(null, Map.of(AnalyticsParameters.DOWNLOAD_FORMAT_EP106, formatNamesForAnalytics), false);
        IBAnalyticsManager.sendInteractionEvent("envio tarjeta embarque", "tarjeta embarque", "compartir por email", nameFormatSelectedToPrint);
        // The true flag and this presenter as listener are passed on. Outcomes come back through
        // its listener methods, such as onShareBoardingPassesSuccess or
        // onSomeBoardingPassesFailedToShare.
        checkinManager.shareBoardingPasses(getFlowId(), listFormatFilled, segmentIdList, passengerIdList, passengersFilled, true, this);
    }

    /**
     * Overridable. By default it is read from the response's boarding pass info on every call, so
     * a changed response is picked up.
     */
    protected List<String> getPassengerIds() {
        return getBoardingPassesMethodsResponse().getBoardingPassInfo().getPassengerIds();
    }

    protected List<String> getSegmentIds() {
        return getBoardingPassesMethodsResponse().getBoardingPassInfo().getSegmentIds();
    }

    /**
     * Stores the returned boarding cards under the response's locator before the subclass handles
     * the result.
     */
    @Override
    public void onShareBoardingPassesSuccess(PostBoardingPassResponse postBoardingPassesResponse) {
        fileStorageService.storeBoardingPasses(postBoardingPassesResponse.getLocator(), postBoardingPassesResponse.getBoardingCards());
        onShareBoardingPassSuccess(postBoardingPassesResponse);
    }

    /**
     * Runs on every format or email change and on email focus loss, so the button always reflects
     * the view's current model.
     */
    private void updateShareButton() {
        boolean canShare = validateViewModel(getView().getSharingViewModel());
        getView().enableSharingButton(canShare);
    }

    /**
     * Needs valid emails and at least one checked format. Unlike onShareClick, a lone unchecked
     * format does not count here, so it leaves the button disabled.
     */
    private boolean validateViewModel(BoardingPassSharingViewModel viewModel) {
        List<BoardingPassFormatItemViewModel> checkedFormats = Lists.filter(viewModel.getSharingFormatItemViewModels(), BoardingPassFormatItemViewModel::isChecked);
        return validateEmailViewModel(viewModel) && checkedFormats.size() > 0;
    }

    /**
     * Example with three rows. If two are filled and none is marked use-for-all, the sizes differ
     * and the result is false. If all three are filled, every email must validate. If a
     * use-for-all row exists and any row is filled, only that row's email is checked. An empty
     * list gives false.
     */
    private boolean validateEmailViewModel(BoardingPassSharingViewModel viewValues) {
        List<PassengerEmailItemViewModel> passengerEmailItemViewModelsAll = viewValues.getPassengerEmailItemViewModels();
        List<PassengerEmailItemViewModel> passengersFilled = Lists.filter(passengerEmailItemViewModelsAll, PassengerEmailItemViewModel::hasFilledEmail);

        PassengerEmailItemViewModel passengerOldEmailItemViewModelForAll = Lists.first(passengerEmailItemViewModelsAll, PassengerEmailItemViewModel::isUseForAllPassengerChecked);
        if (passengersFilled.size() > 0) {
            if (passengerOldEmailItemViewModelForAll != null) {
                return identityFormValidatorUtils.validateEmail(passengerOldEmailItemViewModelForAll.getEmail());
            }
            if (passengerEmailItemViewModelsAll.size() == passengersFilled.size()){
                return Lists.all(passengersFilled, passengerEmailItemViewModel -> identityFormValidatorUtils.validateEmail(passengerEmailItemViewModel.getEmail()));
            }
        }
        return false;
    }

}
