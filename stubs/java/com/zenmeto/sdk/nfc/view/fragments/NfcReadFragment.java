// Stand-in for the onboarding SDK's com.zenmeto.sdk.nfc.view.fragments.NfcReadFragment (not in the tree, not
// served): the "hold the document to the phone" instructions; an empty fragment here.
package com.zenmeto.sdk.nfc.view.fragments;

import androidx.fragment.app.Fragment;

import com.zenmeto.sdk.nfc.entity.NfcDocumentType;

public class NfcReadFragment extends Fragment {
    public static NfcReadFragment newInstance(NfcDocumentType documentType) {
        return new NfcReadFragment();
    }
}
