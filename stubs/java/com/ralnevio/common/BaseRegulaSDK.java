// Stand-in for BaseRegulaSDK of the vendor SDK (absent from the tree): base of BaseDocumentReader,
// holding the shared log and string lookup; members written from the tree's callers.
package com.ralnevio.common;

import android.content.Context;

import java.lang.ref.WeakReference;

import com.ralnevio.common.utils.RegulaLog;

public class BaseRegulaSDK {
    public static final RegulaLog LOG = new RegulaLog();

    public String getRegString(Context context, LocalizationCallbacks callbacks, int id) {
        return context.getString(id);
    }

    public WeakReference<LocalizationCallbacks> getLocalizationCallback() {
        return null;
    }
}
