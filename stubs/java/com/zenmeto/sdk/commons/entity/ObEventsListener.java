// Stand-in for the onboarding SDK's com.zenmeto.sdk.commons.entity.ObEventsListener (not in the tree, not served):
// the host's listener for onboarding progress events; the methods the tree's zenmeto files call.
package com.zenmeto.sdk.commons.entity;

public interface ObEventsListener {
    void onProccessStart();
    void onProcessFinish();
    void initialInstructionsOpen();
    void processFinishOpen();
    void errorOpen();
    void onGenericError(String description);
    void onFrontCaptureSent();
    void onFrontCaptureError();
    void onBackCaptureSent();
    void onBackCaptureError();
    void recordVideoOpen();
    void onVideoStart();
    void onVideoFrontStart();
    void onVideoFrontOk();
    void onVideoBackStart();
    void onVideoBackOk();
    void onVideoSelfieStart(int attempt);
    void onVideoSelfieUploaded(int attempt);
    void onVideoSelfieUploadedNoRetries(long time);
    void onVideoSelfieUploadedSomeRetries(long time);
    void onVideoError(int attempt);
    void onVideoTimeoutError();
}
