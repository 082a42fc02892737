/*
 * Renders the booking confirmation screen shown after payment as one scrolling column, along with
 * private helper composables and three previews. The main composable is stateless about the
 * booking itself: it takes the order, passengers, on-hold option, payment results and survey flag
 * from the caller and reports every user choice back through onAction and onSurveyFinished instead
 * of navigating. It keeps three local state flags: whether the satisfaction survey dialog is open,
 * whether the success snackbar is shown, and whether that snackbar is deferred until the next
 * ON_RESUME lifecycle event. On-hold and large-family notices go through the shared Reminder row,
 * the failed-registration notice repeats that icon-plus-text layout with a clickable span, and
 * insurance numbers are passed through InsuranceInfo to ConfirmationAdditionalFlightInfo.
 */
package com.quanorex.android.presentation.screens.payment.confirmation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.avios.AviosInfoSection
import com.quanorex.android.common.core_ui.components.avios.AviosSectionInfoUiModel
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.components.line.VerticalLineSeparator
import com.quanorex.android.common.core_ui.components.misc.VSpacer
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBar
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarDuration
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarType
import com.quanorex.android.common.core_ui.components.survey.SatisfactionSurveyDialog
import com.quanorex.android.common.core_ui.model.survey.FlowTypeSurveyUiModel
import com.quanorex.android.common.core_ui.model.survey.SatisfactionPointSurveyUiModel
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.fontSizeS
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorSecondaryGreen
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.locator
import com.quanorex.android.common.core_ui.theme.spacing2XLarge
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.spacingXLarge
import com.quanorex.android.common.core_ui.theme.titleMedium
import com.quanorex.android.common.core_ui.utils.OnLifecycleEvent
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.common.CabinModel
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.android.domain.common.entities.common.Price
import com.quanorex.android.domain.common.entities.common.Seat
import com.quanorex.android.domain.common.entities.location.Airport
import com.quanorex.android.domain.common.entities.location.City
import com.quanorex.android.domain.common.entities.order.OnHoldOption
import com.quanorex.android.domain.common.entities.order.Order
import com.quanorex.android.domain.common.entities.order.OrderPassenger
import com.quanorex.android.domain.common.entities.survey.SurveySatisfactionPoint
import com.quanorex.android.domain.payment.entities.InsuranceItem
import com.quanorex.android.domain.payment.entities.PayAndIssueItem
import com.quanorex.android.presentation.components.screen.Screen
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Builds the confirmation layout from the given data. A null order still renders the header, any
 * insurance from payedItems, the aviosInfo section and the new-booking button. Code, email,
 * reminders, residence status and the manage-booking button are then all skipped. Marked
 * deprecated in favour of the Confirmation view, so callers get a compiler warning.
 */
@Suppress("PreviewShowBackgroundParameter")
@Deprecated(
    message = "Use Confirmation view",
)
@Composable
fun OldConfirmationView(
    order: Order?,
    passengers: List<OrderPassenger>?,
    onHoldOption: OnHoldOption?,
    email: String,
    isLargeFamilyDiscountSelected: Boolean,
    onAction: (ConfirmationAction) -> Unit,
    payedItems: List<PayAndIssueItem>? = null,
    failedItems: List<PayAndIssueItem>? = null,
    failedRegister: Boolean = false,
    aviosInfo: AviosSectionInfoUiModel? = null,
    mustShowSurvey: Boolean = false,
    onSurveyFinished: (SatisfactionPointSurveyUiModel?) -> Unit,
) {
    // Becomes true either right after a VeryGood survey answer or on the first resume after any
    // other non-null answer.
    var showSnackbar by remember { mutableStateOf(false) }
    // remember has no key, so mustShowSurvey is read only on first composition; if the caller
    // later changes it, the dialog does not open or close again.
    var showSurvey by remember { mutableStateOf(mustShowSurvey) }
    // Defers the success snackbar: set when the survey closes with a rating other than VeryGood,
    // consumed by the ON_RESUME handler below.
    var snackbarOnResume by remember { mutableStateOf(false) }
    // System back never leaves this screen by itself; it is turned into GoHome and the caller
    // decides where to go.
    BackHandler {
        onAction(ConfirmationAction.GoHome)
    }

    // The dialog stays in composition only while showSurvey is true; its close callback clears the
    // flag first, so the dialog leaves on the next recomposition whatever the answer was.
    if (showSurvey) {
        SatisfactionSurveyDialog(
            flow = FlowTypeSurveyUiModel.BKI,
            onCloseDialog = { point ->
                showSurvey = false
                when (point) {
                    // VeryGood shows the snackbar at once, null (closed without a rating) shows
                    // nothing, and every other rating waits for the next resume. onSurveyFinished
                    // is called afterwards in all three cases, null included.
                    SatisfactionPointSurveyUiModel.VeryGood,
                    -> {
                        showSnackbar = true
                    }
                    null -> {}
                    else -> {
                        snackbarOnResume = true
                    }
                }
                onSurveyFinished(point)
            },
        )
    }

    // On each ON_RESUME the deferred flag is turned into a visible snackbar and cleared, so one
    // deferred answer yields one snackbar. If the screen is never resumed, the flag stays pending.
    // Other lifecycle events are ignored.
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                if (snackbarOnResume) {
                    showSnackbar = true
                    snackbarOnResume = false
                }
            }
            else -> {}
        }
    }
    // The back button is hidden; leaving the screen goes through BackHandler or the action
    // buttons.
    Screen(
        title = stringResource(id = R.string.title_booking_confirmation),
        showBackButton = false,
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(top = padding.calculateTopPadding()) // Content visible only below the top bar
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Placed as the first child so the snackbar sits at the top of the scrolled content;
            // its message joins the header and body strings with a literal newline between them.
            if (showSnackbar) {
                CustomSnackBar(
                    type = CustomSnackBarType.SUCCESS_INFORMATION,
                    showSnackBar = showSnackbar,
                    durationType = CustomSnackBarDuration.MIDDLE,
                    msgToShow = listOf(
                        UiText.StringResource(R.string.alert_CSAT_confirmation_header),
                        UiText.DynamicString("\n"),
                        UiText.StringResource(R.string.alert_CSAT_confirmation_body)
                    ),
                    onFinish = {},
                )
            }
            // Fixed header shown for every input: green tick icon and success headline, then a
            // separator.
            Spacer(modifier = Modifier.height(spacing2XLarge))
            Image(
                painter = painterResource(id = R.drawable.ic_tick_green),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                contentScale = ContentScale.FillWidth,
            )
            Text(
                text = stringResource(R.string.label_booking_confirmation_success),
                style = headlineBig.copy(color = ibColorGrey800),
            )
            Spacer(modifier = Modifier.height(spacingXLarge))
            LineSeparator()
            // Everything from here to the residence section needs an order; payedItems insurance
            // and the action row below do not.
            if (order != null) {
                // locator may be null; the code is then shown as "-". SelectionContainer lets the
                // user select and copy the code.
                val bookingCode = order.locator
                // Confirmation code
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = ibColorWhite)
                        .padding(spacingMedium),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = stringResource(R.string.label_confirmation_code)
                            .uppercase(),
                        style = titleMedium.copy(color = ibColorGrey500),
                    )
                    SelectionContainer {
                        Text(
                            text = bookingCode?.uppercase() ?: "-",
                            style = locator,
                        )
                    }
                }
                LineSeparator()
                VSpacer(spacingSemiRegular)
                Text(
                    text = stringResource(R.string.label_email_sent),
                    modifier = Modifier
                        .padding(horizontal = spacingRegular),
                    textAlign = TextAlign.Center,
                    style = bodySmall.copy(color = ibColorGrey500),
                )
                Text(
                    text = email,
                    modifier = Modifier
                        .padding(horizontal = spacingRegular, vertical = spacingSmall),
                    style = headlineMedium,
                )

                // Shown only when the caller reports that registration failed; tapping the bold
                // part sends GoRegister.
                if (failedRegister) {
                    RegisterFailedReminder(
                        navigateToRegister = { onAction(ConfirmationAction.GoRegister) },
                    )
                }

                // An on-hold booking gets the explanatory on-hold text plus a reminder with the
                // time limit and reference city.
                onHoldOption?.let {
                    Text(
                        text = stringResource(R.string.label_onhold_confrmation_2),
                        modifier = Modifier
                            .padding(horizontal = spacingRegular),
                        textAlign = TextAlign.Center,
                        style = bodySmall.copy(color = ibColorGrey500),
                    )
                    OnHoldReminder(it)
                }

                // A weighted spacer that pushes the content below it towards the bottom of the
                // column.
                Spacer(modifier = Modifier.weight(1f))

                // The large-family reminder and the order's own insurance number are shown only
                // for bookings that are not on hold. Only the first order item typed INSURANCE is
                // used, and the code relies on such items being Order.OrderInsuranceItem for its
                // cast.
                if (onHoldOption == null) {
                    if (isLargeFamilyDiscountSelected) {
                        LargeFamilyReminder()
                    }

                    // Get Insurance number to display
                    order.orderItems.firstOrNull { it.type == Order.ItemType.INSURANCE }
                        ?.let { item ->
                            InsuranceInfo(insuranceContractNumber = (item as Order.OrderInsuranceItem).contractNumber)
                        }
                }

                // Residence status
                if (passengers?.any { item -> item.isResidentVerified != null } == true) {
                    // Shown only when at least one passenger has a non-null isResidentVerified.
                    // Every passenger is then listed, including those whose flag is null, who get
                    // their name with no status line. With the first preview's two passengers
                    // (false, then true), the first gets a red not-verified line and the second a
                    // green verified line.
                    Column(
                        modifier = Modifier
                            .padding(spacingRegular),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        passengers.forEach {
                            VSpacer(spacingRegular)
                            Text(
                                text = it.completeName,
                                style = bodySmall,
                            )
                            VSpacer(spacingMedium)
                            // isResidentVerified is tri-state: true gives green, false gives red,
                            // and null gives no status text.
                            if (it.isResidentVerified == true) {
                                Text(
                                    text = stringResource(R.string.label_residence_status_verified),
                                    color = ibColorSecondaryGreen,
                                    textAlign = TextAlign.Center,
                                    style = bodySmall,
                                )
                            } else if (it.isResidentVerified == false) {
                                Text(
                                    text = stringResource(R.string.label_residence_status_not_verified),
                                    color = ibColorPrimaryRed500,
                                    textAlign = TextAlign.Center,
                                    style = bodySmall,
                                )
                            }
                        }
                    }
                }
            }
            // Independent of order and onHoldOption. For a booking that is not on hold and has an
            // INSURANCE order item, two insurance blocks can appear. Only the first InsuranceItem
            // in payedItems is shown; the is-check makes the cast below hold.
            payedItems?.firstOrNull { item -> item is InsuranceItem }
                ?.let { item -> InsuranceInfo(insuranceContractNumber = (item as InsuranceItem).insuranceNumber) }

            // Without an order the weighted spacer above is never composed, so this one keeps the
            // avios section and buttons pushed down.
            if (order == null) {
                Spacer(modifier = Modifier.weight(1f))
            }
            // Rendered only when the caller supplies aviosInfo, for orders that are present or
            // null alike.
            aviosInfo?.let { model ->
                AviosInfoSection(
                    aviosUiState = model,
                )
            }

            // Fixed 80dp action row. Each button takes weight 1f, so with an order the two split
            // the width equally; without one, the new-booking button takes the row after the
            // separator.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .padding(spacingRegular)
                    .height(80.dp)
                    .background(color = ibColorWhite),
            ) {
                // Always shown; starts a new search.
                ConfirmationActionButton(
                    modifier = Modifier.weight(1f),
                    icon = R.drawable.ic_tabbar_booking,
                    text = stringResource(R.string.button_new_booking),
                    onClick = { onAction(ConfirmationAction.NewSearch) },
                )

                // Composed even when no manage-booking button follows it.
                VerticalLineSeparator()

                // The elvis fallback runs only when locator is null, because let returns Unit,
                // which is non-null, once onAction has been called. A booking without a locator
                // therefore sends NewSearch instead of ShowBooking.
                if (order != null) {
                    ConfirmationActionButton(
                        modifier = Modifier.weight(1f),
                        icon = R.drawable.ic_tabbar_mmb,
                        text = stringResource(R.string.label_manage_booking),
                        onClick = {
                            order.locator?.let { bookingCode ->
                                onAction(
                                    ConfirmationAction.ShowBooking(
                                        locator = bookingCode,
                                    ),
                                )
                            } ?: onAction(ConfirmationAction.NewSearch)
                        },
                    )
                }
            }
        }
    }
}

/**
 * Shared notice row used by OnHoldReminder and LargeFamilyReminder: leading spacer, then a white
 * row with a green info icon and green small body text.
 */
@Composable
private fun Reminder(text: String) {
    VSpacer(spacingLarge)
    Row(
        modifier = Modifier
            .padding(spacingRegular)
            .background(color = Color.White),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_info),
            contentDescription = null,
            modifier = Modifier.padding(horizontal = spacingLarge),
            tint = ibColorSecondaryGreen,
        )
        Text(
            text = text,
            modifier = Modifier
                .padding(vertical = spacingLarge)
                .padding(end = spacingRegular),
            style = bodySmall.copy(
                color = ibColorSecondaryGreen,
            ),
        )
    }
}

/**
 * Fills the reminder template's placeholders from the on-hold option and shows it through
 * Reminder.
 */
@Composable
private fun OnHoldReminder(option: OnHoldOption) {
    // String.replace is a no-op when a placeholder is missing from the translated template. A null
    // timeLimits leaves an empty string where the date goes. The pattern gives a two-digit day,
    // the month abbreviated in the device's default locale, a four-digit year and 24-hour time.
    val template = stringResource(R.string.label_onhold_confirmation_reminder)
    val text = template
        .replace(
            "{{date_and_time}}",
            option.timeLimits?.format(DateTimeFormatter.ofPattern("dd MMM yyyy HH:mm")) ?: "",
        )
        .replace(
            "{{origin_city}}",
            option.referenceCity.description,
        )
    Reminder(text)
}

/**
 * Fixed-text notice confirming the large-family discount, shown through Reminder.
 */
@Composable
private fun LargeFamilyReminder() {
    Reminder(stringResource(R.string.label_family_discount_confirmed))
}

/**
 * Same layout as Reminder, but the text has two styled spans and only the second one navigates.
 */
@Composable
private fun RegisterFailedReminder(navigateToRegister: () -> Unit) {
    // The trailing space is part of warningText, so it is counted in the click offsets below and
    // drawn in the green warning style.
    val warningText = stringResource(R.string.label_register_booking_warning_msg) + " "
    val register = stringResource(R.string.label_go_to_register)
    // Green span for the warning, then bold grey span for the link text; the span order must match
    // the offset check below.
    val text = buildAnnotatedString {
        withStyle(
            SpanStyle(
                color = ibColorSecondaryGreen,
                fontSize = bodySmall.fontSize,
                fontWeight = bodySmall.fontWeight,
            ),
        ) {
            append(warningText)
        }
        withStyle(
            SpanStyle(
                color = ibColorGrey800,
                fontSize = fontSizeS,
                fontWeight = FontWeight.Bold,
            ),
        ) {
            append(register)
        }
    }
    VSpacer(spacingLarge)
    Row(
        modifier = Modifier
            .padding(spacingRegular)
            .background(color = Color.White),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_info),
            contentDescription = null,
            modifier = Modifier.padding(horizontal = spacingLarge),
            tint = ibColorSecondaryGreen,
        )
        // offset is a character index into the combined text. If warningText (with its space) were
        // 20 characters and register 10, offsets 20 to 30 would call navigateToRegister and 0 to
        // 19 would not. The upper bound is inclusive, so offset 30, one past the last character,
        // also navigates.
        ClickableText(
            text = text,
            modifier = Modifier
                .padding(vertical = spacingLarge)
                .padding(end = spacingRegular),
        ) { offset ->
            // Only the "go to register" part of the text navigates
            if (offset >= warningText.length && offset <= (warningText.length + register.length)) {
                navigateToRegister()
            }
        }
    }
}

/**
 * White, full-width block that shows a single labelled insurance number, reusing
 * ConfirmationAdditionalFlightInfo's label/value rendering.
 */
@Composable
private fun InsuranceInfo(insuranceContractNumber: String) {
    Column(
        modifier = Modifier
            .padding(horizontal = spacingRegular)
            .background(
                color = Color.White,
            )
            .padding(spacingRegular)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A one-entry list of (label, value) pairs: the policy-number label paired with the
        // contract number as given, even if it is empty.
        val additionalInfo: List<Pair<String, String>> = buildList {
            add(stringResource(R.string.label_insurance_policy_number) to insuranceContractNumber)
        }
        ConfirmationAdditionalFlightInfo(info = additionalInfo)
    }
}

/**
 * Preview of an on-hold booking with two passengers and the survey open; it covers the on-hold
 * branch and both residence status colours.
 */
@Composable
@Preview(
    showBackground = true,
    name = "1 passenger",
)
private fun OldConfirmationViewPreview() {
    val country = Country(
        code = "ES",
        description = "Spain",
        isoCode = "ES",
    )
    val city = City(
        code = "",
        country = country,
        description = "Madrid",
    )
    val orderStatus = Order.Status.CREATED
    val orderSliceType = Order.SliceType.Regular
    val segmentCarrier = "1"
    val segmentStatus = Order.Segment.SegmentType.CONFIRMED
    // LocalDateTime.now() makes the rendered on-hold time differ each time the preview is drawn.
    val segmentArrivalDate = LocalDateTime.now()
    val segmentDepartureDate = LocalDateTime.now()
    val segmentFrom = Airport(
        code = null,
        terminal = null,
        city = city,
        name = "",
    )
    val segmentTo = Airport(
        code = null,
        terminal = null,
        city = city,
        name = "",
    )
    // Check-in status is built from a raw string here, as with the other enum-like fields the
    // domain model accepts.
    val segmentCheckinStatus = Order.CheckinStatus("CHECKABLE")
    val segmentCabinModel = CabinModel(
        rbd = "",
        bookingCode = "",
        bookingClass = "",
        remainingSeats = 0,
        fareFamily = "",
        fareBases = "",
        seatDisplays = Seat(row = "", column = ""),
        extendedFareCode = "",
        ticketDesignator = "",
        brandCode = "",
        cabinDescription = "",
    )
    val sliceSegments = listOf(
        Order.Segment(
            id = segmentCarrier,
            type = segmentStatus,
            departureTime = segmentDepartureDate,
            arrivalTime = segmentArrivalDate,
            departure = segmentFrom,
            arrival = segmentTo,
            ckiStatus = segmentCheckinStatus,
            flyNow = false,
            flown = false,
            mmbAllowed = false,
            cabinModel = segmentCabinModel,
            duration = 0,
            flight = null,
            status = null,
            noShow = false,
        ),
    )
    val orderSlices = listOf(
        Order.Slice(
            id = segmentCarrier,
            type = orderSliceType,
            segments = sliceSegments,
            passengerFlags = emptyList(),
            price = null,
            detailedPrices = null,
        ),
    )
    // The single booking reference is what the confirmation code reads through order.locator in
    // this preview.
    val orderReferences = listOf(
        Order.BookingReference(
            provider = "IB",
            reference = "ZP84YH",
        ),
    )

    val orderPrice = Price(
        total = 0.0,
        currency = null,
        currencyString = "",
        fare = 0.0,
        tax = 0.0,
        ticketingFee = 0.0,
    )
    val order = Order(
        id = "1",
        status = orderStatus,
        slices = orderSlices,
        bookingReferences = orderReferences,
        orderItems = emptyList(),
        price = orderPrice,
        flightRatio = null,
        aviosRedeemed = null,
        timeLimit = null,
    )
    // Non-null on-hold option, so this preview hides the large-family and order-insurance branch
    // and shows OnHoldReminder instead.
    val onHoldOption = OnHoldOption(
        id = "",
        hours = 72,
        timeLimits = LocalDateTime.now(),
        referenceCity = city,
    )
    // Both passengers have a non-null residence flag, so the residence section appears and lists
    // them with opposite statuses.
    val passengers = listOf(
        OrderPassenger(
            id = "1",
            passengerType = PassengerType.ADULT,
            personalInfoModel = OrderPassenger.PersonalInfoModel(
                name = "",
                surname = "",
                lastSurname = null,
                gender = null,
            ),
            externalPersonalInfoModel = OrderPassenger.ExternalPersonalInfoModel(
                name = "Test Name",
                firstSurname = "Test Surname",
                lastSurname = "Test Second",
            ),
            isResidentVerified = false,
            ckiStatus = null,
            relatedPassengerId = null,
        ),
        OrderPassenger(
            id = "2",
            passengerType = PassengerType.ADULT,
            personalInfoModel = OrderPassenger.PersonalInfoModel(
                name = "",
                surname = "",
                lastSurname = null,
                gender = null,
            ),
            externalPersonalInfoModel = OrderPassenger.ExternalPersonalInfoModel(
                name = "Sample Name",
                firstSurname = "Sample Surname",
                lastSurname = "Sample Second",
            ),
            isResidentVerified = true,
            ckiStatus = null,
            relatedPassengerId = null,
        ),
    )
    // mustShowSurvey is true, so the survey dialog is composed over the screen in this preview.
    OldConfirmationView(
        order = order,
        passengers = passengers,
        onHoldOption = onHoldOption,
        email = "customer@mail.example",
        isLargeFamilyDiscountSelected = false,
        onAction = {},
        payedItems = null,
        failedItems = null,
        aviosInfo = null,
        mustShowSurvey = true,
        onSurveyFinished = {},
    )
}

/**
 * Preview of a booking that is not on hold, with an INSURANCE item in the order and failedRegister
 * set.
 */
@Composable
@Preview(
    showBackground = true,
    name = "Failed Insurance",
)
private fun OldConfirmationViewInsurancePreview() {
    val country = Country(
        code = "ES",
        description = "Spain",
        isoCode = "ES",
    )
    val city = City(
        code = "",
        country = country,
        description = "Madrid",
    )
    val orderStatus = Order.Status.CREATED
    val orderSliceType = Order.SliceType.Regular
    val segmentArrivalDate = LocalDateTime.now()
    val segmentDepartureDate = LocalDateTime.now()
    val segmentFrom = Airport(
        code = null,
        terminal = null,
        city = city,
        name = "",
    )
    val segmentTo = Airport(
        code = null,
        terminal = null,
        city = city,
        name = "",
    )
    val segmentCheckinStatus = Order.CheckinStatus("CHECKABLE")
    val segmentStatus = Order.Segment.SegmentType.CONFIRMED
    val segmentCabinModel = CabinModel(
        rbd = "",
        bookingCode = "",
        bookingClass = "",
        remainingSeats = 0,
        fareFamily = "",
        fareBases = "",
        seatDisplays = Seat(row = "", column = ""),
        extendedFareCode = "",
        ticketDesignator = "",
        brandCode = "",
        cabinDescription = "",
    )
    val sliceSegments = listOf(
        Order.Segment(
            id = "1",
            type = segmentStatus,
            departureTime = segmentDepartureDate,
            arrivalTime = segmentArrivalDate,
            departure = segmentFrom,
            arrival = segmentTo,
            ckiStatus = segmentCheckinStatus,
            flyNow = false,
            flown = false,
            mmbAllowed = false,
            cabinModel = segmentCabinModel,
            duration = 0,
            flight = null,
            status = null,
            noShow = false,
        ),
    )
    val orderSlices = listOf(
        Order.Slice(
            id = "1",
            type = orderSliceType,
            segments = sliceSegments,
            passengerFlags = emptyList(),
            price = null,
            detailedPrices = null,
        ),
    )
    val orderReferences = listOf(
        Order.BookingReference(
            provider = "IB",
            reference = "ZP84YH",
        ),
    )
    // Contract number is empty, so the insurance block renders its label with an empty value.
    val insuranceItem = Order.OrderInsuranceItem(
        contractNumber = "",
        passengerId = "",
        price = null,
        orderItemId = "",
        type = Order.ItemType.INSURANCE,
    )
    val items = listOf(insuranceItem)
    val orderPrice = Price(
        total = 0.0,
        currency = null,
        currencyString = "",
        fare = 0.0,
        tax = 0.0,
        ticketingFee = 0.0,
    )
    val order = Order(
        id = "1",
        status = orderStatus,
        slices = orderSlices,
        bookingReferences = orderReferences,
        orderItems = items,
        price = orderPrice,
        flightRatio = null,
        aviosRedeemed = null,
        timeLimit = null,
    )
    // Null passengers hide the residence section. The null on-hold option lets the order's
    // insurance item be shown, and failedRegister adds the clickable registration notice.
    OldConfirmationView(
        order = order,
        passengers = null,
        onHoldOption = null,
        email = "customer@mail.example",
        isLargeFamilyDiscountSelected = false,
        onAction = {},
        payedItems = null,
        failedItems = null,
        failedRegister = true,
        aviosInfo = null,
        mustShowSurvey = true,
        onSurveyFinished = {},
    )
}

/**
 * Preview of the large-family reminder for a booking that is not on hold, with no passengers and
 * no survey.
 */
@Composable
@Preview(
    showBackground = true,
    name = "LargeFamily",
)
private fun OldConfirmationViewLargeFamilyPreview() {
    val country = Country(
        code = "ES",
        description = "Spain",
        isoCode = "ES",
    )
    val city = City(
        code = "",
        country = country,
        description = "Madrid",
    )
    val orderStatus = Order.Status.CREATED
    val orderSliceType = Order.SliceType.Regular
    val segmentCarrier = "1"
    // Unlike the other previews, this segment is OPEN rather than CONFIRMED; nothing in this file
    // reads the segment type.
    val segmentStatus = Order.Segment.SegmentType.OPEN
    val segmentArrivalDate = LocalDateTime.now()
    val segmentDepartureDate = LocalDateTime.now()
    val segmentFrom = Airport(
        code = null,
        terminal = null,
        city = city,
        name = "",
    )
    val segmentTo = Airport(
        code = null,
        terminal = null,
        city = city,
        name = "",
    )
    val segmentCheckinStatus = Order.CheckinStatus("CHECKABLE")
    val segmentCabinModel = CabinModel(
        rbd = "",
        bookingCode = "",
        bookingClass = "",
        remainingSeats = 0,
        fareFamily = "",
        fareBases = "",
        seatDisplays = Seat(row = "", column = ""),
        extendedFareCode = "",
        ticketDesignator = "",
        brandCode = "",
        cabinDescription = "",
    )
    val sliceSegments = listOf(
        Order.Segment(
            id = segmentCarrier,
            type = segmentStatus,
            departureTime = segmentDepartureDate,
            arrivalTime = segmentArrivalDate,
            departure = segmentFrom,
            arrival = segmentTo,
            ckiStatus = segmentCheckinStatus,
            flyNow = false,
            flown = false,
            mmbAllowed = false,
            cabinModel = segmentCabinModel,
            duration = 0,
            flight = null,
            status = null,
            noShow = false,
        ),
    )
    val orderSlices = listOf(
        Order.Slice(
            id = segmentCarrier,
            type = orderSliceType,
            segments = sliceSegments,
            passengerFlags = emptyList(),
            price = null,
            detailedPrices = null,
        ),
    )
    val orderReferences = listOf(
        Order.BookingReference(
            provider = "IB",
            reference = "ZP84YH",
        ),
    )

    val orderPrice = Price(
        total = 0.0,
        currency = null,
        currencyString = "",
        fare = 0.0,
        tax = 0.0,
        ticketingFee = 0.0,
    )
    val order = Order(
        id = "1",
        status = orderStatus,
        slices = orderSlices,
        bookingReferences = orderReferences,
        orderItems = emptyList(),
        price = orderPrice,
        flightRatio = null,
        aviosRedeemed = null,
        timeLimit = null,
    )
    // isLargeFamilyDiscountSelected is true with a null on-hold option, the only combination that
    // composes LargeFamilyReminder.
    OldConfirmationView(
        order = order,
        passengers = null,
        onHoldOption = null,
        email = "customer@mail.example",
        isLargeFamilyDiscountSelected = true,
        onAction = {},
        payedItems = null,
        failedItems = null,
        failedRegister = false,
        aviosInfo = null,
        mustShowSurvey = false,
        onSurveyFinished = {},
    )
}
