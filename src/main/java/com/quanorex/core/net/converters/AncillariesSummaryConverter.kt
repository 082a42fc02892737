/*
 * Turns one JSON object into the SummaryItem subclass named by its "type" string, so
 * {"type":"SEAT",...} becomes a SummaryItemSeat. The deserializer reads only that discriminator,
 * then hands the whole element to a private Gson instance that knows just a DateTime adapter, so
 * the chosen class's fields are filled by reflection.
 */
package com.quanorex.core.net.converters

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.quanorex.core.services.ass.responses.ancillaries.SummaryItem
import com.quanorex.core.services.ass.responses.ancillaries.SummaryItemBaggage
import com.quanorex.core.services.ass.responses.ancillaries.SummaryItemFlexibility
import com.quanorex.core.services.ass.responses.ancillaries.SummaryItemInsurance
import com.quanorex.core.services.ass.responses.ancillaries.SummaryItemPreorder
import com.quanorex.core.services.ass.responses.ancillaries.SummaryItemPriorityBoarding
import com.quanorex.core.services.ass.responses.ancillaries.SummaryItemSeat
import com.quanorex.core.services.ass.responses.ancillaries.SummaryItemSpecialBaggage
import com.quanorex.core.services.ass.responses.ancillaries.SummaryItemSpecialMealsAncillary
import com.quanorex.core.services.ass.responses.ancillaries.SummaryItemUpgrading
import org.joda.time.DateTime
import java.lang.reflect.Type
import javax.inject.Inject
import javax.inject.Singleton

/**
 *
 * Class to deserialize a [SummaryItem] into its subtype according to its "type" field
 *
 */
@Singleton
class AncillariesSummaryConverter @Inject constructor(dateTimeConverter: DateTimeConverter) : JsonDeserializer<SummaryItem?> {

    /**
     * Built once per converter from the injected DateTimeConverter; it holds no adapter for
     * SummaryItem, so even the base-class fallback is decoded by reflection rather than calling
     * back into this deserializer.
     */
    private val gson = GsonBuilder().apply {
        registerTypeAdapter(DateTime::class.java, dateTimeConverter)
    }.create()

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): SummaryItem? {
        // asJsonObject throws IllegalStateException for an array, a primitive or JsonNull, so only
        // a JSON object gets past this line.
        val summaryObject: JsonObject? = json.asJsonObject
        return summaryObject?.let {
            // Matching is exact and case-sensitive: "seat" or an unlisted value such as "LOUNGE"
            // falls to the base SummaryItem, a missing "type" throws on asString, and
            // "SPECIAL_EQUIPMENT" maps to SummaryItemSpecialBaggage.
            when (it.get("type").asString) {
                "SEAT" -> gson.fromJson(json, SummaryItemSeat::class.java)
                "BAGGAGE" -> gson.fromJson(json, SummaryItemBaggage::class.java)
                "SPECIAL_EQUIPMENT" -> gson.fromJson(json, SummaryItemSpecialBaggage::class.java)
                "INSURANCE" -> gson.fromJson(json, SummaryItemInsurance::class.java)
                "SPECIAL_MEALS" -> gson.fromJson(json, SummaryItemSpecialMealsAncillary::class.java)
                "FLEXIBILITY_ON_DEMAND" -> gson.fromJson(json, SummaryItemFlexibility::class.java)
                "PRIORITY_BOARDING" -> gson.fromJson(json, SummaryItemPriorityBoarding::class.java)
                "PREORDER" -> gson.fromJson(json, SummaryItemPreorder::class.java)
                "UPGRADING" -> gson.fromJson(json, SummaryItemUpgrading::class.java)
                else -> gson.fromJson(json, SummaryItem::class.java)
            }
        }
    }

}
