/*
 * Decodes an entry for an ancillary that failed to be deleted into the FailedToDeleteAncillary
 * subclass named by its "type" field, with four specific kinds and the base class for every other
 * value. Its private Gson has no custom adapters, so each subclass is filled by Gson's default
 * reflection alone.
 */
package com.quanorex.core.net.converters

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.quanorex.core.services.ass.responses.ancillaries.FailedToDeleteAncillary
import com.quanorex.core.services.ass.responses.ancillaries.FailedToDeleteBaggageAncillary
import com.quanorex.core.services.ass.responses.ancillaries.FailedToDeleteInsuranceAncillary
import com.quanorex.core.services.ass.responses.ancillaries.FailedToDeleteSeatAncillary
import com.quanorex.core.services.ass.responses.ancillaries.FailedToDeleteUpgradingAncillary
import java.lang.reflect.Type
import javax.inject.Inject

/**
 *
 * Class to deserialize a [FailedToDeleteAncillary] into its subtype according to its "type" field
 *
 */
class DeleteFailedAncillaryModelConverter @Inject constructor(): JsonDeserializer<FailedToDeleteAncillary?> {

    /**
     * The empty apply block leaves the builder at its defaults, so DateTime or other special
     * fields get no custom conversion here.
     */
    private val gson = GsonBuilder().apply {}.create()

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): FailedToDeleteAncillary? {
        val ancillaryObject: JsonObject? = json.asJsonObject
        return ancillaryObject?.let {
            // "SEAT", "BAGGAGE", "INSURANCE" and "UPGRADING" are matched exactly and
            // case-sensitively, and a missing "type" throws on asString.
            when (it.get("type").asString) {
                "SEAT" -> gson.fromJson(json, FailedToDeleteSeatAncillary::class.java)
                "BAGGAGE" -> gson.fromJson(json, FailedToDeleteBaggageAncillary::class.java)
                "INSURANCE" -> gson.fromJson(json, FailedToDeleteInsuranceAncillary::class.java)
                "UPGRADING" -> gson.fromJson(json, FailedToDeleteUpgradingAncillary::class.java)
                else -> gson.fromJson(json, FailedToDeleteAncillary::class.java)
            }
        }
    }


}
