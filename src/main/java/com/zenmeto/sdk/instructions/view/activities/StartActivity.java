/*
 * Shows the start-up instructions, makes sure the device is registered with the backend, and then
 * drives the session workflow one step at a time. If the session has no auth token,
 * `registerDevice` asks `SaasPresenter` to register the device, and the reply arrives through
 * `onNewDeviceFinish` or `onNewDeviceError`. Once a token exists, the start button calls
 * `proceedToNextStep`, which moves the `Session` workflow forward and runs the current step
 * through `executeCurrent`. Scan callbacks from the base class store each capture in `Session` and
 * advance again. Errors show an error screen or a warning. `retryCount` is shared by registration
 * and scan failures.
 */
package com.zenmeto.sdk.instructions.view.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.zenmeto.R;
import com.zenmeto.sdk.BaseActivity2;
import com.zenmeto.sdk.backend.SaasMVP;
import com.zenmeto.sdk.backend.entity.DocumentPreview;
import com.zenmeto.sdk.backend.entity.ResultsResponse;
import com.zenmeto.sdk.backend.presenter.SaasPresenter;
import com.zenmeto.sdk.bam.entity.enums.ObBamButton;
import com.zenmeto.sdk.bam.entity.enums.ObEvents;
import com.zenmeto.sdk.bam.entity.enums.ObScreen;
import com.zenmeto.sdk.commons.entity.ObErrorCode;
import com.zenmeto.sdk.commons.entity.ObWorkflowError;
import com.zenmeto.sdk.commons.entity.Util;
import com.zenmeto.sdk.commons.view.ObButton;
import com.zenmeto.sdk.commons.view.ObSnackbar;
import com.zenmeto.sdk.exceptions.ObEventsListenerNotInstancedException;
import com.zenmeto.sdk.instructions.view.adapters.StepsAdapter;
import com.zenmeto.sdk.instructions.view.step.StepAdapter.Step;
import com.zenmeto.sdk.logger.AppLogger;
import com.zenmeto.sdk.logger.LoggerConfig;
import com.zenmeto.sdk.model.Session;
import com.zenmeto.sdk.utils.EnvConfig;

import java.util.HashMap;
import java.util.List;

public class StartActivity extends BaseActivity2 implements View.OnClickListener, SaasMVP.View {

    private static final String TAG = StartActivity.class.getSimpleName();

    /**
     * Counts consecutive failures. Registration and scan errors increment it, and each success
     * (and `onCreate`) resets it to 0. Listener events report `retryCount + 1` as the current
     * attempt number.
     */
    private int retryCount = 0;
    /**
     * Set when the session already has a non-empty token or when registration succeeds. It decides
     * whether the start button begins the process or retries registration.
     */
    private boolean hasToken = false;
    private ObButton openCameraButton;
    private ProgressDialog progressDialog;
    private ObSnackbar snackbar;
    /**
     * Read from a theme attribute in `initViews`. It replaces the data of any intent whose scheme
     * is "privacy" (see `startActivity`).
     */
    private String privacyUrl = "";
    /**
     * -1 means not yet set. It is stamped the first time a step with code 5 executes and is not
     * reset in this class. `onFacialScan` uses it to compute the elapsed seconds.
     */
    private long startTimeMillis = -1;
    /**
     * When true, the instructions layout is shown and the flow waits for the button. When false, a
     * blank layout is used and the flow continues on its own through `resumeOrRegister`.
     */
    private boolean showInstructions = true;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only the instructions layout has the views that `initViews` looks up, so views are
        // initialised in this branch only.
        if (showInstructions) {
            setContentView(R.layout.activity_start);
            initViews();
        } else
            setContentView(R.layout.activity_blank);

        retryCount = 0;
        try {
            Session.get().getObEventsListener().initialInstructionsOpen();
        } catch (ObEventsListenerNotInstancedException e) {
            AppLogger.getInstance().d(TAG, e.toString());
        }
        initLogger();
        // A token counts only if it is non-null and non-empty. Without one, registration starts
        // right away in both modes. The button then acts as "start" once `onNewDeviceFinish` sets
        // `hasToken`.
        if (Session.get().getSaasIdentification().getTokenAuth() != null && !Session.get().getSaasIdentification()
                .getTokenAuth().equals("")) {
            hasToken = true;
            // In instructions mode, nothing advances here; the user starts the process from the
            // button.
            if(!showInstructions)
                resumeOrRegister();
        } else
            registerDevice();

        checkPlayServices();
    }

    private void initViews() {
        hideToolbar();
        privacyUrl = Util.getStringAttribute(this, R.attr.privacyUrl);
        openCameraButton = findViewById(R.id.bt_open_camera);
        openCameraButton.setOnClickListener(this);
        snackbar = findViewById(R.id.ob_snackbar);

        // The screen tracking started here is finished either when the workflow is missing or when
        // the start button is clicked with a token.
        bamTracker.start(ObScreen.INITIAL_INSTRUCTIONS);
        RecyclerView recycler = findViewById(R.id.steps_guide);
        if (recycler != null) {
            // Without a workflow there are no steps to list. The SDK screens are closed and the
            // caller is told `WORKFLOW_NOT_FOUND`.
            if (Session.get().getWorkflow() == null) {
                finishSDKActivities();
                invokeWorkflowCallback(false, ObWorkflowError.WORKFLOW_NOT_FOUND, ObWorkflowError.WORKFLOW_NOT_FOUND.description());
                bamTracker.finish(ObScreen.INITIAL_INSTRUCTIONS);

            } else {
                List<Step> steps = Session.get().getWorkflow().getStepsOnStartUp();

                StepsAdapter stepsAdapter = new StepsAdapter(steps);
                recycler.setLayoutManager(new LinearLayoutManager(this));
                recycler.setAdapter(stepsAdapter);
            }
        }
    }

    /**
     * Advances the workflow if a token is present, otherwise starts another registration. It is
     * used by the no-instructions path, where there is no button to press.
     */
    private void resumeOrRegister() {
        if (hasToken) {
            proceedToNextStep();
        } else
            registerDevice();
    }

    /**
     * Acts only when the user can resolve the problem. It shows a non-cancelable dialog with
     * request code 1928, which `onActivityResult` checks. Errors the user cannot resolve are not
     * handled here.
     */
    private void checkPlayServices() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                Dialog dialog = googleAPI.getErrorDialog(this, result, 1928);
                dialog.setCancelable(false);
                dialog.show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        Session.get().setStartActivityContext(this);
    }

    private void registerDevice() {
        // A new dialog is created on every call, so each retry gets its own progress dialog.
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Onboarding_AlertDialog);
        showProgress(getString(R.string.zenmeto_init_new_device));

        // The presenter reports back through this activity's `SaasMVP.View` callbacks,
        // `onNewDeviceFinish` or `onNewDeviceError`.
        SaasPresenter presenter = new SaasPresenter(this, getBaseContext());
        presenter.newDevice(Session.get().getSaasIdentification().getTokenDob(), Session.get().getSaasIdentification()
                .getUserId());
    }

    /**
     * Configures the shared logger with JSON request headers, the session user id as a "uid"
     * field, and endpoint and switches from `EnvConfig`. Both maps are built as anonymous
     * `HashMap` subclasses with instance initialisers.
     */
    private void initLogger() {
        AppLogger.getInstance().configure(new LoggerConfig(this, new HashMap<String, String>() {
            {
                put("Content-Type", "application/json");
                put("Accept", "application/json");
            }
        }, EnvConfig.getInstance().getLogUri(), new HashMap<String, String>() {
            {
                put("uid", Session.get().getSaasIdentification().getUserId());
            }
        }, EnvConfig.getInstance().isLogEnable(), EnvConfig.getInstance().isLogsShow(),
                EnvConfig.getInstance().getTypesToSend()));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bt_open_camera) {
            // With a token, the click reports the process start and begins the workflow. Without
            // one, it counts as a registration retry.
            if (hasToken) {
                try {
                    // A missing listener is only logged, so the workflow still proceeds.
                    Session.get().getObEventsListener().onProccessStart();
                    Session.get().getObEventsListener().initialInstructionsOpen();
                } catch (ObEventsListenerNotInstancedException e) {
                    AppLogger.getInstance().d(TAG, e.toString());
                }
                bamTracker.addEvent(ObEvents.BUTTON_CLICK, ObBamButton.START_PROCESS_BUTTON.type());
                bamTracker.finish(ObScreen.INITIAL_INSTRUCTIONS);
                proceedToNextStep();
            } else {
                bamTracker.addEvent(ObEvents.BUTTON_CLICK,  ObBamButton.RETRY_NEW_DEVICE_BUTTON.type());
                registerDevice();
            }
        }
    }

    @Override
    public void onFacialScan(byte[] result) {
        // Reports the upload with attempt number `retryCount + 1`. It then reports the elapsed
        // seconds as either a no-retry or a some-retries event, stores the result, resets the
        // counter and advances.
        super.onFacialScan(result);

        try {
            Session.get().getObEventsListener().onVideoSelfieUploaded(retryCount + 1);
        } catch (ObEventsListenerNotInstancedException e) {
            AppLogger.getInstance().d(TAG, e.toString());
        }

        // Whole seconds since the first video step started, truncated. For example, a start at
        // 10000 ms and a current time of 25400 ms gives 15.4, which is cast to 15.
        int time = (int) ((System.currentTimeMillis() - startTimeMillis) / 1000d);
        if (retryCount == 0) {
            try {
                Session.get().getObEventsListener().onVideoSelfieUploadedNoRetries(time);
            } catch (ObEventsListenerNotInstancedException e) {
                AppLogger.getInstance().d(TAG, e.toString());
            }
        } else {
            try {
                Session.get().getObEventsListener().onVideoSelfieUploadedSomeRetries(time);
            } catch (ObEventsListenerNotInstancedException e) {
                AppLogger.getInstance().d(TAG, e.toString());
            }
        }
        Session.get().setFacialScanResult(result);
        retryCount = 0;
        proceedToNextStep();
    }

    @Override
    public void onFacialScanError(ObErrorCode description) {
        // Incremented before the error is shown, so the next `onVideoSelfieStart` or
        // `onVideoError` reports the following attempt number.
        retryCount++;
        if (description == ObErrorCode.FACE_SCAN_TIMEOUT) {
            try {
                Session.get().getObEventsListener().onVideoTimeoutError();
            } catch (ObEventsListenerNotInstancedException e) {
                AppLogger.getInstance().d(TAG, e.toString());
            }
        }
        showError(description);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1928 matches the Play Services dialog. If the services are still unavailable after it
        // closes, the activity finishes.
        if (requestCode == 1928) {
            int result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
            boolean hasPlayServices = result == ConnectionResult.SUCCESS;
            if (!hasPlayServices) {
                finish();
            }
        }
    }

    @Override
    public void onScanFront(byte[] result) {
        // Each successful capture stores its bytes in the session, clears the failure count, and
        // moves to the next workflow step.
        super.onScanFront(result);
        Session.get().setScanFront(result);
        retryCount = 0;
        proceedToNextStep();
    }

    @Override
    public void onScanBack(byte[] result) {
        super.onScanBack(result);
        Session.get().setScanBack(result);
        retryCount = 0;
        proceedToNextStep();
    }

    @Override
    public void onScanPassport(byte[] result) {
        super.onScanPassport(result);
        Session.get().setPassport(result);
        retryCount = 0;
        proceedToNextStep();
    }

    @Override
    public void onScanDocError(final ObErrorCode description, int errorCode) {
        // Code 800 fires no listener event. Code 500 is reported as a generic error with a
        // description looked up from the error value. Any other code is reported as a back-capture
        // error. In all cases the retry count grows and the error screen is shown.
        if (errorCode != 800) {
            if (errorCode == 500) {
                try {
                    Session.get().getObEventsListener().onGenericError(getDescriptionErrorByCode(description.value()));
                } catch (ObEventsListenerNotInstancedException e) {
                    AppLogger.getInstance().d(TAG, e.toString());
                }
            } else {
                try {
                    Session.get().getObEventsListener().onBackCaptureError();
                } catch (ObEventsListenerNotInstancedException e) {
                    AppLogger.getInstance().d(TAG, e.toString());
                }
            }
        }
        retryCount++;
        showError(description);
    }

    @Override
    public void executeCurrent() {
        try {
            // The step runs first, so the video events below follow a step that has already
            // started. Step code 5 is the one treated as the video selfie step.
            Session.get().getCurrentStepInWorkflow().execute(this);
            if (Session.get().getCurrentStepInWorkflow().getCode() == 5) {
                Session.get().getObEventsListener().onVideoStart();
                Session.get().getObEventsListener().onVideoSelfieStart(retryCount + 1);
                // Set only once, so retries of the video step do not restart the timer used by
                // `onFacialScan`.
                if (startTimeMillis < 0)
                    startTimeMillis = System.currentTimeMillis();
            }
            if (Session.get().getWorkflow().isCurrentLastStep() && Session.get().getWorkflow() == null)
                finish();
        } catch (ObEventsListenerNotInstancedException e) {
            AppLogger.getInstance().d(TAG, e.toString());
        } catch (Exception e) {
            AppLogger.getInstance().d(TAG, e.toString());
            showWorkflowError();
        }
    }

    @Override
    public void retryStep() {
        try {
            if (Session.get().getCurrentStepInWorkflow().getCode() == 5) {
                Session.get().getObEventsListener().onVideoError(retryCount + 1);
            }
        } catch (Exception e) {
            AppLogger.getInstance().d(TAG, e.getMessage());
        }
        executeCurrent();
    }

    /**
     * The entry point for advancing. It is called after each successful capture, on the start
     * button, and from `resumeOrRegister`. Any failure while stepping forward or executing shows
     * the workflow error screen.
     */
    public void proceedToNextStep() {
        try {
            Session.get().stepForwardInWorkFlow();
            executeCurrent();
        } catch (Exception e) {
            AppLogger.getInstance().d(TAG, e.toString());
            showWorkflowError();
        }
    }

    @Override
    public void onNewDeviceFinish() {
        retryCount = 0;
        hasToken = true;
        dismissProgress();
        if (showInstructions) {
            openCameraButton.setText(R.string.zenmeto_start);
            if (snackbar != null) {
                snackbar.dismiss();
            }
        } else {
            resumeOrRegister();
        }
    }

    @Override
    public void onNewDeviceError(String errorMessage) {
        retryCount++;
        dismissProgress();
        bamTracker.addEvent(ObEvents.NEW_DEVICE_ERROR);
        if (retryCount <= EnvConfig.getInstance().getErrorCountLimit()) {
            if (showInstructions) {
                showWarning(errorMessage, R.drawable.ic_warning_white);
                openCameraButton.setText(R.string.zenmeto_retry);
            } else {
                resumeOrRegister();
            }
        } else {
            if (showInstructions) {
                snackbar.dismiss();
            }
            showNewDeviceError();
        }
    }

    /**
     * This screen only registers devices. The transaction, result, preview, upload and progress
     * callbacks of `SaasMVP.View` do nothing here.
     */
    @Override
    public void onNewTransactionOk() {
        // Overriding method
    }

    @Override
    public void onNewTransactionError(String errorMessage) {
        // Overriding method
    }

    @Override
    public void onResults(ResultsResponse results) {
        // Overriding method
    }

    @Override
    public void onResultsError(String errorMessage, int errorCode) {
        // Overriding method
    }

    @Override
    public void onPreviewDocument(DocumentPreview documentPreview) {
        // Overriding method
    }

    @Override
    public void onUploadFinish() {
        // Overriding method
    }

    @Override
    public void onUploadError(int step, String errorMessage) {
        // Overriding method
    }

    @Override
    public void startActivity(Intent intent) {
        // A "privacy" intent gets `privacyUrl` as its data and is dispatched again. After
        // `setData`, `getScheme` returns the new URL's scheme, so the second call goes to `super`
        // as long as that scheme is not "privacy".
        if (intent != null && intent.getScheme() != null && intent.getScheme().equals("privacy")) {
            intent.setData(Uri.parse(privacyUrl));
            startActivity(intent);
        } else
            super.startActivity(intent);
    }

    @Override
    public void updateProgress(int progress) {
        // Overriding method
    }

    @Override
    public void resetProgress() {
        // Overriding method
    }

    /**
     * Relies on `snackbar`, which is only looked up in `initViews`, so callers use it only in
     * instructions mode.
     */
    private void showWarning(String errorMessage, int resourceId) {
        snackbar.setMessage(errorMessage);
        snackbar.setIcon(resourceId);
        snackbar.setLongDuration();
        snackbar.show();
    }

    /**
     * Both error helpers pass the string value of an `ObErrorCode` to the inherited `showError`.
     */
    public void showWorkflowError() {
        showError(ObErrorCode.WORKFLOW_ERROR.value());
    }

    public void showNewDeviceError() {
        showError(ObErrorCode.NEW_DEVICE_ERROR.value());
    }

    public void hideToolbar() {
        // Tolerates layouts without the toolbar view, such as the blank layout.
        View toolbar = findViewById(R.id.sec_toolbar);
        if (toolbar != null) {
            toolbar.setVisibility(View.GONE);
        }
    }
}
