package com.quanorex.android.data.core.dto.shared.fare

import com.quanorex.android.common.common.helpers.toDomain
import com.quanorex.android.data.core.dto.shared.common.DetailedTaxDTO
import com.quanorex.android.data.core.dto.shared.common.PriceDTO
import com.quanorex.android.domain.common.entities.common.Price
import com.quanorex.android.domain.common.entities.fare.availability.FareResponseModel
import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.core.MapDomainWithArguments

/**
 * The compensation info defaults to null, so a response can be built with no arguments.
 */
data class FareResponseDTO(
  private val compensationInfo: CompensationInfoDTO? = null,
) : DomainMappeable<FareResponseModel>, MapDomainWithArguments {

  /**
   * Most fields are private and reach callers only through the mapped model; reshop information,
   * type, flightRatio and isUpsellingOffer stay public and readable directly.
   */
  data class FareOfferDTO(
    private val offerId: String?,
    private val price: PriceDTO?,
    private val priceSpecialDiscount: PriceSpecialDiscountDTO?,
    private val slices: List<FareSliceDTO>,
    private val offerExpiration: String?,
    private val paymentTimeLimit: String?,
    private val onHoldOptions: List<OnHoldOptionDTO>?,
    private val onHoldOptionsIfUserIsLogged: List<OnHoldOptionDTO>?,
    private val cashAviosPossibilities: List<CashAviosPossibilityDTO>,
    private val carryOnBaggageAllowances: List<CarryOnBaggageAllowanceDTO>,
    private val checkedBagAllowances: List<CarryOnBaggageAllowanceDTO>,
    private val availableServices: List<Any>,
    private val selectedServices: List<Any>,
    private val specialDiscountsApplied: List<DiscountDTO>,
    private val accrualQuote: AccrualQuoteDTO?,
    private val offerItems: List<FareOfferItemsDTO>,
    val reshopOfferInformation: ReshopOfferInformationDTO?,
    val type: String?,
    val flightRatio: String?,
    val isUpsellingOffer: Boolean?,
    private val discountsApplied: DiscountsAppliedDTO?,
    private val compensationInfo: CompensationInfoDTO?,
  ) : DomainMappeable<FareResponseModel.FareOfferModel>, MapDomainWithArguments

  data class FareOfferItemsDTO(
    val offerItemId: String?,
    val passengerIds: List<String>,
    val price: PriceDTO?,
    val originCurrencyPrice: PriceDTO?,
    val detailedTaxes: List<DetailedTaxDTO>,
    val reshopDetailedTaxes: List<DetailedTaxDTO>?,
    val fareCalculation: String?,
    val fareComponents: List<FareComponentDTO>?,
    val surcharges: Any?,
  ) : DomainMappeable<FareResponseModel.FareOfferItemsModel> {

    @Suppress("ComplexMethod")
    override fun toDomain(): FareResponseModel.FareOfferItemsModel {
      // A missing price becomes a placeholder Price with zero amounts, so a null price in the
      // payload yields a zero price rather than a null.
      val domainPrice = (price?.toDomain() ?: Price(0.0, null, "", 0.0, 0.0, 0.0))
      val domainCurrencyPrice = (originCurrencyPrice?.toDomain() ?: Price(0.0, null, "", 0.0, 0.0, 0.0))
      // Reshop taxes are used only when the regular detailed taxes are empty
      val domainTaxes = when {
        // If detailedTaxes has entries, reshop taxes are ignored even when present; if both are
        // missing or empty, the result is the mapping of the empty detailedTaxes list.
        detailedTaxes.isEmpty() && reshopDetailedTaxes != null ->
          reshopDetailedTaxes.toDomain()
        else -> detailedTaxes.toDomain()
      }

      // A null fareComponents list maps to an empty list.
      val fareComponentsModel = fareComponents?.toDomain() ?: emptyList()

      // A null offerItemId or fareCalculation becomes an empty string here.
      return FareResponseModel.FareOfferItemsModel(
        offerItemId = offerItemId.orEmpty(),
        passengerIds = passengerIds,
        price = domainPrice,
        originCurrencyPrice = domainCurrencyPrice,
        detailedTaxes = domainTaxes,
        fareCalculation = fareCalculation ?: "",
        fareComponents = fareComponentsModel,
      )
    }
  }
}
