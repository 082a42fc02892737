/*
 * Holds the fields of a transaction-creation request and turns them into a JSON string with
 * getJson. The public constants are the JSON keys, one per field. The constructors and setters
 * fill the fields, and getJson reads all of them into a new JSONObject on each call, so it
 * reflects the latest setter values.
 */
package com.zenmeto.sdk.backend.entity;

import com.zenmeto.sdk.logger.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class encapsulate the fields sent using createTransaction service
 */
public class NewTransactionRequest {
    /**
     * These keys appear as written in getJson's output, so renaming one changes the key in the
     * generated JSON.
     */
    public static final String USER_ID_JSON_KEY = "userID";
    public static final String FACIAL_JSON_KEY = "wFtype_Facial";
    public static final String ANTISPOOFING_JSON_KEY = "wFtype_Anti_Spoofing";
    public static final String OCR_JSON_KEY = "wFtype_OCR";
    public static final String VIDEO_JSON_KEY = "wFtype_Video";
    public static final String SIGN_JSON_KEY = "wFtype_Sign";
    public static final String NFC_JSON_KEY = "wFtype_VerifNFC";
    public static final String APP_JSON_KEY = "application";
    public static final String DOC_JSON_KEY = "docID";
    public static final String NAME_JSON_KEY = "name";
    public static final String LAST_NAME1_JSON_KEY = "lastname1";
    public static final String LAST_NAME2_JSON_KEY = "lastname2";
    public static final String COUNTRY_JSON_KEY = "country";
    public static final String MOBILE_JSON_KEY = "mobilePhone";
    public static final String EMAIL_JSON_KEY = "email";
    public static final String PRIORITY_JSON_KEY = "priority";
    public static final String MAX_RETRIES_JSON_KEY = "maxRetries";
    public static final String MAX_PROCESS_TIME_JSON_KEY = "maxProcessTime";
    public static final String CLIENT_ID_JSON_KEY = "clienteID";
    private static final String TAG = "NewTransactionRequest";
    private String userID;
    /**
     * Each boolean is written as a JSON true or false under its wFtype_ key.
     */
    private boolean facial;
    private boolean antiSpoofing;
    private boolean ocr;
    private boolean video;
    private boolean sign;
    private boolean verifNfc;
    private String application;
    private String docId;
    private String name;
    private String lastname1;
    private String lastname2;
    private String country;
    private String mobilePhone;
    private String email;
    /**
     * These are written as JSON numbers with no range check, and they stay 0 when the no-argument
     * constructor is used.
     */
    private int priority;
    private int maxRetries;
    private int maxProcessTime;
    private String clientId;

    /**
     * Leaves every String null, every boolean false and every int 0. getJson then leaves out each
     * null string, because JSONObject.put removes the key when the value is null.
     */
    public NewTransactionRequest() {
    }

    /**
     * The parameter order differs from the field and JSON order, so callers must match by
     * position. Here nfc is fifth, antiSpoofing sixth and sign seventh, while getJson writes
     * antiSpoofing right after facial.
     */
    public NewTransactionRequest(String userID, boolean facial, boolean ocr, boolean video, boolean nfc, boolean antiSpoofing, boolean sign, String application, String docId, String name, String lastname1, String lastname2, String country, String mobilePhone, String email, int priority, int maxRetries, int maxProcessTime, String clientId) {
        this.userID = userID;
        this.facial = facial;
        this.ocr = ocr;
        this.video = video;
        this.sign = sign;
        this.verifNfc = nfc;
        this.antiSpoofing = antiSpoofing;
        this.application = application;
        this.docId = docId;
        this.name = name;
        this.lastname1 = lastname1;
        this.lastname2 = lastname2;
        this.country = country;
        this.mobilePhone = mobilePhone;
        this.email = email;
        this.priority = priority;
        this.maxRetries = maxRetries;
        this.maxProcessTime = maxProcessTime;
        this.clientId = clientId;
    }

    public String getUserID() {
        return this.userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    /**
     * Accessor names follow the JSON key names, not the field names. The AntiSpoofing pair is
     * spelled differently from its key wFtype_Anti_Spoofing.
     */
    public boolean iswFtype_Facial() {
        return this.facial;
    }

    public void setwFtype_Facial(boolean facial) {
        this.facial = facial;
    }

    public boolean iswFtype_OCR() {
        return this.ocr;
    }

    public void setwFtype_OCR(boolean ocr) {
        this.ocr = ocr;
    }

    public boolean iswFtype_Video() {
        return this.video;
    }

    public void setwFtype_Video(boolean video) {
        this.video = video;
    }

    public boolean iswFtype_Sign() {
        return this.sign;
    }

    public void setwFtype_Sign(boolean sign) {
        this.sign = sign;
    }

    public boolean iswFtype_VerifNFC() {
        return this.verifNfc;
    }

    public void setwFtype_VerifNFC(boolean nfc) {
        this.verifNfc = nfc;
    }

    public boolean iswFtype_AntiSpoofing() {
        return this.antiSpoofing;
    }

    public void setwFtype_AntiSpoofing(boolean antiSpoofing) {
        this.antiSpoofing = antiSpoofing;
    }

    public String getApplication() {
        return this.application;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    /**
     * The docId and clientId accessors spell the suffix ID in capitals, unlike the field names.
     */
    public String getDocID() {
        return this.docId;
    }

    public void setDocID(String docID) {
        this.docId = docID;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLastname1() {
        return this.lastname1;
    }

    public void setLastname1(String lastname1) {
        this.lastname1 = lastname1;
    }

    public String getLastname2() {
        return this.lastname2;
    }

    public void setLastname2(String lastname2) {
        this.lastname2 = lastname2;
    }

    public String getCountry() {
        return this.country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getMobilePhone() {
        return this.mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getPriority() {
        return this.priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getMaxRetries() {
        return this.maxRetries;
    }

    public void setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    public int getMaxProcessTime() {
        return this.maxProcessTime;
    }

    public void setMaxProcessTime(int maxProcessTime) {
        this.maxProcessTime = maxProcessTime;
    }

    public String getClientID() {
        return this.clientId;
    }

    public void setClientID(String clientID) {
        this.clientId = clientID;
    }

    /**
     * If a JSONException occurs, the puts stop at the failing key. The part built so far is still
     * returned, and the error only goes to the debug log.
     */
    public String getJson() {
        JSONObject obj = new JSONObject();
        try {
            // A null userID or other null string drops its key from the output instead of writing
            // JSON null.
            obj.put(USER_ID_JSON_KEY, userID);
            obj.put(FACIAL_JSON_KEY, facial);
            obj.put(ANTISPOOFING_JSON_KEY, antiSpoofing);
            obj.put(OCR_JSON_KEY, ocr);
            obj.put(VIDEO_JSON_KEY, video);
            obj.put(SIGN_JSON_KEY, sign);
            obj.put(NFC_JSON_KEY, verifNfc);
            obj.put(APP_JSON_KEY, application);
            obj.put(DOC_JSON_KEY, docId);
            obj.put(NAME_JSON_KEY, name);
            obj.put(LAST_NAME1_JSON_KEY, lastname1);
            obj.put(LAST_NAME2_JSON_KEY, lastname2);
            obj.put(COUNTRY_JSON_KEY, country);
            obj.put(MOBILE_JSON_KEY, mobilePhone);
            obj.put(EMAIL_JSON_KEY, email);
            obj.put(PRIORITY_JSON_KEY, priority);
            obj.put(MAX_RETRIES_JSON_KEY, maxRetries);
            obj.put(MAX_PROCESS_TIME_JSON_KEY, maxProcessTime);
            obj.put(CLIENT_ID_JSON_KEY, clientId);
        } catch (JSONException e) {
            AppLogger.getInstance().d(TAG, e.toString());
        }

        // Returns the compact one-line form of the object.
        return obj.toString();
    }
}
