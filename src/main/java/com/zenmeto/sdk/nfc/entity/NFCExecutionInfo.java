/*
 * Records how an NFC run ended, as a numeric code, a description and an execute flag, and writes
 * them to JSON.
 */
package com.zenmeto.sdk.nfc.entity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class NFCExecutionInfo implements Serializable {

    private int code;

    private String description;

    private boolean execute;

    /**
     * Leaves code at 0, description null and execute false until the setters are used.
     */
    public NFCExecutionInfo(){

    }

    public NFCExecutionInfo(int code, String description, boolean execute ){
        this.code = code;
        this.description = description;
        this.execute = execute;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isExecute() {
        return execute;
    }

    public void setExecute(boolean execute) {
        this.execute = execute;
    }

    /**
     * @return The json object with the information contained in this object
     *
     * @throws JSONException
     */
    public JSONObject toJSON() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("code", code);
        // A null description drops this key, because org.json's put removes a key when its value
        // is null.
        object.put("description", description);
        // The JSON key is "isExecute", following the getter name rather than the field.
        object.put("isExecute", execute);
        return object;
    }
}
