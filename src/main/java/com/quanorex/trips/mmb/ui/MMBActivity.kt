/*
 * Drives the MMB screen. It renders each MMBViewModel that MMBPresenter hands to update(), and
 * sends taps, menu picks and sheet actions back to the presenter or to navigation helpers. Startup
 * runs in a set order: the Google Pay availability check must finish before the presenter is
 * attached and the listeners are wired, so googleWalletAvailable is settled before the presenter
 * runs. update() works out the visibility of every section again on each call, and later blocks
 * can override earlier ones. Three Compose sheets share binding.bottomSheet and the showModalSheet
 * flag. Compose destinations get their arguments through ParameterService rather than through
 * Intent extras.
 */
package com.quanorex.trips.mmb.ui

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Pair
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.android.core.navigation.CommonDestination
import com.android.core.navigation.NavArgsKeys
import com.android.core.navigation.putNavigationComposableExtra
import com.google.android.gms.pay.Pay
import com.google.android.gms.pay.PayClient
import com.quanorex.android.R
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.common.utils.EncodingUtils
import com.quanorex.android.common.common.utils.bridges.PaymentDataBridge
import com.quanorex.android.common.core_ui.components.bottomsheets.ModalBottomSheetBase
import com.quanorex.android.common.core_ui.components.bottomsheets.boardingpass.BoardingPassDownloadBottomSheet
import com.quanorex.android.common.core_ui.components.bottomsheets.share.ShareBottomSheet
import com.quanorex.android.common.core_ui.components.bottomsheets.share.ShareBottomSheetBackgroundType
import com.quanorex.android.common.core_ui.components.bottomsheets.share.ShareUiModel
import com.quanorex.android.common.core_ui.components.button.ActionButtonModel
import com.quanorex.android.common.core_ui.components.pricebreakdown.PriceBreakdownContent
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakDownUiModel
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.urlextension.isAppInstalled
import com.quanorex.android.databinding.ActivityMmbBinding
import com.quanorex.android.domain.common.Features
import com.quanorex.android.domain.common.entities.availability.reshop.ReShopConditionModel
import com.quanorex.android.domain.common.entities.baggageTrackingInfo.BaggageTrackingInfo
import com.quanorex.android.domain.common.entities.calendar.CalendarDomainModel
import com.quanorex.android.domain.common.entities.calendar.EventDomainModel
import com.quanorex.android.domain.common.entities.order.ImportOrderModel
import com.quanorex.android.domain.common.isFeatureActivated
import com.quanorex.android.domain.common.useCases.boardingpass.GetBoardingPassPrintedDocumentUseCase
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration
import com.quanorex.android.domain.core.remoteconfig.RemoteConfigurationsKeys
import com.quanorex.android.domain.mmb.invoices.entities.InvoiceModel
import com.quanorex.android.domain.mmb.viplounges.entities.VipLoungesModel
import com.quanorex.android.domain.mmb.voluntaryrefund.entities.RefundErrorType
import com.quanorex.android.domain.mmb.voluntaryrefund.entities.VoluntaryRefundInfoModel
import com.quanorex.android.features.ancillaries.components.AncillariesBanner
import com.quanorex.android.features.mmb.features.baggageTracking.BaggageTrackingAnalytics
import com.quanorex.android.features.mmb.features.viplounges.invitations.VipLoungesInvitationsAnalytics
import com.quanorex.android.features.mmb.features.viplounges.invitations.banner.VipLoungesInvitationsBanner
import com.quanorex.android.features.mmb.features.viplounges.invitations.model.VipLoungesUiModel
import com.quanorex.android.features.mmb.navigation.MMBNavArgsKeys
import com.quanorex.android.presentation.screens.composable.IberiaComposableActivity
import com.quanorex.android.presentation.screens.mytrips.utils.shareAnimationToInstagram
import com.quanorex.android.presentation.screens.mytrips.utils.shareStickerToInstagram
import com.quanorex.android.presentation.screens.payment.PaymentActivity
import com.quanorex.checkin.models.LocatorAndSurname
import com.quanorex.common.boardingpasslist.ui.BoardingPassListActivityStarter
import com.quanorex.common.viewModels.CalendarEvent
import com.quanorex.common.views.SliceMMBInfoItemView
import com.quanorex.common.web.IberiaWebActivityStarter
import com.quanorex.core.androidUtils.Navigator
import com.quanorex.core.net.remoteconfig.RemoteConfigurationService
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.core.ui.dialogs.IberiaListPickDialog
import com.quanorex.core.ui.dialogs.IberiaToast
import com.quanorex.core.ui.viewModels.builders.IberiaListPickDialogViewModelBuilder
import com.quanorex.core.utils.AndroidUtils
import com.quanorex.core.utils.DynamicLinkHelper
import com.quanorex.core.utils.ToastViewModel
import com.quanorex.trips.common.ui.TripsNavigator
import com.quanorex.trips.mmb.logic.MMBPresenter
import com.quanorex.trips.mmb.logic.viewmodel.MMBViewModel
import com.quanorex.trips.mmb.ui.view.BannerItem
import com.quanorex.trips.mmb.ui.view.BottomSheetItemViewModel
import com.quanorex.trips.mmb.ui.view.ModalBottomSheet
import com.quanorex.trips.mmbSliceDetail.ui.view.MMBSliceDetailItemView
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.quanorex.android.common.core_ui.utils.DynamicLinkHelper as CoreUiDynamicLinkHelper

/**
 * Represents mmb screen
 */
@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class MMBActivity : Hilt_MMBActivity(), MMBViewController {

    /**
     * Created by setupBinding at the start of onCreate. Every listener and update() read it, so no
     * view work may run before that point.
     */
    private lateinit var binding: ActivityMmbBinding

    /**
     * Assigned only in showSurveyToast. Each call builds a new IberiaToast on the application
     * context and replaces the previous reference.
     */
    lateinit var toast: IberiaToast
    /**
     * Set in setUpGooglePayClient and used later by addPassesToWallet, so wallet saves depend on
     * onCreate having run first.
     */
    private lateinit var walletClient: PayClient
    /**
     * Stays false unless the availability task succeeds with status 0, and a failed task also
     * leaves it false. update() reads it for both wallet button paths, and the presenter reads it
     * through checkGoogleWalletAvailability.
     */
    private var googleWalletAvailable: Boolean = false
    /**
     * Read from the SHOW_SURVEY extra in onCreate. It is false when the extra is absent.
     */
    var showSurvey: Boolean = false
    /**
     * getIntExtra returns 0 when the TRIPS_TAB extra is missing, so after onCreate this is never
     * null. It is handed back unchanged to Navigator.navigateToTrips.
     */
    private var fromTripsTab: Int? = null

    /**
     * Gets this activity as its view in onAttach and onReattach and receives every user action. It
     * answers through the MMBViewController methods below.
     */
    @Inject
    lateinit var presenter: MMBPresenter

    /**
     * Acts as the argument channel for compose destinations. Values are saved under NavArgsKeys or
     * MMBNavArgsKeys keys right before startActivity instead of travelling inside the Intent.
     */
    @Inject
    lateinit var parameterService: ParameterService

    @Inject
    lateinit var encodingUtils: EncodingUtils

    /**
     * Gates only the VIP lounge invitation banner in update(). Baggage tracking reads
     * remoteConfigurationService instead.
     */
    @Inject
    lateinit var remoteConfiguration: RemoteConfiguration

    /**
     * Checked together with the feature flag and the view model before the baggage tracking
     * container is shown.
     */
    @Inject
    lateinit var remoteConfigurationService: RemoteConfigurationService

    @Inject
    lateinit var vipLoungesInvitationsAnalytics: VipLoungesInvitationsAnalytics

    @Inject
    lateinit var baggageTrackingAnalytics: BaggageTrackingAnalytics

    /**
     * Shared by all three Compose sheets. It is a plain field, not Compose state, so changing it
     * triggers no recomposition. It matters only as the LaunchedEffect key read when a sheet's
     * content is first composed, and every dismiss path resets it to false.
     */
    var showModalSheet = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = setupBinding {
            ActivityMmbBinding.inflate(layoutInflater, it, true)
        }

        // The extra key behind SHOW_SURVEY is "IS_FROM_PAYMENT". A missing extra gives false.
        showSurvey = intent.getBooleanExtra(SHOW_SURVEY, false)
        fromTripsTab = intent.getIntExtra(TRIPS_TAB, 0)

        setToolbarIcon(R.drawable.ic_menu_back)
        showToolbarSeparator(false)
        setToolbarWhite(true)
        // presenter.onAttach and setListeners run only inside this callback, after the
        // availability check has set googleWalletAvailable. So the presenter is attached with the
        // flag already decided.
        setUpGooglePayClient {
            presenter.onAttach(this)
            setListeners()
        }
    }

    /**
     * Both the success and the failure listener call onFinish, so startup continues whatever the
     * Pay API reports. Only a success with status 0 turns googleWalletAvailable on.
     */
    private fun setUpGooglePayClient(onFinish: () -> Unit) {
        walletClient = Pay.getClient(this)
        walletClient.getPayApiAvailabilityStatus(2)
            .addOnSuccessListener { status ->
                // 0 means the Pay API is available
                if (status == 0) {
                    googleWalletAvailable = true
                }
                onFinish()
            }
            .addOnFailureListener {
                googleWalletAvailable = false
                onFinish()
            }
    }

    /**
     * Request and result codes are ignored. Only a result Intent whose extras contain
     * "survey_return" shows the survey toast, so a null data Intent or any other result does
     * nothing here, including the wallet save started with GOOGLE_WALLET_REQUEST_CODE.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.let {
            if (it.extras?.containsKey("survey_return") == true) {
                showSurveyToast()
            }
        }
    }

    /**
     * Builds the survey confirmation toast from string resources with a white title and a tick
     * icon, then shows it at once.
     */
    override fun showSurveyToast() {
        val model = ToastViewModel(
            title = context.resources.getString(R.string.alert_CSAT_confirmation_header),
            mainText = context.resources.getString(R.string.alert_CSAT_confirmation_body),
            titleColor = R.color.iberia_white,
            leftIcon = R.drawable.ic_tick_white,
        )

        toast = IberiaToast(applicationContext, model)
        toast.show()
    }

    /**
     * Called once, from the Pay callback in onCreate. Each container forwards to one presenter
     * method. The refund container reuses the bottom menu path with MenuItemId.voucher, so it
     * behaves the same as picking that menu entry.
     */
    private fun setListeners() {
        binding.mmbPaxCarousel.setOnPaxClickListener {
            presenter.onPassengerSelected(it)
        }

        binding.mmbPriceContainer.setOnClickListener {
            presenter.navigateToBookingPriceBreakdown()
        }

        binding.mmbCheckinContainer.setOnClickListener {
            presenter.onCheckinClick()
        }

        binding.refundContainer.setOnClickListener {
            presenter.onBottomMenuItemClicked(MMBPresenter.MenuItemId.voucher)
        }

        binding.documentationRequiredContainer.setOnClickListener {
            presenter.onDocumentationRequired()
        }

        // The click listener is attached only when the feature is active at startup. update()
        // requires the same flag before showing the container, and every click sends an analytics
        // event before calling the presenter.
        if (isFeatureActivated(Features.BAGGAGE_TRACKING)) {
            binding.baggageTrackingContainer.setOnClickListener {
                baggageTrackingAnalytics.emitAnalyticEvent(
                    BaggageTrackingAnalytics.AnalyticsEvent.OnBaggageTrackingAvailableClick
                )
                presenter.onBaggageTracking()
            }
        }
    }

    override fun navigateToAircheckDocumentation() {
        TripsNavigator.navigateToAircheckDocumentation(this)
    }

    /**
     * The bridge travels as the "DATA_BRIDGE" extra. The slide animation is set before
     * startActivity is called.
     */
    override fun navigateToPaymentScreen(paymentDataBridge: PaymentDataBridge) {
        val intent = Intent(this, PaymentActivity::class.java)
        intent.putExtra("DATA_BRIDGE", paymentDataBridge)
        overridePendingTransition(R.anim.from_bottom, R.anim.from_bottom)
        startActivity(intent)
    }

    override fun shareBooking(
        remoteConfigValue: Boolean,
        link: String,
        textToShare: String,
        shareUiModel: ShareUiModel
    ) {
        // The share sheet is used only when the flag passed in is true and the package
        // com.instagram.android is installed. Otherwise the link and text go straight to
        // DynamicLinkHelper.dynamicSearchFlights. For example, a true flag with the app absent
        // still takes the plain share path.
        if (remoteConfigValue && isAppInstalled("com.instagram.android")) {
            showShareBottomSheet(link, textToShare, shareUiModel)
        } else {
            DynamicLinkHelper.dynamicSearchFlights(this, link, textToShare)
        }
    }

    /**
     * The presenter calls this with a complete view model, and each section's state is set from it
     * in order. The price and disruption blocks run after earlier blocks and can override what
     * those blocks set.
     */
    override fun update(viewModel: MMBViewModel) {

        title = viewModel.title
        binding.apply {
            // A null bookingName leaves the text empty and hides the whole layout.
            bookingName.text = viewModel.bookingName ?: ""
            bookingNameLayout.isVisible = viewModel.bookingName != null

            // The let block ends with the view returned by apply, which is never null. So the
            // elvis branch runs only when oneSlice is null. A single slice fills mmbOneSliceView
            // and hides the list, and otherwise the list is filled and mmbOneSliceView is hidden.
            viewModel.oneSlice?.let { oneSliceInfo ->
                mmbOneSliceView.setList(oneSliceInfo.segments) { -> MMBSliceDetailItemView(this@MMBActivity) }
                mmbSliceList.visibility = View.GONE

                mmbGoogleWallet.apply {
                    // Shown only when the Pay API is available and showBoardingPassBtn is not
                    // empty. A click sends the ids of every segment in the slice.
                    isVisible = googleWalletAvailable && viewModel.showBoardingPassBtn.isNotEmpty()
                    // getIdentifier returns 0 when no drawable matches the name. So device
                    // language "de" looks up google_wallet_button_de and falls back to
                    // google_wallet_button_en when that resource does not exist.
                    val googleWalletId = resources.getIdentifier(
                        "google_wallet_button_${Locale.getDefault().language}",
                        "drawable", context.packageName
                    )
                    setImageResource(if (googleWalletId > 0) googleWalletId else R.drawable.google_wallet_button_en)

                    setOnClickListener {
                        presenter.addBoardingPassToGoogleWallet(oneSliceInfo.segments.map { it.id })
                    }
                }
            } ?: mmbSliceList.apply {
                // apply changes each slice model in place and returns the same object, so setList
                // receives the original models with two flags worked out again.
                setList(viewModel.sliceList.map { model ->
                    model.apply {
                        // True only when the Pay API is available, the slice has exactly one
                        // segment, and that segment's id is listed in showBoardingPassBtn. For
                        // example, a two-segment slice gets false even if both ids are listed.
                        this.googleWalletAvailable = this@MMBActivity.googleWalletAvailable &&
                            model.segments.size == 1 &&
                            model.segments.any { viewModel.showBoardingPassBtn.contains(it.segmentId) }
                        // first() is reached only after stopsNumber == 1 passes, and it needs a
                        // non-empty segments list. The arrival code must equal "MAD" and the view
                        // model flag must also be true.
                        this.isMadridStopOver = model.stopsNumber == 1 &&
                            model.segments.first().arrivalAirportCode == "MAD" &&
                            viewModel.isMadridStopOver
                    }
                }) { ->
                    SliceMMBInfoItemView(this@MMBActivity)
                }
                // The item callbacks pass untyped values. These casts expect an Int for detail
                // navigation and a List<String> of segment ids for the wallet, and throw
                // ClassCastException if anything else arrives.
                setOnItemClickListener { presenter.navigateToDetail(it as Int) }
                setOnViewItemClickListener { presenter.addBoardingPassToGoogleWallet(it as List<String>) }
                mmbOneSliceView.visibility = View.GONE
                setBackground(getDrawable(R.color.iberia_white))
            }

            // Needs the remote flag and at least one invitation. Each update() call that passes
            // this check sends the banner-show analytics event again and sets the banner content
            // again.
            if (remoteConfiguration.bool(RemoteConfigurationsKeys.VIP_LOUNGE_INVITATION_MMB.key) &&
                viewModel.vipLoungesInvitations.isNotEmpty()
            ) {
                vipLoungesInvitationsAnalytics.emitAnalyticEvent(
                    VipLoungesInvitationsAnalytics.AnalyticsEvent.OnVipLoungesInvitationBannerShow
                )
                vipLoungesInvitationsBanner.visibility = View.VISIBLE
                vipLoungesInvitationsBanner.setContent {
                    VipLoungesInvitationsBanner(vipLoungesInvitations = viewModel.vipLoungesInvitations) {
                        presenter.onVipLoungesInvitations(VipLoungesInvitationsAnalytics.AnalyticsEvent.OnVipLoungesInvitationBannerClick)
                    }
                }
            }

            // Needs all three: the view model, the feature flag and remote config. The show event
            // fires on every update() call that leaves the container visible.
            baggageTrackingContainer.isVisible = viewModel.showBaggageTracking &&
                isFeatureActivated(Features.BAGGAGE_TRACKING) &&
                remoteConfigurationService.bool(RemoteConfigurationsKeys.BAGGAGE_TRACKING_MMB.key)
            if (baggageTrackingContainer.isVisible) {
                baggageTrackingAnalytics.emitAnalyticEvent(BaggageTrackingAnalytics.AnalyticsEvent.OnBaggageTrackingAvailableShow)
            }

            mmbPaxCarousel.apply {
                visibility = View.VISIBLE
                bind(viewModel.paxInfoList)
            }
            // This block only decides whether mmbPrice receives the total. The showPrice check
            // just below sets the container's final visibility, so a non-null total with showPrice
            // false still ends hidden.
            if (viewModel.total == null) {
                mmbPriceContainer.visibility = View.GONE
            } else {
                mmbPriceContainer.visibility = View.VISIBLE
                mmbPrice.update(viewModel.total)
            }

            when {
                viewModel.showPrice -> mmbPriceContainer.visibility = View.VISIBLE
                else -> mmbPriceContainer.visibility = View.GONE
            }

            when {
                // A red background when check-in is offered and gray otherwise. The click listener
                // stays attached either way.
                viewModel.showCheckinButton -> mmbCheckinContainer.background =
                    getDrawable(R.drawable.circle_red)

                else -> mmbCheckinContainer.background = getDrawable(R.drawable.circle_gray)
            }

            // The ancillaries banner content is set on every update. Only the disrupted case below
            // hides it.
            ancillariesTopBanner.setContent {
                AncillariesBanner {
                    presenter.navigateToAncillaries()
                }
            }

            // Banners are added in a fixed order: hotels, bag on board, restaurants, cars, guides.
            // Each one has its own flag, and an empty list is still passed to setList.
            if (viewModel.showEnjoyBox) {
                mmbEnjoyCity.update(viewModel.enjoyCityName)

                val bannerItems: MutableList<BannerItem> = mutableListOf()

                if (viewModel.showEnjoyHotels) {
                    bannerItems.add(
                        BannerItem(
                            title = this@MMBActivity.getString(R.string.label_mmb_hotels_title),
                            description = this@MMBActivity.getString(R.string.label_mmb_hotels_desc),
                            src = R.drawable.ic_more_hotels,
                            onClickListener = { presenter.onHotelsClick() }
                        )
                    )
                }

                if (viewModel.showBagOnBoard) {
                    bannerItems.add(
                        BannerItem(
                            title = this@MMBActivity.getString(R.string.label_bob),
                            description = this@MMBActivity.getString(R.string.label_bob_desc),
                            src = R.drawable.ic_more_bob,
                            onClickListener = {
                                presenter.onBagOnBoardClick()
                            }
                        )
                    )
                }

                if (viewModel.showEnjoyRestaurants) {
                    bannerItems.add(
                        BannerItem(
                            title = this@MMBActivity.getString(R.string.label_mmb_restaurants_title),
                            description = this@MMBActivity.getString(R.string.label_mmb_restaurants_desc),
                            src = R.drawable.ic_anc_restaurant,
                            onClickListener = {}
                        )
                    )
                }

                if (viewModel.showEnjoyCars) {
                    // Unlike the other banners, the car banner takes its description from
                    // viewModel.carRentalText rather than from a string resource.
                    bannerItems.add(
                        BannerItem(
                            title = this@MMBActivity.getString(R.string.label_mmb_cars_title),
                            description = viewModel.carRentalText,
                            src = R.drawable.ic_more_cars,
                            onClickListener = { presenter.onCarsClick() }
                        )
                    )
                }

                if (viewModel.showEnjoyTravelGuides) {
                    bannerItems.add(
                        BannerItem(
                            title = this@MMBActivity.getString(R.string.label_mmb_guides_title),
                            description = this@MMBActivity.getString(R.string.label_mmb_guides_desc),
                            src = R.drawable.ic_more_guide,
                            onClickListener = { presenter.onGuidesClick() }
                        )
                    )
                }

                bannerListView.setList(bannerItems)

                mmbEnjoyBackground.setImageResource(viewModel.enjoyCityBackground)
            } else {
                mmbEnjoyContainer.visibility = View.GONE
            }

            // Disruption overrides the earlier blocks. The enjoy container, check-in and
            // ancillaries banner are hidden even if they were just shown above.
            if (viewModel.disrupted) {
                mmbEnjoyContainer.visibility = View.GONE
                mmbCheckinContainer.visibility = View.GONE
                ancillariesTopBanner.visibility = View.GONE

                disruptionIcon.visibility = View.VISIBLE
                disruptionMessage.visibility = View.VISIBLE

                disruptionMessage.text = viewModel.disruptedMessage?.let { it }
                // The detail line is filled and shown only for non-null, non-empty details.
                if (!viewModel.disruptedMessageDetails.isNullOrEmpty()) {
                    disruptionMessageDetail.apply {
                        text = viewModel.disruptedMessageDetails?.let { it }
                        visibility = View.VISIBLE
                    }
                }
                // Reads as (voucherRefundAvailable && disrupted) || isOnlineRefund, and disrupted
                // is already true here. So either kind of refund shows the container. Online
                // refund shows the phone info block inside it, and voucher refund shows the
                // continue access and phoneInfo.
                if (viewModel.voucherRefundAvailable && viewModel.disrupted || viewModel.isOnlineRefund) {
                    refundContainer.visibility = View.VISIBLE
                    if (viewModel.isOnlineRefund) {
                        phoneInfoRefundContainer.visibility = View.VISIBLE
                        continueRefundAccess.visibility = View.GONE
                    } else {
                        phoneInfoRefundContainer.visibility = View.GONE
                        continueRefundAccess.visibility = View.VISIBLE
                        phoneInfo.visibility = View.VISIBLE
                    }
                } else {
                    // With no refund of either kind, the container is hidden and phoneInfo is
                    // shown by itself.
                    refundContainer.visibility = View.GONE
                    phoneInfo.visibility = View.VISIBLE
                }
            } else {
                // Without disruption, only online refund shows the refund container, and continue
                // access stays hidden in both cases.
                if (viewModel.isOnlineRefund) {
                    refundContainer.visibility = View.VISIBLE
                    phoneInfoRefundContainer.visibility = View.VISIBLE
                    continueRefundAccess.visibility = View.GONE
                } else {
                    refundContainer.visibility = View.GONE
                    phoneInfoRefundContainer.visibility = View.GONE
                    continueRefundAccess.visibility = View.GONE
                }
            }

            // After the null check, digitalBoarding is used directly through a smart cast. This
            // relies on it being a stable val of the view model.
            if (viewModel.digitalBoarding != null) {
                documentationRequiredContainer.visibility = View.VISIBLE
                digitalBoardingText.text = viewModel.digitalBoarding.text
                digitalBoardingSubtext.apply {
                    text = viewModel.digitalBoarding.subText
                    // The subtext is hidden when it is null or blank.
                    isVisible = !viewModel.digitalBoarding.subText.isNullOrBlank()
                }
                // An empty linkText hides the whole link layout rather than showing blank text.
                if (viewModel.digitalBoarding.linkText.isNotEmpty()) {
                    digitalBoardingLinkText.text = viewModel.digitalBoarding.linkText
                } else {
                    digitalBoardingLinkLayout.visibility = View.GONE
                }

                // icon is a drawable resource id, resolved through ContextCompat against this
                // context.
                digitalBoardingIcon.setImageDrawable(ContextCompat.getDrawable(context, viewModel.digitalBoarding.icon))
            } else {
                documentationRequiredContainer.visibility = View.GONE
            }
        }
    }

    /**
     * externalBrowser true hands the url to openExternalUri. False starts IberiaWebActivityStarter
     * with the same url.
     */
    override fun launchUrl(url: String, externalBrowser: Boolean) {
        if (externalBrowser) {
            this@MMBActivity.openExternalUri(url)
        } else {
            IberiaWebActivityStarter.start(this, url)
        }
    }

    /**
     * Asks for calendar read and write access together through Dexter. Only when both are granted
     * does it call presenter.addToCalendar, and any denial shows a warning. When a rationale is
     * due, the explanation dialog appears and the request continues once that dialog's button
     * dismisses it.
     */
    private fun requestCalendarPermissionsAndContinue() {
        val permissions = arrayListOf(
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR
        )

        val multiPermissionListener =
            object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {
                        presenter.addToCalendar()
                    } else {
                        showError(R.string.warning_calendar_permissions_denied_android)
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>,
                    token: PermissionToken
                ) {
                    showError(
                        getString(R.string.warning_calendar_permissions_explained_android),
                        { dialog ->
                            token.continuePermissionRequest()
                            dialog.dismiss()
                        }
                    )
                }
            }

        Dexter.withActivity(this)
            .withPermissions(permissions)
            .withListener(multiPermissionListener)
            .check()
    }

    /**
     * Without permission it starts the permission flow, and this events list is not kept; a later
     * grant goes through presenter.addToCalendar instead. With permission it lists the device
     * calendars and shows an info toast when there are none.
     */
    override fun addEventsToCalendar(events: List<CalendarEvent>) {

        if (!AndroidUtils.hasCalendarPermissions(this)) {
            requestCalendarPermissionsAndContinue()
        } else {
            val options = AndroidUtils.getAvailableCalendars(this)
            if (options.isEmpty()) {
                showToast(
                    getString(R.string.alert_title_info), getString(R.string.label_no_calendar),
                    true
                )
            } else {
                // Each picker entry is Pair(id, name). The selection callback uses !!, so it needs
                // the dialog to pass a non-null pair.
                val dialogViewModel = IberiaListPickDialogViewModelBuilder.build(
                    title = getString(R.string.label_choose_calendar),
                    valueList = options.map { Pair(it.id, it.name) },
                    onItemSelectedListener = {
                        addEventsToSelectedCalendar(events, it!!)
                    },
                    cancelable = true
                )
                IberiaListPickDialog.showDialog(this, dialogViewModel)
            }
        }
    }

    /**
     * Checks permission again, since it can change while the picker is open. It then maps each
     * CalendarEvent to an EventDomainModel carrying the device's current default time zone id,
     * writes them all to the chosen calendar in one call, and shows the confirmation toast after
     * that call returns.
     */
    private fun addEventsToSelectedCalendar(
        calendarEvents: List<CalendarEvent>,
        calendarSelected: Pair<Int, String>
    ) {
        if (!AndroidUtils.hasCalendarPermissions(this)) {
            requestCalendarPermissionsAndContinue()

        } else {
            // first is the calendar id and second its name, in the order built in
            // addEventsToCalendar.
            val calendar = CalendarDomainModel(calendarSelected.first, calendarSelected.second)
            val events: MutableList<EventDomainModel> = mutableListOf()

            calendarEvents.forEach { event ->
                events.add(
                    EventDomainModel(
                        event.title,
                        event.description,
                        event.location,
                        TimeZone.getDefault().id,
                        event.startDateMilis,
                        event.endDateMilis
                    )
                )
            }
            AndroidUtils.addEventsToCalendar(
                this,
                calendar,
                events
            )

            showToast(
                getString(R.string.alert_title_info), getString(R.string.label_add_calendar_ok),
                false
            )
        }
    }

    override fun navigateToCheckin(locatorAndSurname: LocatorAndSurname) {
        Navigator.navigateToCheckinStartWithSearch(this, locatorAndSurname)
    }

    /**
     * The locator is saved under NavArgsKeys.Locator before the compose activity starts on
     * ChangeBkiNameRoute.
     */
    override fun navigateToChangeBookingName(locator: String) {
        val intent = Intent(this, IberiaComposableActivity::class.java).apply {
            putNavigationComposableExtra(CommonDestination.ManageMyBookingRoutes.ChangeBkiNameRoute)
        }
        parameterService.saveValue(NavArgsKeys.Locator.key, locator)
        startActivity(intent)
    }

    override fun navigateToPriceBreakdown() {
        TripsNavigator.navigateToMMBBasket(this)
    }

    override fun navigateToMMBPassenger() {
        TripsNavigator.navigateToMMBPassenger(this)
    }

    override fun navigateToDetail() {
        TripsNavigator.navigateToMMBSliceDetailActivity(this)
    }

    /**
     * Passes back the tab index read from the launching Intent in onCreate.
     */
    override fun navigateToTripSearch() {
        Navigator.navigateToTrips(this, fromTripsTab = fromTripsTab)
    }

    override fun navigateToAncillaries() {
        TripsNavigator.navigateToAncillariesActivity(this)
    }

    override fun navigateToInvoiceRequest(
        flowId: String,
        invoiceList: List<InvoiceModel.InvoiceDetailModel>
    ) {
        TripsNavigator.navigateToInvoiceRequest(this, flowId, invoiceList)
    }

    /**
     * Both the tracking info and its locator are saved before startActivity. The empty variant
     * below starts its route without saving any arguments.
     */
    override fun navigateToBaggageTracking(
        baggageTrackingInfo: BaggageTrackingInfo,
        locator: String
    ) {
        val intent = Intent(this, IberiaComposableActivity::class.java).apply {
            putNavigationComposableExtra(CommonDestination.ManageMyBookingRoutes.BaggageTrackingRoute)
        }

        parameterService.saveValue(NavArgsKeys.BaggageTrackingInfo.key, baggageTrackingInfo)
        parameterService.saveValue(NavArgsKeys.BaggageTrackingInfoLocator.key, locator)
        startActivity(intent)
    }

    override fun navigateToBaggageTrackingEmpty() {
        val intent = Intent(this, IberiaComposableActivity::class.java).apply {
            putNavigationComposableExtra(CommonDestination.ManageMyBookingRoutes.BaggageTrackingEmptyRoute)
        }

        startActivity(intent)
    }

    /**
     * Both models go under NavArgsKeys keys. The refund methods below store their own models under
     * MMBNavArgsKeys keys instead.
     */
    override fun navigateToVoluntaryFlightChange(
        reShopConditionModel: ReShopConditionModel,
        importOrderModel: ImportOrderModel
    ) {
        val intent = Intent(this, IberiaComposableActivity::class.java).apply {
            putNavigationComposableExtra(CommonDestination.ManageMyBookingRoutes.VoluntaryFlightChangeRoute)
        }
        parameterService.saveValue(NavArgsKeys.ReShopConditionData.key, reShopConditionModel)
        parameterService.saveValue(NavArgsKeys.ImportOrderModel.key, importOrderModel)

        startActivity(intent)
    }

    override fun navigateToVoluntaryRefund(
        voluntaryRefundInfoModel: VoluntaryRefundInfoModel,
        importOrderModel: ImportOrderModel
    ) {
        val intent = Intent(this, IberiaComposableActivity::class.java).apply {
            putNavigationComposableExtra(CommonDestination.ManageMyBookingRoutes.VoluntaryRefundRoute)
        }
        parameterService.saveValue(MMBNavArgsKeys.RefundInfoModel.key, voluntaryRefundInfoModel)
        parameterService.saveValue(NavArgsKeys.ImportOrderModel.key, importOrderModel)

        startActivity(intent)
    }

    /**
     * Only the error type is saved before the error route starts.
     */
    override fun navigateToVoluntaryRefundError(error: RefundErrorType) {
        val intent = Intent(this, IberiaComposableActivity::class.java).apply {
            putNavigationComposableExtra(CommonDestination.ManageMyBookingRoutes.VoluntaryRefundErrorRoute)
        }

        parameterService.saveValue(MMBNavArgsKeys.RefundErrorType.key, error)

        startActivity(intent)
    }

    /**
     * Sets the flag before setContent, so the first composition's LaunchedEffect sees true and
     * starts state.show(). skipPartiallyExpanded opens the sheet fully, and confirmValueChange
     * accepts every state change. Both the outside dismiss and the content's close callback clear
     * the flag and hide the sheet.
     */
    override fun showPriceBreakdown(model: PriceBreakDownUiModel) {
        showModalSheet = true
        binding.bottomSheet.setContent {
            IberiaTheme {
                val confirmValueChange: (SheetValue) -> Boolean = { true }
                val state =
                    rememberModalBottomSheetState(skipPartiallyExpanded = true, confirmValueChange)

                val coroutineScope = rememberCoroutineScope()

                LaunchedEffect(showModalSheet) {
                    if (showModalSheet) {
                        coroutineScope.launch { state.show() }
                    }
                }

                // Nothing is composed while the state is hidden. So the sheet leaves the screen
                // only when a dismiss path calls hide().
                if (state.isVisible) {
                    ModalBottomSheetBase(
                        sheetState = state,
                        onDismissRequest = remember(state, coroutineScope) {
                            {
                                showModalSheet = false
                                coroutineScope.launch { state.hide() }
                            }
                        },
                    ) {
                        PriceBreakdownContent(model, {
                            showModalSheet = false
                            coroutineScope.launch { state.hide() }
                        })
                    }
                }
            }
        }
    }

    /**
     * The domain model is wrapped in VipLoungesUiModel before it is saved under
     * MMBNavArgsKeys.VipLoungesModel.
     */
    override fun navigateToVipLoungesInvitations(vipLoungesModel: VipLoungesModel) {
        val intent = Intent(this, IberiaComposableActivity::class.java).apply {
            putNavigationComposableExtra(CommonDestination.ManageMyBookingRoutes.VipLoungesInvitationsListRoute)
        }
        parameterService.saveValue(MMBNavArgsKeys.VipLoungesModel.key, VipLoungesUiModel(vipLoungesModel))

        startActivity(intent)
    }

    /**
     * Uses the same show and hide pattern as showPriceBreakdown, and calling it replaces any sheet
     * content set earlier on binding.bottomSheet. Only the sheet's own close sends
     * OnCloseShareBottomSheet. A dismiss request from outside the sheet just hides it.
     */
    fun showShareBottomSheet(
        link: String,
        textToShare: String,
        shareUiModel: ShareUiModel
    ) {
        showModalSheet = true

        binding.bottomSheet.setContent {
            IberiaTheme {
                val state = rememberModalBottomSheetState(
                    skipPartiallyExpanded = true, confirmValueChange = { true }
                )
                val coroutineScope = rememberCoroutineScope()

                LaunchedEffect(showModalSheet) {
                    if (showModalSheet) {
                        coroutineScope.launch { state.show() }
                    }
                }

                if (state.isVisible) {
                    ModalBottomSheetBase(
                        sheetState = state,
                        onDismissRequest = remember(state, coroutineScope) {
                            {
                                showModalSheet = false
                                coroutineScope.launch {
                                    state.hide()
                                }
                            }
                        },
                    ) {
                        ShareBottomSheet(
                            uiModel = shareUiModel,
                            onDismiss = remember(state, coroutineScope) {
                                {
                                    presenter.emitAnalyticEvent(MMBPresenter.AnalyticsEvent.OnCloseShareBottomSheet)
                                    showModalSheet = false
                                    coroutineScope.launch {
                                        state.hide()
                                    }
                                }
                            },
                            onSelected = remember(link, textToShare, state, coroutineScope) {
                                { type, bitmap ->
                                    when (type) {
                                        // A null type means another channel was picked. The link
                                        // then goes through DynamicLinkHelper, as in the plain
                                        // shareBooking path.
                                        null -> {
                                            presenter.emitAnalyticEvent(MMBPresenter.AnalyticsEvent.OnShareOtherClicked)
                                            DynamicLinkHelper.dynamicSearchFlights(
                                                this@MMBActivity,
                                                link,
                                                textToShare
                                            )
                                        }

                                        // PLAY shares two files: the raw journey_animation copied
                                        // to cache as story_video.mp4, and a thumbnail saved from
                                        // the bitmap. With a null bitmap nothing is shared, though
                                        // the click event has already been sent.
                                        ShareBottomSheetBackgroundType.PLAY -> {
                                            presenter.emitAnalyticEvent(MMBPresenter.AnalyticsEvent.OnShareInstagramClicked)
                                            bitmap?.let {
                                                val uri = CoreUiDynamicLinkHelper.copyRawToCacheAndGetUri(
                                                    this@MMBActivity,
                                                    R.raw.journey_animation,
                                                    "story_video.mp4"
                                                )

                                                val mediaUri = CoreUiDynamicLinkHelper.saveThumbnailImage(
                                                    this@MMBActivity,
                                                    bitmap
                                                )
                                                shareAnimationToInstagram(
                                                    uri,
                                                    mediaUri
                                                )
                                            }
                                        }

                                        // The three static backgrounds share only the saved bitmap
                                        // as a sticker and pass the chosen type along with it.
                                        ShareBottomSheetBackgroundType.STATIC_RED,
                                        ShareBottomSheetBackgroundType.STATIC_WHITE,
                                        ShareBottomSheetBackgroundType.STATIC_BLACK -> {
                                            presenter.emitAnalyticEvent(MMBPresenter.AnalyticsEvent.OnShareInstagramClicked)
                                            bitmap?.let {
                                                val mediaUri = CoreUiDynamicLinkHelper.saveThumbnailImage(
                                                    this@MMBActivity,
                                                    bitmap
                                                )
                                                shareStickerToInstagram(
                                                    mediaUri,
                                                    type
                                                )
                                            }
                                        }
                                    }

                                    // Every selection, including one with a null bitmap, ends by
                                    // clearing the flag and hiding the sheet.
                                    showModalSheet = false
                                    coroutineScope.launch {
                                        state.hide()
                                    }
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Uses a standard sheet state that starts Hidden, with skipHiddenState false, so the sheet can
     * start hidden and return to hidden on dismiss.
     */
    override fun showPdfDownloadBottomSheet(inputPdf: GetBoardingPassPrintedDocumentUseCase.Input) {
        showModalSheet = true

        binding.bottomSheet.setContent {
            IberiaTheme {
                val state = rememberStandardBottomSheetState(
                    initialValue = SheetValue.Hidden,
                    skipHiddenState = false
                )
                val coroutineScope = rememberCoroutineScope()

                LaunchedEffect(showModalSheet) {
                    if (showModalSheet) {
                        coroutineScope.launch { state.show() }
                    }
                }

                if (state.isVisible) {
                    ModalBottomSheetBase(
                        sheetState = state,
                        onDismissRequest = remember(state, coroutineScope) {
                            {
                                showModalSheet = false
                                coroutineScope.launch {
                                    state.hide()
                                }
                            }
                        },
                    ) {
                        BoardingPassDownloadBottomSheet(
                            actions = listOf(
                                ActionButtonModel(
                                    icon = R.drawable.ic_boarding_pass_pdf,
                                    text = UiText.StringResource(R.string.label_download_pdf_format),
                                    onClick = remember(inputPdf, state, coroutineScope) {
                                        {
                                            // The hide runs only inside the callback given to
                                            // downloadPDF. The sheet stays open until the
                                            // presenter invokes it.
                                            presenter.downloadPDF(inputPdf) {
                                                showModalSheet = false
                                                coroutineScope.launch {
                                                    state.hide()
                                                }
                                            }
                                        }
                                    }
                                )
                            ),
                            onDismiss = remember(state, coroutineScope) {
                                {
                                    showModalSheet = false
                                    coroutineScope.launch {
                                        state.hide()
                                    }
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Inflates menu_mmb, which supplies the mmbAction item handled in onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_mmb, menu)
        return true
    }

    /**
     * The presenter handles back first, then the trips component is released, then the default
     * back handling runs.
     */
    override fun onBackPressed() {
        presenter.onBack()
        app.releaseTripsComponent()
        super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar home arrow goes through the same back path as the system back button.
            android.R.id.home -> {
                onBackPressed()
                return true
            }

            // Asks the presenter for the action options. Any other item id returns false.
            R.id.mmbAction -> {
                presenter.onShowActions()
                return true
            }
        }
        return false
    }

    /**
     * Menu ids arrive as strings and are matched to MenuItemId by name. An id with no matching
     * constant falls back to Calendar, so an id such as "Foo" is handled as the calendar action.
     */
    override fun showActions(options: List<BottomSheetItemViewModel>) {
        val modalBottomSheet = ModalBottomSheet(options) { id: String ->
            val mmbMenuId = runCatching {
                MMBPresenter.MenuItemId.valueOf(id)
            }.getOrDefault(MMBPresenter.MenuItemId.Calendar)
            presenter.onBottomMenuItemClicked(mmbMenuId)
        }
        modalBottomSheet.show(supportFragmentManager, "ModalBottomSheet")
    }

    override fun navigateToRefund(navigateToSelection: Boolean) {
        TripsNavigator.navigateToRefundActivity(this, navigateToSelection)
    }

    /**
     * CATEGORY_BROWSABLE limits the match to activities that accept browsable links. If no
     * activity matches, startActivity throws ActivityNotFoundException.
     */
    override fun navigateToBrowser(externalUrl: String) {
        val webintent = Intent(
            Intent.ACTION_VIEW, Uri.parse(externalUrl)
        ).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
        }

        startActivity(webintent)
    }

    override fun navigateToPurchaseBreakdown() {
        TripsNavigator.navigateToBookingBreakdown(this)
    }

    /**
     * Re-attaches the presenter on every resume, so it can refresh this view after returning from
     * other screens.
     */
    override fun onResume() {
        super.onResume()
        presenter.onReattach(this)
    }

    override fun getPresenter(): BasePresenter<*> = presenter

    /**
     * Lets the presenter read the flag decided during startup.
     */
    override fun checkGoogleWalletAvailability(): Boolean = googleWalletAvailable

    /**
     * Hands the JWT to the Pay client with this activity and GOOGLE_WALLET_REQUEST_CODE.
     * onActivityResult in this class does not check that code.
     */
    override fun addPassesToWallet(jwt: String) {
        walletClient.savePassesJwt(
            jwt,
            this,
            GOOGLE_WALLET_REQUEST_CODE
        )
    }

    override fun navigateToBoardingPassList(locator: String) {
        BoardingPassListActivityStarter.start(this, locator)
    }

    /**
     * Holds the Intent extra keys read in onCreate and the request code used for wallet saves.
     */
    companion object {
        private const val GOOGLE_WALLET_REQUEST_CODE = 1000
        private const val SHOW_SURVEY = "IS_FROM_PAYMENT"
        private const val TRIPS_TAB = "tripTab"
    }
}
