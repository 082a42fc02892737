/*
 * Chooses the PaymentMethod subclass from the "type" field of a payment method object and reads it
 * with a private Gson that uses LocalDateConverter for LocalDate fields. It never returns null:
 * any unrecognized type yields a PaymentMethod built by its no-argument constructor, not one read
 * from the JSON.
 */
package com.quanorex.core.net.converters

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.quanorex.core.services.ppm.responses.FullAviosPaymentMethod
import com.quanorex.core.services.ppm.responses.IberiaPaymentMethod
import com.quanorex.core.services.ppm.responses.OnHoldIberiaPayPaymentMethod
import com.quanorex.core.services.ppm.responses.OnHoldPaymentMethod
import com.quanorex.core.services.ppm.responses.PayPalPaymentMethod
import com.quanorex.core.services.ppm.responses.PaymentMethod
import com.quanorex.core.services.ppm.responses.VoucherPaymentMethod
import java.lang.reflect.Type
import javax.inject.Inject
import org.joda.time.LocalDate

class PaymentMethodConverter @Inject constructor(localDateConverter: LocalDateConverter) : JsonDeserializer<PaymentMethod> {

    /**
     * This Gson has no PaymentMethod adapter, so these fromJson calls fill subclasses by
     * reflection and cannot loop back into deserialize.
     */
    private val gson: Gson = GsonBuilder()
            .registerTypeAdapter(LocalDate::class.java, localDateConverter)
            .create()

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement,
                             typeOfT: Type,
                             context: JsonDeserializationContext): PaymentMethod {

        val jsonObject: JsonObject? = json.asJsonObject
        jsonObject?.let {

            val paymentType = jsonObject["type"].asString
            // Six type strings are recognized and matched exactly; "VOUCHER" gives
            // VoucherPaymentMethod, while "voucher" or a new type gets the fallback below.
            when (paymentType) {

                "ONHOLD" -> return gson.fromJson(json, OnHoldPaymentMethod::class.java)
                "PAYPAL" -> return gson.fromJson(json, PayPalPaymentMethod::class.java)
                "FULL_PAY_AVIOS" -> return gson.fromJson(json, FullAviosPaymentMethod::class.java)
                "ONHOLD_IBERIA_PAY" -> return gson.fromJson(json, OnHoldIberiaPayPaymentMethod::class.java)
                "VOUCHER" -> return gson.fromJson(json, VoucherPaymentMethod::class.java)
                "IBERIA_PAY" -> return gson.fromJson(json, IberiaPaymentMethod::class.java)

                else -> {
                }
            }

            // The JSON content is discarded here, so callers see only what the no-argument
            // constructor sets for unknown payment types.
            return PaymentMethod()
        }

        return PaymentMethod()
    }
}
