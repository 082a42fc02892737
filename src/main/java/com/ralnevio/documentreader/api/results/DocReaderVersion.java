/*
 * Builds a read-only version record from a JSON report. Core mode and core version come from the
 * JSON, the documents database is built from its DocList entry, and the API version is a constant
 * in the class. The string overload parses the text and delegates to the JSONObject overload, and
 * the private constructor forces creation through these two factories.
 */
package com.ralnevio.documentreader.api.results;

import com.ralnevio.documentreader.api.DocumentReader;

import org.json.JSONObject;

public class DocReaderVersion {
    public final String api;

    public final String core;

    public final String coreMode;

    public final DocReaderDocumentsDatabase database;

    private DocReaderVersion(String apiVersion, String coreVersion, String coreMode, DocReaderDocumentsDatabase database) {
        this.api = apiVersion;
        this.core = coreVersion;
        this.coreMode = coreMode;
        this.database = database;
    }

    public static DocReaderVersion fromJson(String json) {
        // Null, empty or unparsable input gives null instead of an exception, and parse errors are
        // only logged.
        if (json == null || json.isEmpty()) return null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            return fromJson(jsonObject);
        } catch (Exception e) {
            DocumentReader.Instance().LOG.d(e);
            return null;
        }
    }

    public static DocReaderVersion fromJson(JSONObject jsonObject) {
        if (jsonObject == null) return null;
        // optString returns an empty string for a missing key, so an absent CoreMode or
        // CoreVersion is stored as an empty string, not null.
        String coreMode = jsonObject.optString("CoreMode");
        String coreVersion = jsonObject.optString("CoreVersion");
        DocReaderDocumentsDatabase database = DocReaderDocumentsDatabase.fromJson(jsonObject.optString("DocList"));
        // The API version never depends on the input JSON.
        String apiVersion = "9.4.12820";
        return new DocReaderVersion(apiVersion, coreVersion, coreMode, database);
    }

}
