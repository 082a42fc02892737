/*
 * Picks the concrete discount class for a JSON object from its "type" field: AVIOS gives
 * AviosAvailableDiscount, and every other DiscountType name gives the base AvailableDiscount, each
 * filled by reflection through a private Gson.
 */
package com.quanorex.core.net.converters

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.quanorex.common.payment.common.net.entities.Discount
import com.quanorex.core.services.ppm.responses.AvailableDiscount
import com.quanorex.core.services.ppm.responses.AviosAvailableDiscount
import java.lang.reflect.Type
import javax.inject.Inject

class AvailableDiscountConverter @Inject constructor() : JsonDeserializer<AvailableDiscount> {

    /**
     * This Gson has no adapters, so the fromJson calls below do not come back into this
     * deserializer, but adapters registered on the calling Gson are not applied to nested fields
     * either.
     */
    private val gson: Gson = GsonBuilder().create()

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement,
                             typeOfT: Type,
                             context: JsonDeserializationContext): AvailableDiscount? {

        val jsonObject: JsonObject? = json.asJsonObject
        jsonObject?.let {

            val type = jsonObject["type"].asString
            // A name outside DiscountType makes valueOf throw IllegalArgumentException, which
            // aborts the parse instead of falling back to the base class.
            if (Discount.DiscountType.valueOf(type) == Discount.DiscountType.AVIOS) {
                return gson.fromJson(json, AviosAvailableDiscount::class.java)
            }

            return gson.fromJson(json, AvailableDiscount::class.java)
        }

        return null
    }

}
