/*
 * Carries the chip's facial image as a MIME type plus image data held as a string, and toJSON
 * places the two under "mimeType" and "data".
 */
package com.zenmeto.sdk.nfc.entity;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class with the scanned NFC photo
 */
public class NFCPhotoFacial implements Serializable {

    /**
     * The image MIME type
     */
    private String mimeType;

    /**
     * The image data
     */
    private String data;

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * Both values go out exactly as set, with no encoding step here, and a field still null leaves
     * its key out of the object.
     */
    public JSONObject toJSON() throws JSONException, UnsupportedEncodingException {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("mimeType", mimeType);
        jsonObject.put("data", data);

        return jsonObject;
    }
}
