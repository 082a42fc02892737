/*
 * Collects the parts of one NFC read (execution info, personal data, facial photo, chip
 * authentication result and an access-control flag) into one object. Each part is set on its own
 * through a setter, in any order, and stays null (or false for the flag) until then. toJSON nests
 * each part's own JSON under a fixed key.
 */
package com.zenmeto.sdk.nfc.entity;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class NFCData implements Serializable {

    private NFCExecutionInfo nfcExecutionInfo = null;

    private NFCPersonalData personalData = null;

    private NFCPhotoFacial nfcPhotoFacial = null;

    private NFCChipAuthenticationResult chipAuthenticationResult = null;

    /**
     * False until setAccessControl is called; it is written to JSON even when every other part is
     * missing.
     */
    private boolean accessControl = false;

    public NFCPersonalData getPersonalData() {
        return personalData;
    }

    public void setPersonalData(NFCPersonalData personalData) {
        this.personalData = personalData;
    }

    public NFCPhotoFacial getNfcPhotoFacial() {
        return nfcPhotoFacial;
    }

    public void setNfcPhotoFacial(NFCPhotoFacial nfcPhotoFacial) {
        this.nfcPhotoFacial = nfcPhotoFacial;
    }

    public NFCExecutionInfo getNfcExecutionInfo() {
        return nfcExecutionInfo;
    }

    public void setNfcExecutionInfo(NFCExecutionInfo nfcExecutionInfo) {
        this.nfcExecutionInfo = nfcExecutionInfo;
    }

    public NFCChipAuthenticationResult getChipAuthenticationResult() {
        return chipAuthenticationResult;
    }

    public void setChipAuthenticationResult(NFCChipAuthenticationResult chipAuthenticationResult) {
        this.chipAuthenticationResult = chipAuthenticationResult;
    }

    public boolean isAccessControl() {
        return accessControl;
    }

    public void setAccessControl(boolean accessControl) {
        this.accessControl = accessControl;
    }


    /**
     * @return The json object with the information contained in this object
     *
     * @throws JSONException
     */
    public JSONObject toJSON() throws JSONException, UnsupportedEncodingException {
        JSONObject object = new JSONObject();
        // A part that was never set is written as an empty object rather than left out, so
        // consumers always find all four keys.
        object.put("nfcExecutionInfo", nfcExecutionInfo != null ? nfcExecutionInfo.toJSON() : new JSONObject());
        object.put("personalData", personalData != null ? personalData.toJSON() : new JSONObject());
        object.put("nfcPhotoFacial", nfcPhotoFacial != null ? nfcPhotoFacial.toJSON() : new JSONObject());
        // The JSON key here is "chipAuthentication", not the field name.
        object.put("chipAuthentication", chipAuthenticationResult != null ? chipAuthenticationResult.toJSON() : new JSONObject());
        object.put("accessControl", accessControl);
        return object;
    }
}
