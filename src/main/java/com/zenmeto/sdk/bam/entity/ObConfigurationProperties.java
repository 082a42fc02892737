/*
 * Carries the SDK configuration recorded in an INFO tracking event: descriptive strings, capture
 * and display flags, and two string lists. toJSON writes every field, replacing null text with ""
 * and null lists with empty arrays. fromJSON reads the same keys back, so a round trip keeps all
 * values, except that nulls come back as empty strings or empty lists.
 */
package com.zenmeto.sdk.bam.entity;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ObConfigurationProperties {

    private String type;
    private String version;
    private String mode;
    private ArrayList<String> steps;
    private String environment;
    private String clientContext;
    private boolean manualCapture;
    private boolean cancellation;
    private boolean showDniGuide;
    private boolean showFacialCenterMessages;
    private boolean uploadAndCheck;
    private ArrayList<String> uploadAndCheckIdentifiers;
    private boolean eventsListener;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public ArrayList<String> getSteps() {
        return steps;
    }

    public void setSteps(ArrayList<String> steps) {
        this.steps = steps;
    }

    public String getEnvironment() {
        return environment;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public String getClientContext() {
        return clientContext;
    }

    public void setClientContext(String clientContext) {this.clientContext = clientContext; }

    public boolean isManualCapture() {
        return manualCapture;
    }

    public void setManualCapture(boolean manualCapture) {
        this.manualCapture = manualCapture;
    }

    public boolean isCancellation() {
        return cancellation;
    }

    public void setCancellation(boolean cancellation) {
        this.cancellation = cancellation;
    }

    public boolean isShowDniGuide() {
        return showDniGuide;
    }

    public void setShowDniGuide(boolean showDniGuide) {
        this.showDniGuide = showDniGuide;
    }

    public boolean isShowFacialCenterMessages() {
        return showFacialCenterMessages;
    }

    public void setShowFacialCenterMessages(boolean showFacialCenterMessages) {
        this.showFacialCenterMessages = showFacialCenterMessages;
    }

    public boolean isUploadAndCheck() {
        return uploadAndCheck;
    }

    public void setUploadAndCheck(boolean uploadAndCheck) {
        this.uploadAndCheck = uploadAndCheck;
    }

    public ArrayList<String> getUploadAndCheckIdentifiers() {
        return uploadAndCheckIdentifiers;
    }

    public void setUploadAndCheckIdentifiers(ArrayList<String> uploadAndCheckIdentifiers) {
        this.uploadAndCheckIdentifiers = uploadAndCheckIdentifiers;
    }

    public boolean isEventsListener() {
        return eventsListener;
    }

    public void setEventsListener(boolean eventsListener) {
        this.eventsListener = eventsListener;
    }

    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("type", type == null ? "" : this.type);
        json.put("version", version == null ? "" : this.version);
        json.put("mode", mode == null ? "" : this.mode);
        // Non-null lists are put as ArrayList objects rather than as JSONArray, which is why
        // fromJSON reads both lists through readList.
        json.put("steps", steps == null ? new JSONArray() : this.steps);
        json.put("environment", environment == null ? "" : this.environment);
        json.put("clientContext", clientContext == null ? "" : this.clientContext);
        json.put("manualCapture", this.manualCapture);
        json.put("cancellation", this.cancellation);
        json.put("showDniGuide", this.showDniGuide);
        json.put("showFacialCenterMessages", this.showFacialCenterMessages);
        json.put("uploadAndCheck", this.uploadAndCheck);
        json.put("eventsListener", this.eventsListener);
        json.put("uploadAndCheckIdentifiers", this.uploadAndCheckIdentifiers == null ? new JSONArray() : this.uploadAndCheckIdentifiers);
        return json;
    }

    /**
     * Every key is required: getString and getBoolean throw JSONException when a key is missing,
     * and the fields read before that point keep their new values.
     */
    public void fromJSON(JSONObject json) throws JSONException {
        this.type = json.getString("type");
        this.version = json.getString("version");
        this.mode = json.getString("mode");
        this.environment = json.getString("environment");
        this.clientContext = json.getString("clientContext");
        this.manualCapture = json.getBoolean("manualCapture");
        this.cancellation = json.getBoolean("cancellation");
        this.showDniGuide = json.getBoolean("showDniGuide");
        this.showFacialCenterMessages = json.getBoolean("showFacialCenterMessages");
        this.uploadAndCheck = json.getBoolean("uploadAndCheck");
        this.eventsListener = json.getBoolean("eventsListener");
        // Both lists are replaced with empty ones before reading, so entries from an earlier call
        // don't carry over.
        this.uploadAndCheckIdentifiers = new ArrayList<String>();
        this.steps = new ArrayList<String>();
        // This accepts a JSON array value, a list value, or a string holding array text.
        JSONArray list = readList(json, "uploadAndCheckIdentifiers");
        for (int j=0; j< list.length(); j++){
            uploadAndCheckIdentifiers.add(list.getString(j));
        }
        list = readList(json, "steps");
        for (int j=0; j< list.length(); j++){
            steps.add(list.getString(j));
        }
    }

    /**
     * Returns the value as a JSONArray: a JSONArray is returned as it is, a Collection is wrapped,
     * and anything else is read as text and parsed. Parsing throws JSONException if that text is
     * not a JSON array, and json.get throws if the key is missing.
     */
    private static JSONArray readList(JSONObject json, String key) throws JSONException {
        Object value = json.get(key);
        if (value instanceof JSONArray) {
            return (JSONArray) value;
        }
        if (value instanceof Collection) {
            return new JSONArray((Collection<?>) value);
        }
        return new JSONArray(json.getString(key));
    }
}
