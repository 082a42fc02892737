/*
 * Decodes an entry for a successfully deleted ancillary, where only "SEAT" yields a distinct
 * subclass, DeletedSeatAncillary, and every other type value is read as the base
 * SuccessfullyDeletedAncillary by a default-configured Gson.
 */
package com.quanorex.core.net.converters

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.quanorex.core.services.ass.responses.ancillaries.DeletedSeatAncillary
import com.quanorex.core.services.ass.responses.ancillaries.SuccessfullyDeletedAncillary
import java.lang.reflect.Type
import javax.inject.Inject

/**
 *
 * Class to deserialize a [SuccessfullyDeletedAncillary] into its subtype according to its "type" field
 *
 */
class SuccessfullyDeletedAncillaryModelConverter @Inject constructor(): JsonDeserializer<SuccessfullyDeletedAncillary?> {

    private val gson = GsonBuilder().apply {}.create()

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): SuccessfullyDeletedAncillary? {
        // Any JSON element that is not an object throws IllegalStateException from asJsonObject.
        val ancillaryObject: JsonObject? = json.asJsonObject
        return ancillaryObject?.let {
            // "BAGGAGE", "INSURANCE" and "UPGRADING" give the same result as the else branch, so
            // {"type":"BAGGAGE"} and {"type":"FOO"} both produce a SuccessfullyDeletedAncillary; a
            // missing "type" still throws.
            when (it.get("type").asString) {
                "SEAT" -> gson.fromJson(json, DeletedSeatAncillary::class.java)
                "BAGGAGE" -> gson.fromJson(json, SuccessfullyDeletedAncillary::class.java)
                "INSURANCE" -> gson.fromJson(json, SuccessfullyDeletedAncillary::class.java)
                "UPGRADING" -> gson.fromJson(json, SuccessfullyDeletedAncillary::class.java)
                else -> gson.fromJson(json, SuccessfullyDeletedAncillary::class.java)
            }
        }
    }


}
