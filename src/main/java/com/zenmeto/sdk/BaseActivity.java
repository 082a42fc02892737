/*
 * Acts as the common parent of the SDK's activities. It decodes activity results from capture
 * screens into typed callbacks, wraps camera and audio permission requests, moves through the
 * workflow held in Session, and reports the end of a flow. onActivityResult turns images into JPEG
 * bytes, NFC and MRZ payloads into their objects and other codes into ObErrorCode values, then
 * passes each to an empty hook that subclasses override. Permission answers arrive in
 * onRequestCamera or onRequestRecordAudio. A flow ends through finishSDKActivities and
 * invokeWorkflowCallback, which notifies the listeners stored in Session and then resets it.
 */
package com.zenmeto.sdk;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.zenmeto.sdk.bam.entity.enums.ObBamComponent;
import com.zenmeto.sdk.bam.entity.enums.ObEvents;
import com.zenmeto.sdk.bam.presenter.BAM;
import com.zenmeto.sdk.capturer.entity.mrz.MRZData;
import com.zenmeto.sdk.commons.entity.ObErrorCode;
import com.zenmeto.sdk.commons.entity.ObWorkflowError;
import com.zenmeto.sdk.commons.entity.Util;
import com.zenmeto.sdk.error.view.activities.ObErrorActivity;
import com.zenmeto.sdk.exceptions.HeadOfStepsListReached;
import com.zenmeto.sdk.exceptions.StepNotHandledException;
import com.zenmeto.sdk.exceptions.StepOutOfBoundsInWorkFlow;
import com.zenmeto.sdk.exceptions.StepsNotFoundException;
import com.zenmeto.sdk.exceptions.WorkFlowNotFoundException;
import com.zenmeto.sdk.logger.AppLogger;
import com.zenmeto.sdk.model.Session;
import com.zenmeto.sdk.nfc.entity.NFCData;

/**
 * Subclasses override only the hooks they need; every hook here is a no-op, so an unhandled result
 * is silently dropped.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private static final String logTag = "BaseActivity";

    protected volatile String stepName = null;
    /**
     * Set in onCreate; invokeWorkflowCallback calls it unguarded, so a flow must not be ended
     * before onCreate has run.
     */
    protected BAM bam;
    /**
     * Starts true, turns false once state is saved and true again in onResume. Being volatile, a
     * write on the main thread is visible to readers on other threads.
     */
    protected volatile boolean resumed = true;

    // Allows vector drawables to be loaded from resources
    static { AppCompatDelegate.setCompatVectorFromResourcesEnabled(true); }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        resumed = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // bam is obtained before the provider update, so it is set even when that update throws.
        bam = BAM.getInstance(BaseActivity.this);

            try {
                // Updates the security provider through Google Play services
                ProviderInstaller.installIfNeeded(getApplicationContext());
            } catch (GooglePlayServicesRepairableException e) {
                // Both Play services failures are only printed. onCreate goes on with the existing
                // security provider.
                e.printStackTrace();
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates that Google Play is not available and the problem is not easily resolvable.
                e.printStackTrace();
            }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode selects the branch below; requestCode is logged and otherwise ignored.
        AppLogger.getInstance().info(logTag, "onActivityResult" + "(" + requestCode + ", " + resultCode + ", " + data + ")");

        byte[] image;

        // For example, resultCode 600 with an intent gives the "image_hd" bitmap as JPEG bytes at
        // quality 100 to onScanBack. With a null intent, onScanBack receives null.
        switch (resultCode) {
            case 500: {
                if (data != null) {
                    Bitmap bitmap = Util.getHDImage(data, "image_hd");
                    image = Util.bitmapToJPEGByteArray(bitmap, 100);
                    // The JPEG bytes are already separate from the bitmap, so its pixel memory is
                    // released right away rather than waiting for garbage collection.
                    bitmap.recycle();
                } else {
                    image = null;
                }

                onScanFront(image);
                break;
            }
            case 600: {
                if (data != null) {
                    Bitmap bitmap = Util.getHDImage(data, "image_hd");
                    image = Util.bitmapToJPEGByteArray(bitmap, 100);
                    bitmap.recycle();
                } else {
                    image = null;
                }

                onScanBack(image);
                break;
            }
            case 800: {
                if (data != null) {
                    Bitmap bitmap = Util.getHDImage(data, "image_hd");
                    image = Util.bitmapToJPEGByteArray(bitmap, 100);
                    bitmap.recycle();
                } else {
                    image = null;
                }

                onScanPassport(image);
                break;
            }
            case 400: {
                try {
                    // A null intent or image makes this throw a NullPointerException. That
                    // exception, like one thrown inside onFacialScan, is reported as
                    // FACE_SCAN_TIMEOUT.
                    Bitmap bitmap = Util.getHDImage(data, "image_hd");
                    image = Util.bitmapToJPEGByteArray(bitmap, 100);

                    bitmap.recycle();
                    onFacialScan(image);

                } catch (NullPointerException ex) {
                    onFacialScanError(ObErrorCode.FACE_SCAN_TIMEOUT);
                }

                break;
            }
            case 1000: {
                // Unlike the image branches, there is no null check on data here or for 1100.
                NFCData nfcData = (NFCData) data.getSerializableExtra("nfc_data");
                onNFCFinish(nfcData);
                break;
            }
            case 1100: {
                onMRZScanFinish((MRZData) data.getSerializableExtra("mrz_data"));
                break;
            }
            case 900: {
                // The same number is the request code showError uses. Here it is matched as a
                // result code and triggers retryStep.
                retryStep();
                break;
            }
            default: {
                // fromValue returns null for codes it does not know. Those codes, and known codes
                // not listed in the inner switch, reach no hook.
                ObErrorCode obErrorCode = ObErrorCode.fromValue(resultCode);
                if (obErrorCode != null) {
                    switch (obErrorCode) {
                        case FACE_NOT_ID_OR_TOKEN_FOUND:
                        case FACE_CHANNEL_CONNECTION_ERROR:
                        case FACE_CHANNEL_INTERRUPTED:
                        case SEND_FACE_ERROR:
                        case LOW_VIDEO_BPS:
                        case FACE_SCAN_TIMEOUT:
                        case FACE_SCAN_INTERRUPTED:
                        case FACE_DETECTION_UNAVAILABLE: {
                            onFacialScanError(obErrorCode);
                            break;
                        }
                        case DOC_DETECTED_ERROR_RESULT:
                        case DOC_SCAN_TIMEOUT:
                        case DOC_SCAN_INTERRUPTED:
                        case SEND_DOC_ERROR:
                        case CHECK_DOC_ERROR:
                        case YOUNGER_USER: {
                            // The side is 700 when no intent came back and 500 when the intent
                            // lacks "scan_side_extra". Either value goes to onScanDocError
                            // unchanged.
                            int sideParam = 700;
                            if (data != null) {
                                sideParam = data.getIntExtra("scan_side_extra", 500);
                            }
                            onScanDocError(obErrorCode, sideParam);
                            break;
                        }
                        case NFC_SCAN_TIMEOUT:
                        case SEND_NFC_FATAL_ERROR:
                            onNFCError(obErrorCode);
                            break;
                        case MRZ_SCAN_TIMEOUT:
                        case SEND_MRZ_FATAL_ERROR:
                            onMRZScanError(obErrorCode);
                            break;
                        case CAMERA_PERMISSION_REJECTED:
                        case AUDIO_PERMISSION_REJECTED: {
                            int stepValue;
                            if(data != null) {
                                // A missing intent and a missing extra both give step 2, so an
                                // unlabelled permission rejection is treated as a document-scan
                                // error.
                                stepValue = data.getIntExtra("extra_step_code", 2);
                            } else {
                                stepValue = 2;
                            }
                            // Routes the error to the handler of the step that asked for the permission
                            switch (stepValue) {
                                // Steps 2, 3 and 8 go to onScanDocError, 1 and 5 to
                                // onFacialScanError, and 6 to onMRZScanError. Any other step value
                                // is dropped.
                                case 2:
                                case 3:
                                case 8: {
                                    int sideParam = 700;
                                    if (data != null) sideParam = data.getIntExtra("scan_side_extra", 500);
                                    onScanDocError(obErrorCode, sideParam);
                                    break;
                                }
                                case 1:
                                case 5:
                                    onFacialScanError(obErrorCode);
                                    break;
                                case 6:
                                    onMRZScanError(obErrorCode);
                                    break;
                            }
                            break;
                        }
                    }
                }
            }
        }
    }

    // ---------------------------------------------------------------------------------------------
    // ---------- CAMERA PERMISSION ------------------------------------------------------------
    // ---------------------------------------------------------------------------------------------

    public boolean hasCameraPermission() {
        // From API 23, runtime permission state comes from the activity itself. Below that,
        // PermissionChecker reports it instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        } else {
            return PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        }
    }

    public boolean hasRecordAudioPermission() {
        // Same split by API level as hasCameraPermission, for RECORD_AUDIO.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        } else {
            return PermissionChecker.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        }
    }

    public void requestCamera() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The answer comes back in onRequestPermissionsResult with request code 2001, which
            // routes it to onRequestCamera.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 2001);
        } else {
            // Below API 23 there is no runtime request. Instead, onRequestCamera is posted 100 ms
            // later with RESULT_OK. The Handler binds
            // to the calling thread's Looper, so this must run on a Looper thread.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onRequestCamera(Activity.RESULT_OK);
                }
            }, 100);
        }
    }

    public void requestRecordAudio() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request code 2002 ties this request to onRequestRecordAudio in
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 2002);
        } else {
            // Same pre-API-23 path as requestCamera, through onRequestRecordAudio.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onRequestRecordAudio(Activity.RESULT_OK);
                }
            }, 100);
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty grantResults array counts as denied. For example, a request with request code
        // 2001 that returns no results ends in onRequestCamera(RESULT_CANCELED). Only the first
        // entry is checked, because each request asks for a single permission.
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        switch (requestCode) {
            case 2001:
                onRequestCamera(granted ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
                break;
            case 2002:
                onRequestRecordAudio(granted ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
                break;
            default:
                // Codes other than 2001 and 2002 are only logged; no hook runs.
                AppLogger.getInstance().error(logTag, "onActivityResult" + "()" + ": " + "requestCode not handled for: " + requestCode);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // ---------- GOOGLE PLAY SERVICES ---------------------------------------------------------
    // ---------------------------------------------------------------------------------------------

    /**
     * If device availability is not available and the error is resolvable, present a dialog to fix it
     */
    public void acquireGooglePlayServices() {
        // Nothing is shown when services are available or when the error cannot be fixed by the
        // user. In both cases the method returns silently.
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        if (googleAPI.isUserResolvableError(result)) {
            showGooglePlayServicesAvailabilityErrorDialog(result);
        }
    }

    /**
     * Shows Google Play Services dialog if resolvable by the user.
     *
     * @param errorCode Error while acquiring library
     */
    public void showGooglePlayServicesAvailabilityErrorDialog(final int errorCode) {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        // The dialog is built for request code 2003 and shown at once on this activity.
        googleAPI.getErrorDialog(
                this,
                errorCode,
                2003
        ).show();
    }

    // ---------------------------------------------------------------------------------------------
    // ---------- WORKFLOW ---------------------------------------------------------------------
    // ---------------------------------------------------------------------------------------------

    /**
     * Execute the current step
     */
    public void executeCurrent() { }

    /**
     * Execute next step in the Workflow.
     *
     * @throws StepsNotFoundException        no steps configured in the workflow
     * @throws WorkFlowNotFoundException     no workflows exists in the sdk
     * @throws StepOutOfBoundsInWorkFlow     the whole workflow has already been executed
     * @throws StepNotHandledException       the workflow holds steps that are not handled by the sdk implementation
     */
    public void next() throws StepsNotFoundException, WorkFlowNotFoundException, StepOutOfBoundsInWorkFlow, StepNotHandledException {
        // The step-forward call on Session picks the step, which then runs against this activity.
        // Any of the declared exceptions propagates to the caller unhandled.
        Session.get().stepForwardInWorkFlow().execute(BaseActivity.this);
    }

    /**
     * Execute previous step in the Workflow.
     *
     * @throws WorkFlowNotFoundException    no workflows exists in the sdk
     * @throws HeadOfStepsListReached       trying to take one element back, but it is already at the head of the List
     * @throws StepOutOfBoundsInWorkFlow    the whole workflow has already been executed
     * @throws StepsNotFoundException       no steps are initialized, please execute the workflow
     * @throws StepNotHandledException      the workflow holds steps that are not handled by the sdk implementation
     */
    public void previous() throws StepsNotFoundException, WorkFlowNotFoundException, HeadOfStepsListReached, StepOutOfBoundsInWorkFlow, StepNotHandledException {
        // Mirrors next, stepping back through Session instead.
        Session.get().stepBackInWorkFlow().execute(BaseActivity.this);
    }

    /**
     * Called with the result of the camera permission request
     */
    public void onRequestCamera(int result){}

    /**
     * Called with the result of the record audio permission request
     */
    public void onRequestRecordAudio(int result){}

    // ---------------------------------------------------------------------------------------------
    // ---------- ERROR HANDLING ---------------------------------------------------------------
    // ---------------------------------------------------------------------------------------------
    /**
     * Function invoked when some error occurs in some step
     *
     * @param errorID       Error returned.
     */
    public void showError(ObErrorCode errorID) {
        // Both overloads end in the int form, so the error screen always receives the numeric
        // code.
        showError(errorID.value());
    }

    public void showError(int errorID) {
        // The code travels under the "errorCode" extra, and the error screen is started with
        // request code 900.
        Intent intent = new Intent(BaseActivity.this, ObErrorActivity.class);
        intent.putExtra("errorCode", errorID);
        BaseActivity.this.startActivityForResult(intent, 900);
    }

    /**
     * Finish all SdkActivities, return to the client app activity
     */
    public void finishSDKActivities() {
        // With a workflow, the starter's class is relaunched with CLEAR_TOP and SINGLE_TOP, so
        // activities above an existing instance in the task are closed and that instance is
        // reused. Without one, only this activity finishes.
        if (Session.get().getWorkflow() != null) {
            Intent intent = new Intent(BaseActivity.this, Session.get().getWorkflow().getStarterContext().getClass());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            BaseActivity.this.startActivity(intent);

        } else {
            BaseActivity.this.finish();
        }
    }

    /**
     * SDK invokes the workflow callback once the flow has finished;
     *
     * @param success whether the flow finished successfully
     * @param workFlowError if the success is true, the error is null, otherwise must contain the error reason
     */
    public void invokeWorkflowCallback(boolean success, ObWorkflowError workFlowError, String message) {
        // The error is recorded as a BAM event before bam.finish, so it is part of what gets
        // finished.
        if (workFlowError != null)
            bam.addEvent(ObEvents.GENERIC_EXCEPTION, getWorkflowErrorMessage(workFlowError), true);

        bam.finish(ObBamComponent.SDK);

        // Both listener kinds are notified when set: the first gets only the success flag, the
        // second gets either a finish call or the error with its message.
        if(Session.get().getWorkflowListener() != null){
            Session.get().getWorkflowListener().onWorkFlowFinish(success);
        }
        if(Session.get().getObWorkflowListener() != null){
            if(success)
                Session.get().getObWorkflowListener().onWorkFlowFinish();
            else
                Session.get().getObWorkflowListener().onWorkFlowError(workFlowError, message);
        }
        // The reset comes last because the listeners above are read from Session and would be gone
        // after it.
        Session.get().reset();
    }

    /**
     * Gives the text logged with the BAM event. Values without a case, including any added later
     * to ObWorkflowError, fall to the generic message.
     */
    private String getWorkflowErrorMessage(ObWorkflowError workFlowError) {
        switch (workFlowError){
            case NFC_EMPTY_BAC: return "Los datos de la clave BAC están vacíos";
            case NFC_NOT_AVAILABLE: return "El dispositivo no tiene NFC para realizar el flujo";
            case NFC_PERMISSION_INVALID: return "Se han rechazado los permisos de NFC";
            case USER_CANCEL_FLOW: return "El usuario ha presionado el botón de atrás, cancelando el paso actual del flujo";
            case MAX_RETRIES_EXCEDEED: return "Se ha excedido el número de reintentos en este flujo";
            case STEP_OUT_OF_BOUNDS_IN_WORKFLOW: return "Se ha intentado ejecutar un paso cuando el flujo estaba acabado";
            case STEP_NOT_FOUND_EXCEPTION: return "Se ha intentado ejecutar un paso desconocido";
            case STEP_NOT_HANDLED_EXCEPTION: return "Se ha intentado ejecutar un paso no implementado en el flujo";
            case WORKFLOW_INVALID: return "El workflow configurado contiene errores y no puede ser inicializado";
            case WORKFLOW_NOT_FOUND: return "Workflow no configurado";
            case WORKFLOW_NOT_STARTED: return "Workflow no iniciado";
            case YOUNGER_USER: return "Usuario menor de edad";
            case INVALID_HARDWARE: return "El dispositivo del usuario no cumple con los requisitos mínimos para ejecutar el SDK";
            case INVALID_MRZ: return "La MRZ leída es inválida";
            default: return "Hubo un error no catalogado que ha provocado que el SDK finalice";
        }
    }

    /**
     * Face and document capture codes have their own text. Unknown numbers return early, and known
     * codes without a case, such as the NFC and MRZ ones, get the same fallback. The initial empty
     * string is never returned, since every path assigns a value.
     */
    public String getDescriptionErrorByCode(int code) {
        String description = "";
        ObErrorCode obErrorCode = ObErrorCode.fromValue(code);
        if (obErrorCode == null) {
            return "Código no controlado";
        }
        switch (obErrorCode) {
            case FACE_NOT_ID_OR_TOKEN_FOUND:
                description = "No hay tokenAuth válido o userId para iniciar webRTC";
                break;
            case FACE_CHANNEL_CONNECTION_ERROR:
                description = "Hubo un error durante la conexión WebRTC";
                break;
            case FACE_CHANNEL_INTERRUPTED:
                description = "Se ha interrumpido la comunicación WebRTC. Habitualmente por cambio de red.";
                break;
            case SEND_FACE_ERROR:
                description = "Hubo un error enviando el selfie. Habitualmente por la red.";
                break;
            case LOW_VIDEO_BPS:
                description = "El vídeo tiene una tasa de bps muy por debajo del umbral.";
                break;
            case FACE_SCAN_TIMEOUT:
                description = "Se ha excedido el tiempo de captura facial";
                break;
            case FACE_SCAN_INTERRUPTED:
                description = "El usuario ha interrumpido el flujo de captura facial";
                break;
            case FACE_DETECTION_UNAVAILABLE:
                description = "Detección facial no disponible debido a la versión de Google Play Service";
                break;
            case DOC_SCAN_TIMEOUT:
                description = "Se ha excedido el tiempo de escaneo de documentos";
                break;
            case DOC_SCAN_INTERRUPTED:
                description = "El usuario ha interrumpido el flujo de captura";
                break;
            case SEND_DOC_ERROR:
                description = "Hubo un error enviando la evidencia. Habitualmente pérdida de conexión.";
                break;
            case CHECK_DOC_ERROR:
                description = "Hubo un error en la llamada uploadAndCheck";
                break;
            default:
                description = "Código no controlado";
        }
        return description;
    }

    /**
     * Invoked with the scanned front side of the document
     */
    public void onScanFront(byte[] image) {
    }

    /**
     * Invoked with the scanned back side of the document
     */
    public void onScanBack(byte[] image) {
    }

    /**
     * Invoked with the scanned passport
     */
    public void onScanPassport(byte[] image) {
    }


    /**
     * Invoked when the document scan fails
     *
     * @param error
     */
    public void onScanDocError(ObErrorCode error, int side){
    }

    /**
     * Invoked once the face has been captured
     */
    public void onFacialScan(byte[] image) {
    }

    /**
     * Invoked when the facial scan fails
     *
     * @param error
     */
    public void onFacialScanError(ObErrorCode error){
    }

    /**
     * Invoked when the MRZ scan fails
     *
     * @param error
     */
    public void onMRZScanError(ObErrorCode error){
    }

    /**
     * Called from onActivityResult for NFC_SCAN_TIMEOUT and SEND_NFC_FATAL_ERROR.
     */
    public void onNFCError(ObErrorCode error){
    }

    /**
     * Triggered when MRZ data has been scanned
     *
     * @param mrzData contains scanned MRZ data
     */
    public void onMRZScanFinish(MRZData mrzData) { }

    /**
     * Triggered when NFC data has been scanned
     *
     * @param nfcData contains scanned NFC data
     */
    public void onNFCFinish(NFCData nfcData) { }

    /**
     * Reached when onActivityResult gets result code 900.
     */
    public void retryStep(){}

    /**
     * Handles all Exceptions triggered by the SDK
     *
     * @param exception captured by the SDK
     * @param errorToDisplay to display
     */
    public void handleException(Exception exception, ObWorkflowError errorToDisplay) {
        // finishSDKActivities runs before the callback because it reads the workflow from Session,
        // which invokeWorkflowCallback resets. The error's own description is passed on as the
        // listener message.
        AppLogger.getInstance().debug(logTag, exception.toString());
        finishSDKActivities();
        invokeWorkflowCallback(false, errorToDisplay, errorToDisplay.description());
    }
}
