/*
 * Shared base for reader screens. onCreate refuses to run unless the reader is initialized or
 * online processing is on; it then reports error 500, marks the activity and finishes it, and it
 * also picks up the app's localization callback. The broadcast set gains two actions keyed by
 * class names. performBroadcast sends customization to performCustomization on the calling thread
 * and data-transceiver requests to performRequestFromCore on a new thread. The locale and the
 * video downscale factor come from shared reader state.
 */
package com.ralnevio.documentreader.api;

import android.content.Intent;
import android.os.Bundle;

import com.ralnevio.common.LocalizationCallbacks;
import com.ralnevio.common.VideoRecordingActivity;
import com.ralnevio.common.http.RequestResponseData;
import com.ralnevio.documentreader.api.errors.DocumentReaderException;
import com.ralnevio.documentreader.api.params.ParamsCustomization;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

abstract class BaseActivity extends VideoRecordingActivity {

    /**
     * finish() does not end onCreate early, so this flag is how later setup code in this and
     * subclass onCreate can tell the start was rejected.
     */
    protected boolean isFinishCreationActivity = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!isAllowToStartActivity()) {
            DocumentReader.Instance().LOG.e("Don't allow to start activity");
            isFinishCreationActivity = true;
            finish();
        }

        // The callback is held weakly, so get() returns null once the referent has been collected.
        WeakReference<LocalizationCallbacks> localizationCallback = DocumentReader.Instance().getLocalizationCallback();
        if (localizationCallback != null)
            this.localizationCallback = localizationCallback.get();
    }

    @Override
    protected Set<String> getBroadcastActions() {
        // Copies the parent's actions before adding, leaving the parent's set untouched; the
        // canonical names added here are what performBroadcast matches.
        Set<String> broadcastActions = new HashSet<String>(super.getBroadcastActions());
        broadcastActions.add(ParamsCustomization.class.getCanonicalName());
        broadcastActions.add(UniversalDataTransceiver.class.getCanonicalName());
        return broadcastActions;
    }

    protected boolean isAllowToStartActivity() {
        // Online processing mode lets the activity start even without initialization.
        if (!DocumentReader.Instance().isReady() && !ProxyFunctionality.isOnlineProcessing()) {
            DocumentReader.Instance().LOG.e("Document reader is not ready");
            DocumentReader.Instance().notifyClientAndFinishActivity(this, 4, new DocumentReaderException(500, "Initialization has not performed yet, or it passed with an error"));
            return false;
        }
        return true;
    }

    @Override
    public void performBroadcast(Intent intent) {
        super.performBroadcast(intent);
        if (intent != null) {
            String action = intent.getAction();
            if (action.equals(ParamsCustomization.class.getCanonicalName())) {
                performCustomization();
            } else if (action.equals(UniversalDataTransceiver.class.getCanonicalName())) {
                RequestResponseData requestResponseData = (RequestResponseData) intent.getSerializableExtra("UDT_ExtraParam");
                boolean sync = intent.getBooleanExtra("UDT_ExtraParam_Sync", false);
                final String extraParam_hash = intent.getStringExtra("UDT_ExtraParam_Hash");

                // Each broadcast gets its own thread, so performRequestFromCore runs off the main
                // thread and implementations must not touch views directly.
                new Thread(() -> performRequestFromCore(requestResponseData, sync, extraParam_hash)).start();
            }
        }
    }

    public abstract void performCustomization();

    public abstract void performRequestFromCore(RequestResponseData requestResponseData, boolean sync, String extraParam_hash);


    @Override
    protected String getLocale() {
        return DocumentReader.Instance().getLocale();
    }

    @Override
    protected void setupVideoEncoderSettings() {
        super.setupVideoEncoderSettings();
        // When the parent left videoEncoder null, the downscale factor is not applied.
        if (videoEncoder == null) {
            return;
        }
        float downscaleFactor = ProxyFunctionality.getVideoRecordingSizeDownscaleFactor();
        videoEncoder.setOutputDownscaleFactor(downscaleFactor);
    }
}
