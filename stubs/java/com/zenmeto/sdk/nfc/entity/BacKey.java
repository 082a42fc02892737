// Stand-in for the onboarding SDK's com.zenmeto.sdk.nfc.entity.BacKey (not in the tree, not served): the
// chip access key data (document number, birth and expiry dates).
package com.zenmeto.sdk.nfc.entity;

public class BacKey {
    private final String documentNumber;
    private final String dateOfBirth;
    private final String dateOfExpiry;

    public BacKey(String documentNumber, String dateOfBirth, String dateOfExpiry) {
        this.documentNumber = documentNumber;
        this.dateOfBirth = dateOfBirth;
        this.dateOfExpiry = dateOfExpiry;
    }

    public String getDocumentNumber() { return documentNumber; }
    public String getDateOfBirth() { return dateOfBirth; }
    public String getDateOfExpiry() { return dateOfExpiry; }
}
