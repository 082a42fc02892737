/*
 * Shows the boarding-pass segments of a trip for download and acts as the view controller of a
 * presenter that drives it through update, dialog and navigation callbacks. onCreate reads the
 * flow, the origin and an ancillaries summary from the intent, builds the list adapter, and picks
 * the check-in or air-shuttle presenter from a Hilt entry point. The presenter is attached only
 * after the Google Pay availability check has finished, so the wallet flag is settled first.
 * Downloads go through a storage-permission gate on older Android versions and, for single
 * segments, an optional inhibition warning before reaching the presenter. Compose content for the
 * survey, the waiting list and the seat-boost banner is hosted in views of the binding.
 */
package com.quanorex.checkin.boardingPassDownload.ui

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.core.navigation.CommonDestination
import com.android.core.navigation.NavArgsKeys
import com.android.core.navigation.putNavigationComposableExtra
import com.google.android.gms.pay.Pay
import com.google.android.gms.pay.PayClient
import com.quanorex.android.R
import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.core_ui.components.bottomsheets.checkin.waitinglist.WaitingListInfoBottomSheet
import com.quanorex.android.common.core_ui.components.survey.SatisfactionSurveyDialog
import com.quanorex.android.common.core_ui.model.survey.FlowTypeSurveyUiModel
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.urlextension.WebInteractionLevel
import com.quanorex.android.common.core_ui.utils.urlextension.openUrl
import com.quanorex.android.databinding.ActivityBoardingPassDownloadBinding
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel
import com.quanorex.android.domain.common.entities.survey.SurveyFlow
import com.quanorex.android.presentation.screens.checkin.seatboost.SeatBoostView
import com.quanorex.android.presentation.screens.checkin.waitingList.component.WaitingListInfoBlock
import com.quanorex.android.presentation.screens.checkin.waitingList.walkthrough.AnalyticsEvent
import com.quanorex.android.presentation.screens.checkin.waitingList.walkthrough.WaitingListWalkThroughAnalytics
import com.quanorex.android.presentation.screens.composable.IberiaComposableActivity
import com.quanorex.checkin.boardingPassDownload.logic.BoardingPassDownloadPresenter
import com.quanorex.checkin.boardingPassDownload.logic.viewmodel.BoardingPassDownloadViewModel
import com.quanorex.checkin.models.boardingPasses.SharingFormat
import com.quanorex.checkin.ui.androidUtils.CheckinNavigator
import com.quanorex.checkin.ui.dialogs.ShareDialog
import com.quanorex.common.boardingpasslist.ui.BoardingPassListActivityStarter
import com.quanorex.common.dangerousItems.ui.DangerousItemsActivity
import com.quanorex.common.views.AppRatingDialog
import com.quanorex.core.di.modules.AirShuttleQualifier
import com.quanorex.core.di.modules.CheckinQualifier
import com.quanorex.core.entities.Flow
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.core.utils.IberiaDialogViewModel
import com.quanorex.trips.common.ui.TripsNavigator
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.components.ActivityComponent
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject

/**
 * Hilt generates Hilt_BoardingPassDownloadActivity on top of the class named in the annotation, so
 * this activity inherits the check-in base behaviour through that generated parent.
 */
@AndroidEntryPoint(com.quanorex.checkin.ui.base.CheckinBaseActivity::class)
class BoardingPassDownloadActivity : Hilt_BoardingPassDownloadActivity(), BoardingPassDownloadViewController {

    @Inject
    lateinit var ratingDialog: AppRatingDialog

    /**
     * Not injected: onCreate assigns it from the entry point by flow, so nothing may read it
     * before onCreate has run that far.
     */
    lateinit var presenter: BoardingPassDownloadPresenter

    /**
     * Built in onCreate before setListeners, which installs its click callbacks; update replaces
     * its list on every model.
     */
    lateinit var recyclerViewAdapter: BoardingPassDownloadListAdapter

    private lateinit var binding: ActivityBoardingPassDownloadBinding

    @Inject
    lateinit var parameterService: ParameterService

    @Inject
    lateinit var analytics: WaitingListWalkThroughAnalytics

    @Inject
    lateinit var ibAnalyticsManager: IBAnalyticsManagerInterface

    private var flowType: Flow? = null
    /**
     * A value of "home" skips the next-flight-info update in onCreate; null counts as not home.
     */
    private var from: String? = null
    private lateinit var walletClient: PayClient
    /**
     * Stays false unless the availability task succeeds with status 0; a failed task also leaves
     * it false.
     */
    private var googleWalletAvailable = false
    /**
     * Passed to savePassesJwt and compared in onActivityResult to tell the wallet result apart
     * from other results.
     */
    private val addToGoogleWalletRequestCode = 1000
    /**
     * The waiting-list composable collects this flag, so setting it false removes the sheet
     * without replacing the hosted content.
     */
    private val isWaitingListBottomSheetVisible = MutableStateFlow(false)

    /**
     * Two qualified bindings of the same presenter type; field injection cannot choose between
     * them by flow, so onCreate asks for one at runtime.
     */
    @EntryPoint
    @InstallIn(ActivityComponent::class)
    interface PresenterEntryPoint {
        @CheckinQualifier
        fun ckiBoardingPassDownloadPresenter(): BoardingPassDownloadPresenter
        @AirShuttleQualifier
        fun airShuttleBoardingPassDownloadPresenter(): BoardingPassDownloadPresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = setupBinding {
            ActivityBoardingPassDownloadBinding.inflate(layoutInflater, it, true)
        }

        setTitle(R.string.label_download_card)
        setToolbarIcon(R.drawable.ic_menu_back)
        showToolbarSeparator(false)

        // A missing extra or a value that is not a Flow leaves null, which selects the check-in
        // presenter and skips the next-flight update.
        flowType = intent.extras?.get("flow") as? Flow
        from = intent.extras?.getString("from")
        // The intent extra wins; if it is absent or of another type, the value stored in the
        // parameter service is used, and null may reach the presenter.
        val model = intent.extras?.getSerializable("ancillariesSummary") as? AncillariesSummaryModel
            ?: parameterService.getValue(NavArgsKeys.AncillariesSummary.key) as AncillariesSummaryModel?

        recyclerViewAdapter = BoardingPassDownloadListAdapter(context = context)
        binding.recyclerViewBoardingPassDownload.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerViewBoardingPassDownload.adapter = recyclerViewAdapter

        val entryPoint = EntryPointAccessors.fromActivity(this, PresenterEntryPoint::class.java)
        // Only AIR_SHUTTLE gets the air-shuttle presenter; every other flow, including null, gets
        // the check-in one.
        presenter = if (flowType == Flow.AIR_SHUTTLE) {
            entryPoint.airShuttleBoardingPassDownloadPresenter()
        } else {
            entryPoint.ckiBoardingPassDownloadPresenter()
        }

        // The model is handed over before attaching, so the presenter already holds it when
        // onAttach runs.
        presenter.updateCkiState(model)
        // onAttach runs later, from the wallet task's success or failure listener, not during
        // onCreate itself.
        setUpGooglePayClient {
            presenter.onAttach(this)
        }
        // Runs only in the check-in flow when the screen was not opened from home.
        if (flowType == Flow.CHECKIN && from != "home") {
            presenter.updateStatusToCallUpdateNextFlightInfo()
        }
        // Must follow adapter creation, since it sets the adapter's callbacks.
        setListeners()
        showSeatBoostBanner()
    }

    private fun setUpGooglePayClient(onFinish: () -> Unit) {
        walletClient = Pay.getClient(this)
        // Both listeners call onFinish, so the presenter is attached whatever the outcome; a null
        // or non-zero status leaves the flag false.
        walletClient.getPayApiAvailabilityStatus(2)
            .addOnSuccessListener {
                // 0 means the Pay API is available
                if (it != null && it == 0) {
                    googleWalletAvailable = true
                }
                onFinish()
            }
            .addOnFailureListener {
                googleWalletAvailable = false
                onFinish()
            }
    }

    override fun showSurvey(surveyFlow: SurveyFlow.CheckIn) {
        // Closing the dialog clears the hosted content to remove it, then reports the chosen step
        // together with the survey flow.
        binding.surveyView.setContent {
            IberiaTheme {
                SatisfactionSurveyDialog(
                    flow = FlowTypeSurveyUiModel.CKI,
                    onCloseDialog = { step ->
                        binding.surveyView.setContent {}
                        presenter.onContinueSurvey(step, surveyFlow)
                    }
                )
            }
        }
    }

    /**
     * Shows the sheet once and also places a permanent info block; both lead to the same
     * walk-through through the presenter.
     */
    override fun showWaitingListModal(passengers: List<String>) {
        analytics.emitAnalyticEvent(AnalyticsEvent.ShowModal)
        isWaitingListBottomSheetVisible.value = true
        binding.waitingListModalView.setContent {
            // collectAsState makes the sheet recompose away when onDismiss sets the flag to false.
            if (isWaitingListBottomSheetVisible.collectAsState().value) {
                IberiaTheme {
                    WaitingListInfoBottomSheet(
                        passengers = passengers.map { UiText.DynamicString(it) },
                        onDismiss = {
                            analytics.emitAnalyticEvent(AnalyticsEvent.OnContinueModal)
                            isWaitingListBottomSheetVisible.value = false
                            presenter.onClickWaitingListWalkThrough()
                        }
                    )
                }
            }
        }
        binding.waitingListInfo.setContent {
            IberiaTheme {
                WaitingListInfoBlock(
                    onClick = {
                        analytics.emitAnalyticEvent(AnalyticsEvent.OnExplanation)
                        presenter.onClickWaitingListWalkThrough()
                    }
                )
            }
        }
    }

    override fun navigateToWaitingListWalkThrough() {
        CheckinNavigator.navigateToWaitingListWalkThrough(this)
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onResume(firstLaunch: Boolean) {
        super.onResume(firstLaunch)
        presenter.onReattach(this)
    }

    private fun setListeners() {
        binding.back.setOnClickListener {
            presenter.onBackPress()
        }
        // Download-all passes only the permission gate, unlike a single segment, which also passes
        // the inhibition warning.
        binding.boardingDownloadButtonDownloadAll.setOnClickListener {
            requestStoragePermissionAndContinue {
                presenter.downloadAllClick()
            }
        }
        binding.boardingDownloadBottomControls.onButton1Click {
            presenter.onBackPress()
        }
        binding.boardingDownloadBottomControls.onButton2Click {
            navigateToShareByMail()
        }
        binding.boardingDownloadBottomControls.onButton3Click {
            presenter.navigateToDocumentationRequired()
        }
        binding.agreementText.setOnClickListener {
            (presenter.viewModel.carrierConnectEnabled?.isNotEmpty() == true).let {
                if (it) {
                    openCustomTabs("https://link.oneworld.com/redirect/dangerous-goods/${presenter.viewModel.carrierConnectEnabled}")
                } else {
                    navigateToDangerousAgreementView()
                }
            }
        }
        recyclerViewAdapter.apply {
            callbackClick = object : BoardingPassDownloadListAdapter.CallbackClick {
                // Order: storage permission first, then the inhibition warning, then the presenter
                // download.
                override fun onDownloadClick(segmentId: String) {
                    requestStoragePermissionAndContinue {
                        showInhibitionError {
                            presenter.downloadSegmentClick(segmentId)
                        }
                    }
                }
            }
            walletClick = object : BoardingPassDownloadListAdapter.CallbackWalletClick {
                // Wallet downloads skip the storage permission and only pass the inhibition
                // warning.
                override fun onDownloadWalletClick(segmentId: String) {
                    showInhibitionError {
                        presenter.downloadWalletPass(segmentId)
                    }
                }
            }
        }

        binding.inhibitInfoContainer.setOnClickListener {
            presenter.onInhibitToInhibitInfoClick()
        }
    }

    private fun navigateToDangerousAgreementView() {
        startActivity(Intent(this, DangerousItemsActivity::class.java))
    }

    override fun isWalletAvailable(): Boolean {
        return googleWalletAvailable
    }

    override fun update(model: BoardingPassDownloadViewModel) {
        // In inhibited mode the action bar is hidden and the inhibition header and container
        // shown; otherwise both are gone.
        if (model.inhibitedDownload) {
            supportActionBar?.let {
                showToolbarSeparator(false)
                it.hide()
            }
            binding.inhibitedDownloadHeader.visibility = View.VISIBLE
            binding.inhibitBoardingCardContainer.visibility = View.VISIBLE
        } else {
            binding.inhibitedDownloadHeader.visibility = View.GONE
            binding.inhibitBoardingCardContainer.visibility = View.GONE
        }
        // Set before the new list so every row binds with the current inhibition flag.
        recyclerViewAdapter.inhibitedDownload = model.inhibitedDownload

        // A fresh mutable copy of the segments; notifyDataSetChanged then rebinds all rows.
        recyclerViewAdapter.list = model.segments.toMutableList()
        recyclerViewAdapter.notifyDataSetChanged()

        // Shown only when the model allows it and downloads are not inhibited; if any segment
        // offers a Google Wallet pass, the label becomes the other-formats text.
        if (model.showDownloadAll && !model.inhibitedDownload) {
            binding.boardingDownloadButtonDownloadAll.visibility = View.VISIBLE
            if (model.segments.any { it.showGoogleWalletBoardingPass }) {
                binding.boardingDownloadButtonDownloadAll.text = resources.getText(R.string.label_download_other_formats)
            }
        } else {
            binding.boardingDownloadButtonDownloadAll.visibility = View.GONE
        }
        binding.boardingDownloadBottomControls.bind(model.bottomControls)
        // The agreement text is made visible on every update, and the dangerous-items listener is
        // reinstalled each time.
        binding.agreementText.visibility = View.VISIBLE
        binding.agreementTextDangerous.setOnClickListener {
            navigateToDangerousAgreementView()
        }
    }

    override fun navigateToAircheckDocumentation() {
        TripsNavigator.navigateToAircheckDocumentation(this)
    }

    override fun navigateToInhibitInfo(url: String) {
        // Opens the composable host on the inhibition-info route, passing the url under the "URL"
        // extra.
        Intent(this@BoardingPassDownloadActivity, IberiaComposableActivity::class.java).apply {
            putNavigationComposableExtra(CommonDestination.CheckInRoutes.BoardingPassInhibitInfoRoute)
            putExtra("URL", url)
            startActivity(this)
        }
    }

    override fun addPassesToWallet(jwt: String) {
        // The save result comes back through onActivityResult with addToGoogleWalletRequestCode.
        walletClient.savePassesJwt(
            jwt,
            this,
            addToGoogleWalletRequestCode
        )
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onBackPressed() {
        // Back handling goes to the presenter without calling super; the back view, first bottom
        // button and toolbar home do the same.
        presenter.onBackPress()
    }

    private fun requestStoragePermissionAndContinue(action: () -> Unit) {
        // Below API 33 both storage permissions are requested through Dexter; the action runs only
        // when all are granted, and a denial shows an error and drops it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            Dexter.withActivity(this)
                .withPermissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                )
                .withListener(object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                        if (report.areAllPermissionsGranted()) {
                            action()
                        } else {
                            showError(R.string.warning_write_permissions_denied_android)
                        }
                    }

                    // Shows the explanation first; continuePermissionRequest then resumes the
                    // system prompt, whose result returns to onPermissionsChecked.
                    override fun onPermissionRationaleShouldBeShown(
                        permissions: MutableList<PermissionRequest>,
                        token: PermissionToken
                    ) {
                        showError(
                            null,
                            getString(R.string.warning_write_permissions_explained_android)
                        ) { dialog ->
                            token.continuePermissionRequest()
                            dialog.dismiss()
                        }
                    }
                }).check()
        } else {
            // No storage permission is needed from Android 13 on
            action()
        }
    }

    override fun showFormatSelectionDialog(
        formats: List<SharingFormat>,
        onFormatClick: (selectedFormat: SharingFormat) -> Unit
    ) {
        // The dialog is dismissed before the chosen format is passed on.
        val dialog = ShareDialog(this, formats)
        dialog.onSharingMethodSelected {
            dialog.dismiss()
            onFormatClick(it!!)
        }
        dialog.show()
    }

    override fun showRatingAndViewPassesDialog(locator: String) {
        // The rating dialog appears only if not shown before; its callback then opens the success
        // dialog, so that dialog follows in both branches.
        if (!ratingDialog.isAppRatingShown()) {
            ratingDialog.init(this) {
                showViewPassesDialog(locator)
            }
            ratingDialog.show()
        } else {
            showViewPassesDialog(locator)
        }
    }

    private fun showViewPassesDialog(locator: String) {
        // The positive button opens the boarding-pass list for the locator; the negative one only
        // dismisses.
        showError(
            IberiaDialogViewModel(
                null,
                getString(R.string.alert_boarding_pass_download_success),
                getString(R.string.label_view_boarding),
                getString(R.string.button_cancel),
                { dialog ->
                    BoardingPassListActivityStarter.start(this@BoardingPassDownloadActivity, locator)
                    dialog.dismiss()
                },
                { alertDialog ->
                    alertDialog.dismiss()
                },
                false
            )
        )
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs on every activity result, whatever the request code.
        presenter.checkReturningFromSurvey()
        // Result code 2 reports a failed save of the passes
        if (requestCode == addToGoogleWalletRequestCode && resultCode == 2 && data != null) {
            showError()
        }
    }

    /**
     * Gives the base activity access to the flow-specific presenter.
     */
    override fun getPresenter(): BasePresenter<*> = presenter

    private fun showSeatBoostBanner() {
        // The answer arrives asynchronously through onBannerVisibilityResult.
        presenter.getSeatBoostBannerVisibility()
    }

    override fun onBannerVisibilityResult(visible: Boolean) {
        // The analytics event is sent for both outcomes, "yes" or "no", and the banner content is
        // set even when hidden.
        binding.seatboostView.visibility = if (visible) View.VISIBLE else View.GONE
        sendSeatBootViewEvent(visible)
        binding.seatboostView.setContent {
            SeatBoostView(
                modifier = Modifier,
                onClick = {
                    presenter.onClickSeatBoot()
                }
            )
        }
    }

    private fun sendSeatBootViewEvent(visible: Boolean) {
        ibAnalyticsManager.sendLinkEvent(
            parameters = mapOf(
                AnalyticsParameters.EVENT_CATEGORY_EP121 to "seatboost banner",
                AnalyticsParameters.EVENT_ACTION_EP122 to if (visible) "yes" else "no",
            )
        )
    }

    override fun navigateToSeatBoost(url: String) {
        openUrl(
            url,
            WebInteractionLevel.NONE,
        )
    }

    override fun navigateToShareByMail() {
        // flowType may be null here when the intent had no usable flow.
        CheckinNavigator.navigateToSharingPass(this, flowType)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returns true regardless of super, so the options menu is always shown.
        super.onCreateOptionsMenu(menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            presenter.onBackPress()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    override fun showInhibitionError(onContinue: () -> Unit) {
        // When the presenter asks for the message, onContinue runs only after the user dismisses
        // the alert; otherwise it runs at once.
        if (presenter.needsInhibitionMessage()) {
            showError(getString(R.string.alert_generic_BP_inhibition)) {
                it.dismiss()
                onContinue.invoke()
            }
        } else {
            onContinue.invoke()
        }
    }
}
