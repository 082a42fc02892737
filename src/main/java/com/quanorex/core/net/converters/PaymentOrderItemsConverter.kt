/*
 * Deserializes payment items, reading objects whose "type" is exactly "IBERIA_PAY" as
 * IberiaPayPaymentOrderItem and every other type as plain PaymentItem. A single injected instance
 * holds a plain Gson with no adapters, so nested values use Gson's defaults and the fromJson calls
 * do not re-enter this deserializer.
 */
package com.quanorex.core.net.converters

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.quanorex.core.services.ppm.responses.entities.IberiaPayPaymentOrderItem
import com.quanorex.core.services.ppm.responses.entities.PaymentItem
import java.lang.reflect.Type
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PaymentOrderItemsConverter @Inject constructor() : JsonDeserializer<PaymentItem> {

    private var gson: Gson = GsonBuilder().create()

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement,
                             typeOfT: Type,
                             context: JsonDeserializationContext): PaymentItem? {

        val jsonObject: JsonObject? = json.asJsonObject
        jsonObject?.let {

            // The field must be present; a missing "type" makes asString fail and stops the whole
            // parse, rather than falling back to PaymentItem.
            val orderItemType = jsonObject["type"].asString
            when (orderItemType) {

                "IBERIA_PAY" -> {
                    return gson.fromJson(json, IberiaPayPaymentOrderItem::class.java)
                }

                else -> {
                }
            }

            return gson.fromJson(json, PaymentItem::class.java)
        }

        return null
    }

}
