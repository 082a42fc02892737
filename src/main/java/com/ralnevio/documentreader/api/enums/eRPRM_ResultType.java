/*
 * Defines integer codes for the kinds of result a document reading run can produce, as plain
 * public int constants on a class rather than a Java enum. Because they are ints, any value
 * compiles where one is expected, and nothing here checks that a number is one of the listed
 * codes. The numbering has gaps and the declarations are not in numeric order, so look codes up by
 * value, not by position.
 */
package com.ralnevio.documentreader.api.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class eRPRM_ResultType {

    /**
     * -1 is kept apart from RPRM_RESULT_TYPE_EMPTY, because 0 is itself a listed type and the two
     * must not be merged.
     */
    public static final int NONE = -1;
    public static final int RPRM_RESULT_TYPE_EMPTY = 0;
    public static final int RPRM_RESULT_TYPE_RAW_IMAGE = 1;
    public static final int RPRM_RESULT_TYPE_FILE_IMAGE = 2;
    public static final int RPRM_RESULT_TYPE_MRZ_OCR_EXTENDED = 3;
    public static final int RPRM_RESULT_TYPE_BARCODES = 5;
    public static final int RPRM_RESULT_TYPE_GRAPHICS = 6;
    public static final int RPRM_RESULT_TYPE_MRZ_TEST_QUALITY = 7;
    public static final int RPRM_RESULT_TYPE_DOCUMENT_TYPES_CANDIDATES = 8;
    public static final int RPRM_RESULT_TYPE_CHOSEN_DOCUMENT_TYPE_CANDIDATE = 9;
    public static final int RPRM_RESULT_TYPE_DOCUMENTS_INFO_LIST = 10;
    public static final int RPRM_RESULT_TYPE_OCR_LEXICAL_ANALYZE = 15;
    public static final int RPRM_RESULT_TYPE_RAW_UNCROPPED_IMAGE = 16;
    public static final int RPRM_RESULT_TYPE_VISUAL_OCR_EXTENDED = 17;
    public static final int RPRM_RESULT_TYPE_BAR_CODES_TEXT_DATA = 18;
    public static final int RPRM_RESULT_TYPE_BAR_CODES_IMAGE_DATA = 19;
    public static final int RPRM_RESULT_TYPE_AUTHENTICITY = 20;
    public static final int RPRM_RESULT_TYPE_BAYER_IMAGE = 24;
    public static final int RPRM_RESULT_TYPE_MAGNETIC_STRIPE = 25;
    public static final int RPRM_RESULT_TYPE_MAGNETIC_STRIPE_TEXT_DATA = 26;
    public static final int RPRM_RESULT_TYPE_FIELD_FILE_IMAGE = 27;
    public static final int RPRM_RESULT_TYPE_DATABASE_CHECK = 28;
    public static final int RPRM_RESULT_TYPE_FINGERPRINT_TEMPLATE_ISO = 29;
    public static final int RPRM_RESULT_TYPE_INPUT_IMAGE_QUALITY = 30;
    public static final int RPRM_RESULT_TYPE_LIVE_PORTRAIT = 32;
    public static final int RPRM_RESULT_TYPE_STATUS = 33;
    public static final int RPRM_RESULT_TYPE_PORTRAIT_COMPARISON = 34;
    public static final int RPRM_RESULT_TYPE_EXT_PORTRAIT = 35;
    public static final int RPRM_RESULT_TYPE_TEXT = 36;
    public static final int RPRM_RESULT_TYPE_IMAGES = 37;
    /**
     * The position codes are not contiguous: 61 and 62 are here, and 85 is declared before 73 on
     * the next lines.
     */
    public static final int RPRM_RESULT_TYPE_MRZ_POSITION = 61;
    public static final int RPRM_RESULT_TYPE_BARCODE_POSITION = 62;
    public static final int RPRM_RESULT_TYPE_DOCUMENT_POSITION = 85;
    public static final int RPRM_RESULT_TYPE_BSI_XML_V2 = 73;
    /**
     * 100 sits directly below the RFID group that starts at 101, so the two ranges touch with no
     * spare value between them.
     */
    public static final int RPRM_RESULT_TYPE_CUSTOM = 100;
    public static final int RPRM_RESULT_TYPE_MDL_PARSED_RESPONSE = 121;

    /**
     * These are declared in reverse numeric order, 125 before 124, and each value is still
     * distinct.
     */
    public static final int RPRM_RESULT_TYPE_VDS = 125;
    public static final int RPRM_RESULT_TYPE_VDS_NC = 124;

    /**
     * 23 falls numerically between 20 and 24 above, but it is declared here, after the 121 to 125
     * codes.
     */
    public static final int RPRM_RESULT_TYPE_EOS_IMAGE = 23;

    public static final int RPRM_RESULT_TYPE_HOLO_PARAMS = 47;

    public static final int RPRM_RESULT_TYPE_INTERNAL_RFID_SESSION = 48;
    public static final int RPRM_RESULT_TYPE_INTERNAL_ENCRYPTED_RCL = 49;
    public static final int RPRM_RESULT_TYPE_INTERNAL_LICENSE = 50;

    // Rfid

    public static final int RFID_RESULT_TYPE_RFID_RAW_DATA = 101;
    /**
     * The RFID codes run from 101 to 105 without gaps. The next one, 109, leaves 106 to 108
     * unassigned in this class.
     */
    public static final int RFID_RESULT_TYPE_RFID_TEXT_DATA = 102;
    public static final int RFID_RESULT_TYPE_RFID_IMAGE_DATA = 103;
    public static final int RFID_RESULT_TYPE_RFID_BINARY_DATA = 104;
    public static final int RFID_RESULT_TYPE_RFID_ORIGINAL_GRAPHICS = 105;

    public static final int RFID_RESULT_TYPE_RFID_DTC_VC = 109;


    /**
     * Source retention means the compiler drops this annotation, so it has no run-time effect and
     * cannot be read by reflection.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ResultTypeValues {

    }
}
