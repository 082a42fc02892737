/*
 * Gson deserializer for RequiredFieldOptions that parses the element with its own default Gson,
 * which has no custom adapters registered, instead of using the caller's context.
 */
package com.quanorex.core.net.converters;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.quanorex.core.services.trm.responses.entities.RequiredFieldOptions;

import java.lang.reflect.Type;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RequiredFieldsConverter implements JsonDeserializer<RequiredFieldOptions> {
	private final Gson gson;

	@Inject
	public RequiredFieldsConverter() {
		gson = new GsonBuilder().create();
	}

	@Override
	public RequiredFieldOptions deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		// Handing the element to the private gson avoids re-entering this deserializer, which a
		// context call for the same type would do.
		return json.getAsJsonObject() != null ? gson.fromJson(json, RequiredFieldOptions.class) : null;
	}
}
