/*
 * Gson deserializer for DocumentRequiredFieldOptions that hands the whole element to a private
 * Gson set up with the injected LocalDate adapter, so date fields inside the options parse with
 * that converter.
 */
package com.quanorex.core.net.converters;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.quanorex.core.services.trm.responses.entities.v3.DocumentRequiredFieldOptions;

import java.lang.reflect.Type;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.joda.time.LocalDate;

@Singleton
public class DocumentRequiredFieldsOptionsConverter implements JsonDeserializer<DocumentRequiredFieldOptions> {
	private final Gson gson;

	@Inject
	public DocumentRequiredFieldsOptionsConverter(LocalDateConverter localDateConverter) {
		gson = new GsonBuilder().registerTypeAdapter(LocalDate.class, localDateConverter).create();
	}

	@Override
	public DocumentRequiredFieldOptions deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		// Parsing with the private gson rather than the context keeps this deserializer from being
		// invoked again for the same type.
		return json.getAsJsonObject() != null ? gson.fromJson(json, DocumentRequiredFieldOptions.class) : null;
	}
}
