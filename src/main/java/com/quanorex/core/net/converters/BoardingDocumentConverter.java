/*
 * Gson deserializer that picks the concrete boarding document class from the JSON "type" field. A
 * match with the boarding-card constant yields a BoardingPassDocument, and anything else yields a
 * plain BoardingDocument. Both cases parse through a private Gson that holds only the injected
 * DateTime adapter, so the call does not loop back into this deserializer.
 */
package com.quanorex.core.net.converters;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.quanorex.checkin.models.boardingPasses.BoardingDocument;
import com.quanorex.checkin.models.boardingPasses.BoardingPassDocument;

import java.lang.reflect.Type;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class BoardingDocumentConverter implements JsonDeserializer<BoardingDocument> {

	private final Gson gson;

	@Inject
	public BoardingDocumentConverter(DateTimeConverter dateTimeConverter) {
		gson = new GsonBuilder().registerTypeAdapter(DateTime.class, dateTimeConverter).create();
	}

	@Override
	public BoardingDocument deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		JsonObject jsonObject = json.getAsJsonObject();
		if (jsonObject!=null){
			// A missing "type" key makes get return null, so getAsString throws.
			String type = jsonObject.get("type").getAsString();
			if (BoardingDocument.Companion.getBOARDING_CARD().equals(type)){
				return gson.fromJson(json, BoardingPassDocument.class);
			}
			else{
				return gson.fromJson(json, BoardingDocument.class);
			}
		}
		else{
			return null;
		}
    }
}
