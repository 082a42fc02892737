/*
 * Picks the Ancillary subclass for a JSON object from its "type" string and decodes the object as
 * that class, so {"type":"INSURANCE",...} yields an InsuranceAncillary. The lookup reads only the
 * discriminator, and the decoding goes to a private Gson that carries the injected DateTime
 * adapter, so each subclass's DateTime fields use that converter.
 */
package com.quanorex.core.net.converters

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.quanorex.core.services.ass.responses.ancillaries.Ancillary
import com.quanorex.core.services.ass.responses.ancillaries.BaggageAncillary
import com.quanorex.core.services.ass.responses.ancillaries.FlexibilityAncillary
import com.quanorex.core.services.ass.responses.ancillaries.InsuranceAncillary
import com.quanorex.core.services.ass.responses.ancillaries.PreorderAncillary
import com.quanorex.core.services.ass.responses.ancillaries.PriorityBoardingAncillary
import com.quanorex.core.services.ass.responses.ancillaries.SeatAncillary
import com.quanorex.core.services.ass.responses.ancillaries.SpecialEquipmentAncillary
import com.quanorex.core.services.ass.responses.ancillaries.SpecialMealsAncillary
import org.joda.time.DateTime
import java.lang.reflect.Type
import javax.inject.Inject
import javax.inject.Singleton

/**
 *
 * Class to deserialize an [Ancillary] into its subtype according to its "type" field
 *
 */
@Singleton
class AncillaryConverter @Inject constructor(dateTimeConverter: DateTimeConverter) : JsonDeserializer<Ancillary?> {

    /**
     * No adapter for Ancillary is registered here, so the else branch decodes the base class by
     * reflection and does not re-enter this converter.
     */
    private val gson = GsonBuilder().apply {
        registerTypeAdapter(DateTime::class.java, dateTimeConverter)
    }.create()

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Ancillary? {
        // A non-object element makes asJsonObject throw IllegalStateException before any type
        // lookup.
        val ancillaryObject: JsonObject? = json.asJsonObject
        return ancillaryObject?.let {
            // There is no "UPGRADING" case here, so that value, lowercase spellings and any
            // unlisted value all decode as plain Ancillary; an absent "type" throws when asString
            // is called.
            when (it.get("type").asString) {
                "SEAT" -> gson.fromJson(json, SeatAncillary::class.java)
                "BAGGAGE" -> gson.fromJson(json, BaggageAncillary::class.java)
                "SPECIAL_EQUIPMENT" -> gson.fromJson(json, SpecialEquipmentAncillary::class.java)
                "INSURANCE" -> gson.fromJson(json, InsuranceAncillary::class.java)
                "SPECIAL_MEALS" -> gson.fromJson(json, SpecialMealsAncillary::class.java)
                "FLEXIBILITY_ON_DEMAND" -> gson.fromJson(json, FlexibilityAncillary::class.java)
                "PRIORITY_BOARDING" -> gson.fromJson(json, PriorityBoardingAncillary::class.java)
                "PREORDER" -> gson.fromJson(json, PreorderAncillary::class.java)
                else -> gson.fromJson(json, Ancillary::class.java)
            }
        }
    }


}
