/*
 * Availability is held as one tree of nested data classes: the model holds origin-destinations,
 * each holds slices, each slice holds segments, and each segment holds offers. Incompatibility
 * entries sit beside that tree and point into it by id rather than by object. Being data classes,
 * all of them compare and hash by their constructor values.
 */
package com.quanorex.android.domain.common.entities.availability.redemption

import com.quanorex.android.domain.common.entities.common.ContextMetadata
import com.quanorex.android.domain.common.entities.common.FareFamilyConditionModel
import com.quanorex.android.domain.common.entities.common.FlightModel
import com.quanorex.android.domain.common.entities.common.Price
import com.quanorex.android.domain.common.entities.common.RelatedContentPair
import com.quanorex.android.domain.common.entities.common.SegmentEventModel
import com.quanorex.android.domain.common.entities.fare.StopModel
import java.io.Serializable
import java.time.LocalDateTime

/**
 * id is the only var here; since data-class equals and hashCode include it, changing id after the
 * model is put in a hash-based set or map breaks lookups.
 */
data class RedemptionAvailabilityModel(
    var id: String,
    val originDestinations: List<OriginDestinationModel>,
    val contextMetadata: ContextMetadata,
    val fareFamilyConditions: List<FareFamilyConditionModel>,
    val relatedContent: List<RelatedContentPair>,
    val provider: String,
    val flightRatio: String,
    val incompatibleCabinClassesModel: List<IncompatibleCabinClassesModel>
) : Serializable {

    /**
     * Addresses one offer by the four ids of its path: originDestinationId, then sliceId, then
     * segmentId, then offerId. Two instances with the same ids are equal, so they match without
     * sharing a reference.
     */
    data class CabinClassWithIncompatibilitiesModel(
        val originDestinationId: String,
        val sliceId: String,
        val segmentId: String,
        val offerId: String
    ) : Serializable

    /**
     * Pairs one offer reference with the offer references listed as incompatible with it; an empty
     * list lists none.
     */
    data class IncompatibleCabinClassesModel(
        val cabinClassWithIncompatibilities: CabinClassWithIncompatibilitiesModel,
        val incompatibleCabinClasses: List<CabinClassWithIncompatibilitiesModel>
    ) : Serializable

    data class OriginDestinationModel(
        val originDestinationId: String,
        val origin: String,
        val destination: String,
        val originCity: CityModel,
        val destinationCity: CityModel,
        val slices: List<SliceModel>,
        val provider: String
    ) : Serializable

    /**
     * Serializable is not declared here, unlike the other nested classes; it comes only from the
     * shared SliceModel interface if that interface extends it.
     */
    data class SliceModel(
        override val sliceId: String,
        override val departureDateTime: LocalDateTime,
        override val arrivalDateTime: LocalDateTime,
        override val duration: Int,
        override val stopsNumber: Int,
        override val overnight: Boolean,
        val segments: List<SegmentModel>,
        val provider: String
    ) : com.quanorex.android.domain.common.entities.common.SliceModel

    data class SegmentModel(
        val offers: List<OfferModel>,
        override val segmentId: String,
        override val departureDateTime: LocalDateTime,
        override val arrivalDateTime: LocalDateTime,
        override val departure: SegmentEventModel,
        override val arrival: SegmentEventModel,
        override val flight: FlightModel,
        override val overnight: Boolean,
        override val waitingTime: Int,
        override val duration: Int,
        override val stop: StopModel?,
    ) : com.quanorex.android.domain.common.entities.common.SegmentModel, Serializable

    /**
     * Both prices are nullable, so readers must handle a missing total or adult price.
     */
    data class OfferModel(
        val offerId: String,
        val bookingClass: String,
        val bookingCode: String,
        val fareFamily: String,
        val rbd: String,
        val remainingSeats: Int,
        val fareBasis: String,
        val totalPrice: Price?,
        val adultPrice: Price?
    ) : Serializable

    data class CityModel(
        val code: String,
        val description: String,
        val countryCode: String
    ) : Serializable
}
