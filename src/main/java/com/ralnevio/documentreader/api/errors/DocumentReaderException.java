/*
 * Carries an integer error code with each document reader failure, and turns that code into a
 * readable name and message. The code constants are plain ints with gaps. Constructors either take
 * a code from the caller or, when given only a message or a cause, set the code to 500, the
 * STATE_EXCEPTION value. getErrorCodeName maps each known code to a fixed string and anything else
 * to UNKNOWN. getMessage replaces the text for three codes and otherwise puts the code in front of
 * the superclass message.
 */
package com.ralnevio.documentreader.api.errors;

import com.ralnevio.common.exception.RegulaException;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * This exception is thrown at any error during initial process and going on response handling.
 */
public class DocumentReaderException extends RegulaException {

    /**
     * The codes are not contiguous: 6, 11 and 31 to 39, among others, have no constant, and
     * getErrorCodeName returns UNKNOWN for them.
     */
    public static final int INITIALIZATION_CORE_ABSENT = 0;
    public static final int INITIALIZATION_FAILED = 1;
    public static final int INCORRECT_SCENARIO = 2;
    public static final int NO_RESULT = 3;
    public static final int REMOVE_DATABASE = 4;
    public static final int FETCHING_DATABASE = 5;
    public static final int DB_DESCRIPTION_NOT_FOUND = 7;
    public static final int SAVE_DB = 8;
    public static final int DOWNLOAD_DB_INCORRECT_CHECKSUM = 9;
    public static final int DOWNLOAD_DB = 10;
    public static final int RFID_ERROR = 12;
    public static final int LICENSE_ABSENT_OR_CORRUPTED = 13;
    public static final int LICENSE_INVALID_DATE = 14;
    public static final int LICENSE_INVALID_VERSION = 15;
    public static final int LICENSE_INVALID_DEVICE_ID = 16;
    public static final int LICENSE_INVALID_SYSTEM_OR_APP_ID = 17;
    public static final int LICENSE_NO_CAPABILITIES = 18;
    public static final int LICENSE_NO_AUTHENTICITY = 19;
    public static final int RECORD_PROCESS_INVALID_OUTPUT_URL = 20;
    public static final int LICENSE_ONLINE_ERROR = 21;
    public static final int LICENSE_NO_DATABASE = 22;
    public static final int LICENSE_DATABASE_INCORRECT = 23;
    public static final int INVALID_TCC_PARAMS = 24;
    public static final int ALREADY_IN_PROGRESS = 25;
    public static final int START_BACKEND_PROCESSING = 26;
    public static final int ADD_DATA_TO_PACKAGE = 27;
    public static final int FINALIZE_FAILED = 28;
    public static final int CAMERA_NO_PERMISSION = 29;
    public static final int CAMERA_NOT_AVAILABLE = 30;
    public static final int CANNOT_USE_CAMERA_IN_SCENARIO = 40;
    public static final int BLUETOOTH_NO_PERMISSION = 41;
    public static final int BACKEND_ONLINE_PROCESSING = 303;
    public static final int WRONG_INPUT = 400;
    public static final int STATE_EXCEPTION = 500;
    public static final int BLE_EXCEPTION = 600;
    public static final int FEATURE_BLUETOOTH_LE_NOT_SUPPORTED = 601;
    public static final int APP_BACKGROUND = 700;
    public static final int ONLINE_PROCESSING_WRONG_INPUT = 800;
    public static final int MDL_EXCEPTION = 900;
    public static final int NATIVE_JAVA_EXCEPTION = 1000;
    /**
     * 410 and 411 are declared after 1000 but fall between 400 and 500 in value.
     */
    public static final int RESULT_UNAVAILABLE = 410;
    public static final int RESULT_WRONG_OUTPUT = 411;

    /**
     * The code is handed to the superclass constructor unchanged, and nothing here checks it
     * against the constants above.
     */
    public DocumentReaderException(@DocumentReaderErrorCodes int errorCode) {
        super(errorCode);
    }

    public DocumentReaderException(int errorCode, String message) {
        super(errorCode, message);
    }

    /**
     * This constructor gives the superclass no code, so errorCode is overwritten afterwards with
     * 500. getMessage then yields "Error code=500 : " followed by the superclass message.
     */
    public DocumentReaderException(String message) {
        super(message);
        errorCode = 500;
    }

    public DocumentReaderException(String message, Throwable cause) {
        super(message, cause);
        errorCode = 500;
    }

    /**
     * Uses the same default of 500 as the message-only constructors, assigned after super(cause)
     * returns.
     */
    public DocumentReaderException(Throwable cause) {
        super(cause);
        errorCode = 500;
    }

    /**
     * Calls super(cause) and only then assigns the caller's code, so this code replaces whatever
     * the superclass constructor left in errorCode.
     */
    public DocumentReaderException(int errorCode, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
    }

    /**
     * Returns the superclass value unchanged. Overriding the method lets the error-code annotation
     * sit on the return type.
     */
    @Override
    @DocumentReaderErrorCodes
    public int getErrorCode() {
        return super.getErrorCode();
    }

    public String getErrorCodeName() {
        // Switches on getErrorCode(), so a subclass that overrides that getter changes the name
        // chosen here. getMessage below reads the field directly instead.
        switch (getErrorCode()) {
            case INITIALIZATION_CORE_ABSENT:
                return "INITIALIZATION_CORE_ABSENT";
            case INITIALIZATION_FAILED:
                return "INITIALIZATION_FAILED";
            case INCORRECT_SCENARIO:
                return "INCORRECT_SCENARIO";
            case NO_RESULT:
                return "NO_RESULT";
            case REMOVE_DATABASE:
                return "REMOVE_DATABASE";
            case FETCHING_DATABASE:
                return "FETCHING_DATABASE";
            case DB_DESCRIPTION_NOT_FOUND:
                return "DB_DESCRIPTION_NOT_FOUND";
            case SAVE_DB:
                return "SAVE_DB";
            case DOWNLOAD_DB_INCORRECT_CHECKSUM:
                return "DOWNLOAD_DB_INCORRECT_CHECKSUM";
            case DOWNLOAD_DB:
                return "DOWNLOAD_DB";
            case RFID_ERROR:
                return "RFID_ERROR";
            case LICENSE_ABSENT_OR_CORRUPTED:
                return "LICENSE_ABSENT_OR_CORRUPTED";
            case LICENSE_INVALID_DATE:
                return "LICENSE_INVALID_DATE";
            case LICENSE_INVALID_VERSION:
                return "LICENSE_INVALID_VERSION";
            case LICENSE_INVALID_DEVICE_ID:
                return "LICENSE_INVALID_DEVICE_ID";
            case LICENSE_INVALID_SYSTEM_OR_APP_ID:
                return "LICENSE_INVALID_SYSTEM_OR_APP_ID";
            case LICENSE_NO_CAPABILITIES:
                return "LICENSE_NO_CAPABILITIES";
            case LICENSE_NO_AUTHENTICITY:
                return "LICENSE_NO_AUTHENTICITY";
            case RECORD_PROCESS_INVALID_OUTPUT_URL:
                return "RECORD_PROCESS_INVALID_OUTPUT_URL";
            case LICENSE_ONLINE_ERROR:
                return "LICENSE_ONLINE_ERROR";
            case LICENSE_NO_DATABASE:
                return "LICENSE_NO_DATABASE";
            case LICENSE_DATABASE_INCORRECT:
                return "LICENSE_DATABASE_INCORRECT";
            case INVALID_TCC_PARAMS:
                return "INVALID_TCC_PARAMS";
            case ALREADY_IN_PROGRESS:
                return "ALREADY_IN_PROGRESS";
            case START_BACKEND_PROCESSING:
                return "START_BACKEND_PROCESSING";
            case ADD_DATA_TO_PACKAGE:
                return "ADD_DATA_TO_PACKAGE";
            case FINALIZE_FAILED:
                return "FINALIZE_FAILED";
            // Two names differ from their constants: CAMERA_NO_PERMISSION (29) yields
            // CAMERA_PERMISSION_DENIED and CAMERA_NOT_AVAILABLE (30) yields NO_CAMERA, so log text
            // cannot be matched to constants by name alone.
            case CAMERA_NO_PERMISSION:
                return "CAMERA_PERMISSION_DENIED";
            case CAMERA_NOT_AVAILABLE:
                return "NO_CAMERA";
            case CANNOT_USE_CAMERA_IN_SCENARIO:
                return "CANNOT_USE_CAMERA_IN_SCENARIO";
            case BLUETOOTH_NO_PERMISSION:
                return "BLUETOOTH_NO_PERMISSION";
            case BACKEND_ONLINE_PROCESSING:
                return "BACKEND_ONLINE_PROCESSING";
            case WRONG_INPUT:
                return "WRONG_INPUT";
            case STATE_EXCEPTION:
                return "STATE_EXCEPTION";
            case BLE_EXCEPTION:
                return "BLE_EXCEPTION";
            case FEATURE_BLUETOOTH_LE_NOT_SUPPORTED:
                return "FEATURE_BLUETOOTH_LE_NOT_SUPPORTED";
            case APP_BACKGROUND:
                return "APP_BACKGROUND";
            case ONLINE_PROCESSING_WRONG_INPUT:
                return "ONLINE_PROCESSING_WRONG_INPUT";
            case MDL_EXCEPTION:
                return "MDL_EXCEPTION";
            case NATIVE_JAVA_EXCEPTION:
                return "NATIVE_JAVA_EXCEPTION";
            case RESULT_UNAVAILABLE:
                return "RESULT_UNAVAILABLE";
            case RESULT_WRONG_OUTPUT:
                return "RESULT_WRONG_OUTPUT";
            // Any code without a case, such as 6 or 11, falls through to UNKNOWN rather than
            // throwing.
            default:
                return "UNKNOWN";

        }

    }

    @Override
    public String getMessage() {
        // Three codes get a fixed text that drops the superclass message entirely. Any other code,
        // for example 25 with superclass message m, gives "Error code=25 : m". If the superclass
        // message is null, the text ends in "null".
        switch (errorCode) {
            case CANNOT_USE_CAMERA_IN_SCENARIO:
                return "The chosen camera cannot be used in this scenario";
            case FEATURE_BLUETOOTH_LE_NOT_SUPPORTED:
                return "Device doesn't have BLE support";
            case INVALID_TCC_PARAMS:
                return "Failed to set TCC params";
            default:
                return "Error code=" + errorCode + " : " + super.getMessage();
        }
    }

    /**
     * Source retention means the compiler drops this annotation, so it marks the constructor
     * parameter and the getErrorCode return without any run-time check.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DocumentReaderErrorCodes {
    }
}
