/*
 * Builds one fixed single-segment itinerary and one fare condition, then renders
 * PriceBreakDownBaggage with them for one passenger. The singleton object keeps the composable as
 * a lambda made by composableLambdaInstance. Calling lambda_1 with a Composer and an Int runs the
 * block. Each run builds all sample values again and then makes the single PriceBreakDownBaggage
 * call.
 */
package com.quanorex.android.presentation.components.bottomsheet.pricebreakdown

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.quanorex.android.domain.entities.availability.AvailabilityResult
import com.quanorex.android.domain.common.entities.common.Aircraft
import com.quanorex.android.domain.common.entities.common.AirportModel
import com.quanorex.android.domain.common.entities.common.Carrier
import com.quanorex.android.domain.entities.common.Country
import com.quanorex.android.domain.entities.common.FareFamilyConditionModel
import com.quanorex.android.domain.common.entities.common.FlightModel
import com.quanorex.android.domain.common.entities.common.Geolocation
import com.quanorex.android.domain.entities.common.SegmentCityModel
import com.quanorex.android.domain.entities.common.SegmentEventModel
import java.time.LocalDateTime

/**
 * The suppressed checks cover the backtick object name with a dollar sign, the lowercase
 * underscore property name and the unchecked cast of the lambda to Function2 at the end of the
 * initializer.
 */
@Suppress("PropertyName", "ObjectPropertyName", "ClassName", "LocalVariableName", "PrivatePropertyName", "UNCHECKED_CAST")
internal object `ComposableSingletons$PriceBreakDownBaggageKt` {
    /**
     * lambda_1 is initialized when the object is first accessed, so callers share that one lambda
     * instance. The first argument is the key for this lambda and false is its tracking flag. The
     * result is cast because composableLambdaInstance is declared to return ComposableLambda
     * rather than Function2.
     */
    internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
            652367146,
            false,
            @Composable {
        // Each run reads the device clock, so the sample dates move with the current date rather
        // than staying fixed.
        val departureDate = LocalDateTime.now()
        // This reads the clock a second time and then adds one day, so the arrival is at least one
        // day after departureDate and never earlier.
        val arrivalDate = LocalDateTime.now().plusDays(1)
        // One segment, from MAD (Barajas, Madrid) to BCN (Barcelona), both in country ES, with
        // null latitude and longitude. The carrier, aircraft and flight-number fields are all
        // blank. The last five Segment arguments are positional. They bind to whatever parameters
        // follow flight in the constructor, so reordering those parameters would change what they
        // mean without a compile error wherever the types still fit.
        val flights = listOf(
                AvailabilityResult.Segment(
                        segmentId = "1",
                        departureDateTime = departureDate,
                        arrivalDateTime = arrivalDate,
                        departure = SegmentEventModel(
                            airport = AirportModel(
                                code = "MAD",
                                description = "Barajas"
                            ),
                            city = SegmentCityModel(
                                code = "MAD",
                                description = "Madrid",
                                geolocation = Geolocation(
                                    latitude = null,
                                    longitude = null
                                )
                            ),
                            country = Country(
                                code = "ES",
                                description = "ESPAÑA"
                            ),
                            terminal = "Barajas"
                        ),
                        arrival = SegmentEventModel(
                            airport = AirportModel(
                                code = "BCN",
                                description = "Airport"
                            ),
                            city = SegmentCityModel(
                                code = "BCN",
                                description = "Barcelona",
                                geolocation = Geolocation(
                                    latitude = null,
                                    longitude = null
                                )
                            ),
                            country = Country(
                                code = "ES",
                                description = "ESPAÑA"
                            ),
                            terminal = "Barcelona"
                        ),
                        flight = FlightModel(
                            marketingCarrier = Carrier(
                                code = "",
                                name = ""
                            ),
                            operationalCarrier = Carrier(
                                code = "",
                                name = ""
                            ),
                            marketingFlightNumber = "",
                            operationalDisclosure = "",
                            aircraft = Aircraft(
                                code = "",
                                description = ""
                            ),
                            operationalFlightNumber = ""
                        ),
                        false,
                        0,
                        0,
                        null,
                        0
                    )
            )
        // fareBrands holds one cabin name, and it is equal to the cabinType of the only condition
        // entry below.
        val fareBrands = listOf("Turista")
        // The condition list holds a single HANDBAGGAGE entry with units = 1 and user-facing text
        // for one 10 kg item. extendedInfo has blank fields and conditionStatus set to false.
        // observations and conditionsPriority are both empty.
        val conditions = listOf(
                FareFamilyConditionModel(
                        cabinType = "Turista",
                        cabinDescription = "",
                        commercialCode = "",
                        commercialName = "",
                        commercialNameES = "",
                        conditions = listOf(
                                FareFamilyConditionModel.ConditionResponseModel(
                                        code = FareFamilyConditionModel.Condition.HANDBAGGAGE,
                                        name = "Hand baggage",
                                        text = "1 item max. 10 kg (56x40x25cm) included.",
                                        extendedInfo = FareFamilyConditionModel.ExtendedInfoResponseModel(
                                            title = "",
                                            message = "",
                                            code = "",
                                            conditionStatus = false
                                        ),
                                        units = 1
                                    )
                            ),
                        observations = listOf(),
                        conditionsPriority = emptyList()
                    )
            )
        // The three lists built above are passed unchanged, with passengerQ set to 1.
        PriceBreakDownBaggage(
            segments = flights,
            selectedCabinType = fareBrands,
            fareFamilyConditions = conditions,
            passengerQ = 1
        )
    }
    ) as Function2<Composer, Int, Unit>
}
