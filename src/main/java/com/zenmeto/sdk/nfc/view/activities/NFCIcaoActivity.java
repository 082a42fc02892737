/*
 * Reads a document chip over NFC, using a BacKey built from a document number, birth date and
 * expiry date taken from intent extras or, failing that, from the session's MRZ data. Each resume
 * checks NFC support and state, enables reader mode and schedules a delayed NfcSessionManager
 * registration. A discovered tag swaps the instructions fragment for an NfcTagReadFragment, which
 * reports back through onNfcDataRead or onNfcError. A successful read is stored in the session,
 * then either uploaded through SaasPresenter or returned to the caller or the workflow. The flags
 * isProcessing, dataSent and instanceSaved decide which tags, screens and dialogs are accepted,
 * and a countdown timer ends the screen with NFC_SCAN_TIMEOUT.
 */
package com.zenmeto.sdk.nfc.view.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zenmeto.R;
import com.zenmeto.sdk.BaseActivity2;
import com.zenmeto.sdk.reader.NfcSessionManager;
import com.zenmeto.sdk.backend.SaasMVP;
import com.zenmeto.sdk.backend.entity.DocumentPreview;
import com.zenmeto.sdk.backend.entity.ResultsResponse;
import com.zenmeto.sdk.backend.presenter.SaasPresenter;
import com.zenmeto.sdk.bam.entity.enums.ObBamButton;
import com.zenmeto.sdk.bam.entity.enums.ObEvents;
import com.zenmeto.sdk.bam.entity.enums.ObScreen;
import com.zenmeto.sdk.bam.presenter.BAM;
import com.zenmeto.sdk.capturer.entity.mrz.MRZData;
import com.zenmeto.sdk.capturer.entity.mrz.MRZTypes;
import com.zenmeto.sdk.commons.timer.CountdownTask;
import com.zenmeto.sdk.commons.entity.ObErrorCode;
import com.zenmeto.sdk.commons.entity.ObWorkflowError;
import com.zenmeto.sdk.exceptions.ObEventsListenerNotInstancedException;
import com.zenmeto.sdk.exceptions.StepNotHandledException;
import com.zenmeto.sdk.exceptions.StepOutOfBoundsInWorkFlow;
import com.zenmeto.sdk.exceptions.StepsNotFoundException;
import com.zenmeto.sdk.exceptions.WorkFlowNotFoundException;
import com.zenmeto.sdk.exceptions.WorkFlowNotStartedException;
import com.zenmeto.sdk.logger.AppLogger;
import com.zenmeto.sdk.model.Session;
import com.zenmeto.sdk.nfc.NfcCallback;
import com.zenmeto.sdk.nfc.entity.BacKey;
import com.zenmeto.sdk.nfc.entity.NFCData;
import com.zenmeto.sdk.nfc.entity.NfcDocumentType;
import com.zenmeto.sdk.nfc.entity.NfcHelper;
import com.zenmeto.sdk.nfc.entity.NfcStep;
import com.zenmeto.sdk.nfc.view.fragments.NfcReadFragment;
import com.zenmeto.sdk.nfc.view.fragments.NfcTagReadFragment;
import com.zenmeto.sdk.utils.EnvConfig;

import java.io.UnsupportedEncodingException;
import java.security.Security;
import java.util.Timer;

import org.json.JSONObject;

public class NFCIcaoActivity extends BaseActivity2 implements SaasMVP.View, CountdownTask.CountdownListener, NfcCallback {

    private static final String LOG_TAG = NFCIcaoActivity.class.getSimpleName();

    // Register the SpongyCastle security provider
    static {
        // Runs once when the class is loaded, so the provider is registered before any instance of
        // this activity is created.
        Security.addProvider(new org.spongycastle.jce.provider.BouncyCastleProvider());
    }

    // MAIN SDK SETTINGS
    private static final int stepTimeout = EnvConfig.getInstance().getStepMaxTimeout();

    // DATA
    private String documentNumber = "";
    private String dateOfExpiry = "";
    private String dateOfBirth = "";

    private int attempts = 0;
    /**
     * Set when a tag is accepted and cleared by initInstructions or onNfcError; while true, new
     * tags, the back button and the instructions screen are refused, and showError finishes the
     * NFC screen rather than the instructions one.
     */
    private boolean isProcessing;
    /**
     * When false, a successful read skips the upload and goes straight to the caller or the next
     * workflow step.
     */
    private boolean interactWithSaas = true;
    /**
     * When true, outcomes are returned with setResult and finish instead of going through the
     * workflow error handling.
     */
    private boolean resultRequested = false;
    /**
     * Set by initInstructions, so onResume does not rebuild the instructions fragment that
     * onCreate already built.
     */
    private boolean initialized = false;
    /**
     * True from onSaveInstanceState until the next onResume; while set, showInstructions,
     * showHoldDocumentDialog and startTagReading do nothing.
     */
    private boolean instanceSaved = false;
    /**
     * Once a read has succeeded, handleTag ignores every further tag for the rest of this
     * activity's life.
     */
    private boolean dataSent = false;
    // FRONTEND
    private NfcReadFragment instructionsFragment;
    private NfcTagReadFragment tagFragment;
    // APIS
    private NfcHelper nfcHelper;
    private BacKey bacKey;
    // Timers
    private Timer timer;
    private CountdownTask countdownTask;
    private AlertDialog dialog;
    private NfcSessionManager nfcSessionManager;
    /**
     * Created during construction on the thread building the activity, so registerRunnable runs on
     * that thread's looper.
     */
    private final Handler registerHandler = new Handler();
    private final Runnable registerRunnable = new Runnable() {
        @Override
        public void run() {
            nfcSessionManager.register(NfcSessionManager.ReaderType.NFC);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        nfcSessionManager = new NfcSessionManager(this);
        bam = BAM.getInstance(this);

        Intent intent = getIntent();
        // Missing extra defaults to true, so uploading is the normal path.
        interactWithSaas = getIntent().getBooleanExtra("interactWithSaas", true);
        Bundle extras = intent.getExtras();
        // Extras are used only when they carry a documentNumber; for example, a documentNumber
        // extra without dateOfBirth leaves dateOfBirth as "" and the screen ends with
        // NFC_EMPTY_BAC.
        if (extras != null && (extras.getString("documentNumber") != null)) {
            // Only set on this branch, so it stays false when the MRZ data comes from the session.
            resultRequested = extras.containsKey("result") && extras.getBoolean("result");
            documentNumber = extras.getString("documentNumber") != null ? extras.getString("documentNumber") : "";
            dateOfBirth = extras.getString("dateOfBirth") != null ? extras.getString("dateOfBirth") : "";
            dateOfExpiry = extras.getString("dateOfExpiry") != null ? extras.getString("dateOfExpiry") : "";
        } else if (Session.get().getMrzData() != null) {
            MRZData mrz = Session.get().getMrzData();
            documentNumber = mrz.getDocumentNumber();
            dateOfBirth = mrz.getDateOfBirthFormatted();
            dateOfExpiry = mrz.getDateOfExpiryFormatted();
        }

        setContentView(R.layout.activity_nfc_icao);

        initInstructions();

        contentLoaded = false;

        // Created after initInstructions; startNfcReading, which needs it, first runs from
        // onResume.
        nfcHelper = new NfcHelper(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset on every resume so fragment and dialog changes are allowed again.
        instanceSaved = false;

        if (!initialized) {
            initInstructions();
        }

        // Runs on every resume, so returning from the NFC settings screen re-checks the adapter
        // and resumes reading.
        startNfcReading();
    }

    private void startNfcReading() {
        // Checks in order: an unsupported device finishes or shows a dialog, a disabled adapter
        // shows the settings dialog, and missing BAC fields end the workflow.
        if (NfcHelper.isNfcSupported(this)) {
            if (NfcHelper.isNfcEnabled(this)) {
                if (!dateOfExpiry.equals("") && !dateOfBirth.equals("") && !documentNumber.equals("")) {
                    // Rebuilt on every call from the same three fields.
                    bacKey = new BacKey(documentNumber, dateOfBirth, dateOfExpiry);

                    // From KitKat on, tags arrive through the reader callback; below it no
                    // callback is given, and onNewIntent also accepts tags from discovered-tag
                    // intents.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        nfcHelper.enableReaderMode(new NfcAdapter.ReaderCallback() {
                            @Override
                            public void onTagDiscovered(Tag tag) {
                                handleTag(tag);
                            }
                        });
                    } else {
                        nfcHelper.enableReaderMode(null);
                    }

                    // Each call replaces any pending registration with one 3 seconds later, and it
                    // runs even if the activity has paused in between.
                    registerHandler.removeCallbacks(registerRunnable);
                    registerHandler.postDelayed(registerRunnable, 3000);

                } else {
                    // Activities are finished first, then the workflow callback gets the error,
                    // then the BAM screen is closed.
                    finishSDKActivities();
                    invokeWorkflowCallback(false, ObWorkflowError.NFC_EMPTY_BAC, ObWorkflowError.NFC_EMPTY_BAC.description());
                    bam.finish(ObScreen.NFC_INSTRUCTIONS);
                }
            } else {
                showNfcDisabledDialog();
            }
        } else {
            // Without a workflow there is nothing to report to, so the activity just finishes,
            // returning NFC_NOT_AVAILABLE only when a result was requested.
            if (Session.get().getWorkflow() == null) {
                if (resultRequested) {
                    setResult(ObErrorCode.NFC_NOT_AVAILABLE.value(), null);
                }
                finish();
            } else {
                showNfcNotAvailableDialog();
            }
        }
    }

    private void stopReaderMode() {
        nfcHelper.disableReaderMode();
    }

    private void showNfcNotAvailableDialog() {
        // The event is logged on every call, even when the dialog below is not created.
        bam.addEvent(ObEvents.NFC_NOT_FOUND);
        // One dialog field is shared by all three dialogs, so any dialog already showing stops a
        // new one from being created.
        if (dialog == null || !dialog.isShowing()) {
            dialog = new AlertDialog.Builder(this, R.style.AppTheme_Onboarding_AlertDialog)
                    .setTitle(getString(R.string.zenmeto_nfc_not_available_title))
                    .setMessage(getString(R.string.zenmeto_nfc_not_available_description))
                    .setPositiveButton(getString(R.string.zenmeto_dialog_come_back), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            bam.addEvent(ObEvents.BUTTON_CLICK, ObBamButton.NFC_NOT_AVAILABLE_BUTTON.type(), false);

                            finishSDKActivities();
                            invokeWorkflowCallback(false, ObWorkflowError.NFC_NOT_AVAILABLE, ObWorkflowError.NFC_NOT_AVAILABLE.description());
                            bam.finish(ObScreen.NFC_INSTRUCTIONS);
                        }
                    })
                    .create();
            // Not cancelable, so only the button can end the flow.
            dialog.setCancelable(false);

            dialog.show();
        }
    }

    private void showNfcDisabledDialog() {
        bam.addEvent(ObEvents.NCF_DISABLED);
        if (dialog == null || !dialog.isShowing()) {
            dialog = new AlertDialog.Builder(this, R.style.AppTheme_Onboarding_AlertDialog)
                    .setTitle(getString(R.string.zenmeto_nfc_not_enabled_title))
                    .setMessage(getString(R.string.zenmeto_nfc_not_enabled_description))
                    .setPositiveButton(getString(R.string.zenmeto_settings_button), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            bam.addEvent(ObEvents.BUTTON_CLICK, ObBamButton.NFC_ADJUSTMENT_BUTTON.type());
                            // From Jelly Bean on, the NFC settings page opens directly, and older
                            // versions open the wireless settings; coming back triggers onResume,
                            // which checks the adapter again.
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                                Intent intent = new Intent(android.provider.Settings.ACTION_NFC_SETTINGS);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                                startActivity(intent);
                            }
                        }
                    })
                    .create();
            dialog.setCancelable(false);

            dialog.show();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        instanceSaved = true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only tag and tech discovery intents carry a tag here; other intents are ignored.
        if (NfcAdapter.ACTION_TAG_DISCOVERED.equals(intent.getAction()) || NfcAdapter.ACTION_TECH_DISCOVERED.equals(intent.getAction())) {
            Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            handleTag(tag);
        }
    }

    private void handleTag(Tag tag) {
        // isProcessing is set before the fragment loads, so a second tag arriving in between is
        // dropped.
        if (tag != null && !isProcessing && !dataSent) {
            isProcessing = true;
            startTagReading(tag);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // After this, the countdown restarts only through showInstructions or onNfcError.
        stopTimer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending registration so the runnable never runs against the released manager.
        registerHandler.removeCallbacks(registerRunnable);
        nfcSessionManager.release();
        stopTimer();
    }

    @Override
    public void onBackPressed() {
        // The back button is ignored while a tag is being read or the workflow is advancing.
        if (!isProcessing) {
            super.onBackPressed();
        }
    }


    // SHOW FRONTEND

    private void initInstructions() {
        initialized = true;
        // A TD1 MRZ gives the ID layout; any other type, including none, gives the passport
        // layout.
        instructionsFragment = NfcReadFragment.newInstance(Session.get().getMrzType() == MRZTypes.TD1 ? NfcDocumentType.ID : NfcDocumentType.PASSPORT);

        findViewById(R.id.primary_toolbar_layout).setVisibility(View.VISIBLE);
        // Cleared before showInstructions, which refuses to run while processing.
        isProcessing = false;
        showInstructions();
    }

    private void showInstructions() {
        // Each successful call starts the BAM screen and restarts the countdown.
        if (!instanceSaved && !isProcessing) {
            bam.start(ObScreen.NFC_INSTRUCTIONS);
            startTimer();
            this.loadFragment(instructionsFragment, R.id.fl_frag_container);
        }
    }

    private void showHoldDocumentDialog() {
        if (!instanceSaved && !isProcessing) {
            // Reader mode stays off while the dialog is up; dismissing or cancelling it calls
            // startNfcReading to enable reading again.
            stopReaderMode();

            if (dialog == null || !dialog.isShowing()) {
                dialog = new AlertDialog.Builder(this, R.style.AppTheme_Onboarding_AlertDialog)
                        .setMessage(getString(R.string.zenmeto_nfc_dialog_hold_document_message))
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                startNfcReading();
                            }
                        })
                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                startNfcReading();
                            }
                        })
                        .setPositiveButton(getString(R.string.zenmeto_nfc_dialog_hold_document_button), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                bam.addEvent(ObEvents.BUTTON_CLICK, ObBamButton.NFC_ACCEPT_BUTTON.type());
                                dialog.dismiss();
                            }
                        })
                        .create();
                dialog.setCancelable(false);

                dialog.show();
                // The window is read after show(); before that it may not be ready for the
                // background change.
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.background_light);
                }
            }
        }
    }

    private void startTagReading(Tag tag) {
        // Needs isProcessing, which handleTag sets just before calling this.
        if (!instanceSaved && isProcessing) {
            bam.finish(ObScreen.NFC_INSTRUCTIONS);
            bam.start(ObScreen.NFC);
            stopTimer();
            // The fragment gets this activity as its NfcCallback and reports the outcome through
            // onNfcDataRead or onNfcError.
            tagFragment = new NfcTagReadFragment(bacKey, tag, this);
            this.loadFragment(tagFragment, R.id.fl_frag_container);
        }
    }

    // OVERRIDES

    @Override
    public void onNfcDataRead(NFCData nfcData) {
        stopTimer();
        // Set before the conversion, so later tags are ignored even when a step below throws and
        // showError runs.
        dataSent = true;
        try {
            JSONObject nfcJson = nfcData.toJSON();
            Session.get().setNfcResult(nfcJson);
            if (interactWithSaas) {
                uploadNfcData(nfcJson);
            } else {
                if (resultRequested) {
                    // isProcessing is normally still true here because the read started from a
                    // tag, so the NFC screen is the one finished.
                    bam.finish(isProcessing ? ObScreen.NFC : ObScreen.NFC_INSTRUCTIONS);
                    Intent intent = new Intent();
                    intent.putExtra("nfc_data", nfcData);
                    // Result code returned to the caller when the NFC data was read
                    setResult(1000, intent);
                    finish();
                } else {
                    proceedToNextStep();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Catches failures from the JSON conversion, the session store and the upload encoding
            // alike.
            showError(ObErrorCode.SEND_NFC_FATAL_ERROR.value());
        }
    }

    @Override
    public void onNfcError(final NfcStep step, String errorMessage) {
        // Reading is re-enabled and the timer restarted at once, while the screen change waits
        // 1500 ms.
        startTimer();
        startNfcReading();
        isProcessing = false;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                bam.finish(ObScreen.NFC);
                showInstructions();
                // Only access-control and personal-data failures add the hold-document dialog;
                // other steps just return to the instructions.
                if (step == NfcStep.ACCESS_CONTROL ||
                        step == NfcStep.PERSONAL_DATA) {
                    showHoldDocumentDialog();
                }
            }
        }, 1500);

    }

    // NFC
    private void uploadNfcData(JSONObject jsonData) throws UnsupportedEncodingException {

        showProgress(getString(R.string.zenmeto_verifying_data));

        // The JSON text becomes bytes in the platform default charset, then Base64 without line
        // breaks; for example "{}" becomes "e30=".
        String nfcDataBase64 = Base64.encodeToString(jsonData.toString().getBytes(), Base64.NO_WRAP);

        SaasPresenter saasPresenter = new SaasPresenter(this, getBaseContext());
        // The outcome comes back through onUploadFinish or onUploadError.
        saasPresenter.uploadAndCheckFile("data_nfc", nfcDataBase64);

    }



    // INTERFACE METHODS FOR SaasView

    @Override
    public void onUploadFinish() {
        try {
            // Both listener methods are called; a missing listener is only logged, and the
            // workflow still advances.
            Session.get().getObEventsListener().onFrontCaptureSent();
            Session.get().getObEventsListener().onBackCaptureSent();
        } catch (ObEventsListenerNotInstancedException e1) {
            AppLogger.getInstance().d(LOG_TAG, e1.toString());
        }

        dismissProgress();

        proceedToNextStep();

    }

    @Override
    public void onUploadError(int statusCode, String message) {
        dismissProgress();
        // A status of -22 maps to YOUNGER_USER; any other status maps to SEND_NFC_FATAL_ERROR.
        if (statusCode == -22) {
            showError(ObErrorCode.YOUNGER_USER.value());
        } else {
            showError(ObErrorCode.SEND_NFC_FATAL_ERROR.value());
        }
    }

    /**
     * Only the upload callbacks are acted on; the other SaasMVP.View callbacks have empty bodies
     * here.
     */
    @Override
    public void onNewDeviceFinish() {

    }

    @Override
    public void onNewDeviceError(String message) {

    }

    @Override
    public void onNewTransactionOk() {

    }

    @Override
    public void onNewTransactionError(String message) {

    }

    @Override
    public void onPreviewDocument(DocumentPreview documentPreview) {

    }

    @Override
    public void onResults(ResultsResponse results) {

    }

    @Override
    public void onResultsError(String errorMessage, int statusCode) {

    }

    @Override
    public void resetProgress() {

    }

    @Override
    public void updateProgress(int fileUploadProgress) {

    }

    // SEGUIR

    public void proceedToNextStep() {
        bam.finish(ObScreen.NFC);
        // Set so the back button and the instructions screen stay blocked while the next step
        // starts.
        isProcessing = true;
        try {
            // The workflow is moved forward before executeCurrent runs the step it now points at.
            Session.get().stepForwardInWorkFlow();
            executeCurrent();
        } catch (StepsNotFoundException exception) {
            handleException(exception, ObWorkflowError.STEP_NOT_FOUND_EXCEPTION);
        } catch (WorkFlowNotFoundException exception) {
            handleException(exception, ObWorkflowError.WORKFLOW_NOT_FOUND);
        } catch (StepOutOfBoundsInWorkFlow stepOutOfBoundsInWorkFlow) {
            handleException(stepOutOfBoundsInWorkFlow, ObWorkflowError.STEP_OUT_OF_BOUNDS_IN_WORKFLOW);
        }
    }

    @Override
    public void handleException(Exception exception, ObWorkflowError obWorkflowError) {
        // Callers that asked for a result get FATAL_NFC_RESULT whatever the workflow error was.
        if (resultRequested) {
            setResult(ObErrorCode.FATAL_NFC_RESULT.value(), null);
            finish();
        } else {
            super.handleException(exception, obWorkflowError);
        }
    }

    @Override
    public void showError(int code) {
        // Closes whichever BAM screen matches the current phase before reporting the code.
        bam.finish(isProcessing ? ObScreen.NFC : ObScreen.NFC_INSTRUCTIONS);
        if (resultRequested) {
            setResult(code, null);
            finish();
        } else {
            super.showError(code);
        }
    }

    @Override
    public void retryStep() {

        // Runs the current step again without moving the workflow forward.
        executeCurrent();
    }

    @Override
    public void executeCurrent() {
        try {
            Session.get().getCurrentStepInWorkflow().execute(this);
            // Reached only when execute returns normally; on an exception this activity stays open
            // and handleException decides.
            finish();
        } catch (StepNotHandledException exception) {
            handleException(exception, ObWorkflowError.STEP_NOT_HANDLED_EXCEPTION);
        } catch (StepOutOfBoundsInWorkFlow stepOutOfBoundsInWorkFlow) {
            handleException(stepOutOfBoundsInWorkFlow, ObWorkflowError.STEP_OUT_OF_BOUNDS_IN_WORKFLOW);
        } catch (WorkFlowNotStartedException workFlowNotStartedException) {
            handleException(workFlowNotStartedException, ObWorkflowError.WORKFLOW_NOT_STARTED);
        } catch (StepsNotFoundException exception) {
            handleException(exception, ObWorkflowError.STEP_NOT_FOUND_EXCEPTION);
        } catch (WorkFlowNotFoundException exception) {
            handleException(exception, ObWorkflowError.WORKFLOW_NOT_FOUND);
        }
    }

    private void startTimer() {
        if (this.timer != null) {
            this.timer.cancel();
        }
        this.timer = new Timer();
        this.countdownTask = new CountdownTask(stepTimeout, this);
        // The task runs at once and then every 1000 ms, reporting back through onTick and
        // onTimeout.
        this.timer.schedule(countdownTask, 0, 1000);
    }

    private void stopTimer() {
        if (this.timer != null) {
            // The field is not cleared, so a later stopTimer cancels the same Timer again, which
            // has no further effect.
            this.timer.cancel();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onTimeout() {
        bam.addEvent(ObEvents.TIMEOUT);
        // Handled like any other error, so a result-requested caller gets NFC_SCAN_TIMEOUT through
        // setResult.
        showError(ObErrorCode.NFC_SCAN_TIMEOUT.value());
    }
}
