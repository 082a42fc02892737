/*
 * Turns each order item JSON object into the subclass named by its "type" string, so a list typed
 * as OrderItem holds flight, seat, baggage and other concrete items. A single injected instance
 * owns a Gson that carries the DateTimeConverter, so DateTime fields in every subclass use its
 * multi-pattern parsing. Unknown types are still read, as plain OrderItem.
 */
package com.quanorex.core.net.converters

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.quanorex.core.services.orm.responses.entities.retrieve.BaggageOrderItem
import com.quanorex.core.services.orm.responses.entities.retrieve.FlexibilityOrderItem
import com.quanorex.core.services.orm.responses.entities.retrieve.FlightOrderItem
import com.quanorex.core.services.orm.responses.entities.retrieve.InsuranceOrderItem
import com.quanorex.core.services.orm.responses.entities.retrieve.OrderItem
import com.quanorex.core.services.orm.responses.entities.retrieve.SeatOrderItem
import com.quanorex.core.services.orm.responses.entities.retrieve.SpecialEquipmentOrderItem
import com.quanorex.core.services.orm.responses.entities.retrieve.SpecialNeedOrderItem
import java.lang.reflect.Type
import javax.inject.Inject
import javax.inject.Singleton
import org.joda.time.DateTime

@Singleton
class OrderItemsConverter @Inject constructor(dateTimeConverter: DateTimeConverter) : JsonDeserializer<OrderItem> {

    /**
     * This Gson is separate from the one that invokes this deserializer and has no OrderItem
     * adapter, so the fromJson calls below fill objects by reflection instead of re-entering
     * deserialize.
     */
    private var gson: Gson = GsonBuilder().registerTypeAdapter(DateTime::class.java, dateTimeConverter).create()

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement,
                             typeOfT: Type,
                             context: JsonDeserializationContext): OrderItem? {

        val jsonObject: JsonObject? = json.asJsonObject
        jsonObject?.let {

            // A missing "type" field yields a null element and asString fails on it, so every item
            // needs this field.
            val orderItemType = jsonObject["type"].asString
            // Matching is exact and case-sensitive: "seat" yields SeatOrderItem, but "Seat" falls
            // to the else branch.
            when (orderItemType) {

                "flight" -> {
                    return gson.fromJson(json, FlightOrderItem::class.java)
                }

                "specialNeed" -> {
                    return gson.fromJson(json, SpecialNeedOrderItem::class.java)
                }
                "baggage" -> {
                    return gson.fromJson(json, BaggageOrderItem::class.java)
                }
                "flexibilityOnDemand" -> {
                    return gson.fromJson(json, FlexibilityOrderItem::class.java)
                }
                "seat" -> {
                    return gson.fromJson(json, SeatOrderItem::class.java)
                }
                "insurance" -> {
                    return gson.fromJson(json, InsuranceOrderItem::class.java)
                }

                "specialEquipment" -> {
                    return gson.fromJson(json, SpecialEquipmentOrderItem::class.java)
                }

                else -> {
                }
            }

            // This is reached for any unmatched type; JSON fields that only a subclass declares
            // are then ignored, since reflection fills only the fields OrderItem has.
            return gson.fromJson(json, OrderItem::class.java)
        }

        return null
    }

}
