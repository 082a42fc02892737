/*
 * Renders one flight result as a full-width card with two tappable areas: an itinerary area on the
 * left and a price area on the right. The item holds no state of its own. It passes its inputs to
 * two section composables and splits the flags between them: the four discount flags named after
 * cards or corporate deals go to the info section, and the price-display flags and class type go
 * to the cost section. Taps come back through two callbacks, and the cost callback receives the
 * class type the item was built with. The preview functions call the item with one fixed sample
 * itinerary and vary only the price text, class and flags.
 */
package com.quanorex.android.presentation.components.flight

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.quanorex.android.common.common.utils.UiTag
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.modifier.setId
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenSmall
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.domain.common.entities.common.Carrier
import com.quanorex.android.domain.common.screen.model.PriceModel

/**
 * Passes times, codes, plusDays, duration, stopovers and carriers on unchanged, with no checks of
 * its own. Callers must supply both click lambdas and uiTag. Every display flag defaults to false
 * except showOnlyPrice, which defaults to true, so a bare call shows the plain price with no
 * badges.
 */
@Composable
internal fun AvailabilityFlightItem(
  modifier: Modifier = Modifier,
  departureTime: String,
  departureCityCode: String,
  arrivalTime: String,
  arrivalCityCode: String,
  plusDays: Int,
  duration: Int,
  stopovers: Int,
  carriers: List<Carrier>,
  amount: PriceModel,
  classType: String,
  showLabelSelection: Boolean = false,
  showAsAviosPrice: Boolean = false,
  showOnlyPrice: Boolean = true,
  longCurrencyString: String? = null,
  showCorporateDiscount: Boolean = false,
  showSantanderDiscount: Boolean = false,
  showIberiaCardsDiscount: Boolean = false,
  showUniversityCardsDiscount: Boolean = false,
  showAviosDiscount: Boolean = false,
  cheapestFlight: Boolean = false,
  onInfoSectionClick: () -> Unit,
  onCostSectionClick: (classType: String) -> Unit,
  uiTag: UiTag,
) {
  // The caller's modifier comes first in the chain and fillMaxWidth is appended after it. The
  // card's rectangle shape gives square corners, and dimenSmall gives it a small shadow.
  Card(
    modifier = modifier.fillMaxWidth(),
    shape = RectangleShape,
    backgroundColor = ibColorWhite,
    elevation = dimenSmall
  ) {
    // IntrinsicSize.Max sets the row height to the taller section's intrinsic height. Together
    // with fillMaxHeight on both children, this makes both sections share one height even when one
    // holds more lines, so both backgrounds and tap areas span the full card.
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .height(IntrinsicSize.Max),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.Top
    ) {
      // The weights split the row's width 65/35 because no child is unweighted; a 400dp row, for
      // example, gives 260dp and 140dp. The background comes before the padding, so it fills the
      // whole cell. The click handler comes after the padding, so it is bound to the padded inner
      // bounds; reordering these changes which area reacts to taps.
      AvailabilityFlightInfoSection(
        modifier = Modifier
          .weight(0.65f)
          .fillMaxHeight()
          .background(color = ibColorWhite)
          .padding(
            start = spacingRegular,
            top = spacingSemiLarge,
            end = spacingRegular,
            bottom = spacingSemiRegular,
          )
          .noRippleClickable { onInfoSectionClick() },
        departureTime = departureTime,
        departureCityCode = departureCityCode,
        arrivalTime = arrivalTime,
        arrivalCityCode = arrivalCityCode,
        plusDays = plusDays,
        duration = duration,
        stopovers = stopovers,
        carriers = carriers,
        showCorporateDiscount = showCorporateDiscount,
        showSantanderDiscount = showSantanderDiscount,
        showIberiaCardsDiscount = showIberiaCardsDiscount,
        showUniversityCardsDiscount = showUniversityCardsDiscount,
      )

      // Here the click handler comes before setId, and the tag is applied to this area alone. The
      // lambda captures classType, so the callback always reports this item's class.
      // showAsAviosPrice is passed under the name isAvios.
      AvailabilityFlightCostSection(
        modifier = Modifier
          .weight(0.35f)
          .fillMaxHeight()
          .noRippleClickable { onCostSectionClick(classType) }
          .setId(uiTag),
        amount = amount,
        longCurrencyString = longCurrencyString,
        classType = classType,
        showLabelSelection = showLabelSelection,
        isAvios = showAsAviosPrice,
        showOnlyPrice = showOnlyPrice,
        showAviosDiscount = showAviosDiscount,
        cheapestFlight = cheapestFlight,
      )
    }
  }
}

/**
 * Sample with all four info-section discount flags and the cost-section discount flag on, using
 * the default price display.
 */
@FontScalePreviews
@Composable
fun PreviewNormalAvailabilityFlightItem() {
  IberiaTheme {
    // The carrier list holds two identical entries, so the info section receives a duplicate
    // carrier.
    AvailabilityFlightItem(
      departureTime = "14:50",
      departureCityCode = "MAD",
      arrivalTime = "18:25",
      arrivalCityCode = "PRG",
      plusDays = 0,
      duration = 340,
      stopovers = 0,
      carriers = listOf(Carrier("IB", "Iberia"), Carrier("IB", "Iberia")),
      amount = PriceModel.Price(amount = "294 EUR"),
      classType = "BASIC",
      showCorporateDiscount = true,
      showSantanderDiscount = true,
      showIberiaCardsDiscount = true,
      showUniversityCardsDiscount = true,
      showAviosDiscount = true,
      onInfoSectionClick = {},
      onCostSectionClick = {},
      uiTag = UiTag.DynamicUiTag("")
    )
  }
}

/**
 * Sample with only two of the info-section discount flags on, to show a partial set of badges.
 */
@FontScalePreviews
@Composable
fun PreviewNormalAvailabilityFlightItemWithDiscount() {
  IberiaTheme {
    AvailabilityFlightItem(
      departureTime = "14:50",
      departureCityCode = "MAD",
      arrivalTime = "18:25",
      arrivalCityCode = "PRG",
      plusDays = 0,
      duration = 340,
      stopovers = 0,
      carriers = listOf(Carrier("IB", "Iberia"), Carrier("IB", "Iberia")),
      amount = PriceModel.Price(amount = "294 EUR"),
      showSantanderDiscount = true,
      showUniversityCardsDiscount = true,
      classType = "BASIC",
      onInfoSectionClick = {},
      onCostSectionClick = {},
      uiTag = UiTag.DynamicUiTag("")
    )
  }
}

/**
 * Sample with no flags set and a price text in a different currency code; longCurrencyString stays
 * null here.
 */
@FontScalePreviews
@Composable
fun PreviewNormalAvailabilityFlightItemLongCurrency() {
  IberiaTheme {
    AvailabilityFlightItem(
      departureTime = "14:50",
      departureCityCode = "MAD",
      arrivalTime = "18:25",
      arrivalCityCode = "PRG",
      plusDays = 0,
      duration = 340,
      stopovers = 0,
      carriers = listOf(Carrier("IB", "Iberia"), Carrier("IB", "Iberia")),
      amount = PriceModel.Price(amount = "294 AED"),
      classType = "BASIC",
      onInfoSectionClick = {},
      onCostSectionClick = {},
      uiTag = UiTag.DynamicUiTag("")
    )
  }
}

/**
 * Sample combining that currency code with a single info-section discount flag.
 */
@FontScalePreviews
@Composable
fun PreviewNormalAvailabilityFlightItemLongCurrencyWithDiscount() {
  IberiaTheme {
    AvailabilityFlightItem(
      departureTime = "14:50",
      departureCityCode = "MAD",
      arrivalTime = "18:25",
      arrivalCityCode = "PRG",
      plusDays = 0,
      duration = 340,
      stopovers = 0,
      carriers = listOf(Carrier("IB", "Iberia"), Carrier("IB", "Iberia")),
      amount = PriceModel.Price(amount = "294 AED"),
      showCorporateDiscount = true,
      classType = "BASIC",
      onInfoSectionClick = {},
      onCostSectionClick = {},
      uiTag = UiTag.DynamicUiTag("")
    )
  }
}

/**
 * Sample with the same two discount flags as the second preview but with the other currency code,
 * so the two can be compared directly.
 */
@FontScalePreviews
@Composable
fun PreviewNormalAvailabilityFlightItemLongCurrencyWithDiscount2() {
  IberiaTheme {
    AvailabilityFlightItem(
      departureTime = "14:50",
      departureCityCode = "MAD",
      arrivalTime = "18:25",
      arrivalCityCode = "PRG",
      plusDays = 0,
      duration = 340,
      stopovers = 0,
      carriers = listOf(Carrier("IB", "Iberia"), Carrier("IB", "Iberia")),
      amount = PriceModel.Price(amount = "294 AED"),
      showSantanderDiscount = true,
      showUniversityCardsDiscount = true,
      classType = "BASIC",
      onInfoSectionClick = {},
      onCostSectionClick = {},
      uiTag = UiTag.DynamicUiTag("")
    )
  }
}

/**
 * The only preview that turns on the alternate price format, the selection label and showOnlyPrice
 * false at once, with a long currency string and a larger amount in the business class.
 */
@FontScalePreviews
@Composable
fun PreviewAvailabilityFlightItem() {
  IberiaTheme {
    AvailabilityFlightItem(
      departureTime = "14:50",
      departureCityCode = "MAD",
      arrivalTime = "18:25",
      arrivalCityCode = "PRG",
      plusDays = 0,
      duration = 340,
      stopovers = 0,
      carriers = listOf(Carrier("IB", "Iberia"), Carrier("IB", "Iberia")),
      amount = PriceModel.Price(amount = "150000 DKK"),
      classType = "BUSINESS",
      showAsAviosPrice = true,
      showLabelSelection = true,
      showOnlyPrice = false,
      longCurrencyString = "Cientocincuentamil",
      onInfoSectionClick = {},
      onCostSectionClick = {},
      uiTag = UiTag.DynamicUiTag("")
    )
  }
}

/**
 * Sample that passes a long currency string but leaves showOnlyPrice at true and the price-format
 * flag off, to show that string under the default display.
 */
@FontScalePreviews
@Composable
fun PreviewAvailabilityFlightItem2() {
  IberiaTheme {
    AvailabilityFlightItem(
      departureTime = "14:50",
      departureCityCode = "MAD",
      arrivalTime = "18:25",
      arrivalCityCode = "PRG",
      plusDays = 0,
      duration = 340,
      stopovers = 0,
      carriers = listOf(Carrier("IB", "Iberia"), Carrier("IB", "Iberia")),
      amount = PriceModel.Price(amount = "150000 EUR"),
      classType = "BUSINESS",
      longCurrencyString = "Cientocincuentamil",
      onInfoSectionClick = {},
      onCostSectionClick = {},
      uiTag = UiTag.DynamicUiTag("")
    )
  }
}

/**
 * The only preview with cheapestFlight set, which goes to the cost section alone.
 */
@FontScalePreviews
@Composable
fun PreviewAvailabilityFlightItem3() {
  IberiaTheme {
    AvailabilityFlightItem(
      departureTime = "14:50",
      departureCityCode = "MAD",
      arrivalTime = "18:25",
      arrivalCityCode = "PRG",
      plusDays = 0,
      duration = 340,
      stopovers = 0,
      carriers = listOf(Carrier("IB", "Iberia"), Carrier("IB", "Iberia")),
      amount = PriceModel.Price(amount = "2235 AED"),
      cheapestFlight = true,
      classType = "BASIC",
      onInfoSectionClick = {},
      onCostSectionClick = {},
      uiTag = UiTag.DynamicUiTag("")
    )
  }
}
