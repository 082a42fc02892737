// Stand-in for the onboarding SDK's com.zenmeto.sdk.nfc.view.fragments.NfcTagReadFragment (not in the tree,
// not served): reads the document chip. No chip-reading engine is here, so once shown it reports that access
// to the chip failed.
package com.zenmeto.sdk.nfc.view.fragments;

import android.nfc.Tag;

import androidx.fragment.app.Fragment;

import com.zenmeto.sdk.nfc.NfcCallback;
import com.zenmeto.sdk.nfc.entity.BacKey;
import com.zenmeto.sdk.nfc.entity.NfcStep;

public class NfcTagReadFragment extends Fragment {
    private final NfcCallback callback;

    public NfcTagReadFragment(BacKey bacKey, Tag tag, NfcCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResume() {
        super.onResume();
        callback.onNfcError(NfcStep.ACCESS_CONTROL, "NFC chip reading unavailable");
    }
}
