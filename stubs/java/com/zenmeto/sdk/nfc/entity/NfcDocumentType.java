// Stand-in for the onboarding SDK's com.zenmeto.sdk.nfc.entity.NfcDocumentType (not in the tree, not
// served): the kind of document whose chip is read.
package com.zenmeto.sdk.nfc.entity;

public enum NfcDocumentType {
    ID,
    PASSPORT
}
