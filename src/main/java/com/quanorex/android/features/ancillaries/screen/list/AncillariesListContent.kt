/*
 * Draws the ancillaries list screen: a Scaffold with a top bar, a price footer that appears only
 * when the state says so, and a scrolling list hosted inside a custom bottom sheet. The sheet's
 * state, drag handle and content all follow the current sheet type held in AncillariesState. The
 * only state this code changes itself is which sheet is open. Item picks, back navigation,
 * continue actions, analytics events and express checkout results all go out through callbacks.
 * Two previews at the end render the screen with sample items.
 */
package com.quanorex.android.features.ancillaries.screen.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomAppBarDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.analytics.Analytics
import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.core_ui.components.bottomsheets.CustomBottomSheet
import com.quanorex.android.common.core_ui.components.bottomsheets.CustomDragHandle
import com.quanorex.android.common.core_ui.components.bottomsheets.onhold.OnHoldBottomSheet
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.footer.PriceFooter
import com.quanorex.android.common.core_ui.components.footer.PriceFooterModel
import com.quanorex.android.common.core_ui.components.info.InfoAviosBlock
import com.quanorex.android.common.core_ui.components.pricebreakdown.PriceBreakdownContent
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakDownUiModel
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.features.ancillaries.screen.list.component.HandbagAtRiskBottomSheet
import com.quanorex.android.features.ancillaries.screen.list.model.AncillaryItem
import com.quanorex.android.features.payment.screens.googlepay.ExpressCheckoutSheetContent
import kotlinx.collections.immutable.toImmutableList

/**
 * Stateless over uiState: every user action either opens or hides a sheet through ancillariesState
 * or goes to a callback. The top-bar back button sends WithChecking(true), while dismissing the
 * on-hold sheet sends WithChecking(false). The footer button calls onContinue, whereas the handbag
 * sheet's continue calls onContinueWithNavigation.
 */
@Composable
internal fun AncillariesListContent(
    modifier: Modifier = Modifier,
    uiState: UiState,
    onBackClick: (WithChecking) -> Unit,
    onAncillarySelected: (String) -> Unit,
    ancillariesState: AncillariesState,
    priceBreakdownDeleteEvent: (String, String, String) -> Unit = { _, _, _ -> },
    onContinue: () -> Unit = {},
    onContinueWithNavigation: () -> Unit = {},
    onSendLinkEvent: (Map<AnalyticsParameters, Any>) -> Unit,
    onPayExpressCheckout: (Boolean) -> Unit = {},
    onProceedToStandardCheckout: (Boolean) -> Unit = {}
) {
    // contentWindowInsets is safeDrawing, so paddingValue carries the system bar insets. It is
    // applied twice below: its top value offsets the sheet, and the whole value pads the list
    // column.
    Scaffold(
        topBar = {
            IberiaTopBar(
                model = IberiaTopBarModel(
                    title = UiText.StringResource(R.string.title_ancillaries),
                    navigationIcon = {
                        BackButton(onClick = { onBackClick(WithChecking(true)) })
                    }
                ),
                style = CustomTopBarStyle.FlatGray
            )
        },
        bottomBar = {
            if(uiState.priceFooterState is PriceFooterState.Showed) {
                // Rendered only in the Showed branch, where the smart cast gives access to
                // priceFooterItem. The arrow opens the price breakdown sheet instead of
                // navigating.
                PriceFooter(
                    modifier =  Modifier.windowInsetsPadding(BottomAppBarDefaults.windowInsets),
                    model = uiState.priceFooterState.priceFooterItem,
                    onArrowClick = { ancillariesState.showSheet(AncillariesState.SheetType.PriceBreakdown) },
                    onButtonClick = { onContinue() }
                )
            }
        },
        containerColor = ibColorGrey100,
        contentWindowInsets = WindowInsets.safeDrawing
    ) { paddingValue ->
        // Sheet type read once for the drag handle and the sheet content
        val currentSheetType = ancillariesState.sheetType.value
        // The list column below is this sheet's main content, so it shows whether or not a sheet
        // is open. On-hold and price breakdown each use their own sheet state, while
        // handbag-at-risk and express checkout share generalSheetState. The first two when blocks
        // are expressions with no else, so a new SheetType will not compile until it gets a branch
        // in each.
        CustomBottomSheet(
            sheetState = when (ancillariesState.sheetType.value) {
                // OnHold and PriceBreakdown are matched by equality, with no is check.
                // HandbagAtRisk and ExpressCheckout are matched by type because they carry data
                // the content reads.
                AncillariesState.SheetType.OnHold -> ancillariesState.onHoldSheetState
                AncillariesState.SheetType.PriceBreakdown -> ancillariesState.priceBreakdownSheetState
                is AncillariesState.SheetType.HandbagAtRisk -> ancillariesState.generalSheetState
                is AncillariesState.SheetType.ExpressCheckout -> ancillariesState.generalSheetState
            },
            dragHandleType = when (currentSheetType) {
                AncillariesState.SheetType.OnHold -> CustomDragHandle.Default
                is AncillariesState.SheetType.HandbagAtRisk -> CustomDragHandle.Default
                // Price breakdown is the only sheet without a drag handle. It is closed through
                // the content's onHideClick instead.
                AncillariesState.SheetType.PriceBreakdown -> CustomDragHandle.Hidden
                is AncillariesState.SheetType.ExpressCheckout -> CustomDragHandle.Default
            },
            modifier = Modifier.padding(top = paddingValue.calculateTopPadding()),
            bottomSheetContent = {
                when(currentSheetType) {
                    // Dismissing first hides the sheet and then leaves the screen with
                    // WithChecking(false). This skips the check that the top-bar back button asks
                    // for.
                    AncillariesState.SheetType.OnHold ->
                        OnHoldBottomSheet(
                            options = uiState.onHoldOptions,
                            onDismiss = {
                                ancillariesState.hideBottomSheet()
                                onBackClick(WithChecking(false))
                            }
                        )

                    // A deleted line's section, subSection and item strings are forwarded
                    // unchanged and in that order. The breakdown is redrawn only when
                    // uiState.priceBreakdown changes.
                    AncillariesState.SheetType.PriceBreakdown ->
                        PriceBreakdownContent(
                            model = uiState.priceBreakdown,
                            onHideClick = { ancillariesState.hideBottomSheet() },
                            onItemDeleted = { section, subSection, item ->
                                priceBreakdownDeleteEvent(section, subSection, item)
                            }
                        )

                    is AncillariesState.SheetType.HandbagAtRisk ->
                        HandbagAtRiskBottomSheet(
                            modifier = Modifier,
                            uiModel = (ancillariesState.sheetType.value as AncillariesState.SheetType.HandbagAtRisk).bottomBarModel,
                            goToPriorityBoarding = {
                                ancillariesState.hideBottomSheet()
                                onSendLinkEvent(
                                    mapOf(
                                        AnalyticsParameters.SCREEN_NAME_EP124 to "ancillaries",
                                        AnalyticsParameters.STEP_96 to "ancillaries",
                                        AnalyticsParameters.PROCESS_EP95 to Analytics.FlowViews.CHECKIN.value,
                                        AnalyticsParameters.EVENT_CATEGORY_EP121 to "modal lessbag",
                                        AnalyticsParameters.EVENT_ACTION_EP122 to "embarque prioritario",
                                        AnalyticsParameters.EVENT_LABEL_EP123 to "lessbag",
                                        AnalyticsParameters.SCREEN_NAME_EP124 to "formulario de apis"
                                    )
                                )

                                (ancillariesState.sheetType.value as AncillariesState.SheetType.HandbagAtRisk)
                                    .ancillaryData.ancillariesModel.ancillaryPriorityBoarding?.let {
                                        // Fires only when the handbag payload has a non-null
                                        // ancillaryPriorityBoarding. It runs after the sheet is
                                        // hidden and the analytics event is sent. The id uses the
                                        // same kind of string key as the list items, for example
                                        // "BAGGAGE" in the samples.
                                        onAncillarySelected("PRIORITY_BOARDING")
                                    }
                            },
                            onContinue = {
                                ancillariesState.hideBottomSheet()
                                onSendLinkEvent(
                                    mapOf(
                                        AnalyticsParameters.SCREEN_NAME_EP124 to "ancillaries",
                                        AnalyticsParameters.STEP_96 to "ancillaries",
                                        AnalyticsParameters.PROCESS_EP95 to Analytics.FlowViews.CHECKIN.value,
                                        AnalyticsParameters.EVENT_CATEGORY_EP121 to "modal lessbag",
                                        AnalyticsParameters.EVENT_ACTION_EP122 to "aceptar modal",
                                        AnalyticsParameters.EVENT_LABEL_EP123 to "lessbag",
                                        AnalyticsParameters.SCREEN_NAME_EP124 to "formulario de apis"
                                    )
                                )
                                onContinueWithNavigation()
                            }
                        )

                    is AncillariesState.SheetType.ExpressCheckout -> {
                        // The cast only restates this branch's type check. It gives access to
                        // totalAmount and termsAndConditions.
                        val sheetType = currentSheetType as AncillariesState.SheetType.ExpressCheckout

                        // Both callbacks pass their Boolean straight up. Neither hides the sheet
                        // here, so closing it after paying or switching methods is left to the
                        // caller.
                        ExpressCheckoutSheetContent(
                            totalAmount = sheetType.totalAmount,
                            termsAndConditions = sheetType.termsAndConditions,
                            onPay = { shouldEmitState -> onPayExpressCheckout(shouldEmitState) },
                            onOtherMethods = { isRestricted -> onProceedToStandardCheckout(isRestricted) }
                        )
                    }
                }
            }
        ) {
            // The caller's modifier is applied first. Scaffold padding comes next, then
            // spacingRegular at top and bottom. Scrolling comes last, so the padding stays outside
            // the scrolling area.
            Column(
                modifier = modifier
                    .padding(paddingValue)
                    .padding(top = spacingRegular, bottom = spacingRegular)
                    .background(ibColorGrey100)
                    .verticalScroll(rememberScrollState())
            ) {
                // The text resource is chosen only by uiState.isLogged: the logged-in label when
                // true, the anonymous label when false.
                InfoAviosBlock(
                    text =
                        stringResource(
                            if (uiState.isLogged)
                                R.string.label_sbe_loggedUser_ancillaries
                            else
                                R.string.label_sbe_anonymousUser_ancillaries
                        )
                )
                // Receives the same onAncillarySelected and onBackClick as the sheets, so picks
                // made in the list and in the handbag sheet reach the same handler.
                AncillariesListItem(
                    ancillaries = uiState.ancillaries,
                    showGoToMyBooking = uiState.showGoToMyBooking,
                    onAncillarySelected = onAncillarySelected,
                    onBackClick = onBackClick
                )
            }
        }
    }
}

/**
 * Sample item used only by the previews. It has a resource access text, and showTick and
 * showDescriptionBackground are both false.
 */
val specialEquipmentAncillaryMock = AncillaryItem(
    img = R.drawable.img_anc_special_equipment,
    title = UiText.StringResource(R.string.label_special_equipment),
    accessText = UiText.StringResource(R.string.label_modify),
    promoInfo = UiText.StringResource(R.string.label_travel_with_special_equipments),
    id = "SPECIAL_EQUIPMENT",
    showTick = false,
    showDescriptionBackground = false
)

/**
 * Second sample item, which differs from the first in two ways. Its access text is a DynamicString
 * and its description background is on, so the previews show both variants.
 */
val extraBaggageAncillaryMock = AncillaryItem(
    img = R.drawable.img_anc_baggage,
    title = UiText.StringResource(R.string.label_add_baggage),
    accessText = UiText.DynamicString("accessText"),
    promoInfo = UiText.StringResource(R.string.label_ancillaries_baggage_extra),
    id = "BAGGAGE",
    showTick = false,
    showDescriptionBackground = true
)

/**
 * Anonymous-user preview: the info block shows the anonymous label, loading is true and the
 * go-to-booking option is on. The footer is Showed with an empty price, so the bottom bar renders.
 */
@Preview(showBackground = true)
@Composable
private fun AncillariesListScreenPreview() {
    IberiaTheme {
        AncillariesListContent(
            uiState = UiState(
                isLogged = false,
                ancillaries = listOf(specialEquipmentAncillaryMock, extraBaggageAncillaryMock).toImmutableList(),
                loading = true,
                onHoldOptions = listOf(),
                showGoToMyBooking = true,
                priceBreakdown = PriceBreakDownUiModel(
                    total = UiText.DynamicString("test"),
                    sections = listOf()
                ),
                priceFooterState = PriceFooterState.Showed(PriceFooterModel(price = UiText.DynamicString("")))
            ),
            onBackClick = { },
            onAncillarySelected = { },
            ancillariesState = rememberAncillariesState(),
            onSendLinkEvent = {}
        )
    }
}

/**
 * Logged-in preview: it flips isLogged, loading and showGoToMyBooking against the first preview
 * and keeps the same items and footer. Optional callbacks keep their no-op defaults.
 */
@Preview(showBackground = true)
@Composable
private fun AncillariesListScreenPreview2() {
    IberiaTheme {
        AncillariesListContent(
            uiState = UiState(
                isLogged = true,
                ancillaries = listOf(specialEquipmentAncillaryMock, extraBaggageAncillaryMock).toImmutableList(),
                loading = false,
                onHoldOptions = listOf(),
                showGoToMyBooking = false,
                priceBreakdown = PriceBreakDownUiModel(
                    total = UiText.DynamicString("test"),
                    sections = listOf()
                ),
                priceFooterState = PriceFooterState.Showed(PriceFooterModel(price = UiText.DynamicString("")))
            ),
            onBackClick = { },
            onAncillarySelected = { },
            ancillariesState = rememberAncillariesState(),
            onSendLinkEvent = {}
        )
    }
}
