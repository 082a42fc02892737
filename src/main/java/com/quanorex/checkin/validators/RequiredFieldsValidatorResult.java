/*
 * Collects a passenger's invalid required fields, grouped as general, mandatory document, visa and
 * optional document fields, plus an optional nested result in infantResult. The valid flag is
 * computed once in the constructor and stored. Later changes to the sets, which are held by
 * reference, do not update isValid.
 */
package com.quanorex.checkin.validators;

import com.quanorex.core.services.trm.responses.entities.RequiredDocumentField;
import com.quanorex.core.services.trm.responses.entities.RequiredField;

import java.util.Set;

public class RequiredFieldsValidatorResult {
    Set<RequiredField> invalidFields;
    Set<RequiredDocumentField> invalidMandatoryDocumentFields;
    private final Set<RequiredDocumentField> invalidVisaFields;
    Set<RequiredDocumentField> invalidOptionalDocumentFields;
    RequiredFieldsValidatorResult infantResult;
    private final boolean valid;

    public RequiredFieldsValidatorResult(Set<RequiredField> invalidFields,
                                          Set<RequiredDocumentField> invalidMandatoryDocumentFields,
                                          Set<RequiredDocumentField> invalidVisaFields,
                                          Set<RequiredDocumentField> invalidOptionalDocumentFields,
                                          RequiredFieldsValidatorResult infantResult )
    {
        this.invalidFields = invalidFields;
        this.invalidMandatoryDocumentFields = invalidMandatoryDocumentFields;
        this.invalidVisaFields = invalidVisaFields;
        this.invalidOptionalDocumentFields = invalidOptionalDocumentFields;

        this.infantResult = infantResult;

        // invalidFields and invalidMandatoryDocumentFields must be non-null, since shouldValidate
        // calls size() on both. The visa and optional sets and infantResult may be null.
        this.valid = shouldValidate(this.invalidFields, this.invalidMandatoryDocumentFields, this.invalidVisaFields, this.invalidOptionalDocumentFields, this.infantResult );
    }

    private boolean shouldValidate(Set<RequiredField> invalidFields,
                                   Set<RequiredDocumentField> invalidMandatoryDocumentFields,
                                   Set<RequiredDocumentField> invalidVisaFields,
                                   Set<RequiredDocumentField> invalidOptionalDocumentFields,
                                   RequiredFieldsValidatorResult infantResult )
    {
        // A null nested result, or a null optional or visa set, counts as valid, the same as an
        // empty one. The nested result contributes only its own stored flag.
        boolean infantValid = infantResult == null || infantResult.isValid();
        boolean optionalDocumentsValid = invalidOptionalDocumentFields == null || invalidOptionalDocumentFields.size() == 0;
        boolean visaValid = invalidVisaFields == null || invalidVisaFields.size() == 0;

        // Valid only when all four sets are empty and the nested result is valid. For example,
        // empty sets with an invalid nested result still give false.
        return invalidFields.size() == 0
                && invalidMandatoryDocumentFields.size() == 0
                && visaValid
                && optionalDocumentsValid
                && infantValid;
    }

    public Set<RequiredDocumentField> getInvalidVisaFields() {
        return this.invalidVisaFields;
    }

    public boolean isValid() {
        return this.valid;
    }

    public Set<RequiredField> getInvalidFields() { return invalidFields; }

    public Set<RequiredDocumentField> getInvalidMandatoryDocumentFields() {
        return invalidMandatoryDocumentFields;
    }

    public Set<RequiredDocumentField> getInvalidOptionalDocumentFields() {
        return invalidOptionalDocumentFields;
    }

    public RequiredFieldsValidatorResult getInfantResult() {
        return infantResult;
    }

}
