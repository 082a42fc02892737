package com.ralnevio.documentreader.api.results;

import android.graphics.Bitmap;

import com.ralnevio.documentreader.api.DocumentReader;
import com.ralnevio.documentreader.api.internal.parser.DocReaderResultsJsonParser;
import com.ralnevio.documentreader.api.results.authenticity.DocumentReaderAuthenticityResult;
import com.ralnevio.documentreader.api.results.rfid.AccessControlProcedureType;
import com.ralnevio.documentreader.api.results.rfid.Application;
import com.ralnevio.documentreader.api.results.rfid.CertificateChain;
import com.ralnevio.documentreader.api.results.rfid.File;
import com.ralnevio.documentreader.api.results.rfid.RFIDSessionData;
import com.ralnevio.documentreader.api.results.rfid.SecurityObject;
import com.ralnevio.documentreader.api.results.rfid.SignerInfo;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.ListIterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result set of one processing run. clone relies on Object.clone, which copies field references
 * only. The lists, arrays and nested results stay shared between a clone and its original, so
 * clear() on either empties both.
 */
public class DocumentReaderResults implements Cloneable {

    /**
     * Defines the tilt type of hologram.
     */
    public int hologramTiltType = 0;

    /**
     * Graphic fields, including text fields that have image field type.
     */
    public DocumentReaderGraphicResult graphicResult = null;

    /**
     * Automatically obtained textual fields.
     */
    public DocumentReaderTextResult textResult = null;

    /**
     * Barcode reading results.
     */
    public DocumentReaderBarcodeResult barcodeResult = null;

    /**
     * Authenticity check results.
     */
    public DocumentReaderAuthenticityResult authenticityResult = null;

    /**
     * The location of the face portrait on the scanned picture according to the  Visual Inspection Zones ISO standard is represented as two pairs  of Y,X coordinates of the upper left and bottom right corners of the portrait.
     */
    public List<ElementPosition> documentPosition = new ArrayList<>();

    /**
     * The location of the barcode on the scanned picture according to the VIZ ISO standard is represented as two pairs  of Y,X coordinates of the upper left and bottom right corners of the barcode.
     */
    public List<ElementPosition> barcodePosition = new ArrayList<>();

    /**
     * The location of the MRZ on the scanned picture, according to the VIZ ISO standard, is represented with two pairs of Y,X coordinates of the upper left and bottom right corners of the MRZ.
     */
    public List<ElementPosition> mrzPosition = new ArrayList<>();

    /**
     * Image quality data.
     */
    public List<ImageQualityGroup> imageQuality = new ArrayList<>();

    /**
     * Document types accepted in the keyboard input mode.
     */
    public List<DocumentReaderDocumentType> documentType = new ArrayList<>();

    /**
     * Contains the document liveness rectangles indicating the regions on the scanned document.
     */
    public List<DocLivenessRect> docLivenessRects = new ArrayList<>();

    /**
     * Raw results contains the complete parsed data in JSON format.
     * It is no longer recommended to read fields from it, as they can be changed in a future release, which can lead to undefined results. Use the field-specific APIs instead.
     */
    public String rawResult = "";

    /**
     * This field is used during RFID processing and contains a results set in a human-readable form.
     */
    public String dtcData;

    /**
     * This field is used during RFID processing and contains a results set in a human-readable form according to BSI TR-03135 standard.
     */
    public String bsiTr03135Results;

    /**
     * Whether or not the rfid was passed.
     */
    public int rfidResult = 1;

    /**
     * This field is used during RFID processing and contains the data read from the RFID-chip.
     */
    public RFIDSessionData rfidSessionData;

    /**
     * if a non-zero value is present, could be used as a chip page number for barcodes with multiple pages.
     */
    public int chipPage = 0;

    /**
     * If more than one barcode is found on the image, the field will contain the number of additional barcodes.
     */
    public int morePagesAvailable = -1;

    /**
     * Elapsed processing time.
     */
    public int elapsedTime = 0;

    public int elapsedTimeRFID = 0;

    /**
     * Boolean value indicating that the high-resolution picture has been applied.
     */
    public boolean highResolution;

    public int irElapsedTime;

    /**
     * Contains ratio between PPM and IPPMusing in color measurements.
     */
    public Integer ppmIn;

    /**
     * If it is a page from the document model that has multiple appearances or animations, it contains an image id corresponding to the associated animation frame.
     */
    public int animationImage = 0;

    /**
     * If it is a page from the document model that has multiple appearances or animations, it contains a sequence of animation frames images.
     */
    public int[] multipageAnimationImage;

    /**
     * Aggregate status of all checks. The estimate is automatically formed based on all the checks described.
     */
    public DocumentReaderResultsStatus status = DocumentReaderResultsStatus.fromJson(null);

    /**
     * used for document detection in some specific threads.
     */
    public int processingFinishedStatus;

    /**
     * used for document video capture.
     */
    public String videoCaptureSessionId;

    /**
     * Seals data in JSON format.
     */
    public VDSData vdsData;
    /**
     * Non-compact seals data.
     */
    public VDSNCData vdsncData;

    /**
     * Contains document image parameters transferred for updating liveness data.
     */
    public JSONArray imageInputParamUpd;
    /**
     * Contains document image parameters transferred for updating liveness data.
     */
    public JSONObject imageInputParamUv;

    public TransactionInfo transactionInfo = new TransactionInfo();

    /**
     * Return the value of the text field passed to the function. It is possible to specify the lcid language, and you should also consider to trust one of the data sources.
     *
     * @param fieldType The text field type that has to be returned.
     * @param lcid      It is useless for RFID data.
     * @param source    Preferred data source. In case of incorrect data source the function returns null.
     *                  Preferred data source must be one of the following values:{@link Source}.
     * @return Value that has been found by the fieldType from the trusted source, incredible or null, if no data has been found.
     */
    public String getTextFieldValueByType(int fieldType, int lcid, int source) {
        // Passes original=false, so when a specific source is given the converted value is
        // returned, not originalValue.
        return getTextFieldValueByType(fieldType, lcid, source, false);
    }

    /**
     * Return the value of the text field passed to the function. It is possible to specify the lcid language, source of the text and if it should be converted to latin.
     *
     * @param fieldType The text field type that has to be returned.
     * @param lcid      It is useless for RFID data.
     * @param source    Preferred data source. In case of incorrect data source the function returns null.
     *                  Preferred data source must be one of the following values:{@link Source}.
     * @param original  A boolean value showing if the text should be returned as is or converted to latin.
     * @return Value that has been found by the fieldType from the trusted source, incredible or null, if no data has been found.
     */
    public String getTextFieldValueByType(int fieldType, int lcid, int source, boolean original) {
        if (textResult == null) {
            return null;
        }
        // An lcid of -1 prefers the field with lcid 0 and otherwise takes the last field of that
        // type. See findByTypeAndLcid.
        DocumentReaderTextField textField = findByTypeAndLcid(fieldType, lcid);
        if (textField == null) {
            return null;
        }
        // -1 means any source
        if (source == -1) {
            // With any source the field-level value is returned and the original flag has no
            // effect.
            return textField.value;
        }
        // The first value whose sourceType matches is used. If the field exists but has no value
        // from that source, the result is still null.
        DocumentReaderValue value = findBySource(textField, source);
        if (value == null) {
            return null;
        }
        if (original) {
            return value.originalValue;
        }
        return value.value;
    }

    /**
     * Return the value of the text field passed to the function. It is possible to specify the lcid language.
     *
     * @param fieldType The text field type that has to be returned.
     * @param lcid      The LCID of the language.
     * @return Value that has been found by the filedType and lcid.
     */
    public String getTextFieldValueByType(int fieldType, int lcid) {
        // Source -1 means any source, so this returns the field-level value.
        return getTextFieldValueByType(fieldType, lcid, -1);
    }

    /**
     * Return the value of the text field passed to the function. It is possible to specify only the field type.
     *
     * @param fieldType The text field type that has to be returned.
     * @return Value that has been found by the filedType and lcid.
     */
    public String getTextFieldValueByType(int fieldType) {
        // lcid -1 prefers the lcid-0 field and falls back to the last field of the type.
        return getTextFieldValueByType(fieldType, -1);
    }

    /**
     * Return the value of the text field passed to the function. It is possible to specify the field type and source of the text data.
     *
     * @param fieldType The text field type Preferred that has to be returned.
     * @param source    Preferred data source. In case of incorrect data source the function returns null.
     *                  Preferred data source must be one of the following values:{@link Source}.
     * @return Value that has been found by the fieldType from the trusted source, incredible or null, if no data has been found.
     */
    public String getTextFieldValueByTypeAndSource(int fieldType, int source) {
        // lcid -1: the lcid-0 field, or else the last field of the type.
        return getTextFieldValueByType(fieldType, -1, source);
    }

    /**
     * Return the value of the text field passed to the function. It is possible to specify the field type, source of the text and if it should be converted to latin.
     *
     * @param fieldType The text field type Preferred that has to be returned.
     * @param source    Preferred data source. In case of incorrect data source the function returns null.
     *                  Preferred data source must be one of the following values:{@link Source}.
     * @param original  A boolean value showing if the text that was captured by the document scanner should be returned.
     * @return Value that has been found by the fieldType from the trusted source, incredible or null, if no data has been found.
     */
    public String getTextFieldValueByTypeAndSource(int fieldType, int source, boolean original) {
        return getTextFieldValueByType(fieldType, -1, source, original);
    }

    /**
     * Returns the DocumentReaderTextField object for the specified field type. This function is intended for internal use only.
     * It is important to note that when extracting the text field, it may be necessary to provide a specific LCID (language value). If the LCID is not provided, the default value of -1 will be used and the field with LCID 0 is returned, or else the last matching field.
     *
     * @param fieldType The field type for which the DocumentReaderTextField object should be retrieved.
     * @return The DocumentReaderTextField object.
     */
    public DocumentReaderTextField getTextFieldByType(int fieldType) {
        return getTextFieldByType(fieldType, -1);
    }

    /**
     * Returns the DocumentReaderTextField object with the specified field type and LCID (language value). This function is intended for internal use only.
     *
     * @param fieldType The field type for which the DocumentReaderTextField object should be retrieved.
     * @param lcid      The LCID value.
     * @return The DocumentReaderTextField object.
     */
    public DocumentReaderTextField getTextFieldByType(int fieldType, int lcid) {
        // findByTypeAndLcid already returns null when textResult or its fields list is null.
        return findByTypeAndLcid(fieldType, lcid);
    }


    public int getTextFieldStatusByType(int fieldType, int lcid) {
        // The same 2 is returned when there are no text results and when the field is missing. A
        // field whose stored status is 2 looks the same to the caller.
        if (textResult == null) return 2;
        DocumentReaderTextField textField = findByTypeAndLcid(fieldType, lcid);
        if (textField == null) return 2;
        return textField.status;
    }

    public int getTextFieldStatusByType(int fieldType) {
        // The default lcid here is 0, not -1 as in the value getters. Only a field with lcid
        // exactly 0 matches, with no fallback to another language.
        return getTextFieldStatusByType(fieldType, 0);
    }

    /**
     * Get grahpic field by type and source.
     *
     * @param fieldType The graphic field type that has to be returned.
     * @param source    Preferred data source, or -1 for any source.
     * @return Graphic field object that has been found by the fieldType and source.
     */
    public DocumentReaderGraphicField getGraphicFieldByType(int fieldType, int source) {
        // pageIndex -1 matches fields on any page.
        return getGraphicFieldByType(fieldType, source, -1);
    }

    /**
     * Get grahpic field by type, source and page index.
     *
     * @param fieldType    The graphic field type that has to be returned.
     * @param pageIndex The index of the document page which can be 1 or 2.
     * @return Graphic field object that has been found by the fieldType and pageIndex.
     */
    public DocumentReaderGraphicField getGraphicFieldByType(int fieldType, int source, int pageIndex) {
        // light 0 turns off filtering by light.
        return getGraphicFieldByType(fieldType, source, pageIndex, 0);
    }

    /**
     * Get grahpic field by type, source and light.
     *
     * @param fieldType The graphic field type that has to be returned.
     * @param source    Preferred data source. In case of incorrect data source the function returns null.
     *                  Preferred data source must be one of the following values:{@link Source}.
     * @param light     The color filter applied to the graphic field such as {@link eGraphicFieldLight}.
     * @return Graphic field object that has been found by the fieldType, source and light.
     */
    public DocumentReaderGraphicField getGraphicFieldByType(int fieldType, int source, int pageIndex, int light) {
        if (graphicResult == null) {
            return null;
        }
        // Filters run in three passes on a private list: type and page first, then source, then
        // light. The caller's field list is never modified.
        List<DocumentReaderGraphicField> graphicFields = new ArrayList<>();
        // If graphicResult.fields is changed during the loop, collection stops early and only the
        // fields gathered so far are filtered.
        try {
            for (DocumentReaderGraphicField field : graphicResult.fields) {
                if (field == null) continue;
                if ((field.fieldType == fieldType) && ((pageIndex == -1) || (pageIndex == field.pageIndex)))
                    graphicFields.add(field);
            }
        } catch (ConcurrentModificationException e) {

        }
        // Source -1 skips source filtering.
        if (source != -1) {
            ListIterator<DocumentReaderGraphicField> iter = graphicFields.listIterator();
            while (iter.hasNext()) {
                if (iter.next().sourceType != source) {
                    iter.remove();
                }
            }
        }
        // Light 0 skips light filtering, so 0 cannot be asked for as a specific light value.
        if (light != 0) {
            ListIterator<DocumentReaderGraphicField> iter = graphicFields.listIterator();
            while (iter.hasNext()) {
                if (iter.next().light != light) {
                    iter.remove();
                }
            }
        }
        // When several fields share type, page, source and light, the first one in the original
        // list order wins.
        if (graphicFields.size() > 0) {
            return graphicFields.get(0);
        } else {
            return null;
        }
    }

    /**
     * Get a bitmap of graphic field by type, source and light.
     *
     * @param fieldType The graphic field type that has to be returned.
     * @param source    Preferred data source. In case of incorrect data source the function returns null.
     *                  Preferred data source must be one of the following values:{@link Source}.
     * @param light     The color filter applied to the graphic field such as {@link eGraphicFieldLight}.
     * @return Graphic field image object that has been found by the fieldType, source and light.
     */
    public Bitmap getGraphicFieldImageByType(int fieldType, int source, int pageIndex, int light) {
        // Null when no field matches. Otherwise the result is whatever the field's getBitmap
        // returns.
        DocumentReaderGraphicField graphicField = getGraphicFieldByType(fieldType, source, pageIndex, light);

        if (graphicField != null) {
            return graphicField.getBitmap();
        } else {
            return null;
        }
    }

    /**
     * Get a bitmap of graphic field by type, source and page index.
     *
     * @param fieldType    The graphic field type that has to be returned.
     * @param source       Preferred data source. In case of incorrect data source the function returns null.
     *                     Preferred data source must be one of the following values:{@link Source}.
     * @param pageIndex The index of the document page which can be 1 or 2.
     * @return Graphic field image object that has been found by the fieldType, source and pageIndex.
     */
    public Bitmap getGraphicFieldImageByType(int fieldType, int source, int pageIndex) {
        // Light 0 means any light.
        return getGraphicFieldImageByType(fieldType, source, pageIndex, 0);
    }

    /**
     * Get a bitmap of graphic field by type and source.
     *
     * @param fieldType The graphic field type that has to be returned.
     * @param source    Preferred data source. In case of incorrect data source the function returns null.
     *                  Preferred data source must be one of the following values:{@link Source}.
     * @return Graphic field image object that has been found by the fieldType and source.
     */
    public Bitmap getGraphicFieldImageByType(int fieldType, int source) {
        // pageIndex -1 means any page.
        return getGraphicFieldImageByType(fieldType, source, -1);
    }

    /**
     * Get a bitmap of graphic field by type and light.
     *
     * @param fieldType The graphic field type that has to be returned.
     * @return Graphic field image object that has been found by the fieldType.
     */
    public Bitmap getGraphicFieldImageByType(int fieldType) {
        // Source -1 means any source, so this returns the image of the first field of this type on
        // any page.
        return getGraphicFieldImageByType(fieldType, -1);
    }

    /**
     * @param imageQualityCheckType of quality value.
     * @param featureType           from eImageQualityFeatureType.
     * @param pageIndex          contain zero-based page number (0 or 1).
     * @return Quality value of type {@link eCheckResult}
     */
    public int getQualityResult(int imageQualityCheckType, int featureType, int pageIndex) {
        // 2 is the result when no group, check or feature matches.
        if (imageQuality == null) {
            return 2;
        }
        int result = 2;
        try {
            for (ImageQualityGroup group : imageQuality) {
                if (group == null) continue;
                // Only groups for the requested page take part. The shorter overloads use page 0.
                if (group.pageIndex != pageIndex) {
                    continue;
                }
                for (ImageQuality quality : group.imageQualityList) {
                    if (quality == null) continue;
                    if (quality.type == imageQualityCheckType) {
                        if (featureType == -1) {
                            // a failed check wins, otherwise an OK result is kept
                            if (quality.result == 0) {
                                // The break only leaves this group's check list. The outer loop
                                // goes on to later groups of the same page, which can still assign
                                // result. Example within one group: check results 1 then 0 give 0,
                                // and 1 alone gives 1. Any other values leave 2.
                                result = quality.result;
                                break;
                            } else if (quality.result == 1) {
                                result = quality.result;
                            }
                        } else {
                            // With a specific featureType the first matching check decides,
                            // whatever its result.
                            if (quality.featureType == featureType) {
                                result = quality.result;
                                break;
                            }
                        }
                    }
                }
            }
        } catch (ConcurrentModificationException e) {

        }
        return result;
    }

    /**
     * @param imageQualityCheckType contain quality value
     * @return Quality value of type {@link eCheckResult}
     */
    public int getQualityResult(int imageQualityCheckType, int featureType) {
        // Page 0 is used by default.
        return getQualityResult(imageQualityCheckType, featureType, 0);
    }

    public int getQualityResult(int imageQualityCheckType) {
        // featureType -1 combines all checks of this type instead of picking one feature.
        return getQualityResult(imageQualityCheckType, -1);
    }

    /**
     * Returns null when there is no text result, no fields list, no field of the type, or no field
     * with the requested lcid. With lcid -1 a field with lcid 0 is returned at once; otherwise the
     * last matching field is returned. Example: lcids 3, 0, 5 give the lcid-0 field, and lcids 3,
     * 5 give the lcid-5 field.
     */
    private DocumentReaderTextField findByTypeAndLcid(int fieldType, int lcid) {
        int tempLcid;
        List<DocumentReaderTextField> list = new ArrayList<>();
        if (textResult == null || textResult.fields == null) return null;
        // A concurrent change to the fields list ends collection early, and only the part
        // collected so far is searched.
        try {
            for (DocumentReaderTextField item : textResult.fields) {
                if (item == null) continue;
                if (item.fieldType == fieldType)
                    list.add(item);
            }
        } catch (ConcurrentModificationException e) {

        }
        if (list.size() > 0) {
            if (lcid == -1) {
                DocumentReaderTextField temp = null;
                for (DocumentReaderTextField item : list) {
                    if (item == null) continue;
                    tempLcid = item.lcid;
                    if (tempLcid == 0) {
                        return item;
                    }
                    temp = item;
                }
                return temp;
            } else {
                for (DocumentReaderTextField item : list) {
                    if (item == null) continue;
                    tempLcid = item.lcid;
                    if (tempLcid == lcid)
                        return item;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first value carrying the given sourceType, or null if there is none.
     */
    private DocumentReaderValue findBySource(DocumentReaderTextField textField, int source) {
        try {
            for (DocumentReaderValue item : textField.values) {
                if (item == null) continue;
                if (item.sourceType == source)
                    return item;
            }
        } catch (ConcurrentModificationException ignored) {
        }
        return null;
    }

    @Override
    public Object clone() {
        try {
            // This is a shallow copy. Mutable members are shared, not duplicated.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            DocumentReader.Instance().LOG.d(e);
            return null;
        }
    }

    /**
     * Constructs {@link DocumentReaderResults} instance from raw results.
     *
     * @param rawResults A raw result presented as JSON string.
     * @return The constructed DocumentReaderResults instance.
     */
    public static DocumentReaderResults fromRawResults(String rawResults) {
        // Never returns null. Null, empty or unparsable input yields an empty instance whose
        // rawResult stays "".
        DocumentReaderResults results = new DocumentReaderResults();
        if (rawResults == null || rawResults.isEmpty()) {
            return results;
        }
        try {
            JSONObject json = new JSONObject(rawResults);
            DocumentReaderResults parsed = DocReaderResultsJsonParser.parseRawResults(json);
            // The source text is kept only on the successful parse path.
            parsed.rawResult = rawResults;
            return parsed;
        } catch (Exception e) {
            DocumentReader.Instance().LOG.d(e);
        }
        return results;
    }

    /**
     * Constructs {@link DocumentReaderResults} instance from raw results.
     *
     * @param rawResults A raw result presented as JSONObject object.
     * @return The constructed DocumentReaderResults instance.
     */
    public static DocumentReaderResults fromRawResults(JSONObject rawResults) {
        DocumentReaderResults results = new DocumentReaderResults();
        if (rawResults == null) {
            return results;
        }
        // Unlike the String overload, rawResult is not filled in here, and exceptions from the
        // parser are not caught.
        return DocReaderResultsJsonParser.parseRawResults(rawResults);
    }

    /**
     * Empties nested lists in place rather than replacing them, so every holder of a reference, a
     * clone included, sees them empty. Scalars, strings, status, seal data and transactionInfo are
     * left unchanged.
     */
    public void clear() {
        if (graphicResult != null) {
            if (graphicResult.fields != null) {
                graphicResult.fields.clear();
            }
        }
        if (textResult != null) {
            if (textResult.fields != null) {
                textResult.fields.clear();
            }
        }
        if (documentPosition != null) {
            documentPosition.clear();
        }
        if (documentType != null) {
            documentType.clear();
        }
        if (mrzPosition != null) {
            mrzPosition.clear();
        }
        if (barcodePosition != null) {
            barcodePosition.clear();
        }
        if (docLivenessRects != null) {
            docLivenessRects.clear();
        }
        if (imageQuality != null) {
            try {
                for (ImageQualityGroup item1 : imageQuality) {
                    if (item1 == null) continue;
                    if (item1.imageQualityList != null) {
                        // The bound rectangles of each check are cleared before the list that
                        // holds the checks.
                        for (ImageQuality item2 : item1.imageQualityList) {
                            item2.boundRects.clear();
                        }
                    }
                    item1.imageQualityList.clear();
                }
            } catch (ConcurrentModificationException ignored) {

            }
            imageQuality.clear();
        }
        if (rfidSessionData != null) {
            if (rfidSessionData.accessControls != null) {
                try {
                    for (AccessControlProcedureType accessControl : rfidSessionData.accessControls) {
                        if (accessControl == null) continue;
                        if (accessControl.notifications != null) {
                            accessControl.notifications.clear();
                        }
                    }
                } catch (ConcurrentModificationException ignored) {

                }
                // The outer list is cleared even if the inner loop was cut short by a concurrent
                // change.
                rfidSessionData.accessControls.clear();
            }
            if (rfidSessionData.applications != null) {
                try {
                    for (Application application : rfidSessionData.applications) {
                        if (application != null) {
                            if (application.files != null) {
                                for (File file : application.files) {
                                    if (file == null) continue;
                                    if (file.docFieldsGraphics != null) {
                                        file.docFieldsGraphics.clear();
                                    }
                                    if (file.docFieldsOriginals != null) {
                                        file.docFieldsOriginals.clear();
                                    }
                                    if (file.docFieldsText != null) {
                                        file.docFieldsText.clear();
                                    }
                                    if (file.notifications != null) {
                                        file.notifications.clear();
                                    }
                                }
                                application.files.clear();
                            }
                        }
                    }
                } catch (ConcurrentModificationException ignored) {

                }
                // Application lists are emptied after each file's lists have been cleared.
                rfidSessionData.applications.clear();
            }
            if (rfidSessionData.securityObjects != null) {
                try {
                    for (SecurityObject securityObject : rfidSessionData.securityObjects) {
                        if (securityObject == null) continue;
                        if (securityObject.notifications != null) {
                            securityObject.notifications.clear();
                        }
                        if (securityObject.signerInfos != null) {
                            for (SignerInfo signerInfo : securityObject.signerInfos) {
                                if (signerInfo.issuer != null) {
                                    if (signerInfo.issuer.attributes != null) {
                                        signerInfo.issuer.attributes.clear();
                                    }
                                }
                                if (signerInfo.signedAttributes != null) {
                                    signerInfo.signedAttributes.clear();
                                }
                                if (signerInfo.notifications != null) {
                                    signerInfo.notifications.clear();
                                }

                                if (signerInfo.certificateChain != null) {
                                    for (CertificateChain certificateChain : signerInfo.certificateChain) {
                                        if (certificateChain.extensions != null) {
                                            certificateChain.extensions.clear();
                                        }
                                        if (certificateChain.issuer != null) {
                                            if (certificateChain.issuer.attributes != null) {
                                                certificateChain.issuer.attributes.clear();
                                            }
                                        }
                                        if (certificateChain.notifications != null) {
                                            certificateChain.notifications.clear();
                                        }
                                        if (certificateChain.subject != null) {
                                            if (certificateChain.subject.attributes != null) {
                                                certificateChain.subject.attributes.clear();
                                            }
                                        }
                                    }
                                    signerInfo.certificateChain.clear();
                                }
                            }
                            securityObject.signerInfos.clear();
                        }
                    }
                } catch (ConcurrentModificationException ignored) {

                }
                // Security objects are emptied only after their signer infos and certificate
                // chains are cleared.
                rfidSessionData.securityObjects.clear();
                // dataFields is cleared only on this path, that is only when securityObjects is
                // non-null.
                rfidSessionData.dataFields.clear();
            }
        }
    }

    /**
     * A missing array gives an empty list. Entries for which ElementPosition.fromJson returns null
     * are dropped, so the list can be shorter than the array.
     */
    private static List<ElementPosition> getDocumentPositions(JSONObject jsonObject, String elName) {
        List<ElementPosition> listElementPosition = new ArrayList<>();
        JSONArray jsonPositions = jsonObject.optJSONArray(elName);
        if (jsonPositions != null) {
            for (int i = 0; i < jsonPositions.length(); i++) {
                ElementPosition position = ElementPosition.fromJson(jsonPositions.optJSONObject(i));
                if (position != null) {
                    listElementPosition.add(position);
                }
            }
        }
        return listElementPosition;
    }

    /**
     * Each position is converted through its JSON string. A string that fails to parse is logged
     * and skipped, as are null entries, so the array may be shorter than the list.
     */
    private static JSONArray convertElementPositionsToJSONArray(List<ElementPosition> list) {
        JSONArray jsonArray = new JSONArray();
        for (ElementPosition position : list) {
            if (position == null) continue;
            String json = position.toJson();
            try {
                jsonArray.put(new JSONObject(json));
            } catch (JSONException e) {
                DocumentReader.Instance().LOG.e(e);
            }
        }
        return jsonArray;
    }

    /**
     * It is no longer recommended to read fields from the raw result, as they can be changed in a future release, which can lead to undefined results. Use the field-specific APIs instead.
     * @param containers
     * @return containers
     */
    public String getContainers(int[] containers) {
        // Reads from the rawResult text, not from the parsed fields, so changes made to those
        // fields are not reflected here.
        return DocReaderResultsJsonParser.getEncryptedContainers(rawResult, containers);
    }

    /**
     * It is no longer recommended to read fields from the raw result, as they can be changed in a future release, which can lead to undefined results. Use the field-specific APIs instead.
     * @return EncryptedContainers
     */
    public String getEncryptedContainers() {
        return getContainers(new int[]{48, 49, 50});
    }
}
