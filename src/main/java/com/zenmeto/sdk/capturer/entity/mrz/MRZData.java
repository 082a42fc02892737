/*
 * Holds the fields of a machine-readable zone, cut out of the raw lines by fixed column ranges
 * when the constructor is given TD1 (three lines) or TD3 (two lines). Both layouts feed the name
 * field through parseNames, which splits surname from given names on a double filler. The
 * formatted date getters turn yyMMdd text into dd/MM/yyyy, returning the raw text when parsing
 * fails. finalCheckDigitString collects the substrings covered by the composite check digit, but
 * no check digit is verified here. toJSON assembles the parsed fields into a JSON object, dropping
 * '<' fillers from optional data.
 */
package com.zenmeto.sdk.capturer.entity.mrz;

import android.text.TextUtils;

import com.zenmeto.sdk.commons.entity.Util;
import com.zenmeto.sdk.logger.AppLogger;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class MRZData implements Serializable {

    private static final String TAG = "MRZData";

    private String documentClassCode;
    private String issuingStateCode;
    private String name;
    private String surname;
    private String secondSurname;
    private String documentNumber;
    private String documentNumberCheckDigit;
    private String nationalityCode;
    private String dateOfBirth;
    private String dateOfBirthCheckDigit;
    private String sex;
    private String dateOfExpiry;
    private String dateOfExpiryCheckDigit;
    private String optionalData1;
    private String optionalDataCheckDigit1;
    private String optionalData2;
    private String optionalDataCheckDigit2;
    private String finalCheckDigit;
    private String finalCheckDigitString;
    private String fullMrzString;
    /**
     * Raw MRZ lines; the compute methods index into them and toJSON joins them with newlines.
     */
    private String[] lines;

    /**
     * Default constructor
     */
    public MRZData() {

    }

    /**
     * Constructor used to populate the object
     *
     * @param lines   the MRZ lines
     * @param mrzType the MRZ format
     */
    public MRZData(String[] lines, MRZTypes mrzType) {
        this.lines = lines;
        // Any other type, including null, leaves every parsed field null and only stores the
        // lines.
        if (mrzType == MRZTypes.TD1) {
            computeTD1();
        } else if (mrzType == MRZTypes.TD3) {
            computeTD3();
        }
    }

    public String getDocumentClassCode() {
        return documentClassCode;
    }

    public void setDocumentClassCode(String documentClassCode) {
        this.documentClassCode = documentClassCode;
    }

    public String getIssuingStateCode() {
        return issuingStateCode;
    }

    public void setIssuingStateCode(String issuingStateCode) {
        this.issuingStateCode = issuingStateCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getSecondSurname() {
        return secondSurname;
    }

    public void setSecondSurname(String secondSurname) {
        this.secondSurname = secondSurname;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public String getDocumentNumberCheckDigit() {
        return documentNumberCheckDigit;
    }

    public void setDocumentNumberCheckDigit(String documentNumberCheckDigit) {
        this.documentNumberCheckDigit = documentNumberCheckDigit;
    }

    public String getNationalityCode() {
        return nationalityCode;
    }

    public void setNationalityCode(String nationalityCode) {
        this.nationalityCode = nationalityCode;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getDateOfBirthFormatted() {
        try {
            // Two-digit years resolve to within the 100 years before today, so
            // "900115" gives "15/01/1990". Parsing is lenient, so an out-of-range month rolls over
            // instead of failing. A null date throws NullPointerException, not ParseException.
            SimpleDateFormat sdfdoc = new SimpleDateFormat("yyMMdd");
            Calendar start = Calendar.getInstance();
            start.add(Calendar.YEAR, -100);
            sdfdoc.set2DigitYearStart(start.getTime());
            Date date = sdfdoc.parse(dateOfBirth);
            SimpleDateFormat sdfdoc2 = new SimpleDateFormat("dd/MM/yyyy");
            return sdfdoc2.format(date);
        } catch (ParseException e) {
            AppLogger.getInstance().error(TAG, e.getMessage());
            return dateOfBirth;
        }
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getDateOfBirthCheckDigit() {
        return dateOfBirthCheckDigit;
    }

    public void setDateOfBirthCheckDigit(String dateOfBirthCheckDigit) {
        this.dateOfBirthCheckDigit = dateOfBirthCheckDigit;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getDateOfExpiry() {
        return dateOfExpiry;
    }

    public String getDateOfExpiryFormatted() {
        // Unlike the birth date, this uses SimpleDateFormat's default two-digit-year window (80
        // years before to 20 years after now), so expiry years can land in the near future. A null
        // expiry throws NullPointerException.
        try {
            SimpleDateFormat sdfdoc = new SimpleDateFormat("yyMMdd");
            Date date = sdfdoc.parse(dateOfExpiry);
            SimpleDateFormat sdfdoc2 = new SimpleDateFormat("dd/MM/yyyy");
            return sdfdoc2.format(date);
        } catch (ParseException e) {
            // On a parse failure the raw yyMMdd text is returned unchanged.
            AppLogger.getInstance().error(TAG, e.getMessage());
            return dateOfExpiry;
        }
    }

    public void setDateOfExpiry(String dateOfExpiry) {
        this.dateOfExpiry = dateOfExpiry;
    }

    public String getDateOfExpiryCheckDigit() {
        return dateOfExpiryCheckDigit;
    }

    public void setDateOfExpiryCheckDigit(String dateOfExpiryCheckDigit) {
        this.dateOfExpiryCheckDigit = dateOfExpiryCheckDigit;
    }

    public String getOptionalData1() {
        return optionalData1;
    }

    public void setOptionalData1(String optionalData1) {
        this.optionalData1 = optionalData1;
    }

    public String getOptionalDataCheckDigit1() {
        return optionalDataCheckDigit1;
    }

    public void setOptionalDataCheckDigit1(String optionalDataCheckDigit1) {
        this.optionalDataCheckDigit1 = optionalDataCheckDigit1;
    }

    public String getOptionalData2() {
        return optionalData2;
    }

    public void setOptionalData2(String optionalData2) {
        this.optionalData2 = optionalData2;
    }

    public String getOptionalDataCheckDigit2() {
        return optionalDataCheckDigit2;
    }

    public void setOptionalDataCheckDigit2(String optionalDataCheckDigit2) {
        this.optionalDataCheckDigit2 = optionalDataCheckDigit2;
    }

    public String getFinalCheckDigit() {
        return finalCheckDigit;
    }

    public void setFinalCheckDigit(String finalCheckDigit) {
        this.finalCheckDigit = finalCheckDigit;
    }

    public String getFinalCheckDigitString() {
        return finalCheckDigitString;
    }

    public void setFinalCheckDigitString(String finalCheckDigitString) {
        this.finalCheckDigitString = finalCheckDigitString;
    }

    public String getFullMrzString() {
        return fullMrzString;
    }

    public void setFullMrzString(String fullMrzString) {
        this.fullMrzString = fullMrzString;
    }

    public String[] getLines() {
        return lines;
    }

    public void setLines(String[] lines) {
        this.lines = lines;
    }

    /**
     * Compute MRZ for format TD1
     */
    public void computeTD1() {
        // Needs at least three lines, each at least 30 characters long; anything shorter throws
        // StringIndexOutOfBoundsException.
        String line1 = lines[0];
        String line2 = lines[1];
        String line3 = lines[2];

        documentClassCode = line1.substring(0, 2);
        issuingStateCode = line1.substring(2, 5);
        documentNumber = line1.substring(5, 14);
        documentNumberCheckDigit = line1.substring(14, 15);
        optionalData1 = line1.substring(15, 30);

        dateOfBirth = line2.substring(0, 6);
        dateOfBirthCheckDigit = line2.substring(6, 7);
        sex = line2.substring(7, 8);
        dateOfExpiry = line2.substring(8, 14);
        dateOfExpiryCheckDigit = line2.substring(14, 15);
        nationalityCode = line2.substring(15, 18);
        optionalData2 = line2.substring(18, 29);
        finalCheckDigit = line2.substring(29, 30);

        String trimmedMrzLine1 = line1.substring(5, 30);

        finalCheckDigitString =
                trimmedMrzLine1 + dateOfBirth + dateOfBirthCheckDigit + dateOfExpiry + dateOfExpiryCheckDigit
                        + optionalData2;

        fullMrzString = line1 + "\n" + line2 + "\n" + line3;

        parseNames(line3.substring(0, 30));
    }

    /**
     * Compute MRZ for format TD3
     */
    private void computeTD3() {
        // Needs two lines of at least 44 characters each.
        String line1 = lines[0];
        String line2 = lines[1];

        documentClassCode = line1.substring(0, 2);
        issuingStateCode = line1.substring(2, 5);
        parseNames(line1.substring(5, 44));
        documentNumber = line2.substring(0, 9);
        documentNumberCheckDigit = line2.substring(9, 10);
        nationalityCode = line2.substring(10, 13);
        dateOfBirth = line2.substring(13, 19);
        dateOfBirthCheckDigit = line2.substring(19, 20);
        sex = line2.substring(20, 21);
        dateOfExpiry = line2.substring(21, 27);
        dateOfExpiryCheckDigit = line2.substring(27, 28);
        optionalData1 = line2.substring(28, 42);
        optionalDataCheckDigit1 = line2.substring(42, 43);
        finalCheckDigit = line2.substring(43, 44);
        // Takes columns 0-9 (document number and check), 13-19 (birth date and check) and 21-42
        // (expiry, optional data and their checks), 39 characters in all, skipping nationality,
        // sex and the final digit.
        finalCheckDigitString = line2.substring(0, 10) + line2.substring(13, 20) + line2.substring(21, 43);

        fullMrzString = line1 + "\n" + line2;
    }

    private void parseNames(String names) {
        names = Util.trimStringByString(names, "<");
        String[] values = names.split("<<");
        // Only an exact two-part split sets names: a trimmed "SURNAME<<GIVEN<NAMES" gives surname
        // "SURNAME" and name "GIVEN NAMES"; one or three parts leave both unchanged.
        if (values.length == 2) {
            surname = values[0].replace("<", " ");
            name = values[1].replace("<", " ");
        }
    }

    /**
     * Transform to a JSON object.
     *
     * @return the JSON object
     * @throws JSONException
     */
    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();

        json.put("document_number", documentNumber);
        json.put("check_digit_of_birth_date", dateOfBirthCheckDigit);
        json.put("date_of_expiry", getDateOfExpiryFormatted());
        // optionalData1 and nationalityCode are dereferenced, so this expects an object filled by
        // a TD1 or TD3 parse or by the setters.
        json.put("optional_data", optionalData1.replace("<", ""));
        json.put("sex", sex);
        // personal_number repeats the cleaned optional data only when nationality is "ESP".
        if (nationalityCode.equals("ESP")) {
            json.put("personal_number", optionalData1.replace("<", ""));
        }
        // When parseNames did not split, string concatenation turns the nulls into "null null".
        json.put("surname_and_given_names", surname + " " + name);
        json.put("nationality_code", nationalityCode);
        json.put("given_names", name);
        json.put("issuing_state_code", issuingStateCode);
        json.put("mrz_lines", TextUtils.join("\n", lines));
        json.put("check_digit_of_document_number", documentNumberCheckDigit);
        json.put("document_class_code", documentClassCode);
        json.put("check_digit_of_expiry_date", dateOfExpiryCheckDigit);
        // Dates go through the formatted getters, so unparseable values appear in their raw yyMMdd
        // form.
        json.put("date_of_birth", getDateOfBirthFormatted());
        json.put("surname", surname);
        json.put("final_check_digit", finalCheckDigit);

        return json;
    }

}
