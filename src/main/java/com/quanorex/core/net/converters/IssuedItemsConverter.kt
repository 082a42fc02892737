package com.quanorex.core.net.converters

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.quanorex.core.services.ass.responses.BaggageIssuedItem
import com.quanorex.core.services.ass.responses.InsuranceIssuedItem
import com.quanorex.core.services.ass.responses.IssuedItem
import com.quanorex.core.services.ass.responses.PriorityBoardingIssuedItem
import com.quanorex.core.services.ass.responses.SeatIssuedItem
import com.quanorex.core.services.ass.responses.SpecialBaggageIssuedItem
import com.quanorex.core.services.ass.responses.UpgradingIssuedPayItem
import org.joda.time.DateTime
import java.lang.reflect.Type
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

/**
 *
 * Class to deserialize an [IssuedItem] into its subtype according to its "type" field
 *
 */
@Singleton
class IssuedItemsConverter @Inject constructor(dateTimeConverter: DateTimeConverter) : JsonDeserializer<IssuedItem?> {

    /**
     * Own Gson with just the DateTime adapter, so subtype decoding does not re-enter this
     * deserializer.
     */
    private var gson: Gson = GsonBuilder().apply {
        registerTypeAdapter(DateTime::class.java, dateTimeConverter)
    }.create()

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): IssuedItem? {
        val issuedObject: JsonObject? = json.asJsonObject
        // The type is uppercased with the root locale before matching, so "seat" and
        // "Seat" both map to SeatIssuedItem, and the folding is the same on every device. A
        // missing "type" field throws, and unknown values decode as the base IssuedItem.
        return issuedObject?.let { jsonObject ->
            when (jsonObject.get("type").asString.uppercase(Locale.ROOT)) {
                "SEAT" -> gson.fromJson(json, SeatIssuedItem::class.java)
                "BAGGAGE" -> gson.fromJson(json, BaggageIssuedItem::class.java)
                "SPECIAL_EQUIPMENT" -> gson.fromJson(json, SpecialBaggageIssuedItem::class.java)
                "INSURANCE" -> gson.fromJson(json, InsuranceIssuedItem::class.java)
                "PRIORITY_BOARDING" -> gson.fromJson(json, PriorityBoardingIssuedItem::class.java)
                "UPGRADING" -> gson.fromJson(json, UpgradingIssuedPayItem::class.java)
                else -> gson.fromJson(json, IssuedItem::class.java)
            }
        }
    }


}
