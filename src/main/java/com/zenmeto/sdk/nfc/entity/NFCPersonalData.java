/*
 * Holds the holder's data read from an electronic travel document chip and turns it into one flat
 * JSON object. The three parseNfcData overloads each fill their own fields from one data group.
 * The DG1File one reads the MRZ into identity, date and check-digit fields, the DG11File one adds
 * address, place of birth and full birth date, and the DG13Data one keeps a list of entries. None
 * reads what another wrote, so they can run in any order, and toJSON reports whatever fields are
 * set at that moment. The nationality and issuing state names are filled only through their
 * setters.
 */
package com.zenmeto.sdk.nfc.entity;

import com.zenmeto.sdk.commons.entity.Util;
import com.zenmeto.sdk.logger.AppLogger;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import net.sf.scuba.data.Gender;

import org.jmrtd.lds.DG11File;
import org.jmrtd.lds.DG1File;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class with the scanned NFC data
 */
public class NFCPersonalData implements Serializable {

    /**
     * Tag passed to AppLogger for the date-parsing and JSON messages logged in this class.
     */
    private static final String logTag = NFCPersonalData.class.getSimpleName();

    /**
     * Compared with MRZInfo.getDocumentType() in the DG1 parse. Only ID1 and ID3 are handled
     * there, so for any other type that parse leaves every field as it was.
     */
    public static final int DOC_TYPE_UNSPECIFIED = 0;
    public static final int DOC_TYPE_ID3 = 3;
    public static final int DOC_TYPE_ID1 = 1;
    public static final int DOC_TYPE_ID2 = 2;

    private String documentNumber;
    /**
     * Birth date as dd/MM/yyyy text, or the raw six-digit MRZ value when it cannot be parsed.
     */
    private String dateOfBirth;
    /**
     * Expiry date as dd/MM/yyyy text, or the raw six-digit MRZ value when it cannot be parsed.
     */
    private String dateOfExpiry;
    /**
     * For ID1 this is optional data 1 exactly as read; for ID3 it is only the text before the
     * first '<'.
     */
    private String optionalData;
    /**
     * Set and read only through its accessors; toJSON does not write it.
     */
    private String optionalData2;
    /**
     * Set only for ID3 documents, from the last '<'-separated part of optional data 1; toJSON does
     * not write it.
     */
    private String checkDigitOfOptionalData;
    /**
     * One letter, M, F or U, mapped from the MRZ Gender value.
     */
    private String sex;
    private String personalNumber;
    private String issuingState;
    /**
     * Surname and given names joined by one space, after the '<' fillers in each have been turned
     * into spaces and trimmed.
     */
    private String surnameAndGivenNames;
    private String nationalityCode;
    private String nationality;
    private String surname;
    private String givenNames;
    private String issuingStateCode;
    /**
     * This and the other check-digit fields are single-character strings cut from the MRZ text at
     * fixed positions; they are not recomputed or verified here.
     */
    private String checkDigitOfNumber;
    private String documentClassCode;
    private String checkDigitOfExpiryDate;
    private String checkDigitOfBirthDate;
    private String finalCheckDigit;
    /**
     * MRZInfo text with one MRZ line per newline; the DG1 parse cuts the check digits out of it by
     * index.
     */
    private String mrzLines;
    /**
     * DG11 permanent address parts joined with '^'.
     */
    private String address;
    /**
     * DG11 place-of-birth parts joined with '^'.
     */
    private String placeOfBirthCity;
    /**
     * DG11 full birth date as the data group gives it; toJSON does not write it.
     */
    private Date fullDateOfBirth;
    /**
     * DG13 entries, null until the DG13Data parse runs.
     */
    private ArrayList<String> dg13;

    public NFCPersonalData() {
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public String getCheckDigitOfBirthDate() {
        return checkDigitOfBirthDate;
    }

    public void setCheckDigitOfBirthDate(String checkDigitOfBirthDate) {
        this.checkDigitOfBirthDate = checkDigitOfBirthDate;
    }

    public String getDateOfExpiry() {
        return dateOfExpiry;
    }

    public void setDateOfExpiry(String dateOfExpiry) {
        this.dateOfExpiry = dateOfExpiry;
    }

    public String getOptionalData() {
        return optionalData;
    }

    public void setOptionalData(String optionalData) {
        this.optionalData = optionalData;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPersonalNumber() {
        return personalNumber;
    }

    public void setPersonalNumber(String personalNumber) {
        this.personalNumber = personalNumber;
    }

    public String getIssuingState() {
        return issuingState;
    }

    public void setIssuingState(String issuingState) {
        this.issuingState = issuingState;
    }

    public String getSurnameAndGivenNames() {
        return surnameAndGivenNames;
    }

    public void setSurnameAndGivenNames(String surnameAndGivenNames) {
        this.surnameAndGivenNames = surnameAndGivenNames;
    }

    public String getNationalityCode() {
        return nationalityCode;
    }

    public void setNationalityCode(String nationalityCode) {
        this.nationalityCode = nationalityCode;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getGivenNames() {
        return givenNames;
    }

    public void setGivenNames(String givenNames) {
        this.givenNames = givenNames;
    }

    public String getIssuingStateCode() {
        return issuingStateCode;
    }

    public void setIssuingStateCode(String issuingStateCode) {
        this.issuingStateCode = issuingStateCode;
    }

    public String getMrzLines() {
        return mrzLines;
    }

    public void setMrzLines(String mrzLines) {
        this.mrzLines = mrzLines;
    }

    public String getCheckDigitOfNumber() {
        return checkDigitOfNumber;
    }

    public void setCheckDigitOfNumber(String checkDigitOfNumber) {
        this.checkDigitOfNumber = checkDigitOfNumber;
    }

    public String getDocumentClassCode() {
        return documentClassCode;
    }

    public void setDocumentClassCode(String documentClassCode) {
        this.documentClassCode = documentClassCode;
    }

    public String getCheckDigitOfExpiryDate() {
        return checkDigitOfExpiryDate;
    }

    public void setCheckDigitOfExpiryDate(String checkDigitOfExpiryDate) {
        this.checkDigitOfExpiryDate = checkDigitOfExpiryDate;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getFinalCheckDigit() {
        return finalCheckDigit;
    }

    public void setFinalCheckDigit(String finalCheckDigit) {
        this.finalCheckDigit = finalCheckDigit;
    }

    // DG11
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPlaceOfBirthCity() {
        return placeOfBirthCity;
    }

    public void setPlaceOfBirthCity(String placeOfBirthCity) {
        this.placeOfBirthCity = placeOfBirthCity;
    }

    public Date getFullDataOfBirth() {
        return fullDateOfBirth;
    }

    public void setFullDataOfBirth(Date fullDataOfBirth) {
        this.fullDateOfBirth = fullDataOfBirth;
    }

    public String getOptionalData2() {
        return optionalData2;
    }

    public void setOptionalData2(String optionalData2) {
        this.optionalData2 = optionalData2;
    }

    public String getCheckDigitOfOptionalData() {
        return checkDigitOfOptionalData;
    }

    public void setCheckDigitOfOptionalData(String checkDigitOfOptionalData) {
        this.checkDigitOfOptionalData = checkDigitOfOptionalData;
    }

    public ArrayList<String> getDg13() {
        return dg13;
    }

    public void setDg13(ArrayList<String> dg13) {
        this.dg13 = dg13;
    }

    /**
     * Fills the MRZ fields from DG1. The two branches differ only in where the check digits sit in
     * the MRZ text and in how optional data and personal number are taken; names, codes and dates
     * come from MRZInfo getters in both.
     */
    public void parseNfcData(DG1File dg) {

        String gender;

        // ID1 is the three-line card layout, so lines[1] below is the second of three MRZ lines.
        if (dg.getMRZInfo().getDocumentType() == DOC_TYPE_ID1) {

            mrzLines = dg.getMRZInfo().toString();
            // Indexes are zero-based. Index 14 of line one follows the nine-character document
            // number that starts at index 5. On line two, index 6 follows the six-digit birth
            // date, index 14 follows the expiry date that comes after the sex letter at index 7,
            // and the last character is the final check digit.
            String[] lines = mrzLines.split("\\n");

            //document_number
            documentNumber = dg.getMRZInfo().getDocumentNumber();
            //check_digit_of_document_number
            checkDigitOfNumber = lines[0].substring(14, 15);
            //document_class_code
            documentClassCode = dg.getMRZInfo().getDocumentCode();
            //nationality_code
            nationalityCode = dg.getMRZInfo().getNationality();
            //date_of_birth
            dateOfBirth = formatBirthDate(dg.getMRZInfo().getDateOfBirth());
            //check_digit_of_date_of_birth
            checkDigitOfBirthDate = lines[1].substring(6, 7);
            //sex
            if (dg.getMRZInfo().getGender().equals(Gender.MALE)) {
                gender = "M";
            } else if (dg.getMRZInfo().getGender().equals(Gender.FEMALE)) {
                gender = "F";
            } else {
                gender = "U";
            }
            // Any Gender other than MALE or FEMALE ends up as U.
            sex = gender;

            //date_of_expiry
            dateOfExpiry = formatDate(dg.getMRZInfo().getDateOfExpiry());
            //check_digit_of_expiry_date
            checkDigitOfExpiryDate = lines[1].substring(14, 15);

            // Kept exactly as read, unlike the ID3 branch, which splits it on '<'.
            optionalData = dg.getMRZInfo().getOptionalData1();
            personalNumber = dg.getMRZInfo().getPersonalNumber();
            issuingStateCode = dg.getMRZInfo().getIssuingState();
            //final_check_digit
            finalCheckDigit = lines[1].substring(lines[1].length() - 1,
                    lines[1].length());
            //surname
            surname = dg.getMRZInfo().getPrimaryIdentifier()
                    .replace("<", " ").trim();
            //given_names
            givenNames = dg.getMRZInfo().getSecondaryIdentifier()
                    .replace("<", " ").trim();

            // For example, a primary identifier "AB<CD" becomes "AB CD" before it is joined with
            // the given names.
            surnameAndGivenNames = surname + " " + givenNames;

        } else if (dg.getMRZInfo().getDocumentType() == DOC_TYPE_ID3) {
            // ID3 is the two-line passport layout, so every check digit here is on the second
            // line.
            mrzLines = dg.getMRZInfo().toString();
            // On line two, index 9 follows the nine-character document number, index 19 follows
            // the birth date that runs from index 13, and index 27 follows the expiry date that
            // runs from index 21. The last character is the final check digit.
            String[] lines = mrzLines.split("\\n");

            documentNumber = dg.getMRZInfo().getDocumentNumber();
            //check_digit_of_document_number
            checkDigitOfNumber = lines[1].substring(9, 10);
            //document_class_code
            documentClassCode = dg.getMRZInfo().getDocumentCode();
            //nationality_code
            nationalityCode = dg.getMRZInfo().getNationality();
            //date_of_birth
            dateOfBirth = formatBirthDate(dg.getMRZInfo().getDateOfBirth());
            //check_digit_of_date_of_birth
            checkDigitOfBirthDate = lines[1].substring(19, 20);
            //sex
            if (dg.getMRZInfo().getGender().equals(Gender.MALE)) {
                gender = "M";
            } else if (dg.getMRZInfo().getGender().equals(Gender.FEMALE)) {
                gender = "F";
            } else {
                gender = "U";
            }
            sex = gender;

            //date_of_expiry
            dateOfExpiry = formatDate(dg.getMRZInfo().getDateOfExpiry());
            //check_digit_of_expiry_date
            checkDigitOfExpiryDate = lines[1].substring(27, 28);

            // The first '<'-separated part becomes optionalData and the last becomes its check
            // digit. "AB12<<<<7" splits into "AB12", three empty strings and "7", giving "AB12"
            // and "7". A value with no '<' gives the whole value to both, and an all-'<' value
            // splits to an empty array, so both become "".
            String[] optionalParts = dg.getMRZInfo().getOptionalData1().split("<");
            optionalData = optionalParts.length > 0 ? optionalParts[0] : "";
            checkDigitOfOptionalData = optionalParts.length > 0 ? optionalParts[optionalParts.length - 1] : "";
            // ID3 takes the personal number from that same optional part instead of
            // getPersonalNumber().
            personalNumber = optionalData;
            issuingStateCode = dg.getMRZInfo().getIssuingState();
            //final_check_digit
            finalCheckDigit = lines[1].substring(lines[1].length() - 1,
                    lines[1].length());
            //surname
            surname = dg.getMRZInfo().getPrimaryIdentifier()
                    .replace("<", " ").trim();
            //given_names
            givenNames = dg.getMRZInfo().getSecondaryIdentifier()
                    .replace("<", " ").trim();
            // Same joining as the ID1 branch, so both layouts give the same name format.
            surnameAndGivenNames = surname + " " + givenNames;

        }
    }

    /**
     * Changes only address, place of birth and fullDateOfBirth, so it can run before or after the
     * DG1 parse.
     */
    public void parseNfcData(DG11File dg) {
        address = Util.join(dg.getPermanentAddress(), "^");
        placeOfBirthCity = Util.join(dg.getPlaceOfBirth(), "^");
        fullDateOfBirth = dg.getFullDateOfBirth();

    }

    /**
     * Changes only dg13; toJSON later wraps whatever getEntries() returned in a JSON array.
     */
    public void parseNfcData(DG13Data dg) {
        dg13 = dg.getEntries();
    }

    /**
     * Method to convert the NFCPersonalData object to a JSON one.
     *
     * @return The JSONObject.
     * @throws JSONException
     */
    public JSONObject toJSON() throws JSONException {
        // Keys are snake_case names. org.json drops a key whose value is null, so fields never set
        // are left out, and optionalData2, checkDigitOfOptionalData and fullDateOfBirth get no key
        // at all.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("document_number", documentNumber);
        jsonObject.put("check_digit_of_birth_date", checkDigitOfBirthDate);
        jsonObject.put("date_of_expiry", dateOfExpiry);
        jsonObject.put("optional_data", optionalData);
        jsonObject.put("sex", sex);
        jsonObject.put("personal_number", personalNumber);
        jsonObject.put("issuing_state", issuingState);
        jsonObject.put("surname_and_given_names", surnameAndGivenNames);
        jsonObject.put("nationality_code", nationalityCode);
        jsonObject.put("nationality", nationality);
        jsonObject.put("given_names", givenNames);
        jsonObject.put("issuing_state_code", issuingStateCode);
        jsonObject.put("mrz_lines", mrzLines);
        jsonObject.put("check_digit_of_document_number", checkDigitOfNumber);
        jsonObject.put("document_class_code", documentClassCode);
        jsonObject.put("check_digit_of_expiry_date", checkDigitOfExpiryDate);
        jsonObject.put("date_of_birth", dateOfBirth);
        jsonObject.put("surname", surname);
        jsonObject.put("final_check_digit", finalCheckDigit);
        //DG 11
        try {
            // These puts sit in their own guarded block, so an exception here is only logged at
            // debug level and the object built so far is still returned.
            jsonObject.put("address", address);
            jsonObject.put("place_of_birth_city", placeOfBirthCity);
        } catch (Exception ex) {
            AppLogger.getInstance().debug(logTag, "Not have dg11 value");
        }

        try {

            // If building or adding this array throws, the dg13 key is skipped and only a debug
            // message is logged.
            JSONArray dg13Array = new JSONArray(dg13);
            jsonObject.put("dg13", dg13Array);
        } catch (Exception ex) {
            AppLogger.getInstance().debug(logTag, "Not have dg13 value");
        }

        return jsonObject;
    }

    /**
     * Transforms the passport date format to a more user friendly one
     *
     * @param date the date to be formatted
     * @return the date formatted
     */
    private String formatDate(String date) {
        try {
            // Parses the six MRZ digits as yyMMdd with the default two-digit-year window, which
            // runs from 80 years before now to 20 years after, so an expiry up to two decades
            // ahead keeps its century. Parsing is lenient by default, so an out-of-range day or
            // month rolls over instead of failing.
            SimpleDateFormat sdf = new SimpleDateFormat("yyMMdd");
            Date d = sdf.parse(date);
            // Reorders the digits YYMMDD into DD/MM/ followed by the four-digit year.
            SimpleDateFormat posFormatter = new SimpleDateFormat("dd/MM/yyyy");
            return posFormatter.format(d);
        } catch (ParseException e) {
            AppLogger.getInstance().error(logTag, e.getMessage());
            // On failure the raw input is returned, so dateOfExpiry may hold MRZ digits instead of
            // dd/MM/yyyy.
            return date;
        }
    }

    /**
     * Like formatDate, but places the two-digit year within the 100 years up to today.
     */
    private String formatBirthDate(String date) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyMMdd");
            Calendar start = Calendar.getInstance();
            start.add(Calendar.YEAR, -100);
            // The window now starts 100 years ago and ends today, so a birth year is never placed
            // in the future. Two digits that would otherwise read as a year after this one are put
            // a century earlier.
            sdf.set2DigitYearStart(start.getTime());
            Date d = sdf.parse(date);
            SimpleDateFormat posFormatter = new SimpleDateFormat("dd/MM/yyyy");
            return posFormatter.format(d);
        } catch (ParseException e) {
            AppLogger.getInstance().error(logTag, e.getMessage());
            // On failure the raw input is returned, so dateOfBirth may hold MRZ digits instead of
            // dd/MM/yyyy.
            return date;
        }
    }
}
