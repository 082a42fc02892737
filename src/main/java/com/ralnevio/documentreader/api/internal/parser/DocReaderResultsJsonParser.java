/*
 * Turns the JSON text produced by the recognition core into result objects, and into small maps
 * that carry an action code and an optional error. parseCoreResults rejects empty text, unparsable
 * JSON and a failed license command, derives the action with getDocReaderAction, and then hands
 * the parsed object to parseRawResults. parseRawResults reads the top-level fields and then walks
 * ContainerList.List, sending each container by its resultType to a helper. Most helpers copy the
 * container's page_idx into the nested JSON, changing the input in place, before calling a model's
 * fromJson. The other public methods check only processCommandRes, or copy out selected
 * containers, for TCC parameters, backend session start and encrypted containers.
 */
package com.ralnevio.documentreader.api.internal.parser;

import com.ralnevio.documentreader.api.DocumentReader;
import com.ralnevio.documentreader.api.errors.DocumentReaderException;
import com.ralnevio.documentreader.api.internal.utils.JsonUtil;
import com.ralnevio.documentreader.api.results.DocLivenessRect;
import com.ralnevio.documentreader.api.results.DocumentReaderBarcodeResult;
import com.ralnevio.documentreader.api.results.DocumentReaderDocumentType;
import com.ralnevio.documentreader.api.results.DocumentReaderGraphicField;
import com.ralnevio.documentreader.api.results.DocumentReaderGraphicResult;
import com.ralnevio.documentreader.api.results.DocumentReaderResults;
import com.ralnevio.documentreader.api.results.DocumentReaderResultsStatus;
import com.ralnevio.documentreader.api.results.ElementPosition;
import com.ralnevio.documentreader.api.results.ImageQualityGroup;
import com.ralnevio.documentreader.api.results.TransactionInfo;
import com.ralnevio.documentreader.api.results.VDSData;
import com.ralnevio.documentreader.api.results.VDSNCData;
import com.ralnevio.documentreader.api.results.authenticity.DocumentReaderAuthenticityResult;
import com.ralnevio.documentreader.api.results.rfid.DataField;
import com.ralnevio.documentreader.api.results.rfid.RFIDSessionData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has only static methods and keeps no state of its own; data moves between methods as arguments
 * and through the DocumentReaderResults being filled.
 */
public final class DocReaderResultsJsonParser {

    /**
     * Fills a fresh DocumentReaderResults from an already parsed object: top-level scalars first,
     * then liveness, liveness rects and transaction info, then the container list. If
     * ContainerList or its List is missing, it returns early with only the top-level fields set.
     * After the loop it sorts the text fields and rebuilds the authenticity result.
     */
    public static DocumentReaderResults parseRawResults(JSONObject rawResult) {
        DocumentReader.Instance().LOG.d("Start parse raw results");
        // Used only for the elapsed-time log line at the end.
        long startTime = System.currentTimeMillis();
        DocumentReaderResults result = new DocumentReaderResults();

        // optInt yields 0 when the key is missing or not numeric, so an absent flag reads as 0.
        int processingFinished = rawResult.optInt("ProcessingFinished");
        DocumentReader.Instance().LOG.d("Process: Completed from JSON = " + processingFinished);
        // Assigned only when the key exists; otherwise the field keeps the value
        // DocumentReaderResults starts with.
        if (rawResult.has("ppmIn")) {
            result.ppmIn = rawResult.optInt("ppmIn", 0);
        }
        result.processingFinishedStatus = processingFinished;
        result.chipPage = rawResult.optInt("ChipPage", 0);
        result.elapsedTime = rawResult.optInt("elapsedTime", 0);
        result.elapsedTimeRFID = rawResult.optInt("elapsedTimeRFID", 0);
        result.morePagesAvailable = rawResult.optInt("morePagesAvailable");
        result.multipageAnimationImage = JsonUtil.optIntArray(rawResult, "multipageAnimationImage");
        result.rfidResult = rawResult.optInt("resultRfid");

        // True only for exactly 1; a missing key reads as 0 and gives false.
        result.highResolution = rawResult.optInt("resolutionType") == 1;

        // Kept as raw JSON rather than converted; optJSONArray and optJSONObject give null when
        // the key is missing or of another type.
        result.imageInputParamUpd = rawResult.optJSONArray("imageInputParamUpd");
        result.imageInputParamUv = rawResult.optJSONObject("imageInputParamUv");

        // Both liveness fields are left untouched when the object is absent.
        JSONObject livenessDetector = rawResult.optJSONObject("liveness");
        if (livenessDetector != null) {
            result.hologramTiltType = livenessDetector.optInt("hologramTiltType", 0);
            result.animationImage = livenessDetector.optInt("livenessAnimationImage");
        }

        // Entries that are not objects, or are empty objects, are skipped, as are rects that
        // fromJson cannot build; the docLivenessRects list must already exist because it is added
        // to without a null check.
        JSONArray docLivenessRects = rawResult.optJSONArray("docLivenessRects");
        if (docLivenessRects != null && docLivenessRects.length() > 0) {
            for (int i = 0; i < docLivenessRects.length(); i++) {
                JSONObject elem = docLivenessRects.optJSONObject(i);
                if (elem != null && elem.length() != 0) {
                    DocLivenessRect docLivenessRect = DocLivenessRect.fromJson(elem);
                    if (docLivenessRect != null)
                        result.docLivenessRects.add(docLivenessRect);
                }
            }
        }

        // An existing transactionInfo is replaced only when fromJsonObject returns a value.
        JSONObject transInfoJson = rawResult.optJSONObject("TransactionInfo");
        if (transInfoJson != null) {
            TransactionInfo value = TransactionInfo.fromJsonObject(transInfoJson);
            if (value != null) {
                result.transactionInfo = value;
            }
        }

        //Container list

        JSONObject containerListJson = rawResult.optJSONObject("ContainerList");
        // A missing container list is logged but not treated as a failure: the top-level fields
        // already read are still returned.
        if (containerListJson == null) {
            DocumentReader.Instance().LOG.e("ContainerList is null");
            return result;
        }

        JSONArray listArray = containerListJson.optJSONArray("List");
        if (listArray == null) {
            DocumentReader.Instance().LOG.e("ContainerList doesn't have any List element");
            return result;
        }
        DocumentReader.Instance().LOG.d("Process: Iterating Container List, count: " + listArray.length());

        // Each entry that is not an object, is empty, or that DocReaderResultItem cannot read is
        // skipped; types not listed in the switch below are ignored.
        for (int i = 0; i < listArray.length(); i++) {

            JSONObject resultElement = listArray.optJSONObject(i);
            if (resultElement == null || resultElement.length() == 0) {
                continue;
            }
            DocReaderResultItem resultItem = DocReaderResultItem.fromJson(resultElement);
            if (resultItem == null) {
                continue;
            }

            // The same type can occur in several containers. List-like results accumulate across
            // them, while text, status, the XML and byte-array strings and the VDS data end up
            // holding the value from the last matching container.
            switch (resultItem.resultType) {
                // The first non-null barcode result becomes the target and later ones append their
                // fields to it. Example: type-5 containers yielding 2 fields, then null, then 1
                // field give one result with 3 fields.
                case 5:
                    DocumentReaderBarcodeResult val = parseBarcodes(resultElement);
                    if (result.barcodeResult == null)
                        result.barcodeResult = val;
                    else {
                        if (val != null)
                            result.barcodeResult.fields.addAll(val.fields);
                    }
                    break;

                // The graphic result is created lazily on the first non-null field list, and
                // fields from every type-37 container are appended in list order.
                case 37:
                    List<DocumentReaderGraphicField> fields = parseGraphics(resultElement);
                    if (fields != null) {
                        if (result.graphicResult == null)
                            result.graphicResult = new DocumentReaderGraphicResult();
                        result.graphicResult.fields.addAll(fields);
                    }
                    break;

                case 36:
                    result.textResult = DocReaderTextParser.fromJson(resultElement);
                    break;

                // Types 20 and 34 merge into one result. It is created even when parsing then
                // returns null, so any such container makes authenticityResult non-null and
                // triggers the rebuild after the loop.
                case 20:
                case 34:
                    if (result.authenticityResult == null) {
                        result.authenticityResult = new DocumentReaderAuthenticityResult();
                    }

                    DocumentReaderAuthenticityResult authenticityResult = parseAuthenticityResults(resultElement);
                    if (authenticityResult != null)
                        result.authenticityResult.checks.addAll(authenticityResult.checks);
                    break;

                // parseBounds picks the JSON key from the type, and the inner switch sends the
                // position to the list that matches the same type.
                case 61:
                case 85:
                case 62:
                    ElementPosition position = parseBounds(resultElement, resultItem.resultType);
                    if (position == null)
                        break;

                    switch (resultItem.resultType) {
                        case 61:
                            result.mrzPosition.add(position);
                            break;
                        case 85:
                            result.documentPosition.add(position);
                            break;
                        case 62:
                            result.barcodePosition.add(position);
                            break;
                    }
                    break;

                // One document-type candidate is added per container, so a multi-page result holds
                // one entry for each page container.
                case 9:
                    DocumentReaderDocumentType documentType = parseOneCandidate(resultElement);
                    if (documentType != null)
                        result.documentType.add(documentType);

                    break;

                case 30:
                    ImageQualityGroup imageQualityGroup = parseImageQa(resultElement);
                    if (imageQualityGroup != null)
                        result.imageQuality.add(imageQualityGroup);
                    break;

                // optString gives an empty string when the key is missing, so the field is
                // overwritten even then.
                case 73:
                    result.bsiTr03135Results = resultElement.optString("XML_buffer");
                    break;

                case 109:
                    result.dtcData = resultElement.optString("ByteArray");
                    break;

                // parseResultStatus passes null to fromJson when there is no Status object; the
                // fromJson result is stored either way.
                case 33:
                    result.status = parseResultStatus(resultElement);
                    break;

                // Creates the session holder if no type-104 container came first, then replaces
                // its dataFields with this container's list.
                case 101:
                    JSONObject rfidRawDataObject = resultElement.optJSONObject("TDocBinaryInfo");
                    if (rfidRawDataObject == null) {
                        break;
                    }

                    JSONArray rawData = rfidRawDataObject.optJSONArray("RFID_RAW_DATA");
                    if (rawData == null) {
                        break;
                    }

                    if (result.rfidSessionData == null) {
                        result.rfidSessionData = new RFIDSessionData();
                    }

                    result.rfidSessionData.dataFields = parseRfidRawData(rawData);

                    break;

                // Works in either container order. If 101 came first, its fields are carried into
                // the new object below. If 104 comes first, the later 101 branch writes its fields
                // into this object.
                case 104:
                    JSONObject rfidSessionDataObject = resultElement.optJSONObject("TDocBinaryInfo");
                    if (rfidSessionDataObject == null) {
                        break;
                    }

                    JSONObject sessionData = rfidSessionDataObject.optJSONObject("RFID_BINARY_DATA");
                    // Both the binary-data object and its RFID_Session_Data key must be present,
                    // or the container is ignored.
                    if (sessionData == null || !sessionData.has("RFID_Session_Data")) {
                        break;
                    }

                    // When parsing returns null, the assignment below sets result.rfidSessionData
                    // to null, dropping any raw fields stored earlier.
                    RFIDSessionData rfidSessionData = parseRfidSessionData(sessionData);
                    // keep raw data fields parsed from an earlier container
                    if (result.rfidSessionData != null && rfidSessionData != null)
                        rfidSessionData.dataFields = result.rfidSessionData.dataFields;

                    result.rfidSessionData = rfidSessionData;
                    break;

                // Each VDS field is replaced only by containers that carry the key; the last such
                // container wins.
                case 124:
                    if (resultElement.has("dftVDS_NC")) {
                        result.vdsncData = VDSNCData.fromJson(resultElement.optJSONObject("dftVDS_NC"));
                    }
                    break;
                case 125:
                    if (resultElement.has("dftVDS")) {
                        result.vdsData = VDSData.fromJson(resultElement.optJSONObject("dftVDS"));
                    }
                    break;
            }
        }

        // Sorted once, after all containers, so the order does not depend on where the text
        // container sat in the list.
        if (result.textResult != null)
            result.textResult.sortByFieldType(false);

        // Builds a new authenticity result from a JSON holding only the optical security value
        // taken from the parsed status, then moves the checks gathered in the loop onto it. If
        // fromJson returns null, the accumulated result is kept as it is.
        if (result.authenticityResult != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("security", result.status.getDetailsOptical().getSecurity());
            } catch (JSONException ignored) {
            }
            DocumentReaderAuthenticityResult singleAuthenticityResult = DocumentReaderAuthenticityResult.fromJson(json);
            if (singleAuthenticityResult != null) {
                singleAuthenticityResult.checks = result.authenticityResult.checks;
                result.authenticityResult = singleAuthenticityResult;
            }
        }
        DocumentReader.Instance().LOG.d("Finished parsing raw results in " + (System.currentTimeMillis() - startTime) + " ms");
        return result;
    }

    /**
     * The returned map always has "action", plus either "error" or "docReaderResults". Empty input
     * gives error 3, bad JSON gives 411, and processCommandRes 5 gives 21 with reject_message or a
     * default text; each of these sets action 4.
     */
    public static Map<String, Object> parseCoreResults(String res) {
        DocumentReader.Instance().LOG.d("Start parse core results");
        Map<String, Object> resultMap = new HashMap<>();

        if (res == null || res.isEmpty()) {
            resultMap.put("error", new DocumentReaderException(3, "No result"));
            resultMap.put("action", 4);
            DocumentReader.Instance().LOG.d("Result is null or empty");
            return resultMap;
        }
        JSONObject rawResult;
        try {
            rawResult = new JSONObject(res);
        } catch (JSONException e) {
            DocumentReader.Instance().LOG.d(e);
            resultMap.put("action", 4);
            resultMap.put("error", new DocumentReaderException(411, e));
            DocumentReader.Instance().LOG.e("Error during convert raw results to json: " + e.getMessage());
            return resultMap;
        }

        // Checked before any result parsing, so a license rejection returns no docReaderResults at
        // all.
        if (rawResult.optInt("processCommandRes") == 5) {

            resultMap.put("error", new DocumentReaderException(21, rawResult.has("reject_message") ? rawResult.optString("reject_message") : "Something went wrong with online license processing"));
            resultMap.put("action", 4);
            DocumentReader.Instance().LOG.e("Bad license from core response");
            return resultMap;
        }
        // The action is derived before parsing, and the full response text is logged only when it
        // is not 0. Example: ProcessingFinished 1 gives action 0 and no dump.
        int action = DocReaderResultsJsonParser.getDocReaderAction(rawResult);
        if (action != 0) {
            DocumentReader.Instance().LOG.d("Result json: " + res);
        }
        DocumentReaderResults results = DocReaderResultsJsonParser.parseRawResults(rawResult);
        // The original text is attached so callers can reach fields that the model objects do not
        // carry.
        results.rawResult = res;

        resultMap.put("action", action);
        resultMap.put("docReaderResults", results);

        DocumentReader.Instance().LOG.d("Finished parsing core results");
        return resultMap;
    }

    /**
     * Checks only the command result and parses no containers. Code 2 maps to error 400 and code 4
     * to error 410. Code 0, which includes a missing key because optInt defaults to 0, gives
     * action 0 with no error. Any other code gives action 4 with no error entry.
     */
    public static Map<String, Object> parseCoreResponse(String res) {
        DocumentReader.Instance().LOG.d("Start parse core results");
        Map<String, Object> resultMap = new HashMap<>();

        if (res == null || res.isEmpty()) {
            resultMap.put("error", new DocumentReaderException(3, "No result"));
            resultMap.put("action", 4);
            DocumentReader.Instance().LOG.d("Result is null or empty");
            return resultMap;
        }
        JSONObject rawResult;
        try {
            rawResult = new JSONObject(res);
        } catch (JSONException e) {
            DocumentReader.Instance().LOG.d(e);
            resultMap.put("action", 4);
            resultMap.put("error", new DocumentReaderException(e));
            DocumentReader.Instance().LOG.e("Error during convert raw results to json: " + e.getMessage());
            return resultMap;
        }

        int cmdRes = rawResult.optInt("processCommandRes");

        if (cmdRes == 2) {
            resultMap.put("error", new DocumentReaderException(400, "Wrong input Data"));
            resultMap.put("action", 4);
            DocumentReader.Instance().LOG.e("Wrong input Data");
            return resultMap;
        } else if (cmdRes == 4) {
            resultMap.put("error", new DocumentReaderException(410, "Currently Unavailable"));
            resultMap.put("action", 4);
            DocumentReader.Instance().LOG.e("Currently Unavailable");
            return resultMap;
        } else if (cmdRes == 0) {
            resultMap.put("action", 0);
            return resultMap;
        }
        resultMap.put("action", 4);
        return resultMap;
    }

    /**
     * Takes the nested key from the type and copies the container's page_idx into the nested
     * object, overwriting any value already there, unlike the other helpers. Exceptions are logged
     * and give null. Example: type 85 with {"page_idx":1,"DocumentPosition":{…}} yields a position
     * built from the nested object with page_idx 1.
     */
    static ElementPosition parseBounds(JSONObject list_resultType, int resultType) {
        String type = "";

        switch (resultType) {
            case 85:
                type = "DocumentPosition";
                break;

            case 62:
                type = "BarcodePosition";
                break;

            case 61:
                type = "MrzPosition";
                break;
        }

        if (list_resultType != null && list_resultType.has(type)) {
            JSONObject documentPosition;
            ElementPosition result = null;
            try {
                documentPosition = list_resultType.optJSONObject(type);
                documentPosition.put("page_idx", list_resultType.optInt("page_idx"));

                result = ElementPosition.fromJson(documentPosition);

            } catch (Exception e) {
                DocumentReader.Instance().LOG.d(e);
            }
            return result;

        }
        return null;
    }

    /**
     * page_idx is copied only when the nested list lacks it. Whatever optJSONObject returned,
     * including null, goes to ImageQualityGroup.fromJson, and exceptions are logged and give null.
     */
    static ImageQualityGroup parseImageQa(JSONObject resultElement) {
        if (resultElement == null)
            return null;

        ImageQualityGroup result = null;
        try {
            JSONObject imageQaJson = resultElement.optJSONObject("ImageQualityCheckList");
            if (imageQaJson != null && !imageQaJson.has("page_idx"))
                imageQaJson.put("page_idx", resultElement.optInt("page_idx"));

            result = ImageQualityGroup.fromJson(imageQaJson);
        } catch (Exception e) {
            DocumentReader.Instance().LOG.d(e);
        }
        return result;
    }

    /**
     * String overload: parses the text and delegates. Null, empty or unparsable text gives null.
     */
    static DocumentReaderDocumentType parseOneCandidate(String json) {
        if (json == null || json.isEmpty())
            return null;
        try {
            return parseOneCandidate(new JSONObject(json));
        } catch (Exception e) {
            DocumentReader.Instance().LOG.d(e);
        }
        return null;
    }

    /**
     * Uses the same page_idx rule as parseImageQa: the container's index fills the nested
     * candidate only when it has none.
     */
    static DocumentReaderDocumentType parseOneCandidate(JSONObject resultElement) {
        if (resultElement == null)
            return null;
        try {
            JSONObject oneCandidateJson = resultElement.optJSONObject("OneCandidate");
            if (oneCandidateJson != null && !oneCandidateJson.has("page_idx"))
                oneCandidateJson.put("page_idx", resultElement.optInt("page_idx"));

            return DocumentReaderDocumentType.fromJson(oneCandidateJson);
        } catch (Exception e) {
            DocumentReader.Instance().LOG.d(e);
        }
        return null;
    }

    /**
     * A failure to add page_idx is only logged; fromJson still runs on the object as it stands.
     */
    static DocumentReaderBarcodeResult parseBarcodes(JSONObject resultElement) {
        if (resultElement == null)
            return null;

        JSONObject docBarCodeInfo = resultElement.optJSONObject("DocBarCodeInfo");
        if (docBarCodeInfo != null && !docBarCodeInfo.has("page_idx")) {
            try {
                docBarCodeInfo.put("page_idx", resultElement.optInt("page_idx"));
            } catch (Exception e) {
                DocumentReader.Instance().LOG.d(e);
            }
        }
        return DocumentReaderBarcodeResult.fromJson(docBarCodeInfo);
    }

    /**
     * Before parsing the Images object, each object entry in fieldList without its own page_idx
     * gets the container's, so the returned fields carry a page index. Returns null when Images is
     * missing or not an object, or when fromJson gives null.
     */
    static List<DocumentReaderGraphicField> parseGraphics(JSONObject resultElement) {
        if (resultElement == null || !resultElement.has("Images"))
            return null;

        JSONObject images = resultElement.optJSONObject("Images");
        if (images != null) {
            JSONArray fields = images.optJSONArray("fieldList");
            if (fields != null) {
                JSONObject field;
                for (int i = 0; i < fields.length(); i++) {
                    field = fields.optJSONObject(i);
                    if (field != null) {
                        try {
                            if (!field.has("page_idx")) {
                                field.put("page_idx", resultElement.optInt("page_idx"));
                            }
                        } catch (JSONException e) {
                            DocumentReader.Instance().LOG.e(e);
                        }
                    }
                }
            }
            DocumentReaderGraphicResult result = DocumentReaderGraphicResult.fromJson(images);
            if (result != null)
                return result.fields;
        }
        return null;
    }

    /**
     * Merges the status object and directory array, which sit beside RFID_Session_Data, into the
     * session object so that RFIDSessionData.fromJson sees them together. In org.json, putting a
     * null value removes the key, so an absent sibling simply leaves no entry.
     */
    static RFIDSessionData parseRfidSessionData(JSONObject resultElement) {
        if (!resultElement.has("RFID_Session_Data")) {
            return null;
        }

        JSONObject session = resultElement.optJSONObject("RFID_Session_Data");
        if (session == null) {
            return null;
        }

        try {
            session.put("RFID_Session_Data_Status", resultElement.optJSONObject("RFID_Session_Data_Status"));
            session.put("RFID_ePassp_Directory", resultElement.optJSONArray("RFID_ePassp_Directory"));
            RFIDSessionData data = RFIDSessionData.fromJson(session);
            return data;
        } catch (Exception e) {
            DocumentReader.Instance().LOG.d(e);
        }
        return null;

    }

    /**
     * Never returns null: missing or empty input gives an empty list. Entries that are not objects
     * are skipped, and each DataField.fromJson result is added as returned.
     */
    static List<DataField> parseRfidRawData(JSONArray resultElement) {
        if (resultElement == null || resultElement.length() == 0) {
            return new ArrayList<>();
        }
        List<DataField> result = new ArrayList<>();
        for (int i = 0; i < resultElement.length(); i++) {
            JSONObject field = resultElement.optJSONObject(i);
            if (field == null) {
                continue;
            }
            result.add(DataField.fromJson(field));
        }
        return result;
    }

    /**
     * Same page_idx rule as the other helpers. A failed put is logged and the list is still
     * parsed.
     */
    static DocumentReaderAuthenticityResult parseAuthenticityResults(JSONObject resultElement) {
        if (resultElement == null)
            return null;

        JSONObject json = resultElement.optJSONObject("AuthenticityCheckList");
        if (json != null && !json.has("page_idx")) {
            try {
                json.put("page_idx", resultElement.optInt("page_idx"));
            } catch (JSONException e) {
                DocumentReader.Instance().LOG.e(e);
            }
        }
        return DocumentReaderAuthenticityResult.fromJson(json);
    }

    /**
     * Passes null to fromJson when the container or its Status object is missing, leaving the
     * fallback value to DocumentReaderResultsStatus.
     */
    private static DocumentReaderResultsStatus parseResultStatus(JSONObject resultElement) {
        if (resultElement == null) {
            return DocumentReaderResultsStatus.fromJson(null);
        }
        JSONObject json = resultElement.optJSONObject("Status");
        if (json == null) {
            return DocumentReaderResultsStatus.fromJson(null);
        }

        return DocumentReaderResultsStatus.fromJson(json);
    }

    /**
     * Decides in this order: null input gives 1; ProcessingFinished 1 gives 0 and 2 gives 6.
     * Otherwise lightType is scanned, and ProcessingFinished 0 then gives 1 while any other value
     * gives 4. Example: ProcessingFinished 0 with lightType [6, 128] and the UV torch enabled
     * gives 102; with the torch disabled it gives 1.
     */
    static int getDocReaderAction(JSONObject rawResult) {
        if (rawResult == null) {
            return 1;
        }

        switch (rawResult.optInt("ProcessingFinished")) {
            case 1:
                return 0;

            case 2:
                return 6;
        }

        boolean containsTorch = false;
        boolean containsDocumentWasRecognized = false;
        JSONArray lightTypes = rawResult.optJSONArray("lightType");
        if (lightTypes != null) {
            for (int j = 0; j < lightTypes.length(); j++) {
                switch (lightTypes.optInt(j)) {
                    case 6:
                        containsDocumentWasRecognized = true;
                        break;
                    case 128:
                        // Reads the current process parameters at each 128 entry, so the flag
                        // follows the setting at parse time.
                        containsTorch = DocumentReader.Instance().processParams().uvTorchEnabled;
                        break;
                    // Returns at once, ahead of the recognized-plus-torch check, whatever earlier
                    // entries set.
                    case 67108870:
                        return 5;
                }
            }
        }
        // Both flags are needed, so lightType 6 alone falls through to the ProcessingFinished
        // check.
        if (containsDocumentWasRecognized && containsTorch)
            return 102;

        if (rawResult.optInt("ProcessingFinished") == 0) {
            return 1;
        } else {
            return 4;
        }
    }

    /**
     * Success requires processCommandRes to equal 1. A missing key defaults to 1, and unparsable
     * text also sets 1, so both count as success. Null text keeps -1 and gives error 24 with
     * action 4.
     */
    public static Map<String, Object> parseTccParamsResults(String res) {
        Map<String, Object> resultMap = new HashMap<>();

        int cmdRes = -1;
        if (res != null) {
            try {
                JSONObject rawResult = new JSONObject(res);
                cmdRes = rawResult.optInt("processCommandRes", 1);
            } catch (JSONException e) {
                DocumentReader.Instance().LOG.d(e);
                cmdRes = 1;
            }
        }

        if (cmdRes != 1) {
            resultMap.put("error", new DocumentReaderException(24, "Failed to set TCC params"));
            resultMap.put("action", 4);
            return resultMap;
        }
        resultMap.put("action", 0);
        return resultMap;
    }

    /**
     * Copies out the containers whose resultType appears in the array, keeping their original
     * order, together with the original TransactionInfo. Example: types {36, 37} over a list typed
     * [5, 36, 37, 36] keep three elements. Returns null for null input, an empty array, bad JSON,
     * a missing list or no matches.
     */
    public static String getEncryptedContainers(String res, int[] containers) {
        if (res == null || containers == null || containers.length == 0)
            return null;

        JSONObject rawResult;
        try {
            rawResult = new JSONObject(res);
        } catch (JSONException e) {
            return null;
        }

        JSONObject containerListJson = rawResult.optJSONObject("ContainerList");
        if (containerListJson == null) {
            DocumentReader.Instance().LOG.e("ContainerList is null");
            return null;
        }

        JSONArray listArray = containerListJson.optJSONArray("List");
        if (listArray == null) {
            DocumentReader.Instance().LOG.e("ContainerList doesn't have any List element");
            return null;
        }

        JSONArray selectedList = new JSONArray();
        for (int i = 0; i < listArray.length(); i++) {
            JSONObject resultElement = listArray.optJSONObject(i);
            if (resultElement == null || resultElement.length() == 0) {
                continue;
            }
            DocReaderResultItem resultItem = DocReaderResultItem.fromJson(resultElement);
            if (resultItem == null) {
                continue;
            }
            // The inner break stops after the first match, so a type repeated in the array does
            // not add the same container twice.
            for (int resultType : containers) {
                if (resultType == resultItem.resultType) {
                    selectedList.put(resultElement);
                    break;
                }
            }
        }

        if (selectedList.length() == 0) {
            return null;
        }

        JSONObject selectedContainerList = new JSONObject();
        try {
            selectedContainerList.put("List", selectedList);
        } catch (JSONException e) {
            DocumentReader.Instance().LOG.e(e);
        }

        JSONObject selectedRawResult = new JSONObject();
        try {
            selectedRawResult.put("ContainerList", selectedContainerList);
            // A missing TransactionInfo is put as null, which org.json treats as removing the key,
            // so the output then has only ContainerList.
            selectedRawResult.put("TransactionInfo", rawResult.optJSONObject("TransactionInfo"));
        } catch (JSONException e) {
            DocumentReader.Instance().LOG.e(e);
        }

        return selectedRawResult.toString();
    }

    /**
     * Returns null on success and an exception with code 26 otherwise; only the message tells the
     * cases apart. Success needs processCommandRes 0, which a missing key also reads as, and a
     * TransactionInfo with a non-empty TransactionID. The parsed info is written to dst when dst
     * is given.
     */
    public static DocumentReaderException parseStartBackendProcessing(String res, DocumentReaderResults dst) {
        if (res == null || res.isEmpty()) {
            return new DocumentReaderException(26, "Response json is null or empty");
        }
        try {
            JSONObject result = new JSONObject(res);
            int cmdRes = result.optInt("processCommandRes");
            if (cmdRes == 0) {
                JSONObject tranInfo = result.optJSONObject("TransactionInfo");
                // optString gives an empty string for a missing ID, so a missing ID and an empty
                // ID both fail here.
                if (tranInfo == null || tranInfo.optString("TransactionID").isEmpty()) {
                    return new DocumentReaderException(26, "Not found TransactionInfo");
                }
                TransactionInfo value = TransactionInfo.fromJsonObject(tranInfo);
                if (dst != null && value != null) {
                    dst.transactionInfo = value;
                }
                return null;
            } else if (cmdRes == 2) {
                return new DocumentReaderException(26, "Bad input data");
            } else if (cmdRes == 4) {
                return new DocumentReaderException(26, "Service currently Unavailable");
            }
            return new DocumentReaderException(26, "Failed to start session");
        } catch (JSONException e) {
            DocumentReader.Instance().LOG.e(e);
            return new DocumentReaderException(26, "JSONException " + e);
        }
    }

}
