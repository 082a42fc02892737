/*
 * Builds Moshi PolymorphicJsonAdapterFactory instances so that ancillary JSON can be read and
 * written as abstract base types. A factory takes effect only when it is added to a Moshi builder.
 * Two factories cover response payloads and pick the subtype from the "type" field, using
 * upper-case labels. The other two cover request bodies and use an "ancillary" field instead. Each
 * withSubtype call maps one label to one concrete class, and Moshi rejects a label registered
 * twice.
 */
package com.quanorex.android.data.ancillaries.datasource

import com.quanorex.android.data.ancillaries.dto.AncillariesDTO
import com.quanorex.android.data.ancillaries.dto.DeleteAncillaryBaggageRequestDTO
import com.quanorex.android.data.ancillaries.dto.DeleteAncillaryBidRequestDTO
import com.quanorex.android.data.ancillaries.dto.DeleteAncillaryMealRequestDTO
import com.quanorex.android.data.ancillaries.dto.DeleteAncillaryPriorityRequestDTO
import com.quanorex.android.data.ancillaries.dto.DeleteAncillaryRequestDTO
import com.quanorex.android.data.ancillaries.dto.DeleteAncillarySeatRequestDTO
import com.quanorex.android.data.ancillaries.dto.DeleteAncillaryTypeRequestDTO
import com.quanorex.android.data.ancillaries.dto.SummaryGenericItemDTO
import com.quanorex.android.data.ancillaries.dto.SummaryItemAllianzFusionDTO
import com.quanorex.android.data.ancillaries.dto.SummaryItemBaggageDTO
import com.quanorex.android.data.ancillaries.dto.SummaryItemDTO
import com.quanorex.android.data.ancillaries.dto.SummaryItemFlexibilityDTO
import com.quanorex.android.data.ancillaries.dto.SummaryItemPreorderDTO
import com.quanorex.android.data.ancillaries.dto.SummaryItemPriorityBoardingDTO
import com.quanorex.android.data.ancillaries.dto.SummaryItemSeatDTO
import com.quanorex.android.data.ancillaries.dto.SummaryItemSpecialBaggageDTO
import com.quanorex.android.data.ancillaries.dto.SummaryItemSpecialMealsAncillaryDTO
import com.quanorex.android.data.ancillaries.dto.SummaryItemUpgradingBidDTO
import com.quanorex.android.data.ancillaries.dto.SummaryItemUpgradingDTO
import com.quanorex.android.data.ancillaries.dto.item.AncillaryAllianzFusionDTO
import com.quanorex.android.data.ancillaries.dto.item.AncillaryBaggageDTO
import com.quanorex.android.data.ancillaries.dto.item.AncillaryBobDTO
import com.quanorex.android.data.ancillaries.dto.item.AncillaryEsimDTO
import com.quanorex.android.data.ancillaries.dto.item.AncillaryFlexibilityOnDemandDTO
import com.quanorex.android.data.ancillaries.dto.item.AncillaryPreOrderDTO
import com.quanorex.android.data.ancillaries.dto.item.AncillaryPriorityBoardingDTO
import com.quanorex.android.data.ancillaries.dto.item.AncillarySeatDTO
import com.quanorex.android.data.ancillaries.dto.item.AncillarySpecialEquipmentDTO
import com.quanorex.android.data.ancillaries.dto.item.AncillarySpecialMealDTO
import com.quanorex.android.data.ancillaries.dto.item.AncillaryUpgradingBidDTO
import com.quanorex.android.data.ancillaries.dto.item.AncillaryUpgradingDTO
import com.quanorex.android.data.ancillaries.dto.item.AncillaryVehicleRentalDTO
import com.quanorex.android.domain.common.entities.ancillaries.AddAncillaryRequest
import com.quanorex.android.domain.common.entities.ancillaries.AllianzFusionAncillaryRequest
import com.quanorex.android.domain.common.entities.ancillaries.BaggageAndSpecialAddAncillaryRequest
import com.quanorex.android.domain.common.entities.ancillaries.FlexibilityAddAncillaryTypeRequest
import com.quanorex.android.domain.common.entities.ancillaries.InsuranceAddAncillaryRequest
import com.quanorex.android.domain.common.entities.ancillaries.MealsAddAncillaryRequest
import com.quanorex.android.domain.common.entities.ancillaries.PriorityAddAncillaryRequest
import com.quanorex.android.domain.common.entities.ancillaries.SeatAddAncillaryRequest
import com.quanorex.android.domain.common.entities.ancillaries.UpgradingAddAncillaryRequest
import com.quanorex.android.domain.common.entities.ancillaries.UpgradingBidAddAncillaryRequest
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * Reads summary items by their "type" label. Both VEHICLE_RENTAL and BOB decode to
 * SummaryGenericItemDTO. A label not listed here, such as ESIM, decodes to the single default
 * instance built when this factory is created rather than failing. Items with no "type" field at
 * all still make Moshi throw, because the default covers only unknown labels.
 */
internal fun ancillarySummaryAdapter(): PolymorphicJsonAdapterFactory<SummaryItemDTO> = PolymorphicJsonAdapterFactory
    .of(SummaryItemDTO::class.java, "type")
    .withSubtype(SummaryItemSeatDTO::class.java, "SEAT")
    .withSubtype(SummaryItemBaggageDTO::class.java, "BAGGAGE")
    .withSubtype(SummaryItemAllianzFusionDTO::class.java, "ALLIANZ_FUSION")
    .withSubtype(SummaryItemUpgradingDTO::class.java, "UPGRADING")
    .withSubtype(SummaryGenericItemDTO::class.java, "VEHICLE_RENTAL")
    .withSubtype(SummaryGenericItemDTO::class.java, "BOB")
    .withSubtype(SummaryItemPreorderDTO::class.java, "PREORDER")
    .withSubtype(SummaryItemSpecialBaggageDTO::class.java, "SPECIAL_EQUIPMENT")
    .withSubtype(SummaryItemFlexibilityDTO::class.java, "FLEXIBILITY_ON_DEMAND")
    .withSubtype(SummaryItemSpecialMealsAncillaryDTO::class.java, "SPECIAL_MEALS")
    .withSubtype(SummaryItemPriorityBoardingDTO::class.java, "PRIORITY_BOARDING")
    .withSubtype(SummaryItemUpgradingBidDTO::class.java, "UPGRADING_BID")
    .withDefaultValue(SummaryGenericItemDTO("", null, null))

/**
 * Reads ancillary offer items and registers thirteen labels, each with its own class. It holds the
 * same twelve labels as the summary factory, plus ESIM. The return type is inferred as
 * PolymorphicJsonAdapterFactory<AncillariesDTO.AncillaryItemDTO>. An unknown label yields one
 * shared AncillaryGenericDTO with an empty first value and a status of two nulls.
 */
internal fun ancillaryItemAdapter() = PolymorphicJsonAdapterFactory
    .of(AncillariesDTO.AncillaryItemDTO::class.java, "type")
    .withSubtype(AncillaryUpgradingDTO::class.java, "UPGRADING")
    .withSubtype(AncillarySeatDTO::class.java, "SEAT")
    .withSubtype(AncillaryBaggageDTO::class.java, "BAGGAGE")
    .withSubtype(AncillaryAllianzFusionDTO::class.java, "ALLIANZ_FUSION")
    .withSubtype(AncillaryUpgradingBidDTO::class.java, "UPGRADING_BID")
    .withSubtype(AncillaryVehicleRentalDTO::class.java, "VEHICLE_RENTAL")
    .withSubtype(AncillaryBobDTO::class.java, "BOB")
    .withSubtype(AncillaryPreOrderDTO::class.java, "PREORDER")
    .withSubtype(AncillarySpecialEquipmentDTO::class.java, "SPECIAL_EQUIPMENT")
    .withSubtype(AncillaryFlexibilityOnDemandDTO::class.java, "FLEXIBILITY_ON_DEMAND")
    .withSubtype(AncillarySpecialMealDTO::class.java, "SPECIAL_MEALS")
    .withSubtype(AncillaryPriorityBoardingDTO::class.java, "PRIORITY_BOARDING")
    .withSubtype(AncillaryEsimDTO::class.java, "ESIM")
    .withDefaultValue(AncillariesDTO.AncillaryGenericDTO("", AncillariesDTO.AncillaryStatusDTO(null, null)))

/**
 * Writes add requests, with Moshi putting the lower-case label under "ancillary" before the
 * subtype's own fields. There is no default value, so decoding an unknown label throws. Encoding a
 * subclass of AddAncillaryRequest that is not among these nine also throws, instead of being sent
 * without a label.
 */
internal fun ancillaryRequestAdapter(): PolymorphicJsonAdapterFactory<AddAncillaryRequest> = PolymorphicJsonAdapterFactory
    .of(AddAncillaryRequest::class.java, "ancillary")
    .withSubtype(SeatAddAncillaryRequest::class.java, "seat")
    .withSubtype(PriorityAddAncillaryRequest::class.java, "priority")
    .withSubtype(MealsAddAncillaryRequest::class.java, "special_meal")
    .withSubtype(BaggageAndSpecialAddAncillaryRequest::class.java, "baggage_special")
    .withSubtype(InsuranceAddAncillaryRequest::class.java, "insurance")
    .withSubtype(AllianzFusionAncillaryRequest::class.java, "allianz_fusion")
    .withSubtype(UpgradingAddAncillaryRequest::class.java, "upgrading")
    .withSubtype(UpgradingBidAddAncillaryRequest::class.java, "upgrading_bid")
    .withSubtype(FlexibilityAddAncillaryTypeRequest::class.java, "flexibility")


/**
 * Writes delete requests, and the labels mix lower-case names starting with delete_ and upper-case
 * type names. DeleteAncillaryTypeRequestDTO is registered under both delete_flexibility and
 * ALLIANZ_FUSION, so either label decodes to that class. An unknown label decodes to
 * DeleteAncillaryTypeRequestDTO with an empty argument.
 */
internal fun ancillaryDeleteRequestAdapterDTO(): PolymorphicJsonAdapterFactory<DeleteAncillaryRequestDTO> = PolymorphicJsonAdapterFactory
    .of(DeleteAncillaryRequestDTO::class.java, "ancillary")
    .withSubtype(DeleteAncillaryBaggageRequestDTO::class.java, "delete_slice")
    .withSubtype(DeleteAncillaryBidRequestDTO::class.java, "UPGRADING_BID")
    .withSubtype(DeleteAncillaryTypeRequestDTO::class.java, "delete_flexibility")
    .withSubtype(DeleteAncillaryPriorityRequestDTO::class.java, "delete_priority")
    .withSubtype(DeleteAncillaryMealRequestDTO::class.java, "delete_special_meals")
    .withSubtype(DeleteAncillarySeatRequestDTO::class.java, "delete_seat")
    .withSubtype(DeleteAncillaryTypeRequestDTO::class.java, "ALLIANZ_FUSION")
    .withDefaultValue(DeleteAncillaryTypeRequestDTO(""))
