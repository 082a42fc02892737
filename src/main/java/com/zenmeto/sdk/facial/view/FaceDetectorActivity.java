/*
 * Runs a selfie capture screen. After camera permission is settled, it starts the face camera and
 * a repeating countdown timer, then reacts to face states from the camera callbacks and to device
 * tilt read from the accelerometer. Face and tilt handling share countdownActive, detectionState
 * and appliedOrientation: a DETECTED state starts a short countdown thread that enables capture
 * only if nothing cleared countdownActive meanwhile. A captured frame becomes a rotated bitmap
 * that is either returned in an Intent or uploaded through SaasPresenter, whose callbacks drive
 * the bottom bar. Error exits go through finishWithResult, which finishes at most once.
 */
package com.zenmeto.sdk.facial.view;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.zenmeto.R;
import com.zenmeto.sdk.BaseActivity2;
import com.zenmeto.sdk.nfc.NfcSessionManager;
import com.zenmeto.sdk.backend.SaasMVP;
import com.zenmeto.sdk.backend.entity.DocumentPreview;
import com.zenmeto.sdk.backend.entity.ResultsResponse;
import com.zenmeto.sdk.backend.presenter.SaasPresenter;
import com.zenmeto.sdk.bam.entity.enums.ObBamButton;
import com.zenmeto.sdk.bam.entity.enums.ObEvents;
import com.zenmeto.sdk.bam.entity.enums.ObScreen;
import com.zenmeto.sdk.commons.countdown.CountdownTask;
import com.zenmeto.sdk.commons.entity.BottomBarIcon;
import com.zenmeto.sdk.commons.entity.FeedbackMessenger;
import com.zenmeto.sdk.commons.entity.FragmentConfig;
import com.zenmeto.sdk.commons.entity.ObErrorCode;
import com.zenmeto.sdk.commons.entity.Util;
import com.zenmeto.sdk.commons.view.ObSnackbar;
import com.zenmeto.sdk.commons.view.fragment.BottomBarFragment;
import com.zenmeto.sdk.commons.view.fragment.HelpFragment;
import com.zenmeto.sdk.exceptions.ObEventsListenerNotInstancedException;
import com.zenmeto.sdk.facial.camera.FaceCameraController;
import com.zenmeto.sdk.facial.camera.FacialScanListener;
import com.zenmeto.sdk.facial.entity.DeviceOrientation;
import com.zenmeto.sdk.facial.entity.FaceDetectionState;
import com.zenmeto.sdk.model.Session;

import java.io.ByteArrayOutputStream;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Timer;

/**
 * Selfie flow activity
 */
public final class FaceDetectorActivity extends BaseActivity2 implements View.OnClickListener, SaasMVP.View, CountdownTask.CountdownListener, HelpFragment.Listener, FacialScanListener {

    /**
     * Log Tag
     */
    private static final String logTag = "FaceDetectorActivity";
    /**
     * Main thread handler
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    // Views
    private GraphicOverlay faceOverlay;
    private TextView countdownText;
    private FrameLayout helpBarContainer;
    /**
     * Assigned only in showSnackbar, so setSnackbarMessage and hideSnackbar do nothing until a
     * snackbar state has been shown once.
     */
    private ObSnackbar snackbar;

    private SensorManager sensorManager;
    private Sensor accelerometer;
    /**
     * True when the device lists at least one accelerometer; every register and unregister call on
     * the sensor listener is guarded by it.
     */
    private boolean hasSensor;
    /**
     * Band of the most recent accelerometer reading, while appliedOrientation is the band last
     * acted on by handleOrientation; both start as RECT in onCreate.
     */
    private DeviceOrientation deviceOrientation;
    private DeviceOrientation appliedOrientation;
    /**
     * Counts consecutive readings in the same band. Being static, it is shared by all instances
     * and keeps its value across launches of the activity.
     */
    private static int sensorStableCount = 5;
    /**
     * A band is applied once the count exceeds 3: a change resets the count to 0, and four more
     * readings in that band bring it to 4, so the change takes effect on the fifth consecutive
     * reading.
     */
    private static int stableCountThreshold = 3;

    /**
     * Set when a frame is captured; afterwards onFaceStateChanged drops every state and
     * showOverlay does nothing.
     */
    private boolean captured = false;
    /**
     * True from startCameraFlow until permission is resolved, so that onPause does not report a
     * pause during the permission request as an interrupted scan.
     */
    private boolean awaitingCamera = false;
    private boolean finishing = false;
    /**
     * Volatile because the UI thread clears it while the countdown worker thread polls it between
     * ticks.
     */
    private volatile boolean countdownActive = true;
    /**
     * Read by the countdown worker thread to decide whether it may restart the camera.
     */
    private volatile boolean paused = false;

    public String selfiePath;

    // Preview and camera
    private FaceCameraController faceCamera;
    private OvalMaskCamera maskCamera;

    /**
     * Started with a ReaderType one second after camera readiness, a rotated face or a tilted
     * device; released in onDestroy.
     */
    private NfcSessionManager stepController;

    // Result delivering
    private boolean interactWithSaas;
    private CountdownTask countdownTask;

    /**
     * Last step applied by showStep; -1 until the first timer tick, after which onTick stops
     * re-applying step 1.
     */
    private int currentStep = -1;

    /**
     * Last face state acted upon; onFaceStateChanged ignores a state equal to it, and tilt
     * handling resets it to NO_DETECTION.
     */
    private FaceDetectionState detectionState;

    /**
     * Sum of the counts reported by updateProgress, divided by totalLength (the Base64 length of
     * the selfie) to get the percentage.
     */
    private double uploadProgress = 0.0;
    private double totalLength;

    // Info & Help bars
    private FeedbackMessenger infoBar;
    private HelpFragment helpFragment;

    private BottomBarFragment bottomBarFragment;
    /**
     * Runs countdownTask every second; it is cancelled in onPause, onStop and onDestroy and
     * recreated by startCountdown on the next resume.
     */
    private Timer timer;

    private int successColor;

    private View toastOverlay;
    private TextView toastText;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_scan_facial);

        stepController = new NfcSessionManager(this);

        // Notify the events listener that the video has been opened
        try {
            Session.get().getObEventsListener().recordVideoOpen();
        } catch (ObEventsListenerNotInstancedException e) {
            // A missing events listener is only logged; screen creation continues.
            Log.e(logTag, "Error");
        }

        // Start BAM tracker
        bamTracker.start(ObScreen.FACE_CAPTURE);

        faceOverlay = findViewById(R.id.face_overlay);
        CameraSourcePreview facePreview = findViewById(R.id.video_preview);

        // Camera controller built over the preview and the overlay views; it is started and
        // stopped from the lifecycle methods below.
        faceCamera = new FaceCameraController(this, facePreview, faceOverlay);

        // Check if we have to interact with SaaS
        interactWithSaas = getIntent().getBooleanExtra("interactWithSaas", false);
        // Selfie path
        selfiePath = getCacheDir() + "/selfie.jpg";

        setupViews();

        // Starting upright with no detection means the first face state reported is processed,
        // since onFaceStateChanged accepts states only while appliedOrientation is RECT.
        detectionState = FaceDetectionState.NO_DETECTION;
        deviceOrientation = DeviceOrientation.RECT;
        appliedOrientation = DeviceOrientation.RECT;

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        List<Sensor> sensors = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);

        // The first accelerometer is used; without one, orientation stays RECT for the whole flow
        // and tilt handling never runs.
        if (sensors.size() > 0) {
            hasSensor = true;
            accelerometer = sensors.get(0);
        } else {
            hasSensor = false;
        }
    }

    private void setupViews() {
        // Setup info bar
        infoBar = new FeedbackMessenger(this);
        // Both the info bar and the help bar containers are attached to the same messenger.
        infoBar.attach(findViewById(R.id.icon_info_bar_container));

        infoBar.attach(findViewById(R.id.icon_help_bar_container));

        successColor = getResources().getColor(R.color.green_success);

        // Values from theme
        int[] attrs = new int[]{R.attr.iconSelfieImage};

        // The icon attribute is resolved from the AppTheme_Onboarding style rather than the
        // activity's current theme; index 0 matches iconSelfieImage, and getResourceId falls back
        // to 0 when it is undefined.
        TypedArray a = getTheme().obtainStyledAttributes(R.style.AppTheme_Onboarding, attrs);

        ImageView infoBarImage = findViewById(R.id.icon_info_bar);
        infoBarImage.setImageResource(a.getResourceId(0, 0));

        // Info bar
        TextView title = findViewById(R.id.bar_title);
        title.setText(R.string.zenmeto_bartitle_selfie);
        // Help icon
        helpBarContainer = findViewById(R.id.icon_help_bar_container);
        helpBarContainer.setOnClickListener(this);

        toastOverlay = findViewById(R.id.toast_overlay);
        toastText = findViewById(R.id.tv_toast_overlay);

        countdownText = findViewById(R.id.tvCountdown);

        FragmentConfig config = new FragmentConfig(a.getResourceId(0, 0), getString(R.string.zenmeto_facial_scan_instructions));
        // Recycled after the last read; the same icon id serves both the info bar image and the
        // bottom bar config.
        a.recycle();

        loadHelpFragment(1);
        loadBottomBar(BottomBarIcon.SELFIE, config);
    }

    private void initMaskCamera() {
        // Looked up again on each resume, before the stroke colour is reset.
        maskCamera = findViewById(R.id.maskCamera);
    }

    @Override
    protected void onResume() {
        super.onResume();

        initMaskCamera();

        maskCamera.setColorStoke(ContextCompat.getColor(this, R.color.circleFrameColor), false);

        // Cleared before restarting the flow so a countdown thread that is still running may
        // restart the camera.
        paused = false;
        startCameraFlow();

        if (hasSensor)
            sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (timer != null) {
            timer.cancel();
        }

        paused = true;
        faceCamera.stopCamera();

        // A pause while the camera reports scanning, outside the permission request, ends the flow
        // with FACE_SCAN_INTERRUPTED and a null intent.
        if (isScanning() && !awaitingCamera) {

            // Track this error on BAM
            bamTracker.addEvent(ObEvents.FLOW_INTERRUPTION);

            finishWithResult(ObErrorCode.FACE_SCAN_INTERRUPTED.value(), null);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (timer != null)
            timer.cancel();

        // Sensor updates stop while stopped and are registered again in onResume.
        if (hasSensor)
            sensorManager.unregisterListener(sensorListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (timer != null) {
            timer.cancel();
        }

        stepController.release();

        faceCamera.stopCamera();
    }

    private void startCameraFlow() {

        awaitingCamera = true;

        checkCameraPermission();
    }

    private void checkCameraPermission() {

        // Check camera permissions
        if (super.hasCameraPermission()) {
            // With permission already held, the preview and onCameraReady run at once; otherwise
            // the outcome arrives later through onRequestCamera.
            awaitingCamera = false;
            startPreview();
            onCameraReady();
        } else {
            super.requestCamera();
        }
    }

    @Override
    public void onRequestCamera(int resultCode) {

        // Cleared on either outcome, so later pauses are judged by isScanning again.
        awaitingCamera = false;

        // If permission granted
        if (resultCode == RESULT_OK) {
            startPreview();
            onCameraReady();
        } else {
            // Track this on BAM
            bamTracker.addEvent(ObEvents.REJECT_PERMISSIONS, "El usuario ha rechazado los permisos de cámara");

            // Rejection returns step code 1 in a non-null intent, so finishWithResult skips the
            // events listener call and the BAM finish.
            Intent i = new Intent();
            i.putExtra("extra_step_code", 1);
            finishWithResult(ObErrorCode.CAMERA_PERMISSION_REJECTED.value(), i);
        }
    }

    private void startPreview() {

        if (super.hasCameraPermission()) {
            // Show camera
            boolean isCameraAvailable = faceCamera.startCamera();

            // When the camera cannot start, the base activity's acquireGooglePlayServices is
            // invoked and the flow ends with FACE_CHANNEL_INTERRUPTED.
            if (!isCameraAvailable) {
                super.acquireGooglePlayServices();

                finishWithResult(ObErrorCode.FACE_CHANNEL_INTERRUPTED.value(), null);
            }
        } else {
            super.requestCamera();
        }
    }

    private void onCameraReady() {

        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int code = availability.isGooglePlayServicesAvailable(getApplicationContext());
        // A missing or outdated Play services install only shows the library's error dialog with
        // request code 9001; the flow continues.
        if (code != ConnectionResult.SUCCESS) {
            Dialog dialog = availability.getErrorDialog(this, code, 9001);
            dialog.show();
        }

        // Show camera
        faceCamera.startCamera();

        startCountdown();

        // The selfie reader starts one second later, on the looper of the thread running
        // onCameraReady.
        new Handler().postDelayed( new Runnable() {
            @Override
            public void run() {
                stepController.start(NfcSessionManager.ReaderType.SELFIE);
            }
        }, 1000);

    }

    private void startCountdown() {
        timer = new Timer();
        // Scheduled with no initial delay and a 1000 ms period; each run may reach onTick or
        // onTimeout.
        countdownTask = new CountdownTask(999999L, this);
        timer.schedule(countdownTask, 0, 1000);
    }

    // Tracks the device tilt from the accelerometer's Z axis
    private SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged( SensorEvent sensorEvent) {

            // Z axis acceleration in m/s²: near 0 with the device held upright and approaching
            // gravity (about 9.8) as the screen tilts toward lying face up or face down. For
            // example 6.2 gives UP, -5.0 gives DOWN and 1.5 gives RECT.
            float value = sensorEvent.values[2];
            DeviceOrientation orientation;

            if (value >= 4) {
                orientation = DeviceOrientation.UP;
            } else if (value <= -4) {
                orientation = DeviceOrientation.DOWN;
            } else {
                orientation = DeviceOrientation.RECT;
            }

            if (orientation == deviceOrientation) {
                sensorStableCount += 1;
            } else {
                deviceOrientation = orientation;
                sensorStableCount = 0;
            }

            // Acts only on a stable band that differs from the applied one, so a steady upright
            // device triggers nothing; the count is reset so a new change must build up again.
            if (sensorStableCount > stableCountThreshold && appliedOrientation != deviceOrientation) {
                sensorStableCount = 0;
                handleOrientation(deviceOrientation);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {

        }
    };


    @Override
    public void onClick(View view) {
        // Opening help also pauses the countdown through onHelpOpened.
        if (view.getId() == R.id.icon_help_bar_container) {
            bamTracker.addEvent(ObEvents.BUTTON_CLICK, ObBamButton.OPEN_HELP_BUTTON.type());
            helpFragment.open();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {

        // Only the first tick changes the screen; later ticks return here until step 1 has been
        // applied.
        if (currentStep == 1) {
            return;
        }
        showStep(1);
    }

    @Override
    public void onTimeout() {

        // The timeout ends the flow with FACE_SCAN_TIMEOUT only while the camera does not report
        // scanning.
        if (!isScanning()) {
            // Track this error on BAM
            bamTracker.addEvent(ObEvents.TIMEOUT);

            finishWithResult(ObErrorCode.FACE_SCAN_TIMEOUT.value(), null);
        }
    }

    private void showStep(final int step) {
        // View changes are posted to the UI thread, so this may be called from any thread, and
        // currentStep is updated only when the post runs.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                currentStep = step;
                switch (step) {
                    case 1: // Selfie
                        bottomBarFragment.setIcon(BottomBarIcon.SELFIE);
                        bottomBarFragment.setText(R.string.zenmeto_facial_scan_instructions);
                        maskCamera.setVisibility(View.VISIBLE);
                        maskCamera.setColorStoke(ContextCompat.getColor(FaceDetectorActivity.this, R.color.circleFrameColor), false);
                        break;
                    case 2: // Resolved
                        bottomBarFragment.setIcon(BottomBarIcon.CHECK);
                        bottomBarFragment.setText(R.string.zenmeto_perfect);
                        break;
                }
            }
        });
    }

    /**
     * Synchronized on the activity, the same monitor held by onImageCaptured and
     * onFaceStateChanged.
     */
    private synchronized boolean isScanning() {
        return this.faceCamera.isScanning();
    }

    @Override
    public synchronized void onImageCaptured(YuvImage image) {

        // Set first so that face states arriving after this point are dropped.
        captured = true;

        // Tilt handling stops for good once a frame is captured.
        if (hasSensor)
            sensorManager.unregisterListener(sensorListener);

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // BitmapFactory cannot decode YUV data, so the full frame is compressed to JPEG at quality
        // 100 and decoded back.
        image.compressToJpeg(new Rect(0, 0, image.getWidth(), image.getHeight()), 100, stream);
        byte[] jpegArray = stream.toByteArray();

        Bitmap imageBitmap = BitmapFactory.decodeByteArray(jpegArray, 0, jpegArray.length);


        // The decoded frame is rotated by -90 degrees before delivery.
        final Bitmap bitmap = Util.rotateBitmap(imageBitmap, -90.f);

        this.faceCamera.setCaptured(true);

        faceCamera.stopCamera();

        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The countdown is paused so the timeout cannot end the flow while the result is
                // being delivered.
                if (countdownTask != null) {
                    countdownTask.pause();
                }

                deliverResult(bitmap);
            }
        });
    }

    private void showSnackbar(int layoutColor, int icon, float textHeight) {
        // Applies colour, text size in sp, icon and indefinite duration; the message is set and
        // shown separately by setSnackbarMessage.
        snackbar = findViewById(R.id.ob_snackbar);
        snackbar.setLayoutColor(layoutColor);
        snackbar.setTextHeight(TypedValue.COMPLEX_UNIT_SP, textHeight);
        snackbar.setIcon(icon);
        snackbar.setIndefinite();
    }

    private void setSnackbarMessage(String message) {
        if (snackbar != null) {
            snackbar.setMessage(message);
            snackbar.show();
        }
    }

    private void hideSnackbar(){
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }

    private void showOverlay(){
        // Never reshown after capture, even if a late state or tilt change asks for it.
        if(faceOverlay != null && maskCamera != null && !captured) {
            faceOverlay.setVisibility(View.VISIBLE);
            maskCamera.setVisibility(View.VISIBLE);
        }
    }

    private void hideOverlay(){
        if(faceOverlay != null && maskCamera != null) {
            faceOverlay.setVisibility(View.INVISIBLE);
            maskCamera.setVisibility(View.INVISIBLE);
        }
    }

    private void clearCountdown(){
        countdownText.setText("");
    }

    public void showCountdown(final int countdown) {
        runOnUiThread(new Runnable() {
            public void run() {
                // Each non-zero count restarts the scale animation on the new number; 0 clears the
                // text instead.
                if(countdown != 0) {
                    Animation anim = AnimationUtils.loadAnimation(getBaseContext(), R.anim.scale);
                    anim.reset();
                    countdownText.clearAnimation();
                    countdownText.setText(String.valueOf(countdown));
                    countdownText.startAnimation(anim);
                } else
                    countdownText.setText("");
            }
        });
    }

    @Override
    public synchronized void onFaceStateChanged(final FaceDetectionState state) {

        // States are ignored after capture, while the device is tilted, and when equal to the
        // current state.
        if (captured || appliedOrientation != DeviceOrientation.RECT || state == detectionState) {
            return;
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // detectionState is written only inside this UI-thread runnable, so two quick
                // calls with the same new state can both pass the early check; each case re-checks
                // it before acting.
                switch (state) {
                    case NO_DETECTION:
                        // Losing the face stops any running countdown and disables capture without
                        // changing the screen.
                        if(detectionState != FaceDetectionState.NO_DETECTION) {
                            countdownActive = false;
                            faceCamera.setCaptureEnabled(false);

                            detectionState = FaceDetectionState.NO_DETECTION;
                        }
                        break;

                    case ROTATED:
                        if(detectionState != FaceDetectionState.ROTATED) {
                            countdownActive = false;
                            faceCamera.setCaptureEnabled(false);

                            detectionState = FaceDetectionState.ROTATED;

                            hideOverlay();
                            hideSnackbar();
                            showToast(getString(R.string.zenmeto_selfie_snackbar_rotated_face));

                            // The rotate-face reader starts one second after the toast is shown.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    stepController.start(NfcSessionManager.ReaderType.ROTATE_FACE);
                                }
                            }, 1000);
                        }
                        break;

                    case MULTI_FACE:
                        if(detectionState != FaceDetectionState.MULTI_FACE) {
                            countdownActive = false;
                            faceCamera.setCaptureEnabled(false);

                            detectionState = FaceDetectionState.MULTI_FACE;

                            showOverlay();
                            showSnackbar(getResources().getColor(R.color.red_fail), android.R.drawable.ic_dialog_alert, 20.f);

                            setSnackbarMessage(getString(R.string.zenmeto_detect_multi_faces));
                            hideToast();
                        }
                        break;

                    case DETECTED:
                        if(detectionState != FaceDetectionState.DETECTED) {
                            // countdownActive is not touched here; startCountdownCapture sets it
                            // and hides the overlay, snackbar and toast for the countdown.
                            detectionState = FaceDetectionState.DETECTED;

                            hideSnackbar();
                            hideOverlay();
                            hideToast();

                            startCountdownCapture();
                        }
                        break;

                    case FURTHER:
                        if(detectionState != FaceDetectionState.FURTHER) {
                            countdownActive = false;
                            faceCamera.setCaptureEnabled(false);

                            detectionState = FaceDetectionState.FURTHER;

                            // FURTHER and CLOSER share the info snackbar style and differ only in
                            // message, while MULTI_FACE uses the red alert style.
                            showOverlay();
                            showSnackbar(ContextCompat.getColor(FaceDetectorActivity.this, R.color.colorInfoSnackbar), R.drawable.ic_info, 20.f);

                            setSnackbarMessage(getString(R.string.zenmeto_selfie_snackbar_more_further));
                            hideToast();
                        }
                        break;

                    case CLOSER:
                        if(detectionState != FaceDetectionState.CLOSER) {
                            countdownActive = false;
                            faceCamera.setCaptureEnabled(false);

                            detectionState = FaceDetectionState.CLOSER;

                            showOverlay();
                            showSnackbar(ContextCompat.getColor(FaceDetectorActivity.this, R.color.colorInfoSnackbar), R.drawable.ic_info, 20.f);

                            setSnackbarMessage(getString(R.string.zenmeto_selfie_snackbar_more_near));
                            hideToast();
                        }
                }
            }
        });
    }

    /**
     * Runs the capture countdown on a worker thread. Counts 3, 2, 1 and 0 are shown 500 ms apart,
     * about 2 s in all, and 0 clears the text. The camera is paused meanwhile and restarted
     * afterwards, unless the activity was paused; onResume then restarts it. Capture is enabled
     * only if no face state or orientation change cleared countdownActive during the wait.
     */
    private void startCountdownCapture(){
        countdownActive = true;
        countdownText.setVisibility(View.VISIBLE);

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // With count 3 and end 0 the loop shows 3, 2, 1 and 0 unless interrupted.
                int end = 0;
                int count = 3;

                faceCamera.pauseCamera();

                // countdownActive is re-read each 500 ms, so a face or tilt change stops the
                // countdown within one sleep.
                while (countdownActive && count >= end) {
                    showCountdown(count);

                    count -= 1;
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                if (!paused)
                    faceCamera.startCamera();
                if(countdownActive)
                    faceCamera.setCaptureEnabled(true);
            }
        });

        thread.start();

    }

    private void handleOrientation(final DeviceOrientation orientation){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Re-checked on the UI thread, since several changes may be queued before one
                // runs.
                if (orientation == appliedOrientation) {
                    return;
                }
                appliedOrientation = orientation;

                switch (orientation){
                    case UP:
                        // Tilting stops any countdown, and resetting detectionState makes the next
                        // face state after returning upright be handled afresh.
                        countdownActive = false;

                        clearCountdown();
                        showToast(getString(R.string.zenmeto_selfie_snackbar_up_device));
                        hideSnackbar();
                        hideOverlay();

                        detectionState = FaceDetectionState.NO_DETECTION;

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                stepController.start(NfcSessionManager.ReaderType.DOWN_DEVICE);
                            }
                        }, 1000);

                        break;

                    case DOWN:
                        countdownActive = false;

                        clearCountdown();
                        // DOWN shows the same toast text as UP but starts a different reader.
                        showToast(getString(R.string.zenmeto_selfie_snackbar_up_device));
                        hideSnackbar();
                        hideOverlay();

                        detectionState = FaceDetectionState.NO_DETECTION;

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                stepController.start(NfcSessionManager.ReaderType.RAISE_DEVICE);
                            }
                        }, 1000);

                        break;

                    // Returning upright clears prompts and shows the overlay; face states are
                    // accepted again because appliedOrientation is now RECT.
                    case RECT:
                        countdownActive = false;

                        clearCountdown();

                        hideToast();
                        hideSnackbar();
                        showOverlay();

                        detectionState = FaceDetectionState.NO_DETECTION;

                        break;
                }
            }
        });
    }

    private void showToast(String toast) {
        toastText.setText(toast);
        toastOverlay.setVisibility(View.VISIBLE);
    }

    private void hideToast() {
        // INVISIBLE keeps the overlay's layout space while hiding it.
        toastOverlay.setVisibility(View.INVISIBLE);
    }

    private void deliverResult(Bitmap bitmap) {

        final Intent intent = new Intent();
        // The bitmap is stored in the result intent under the "image_hd" key.
        Util.writeHDImage(intent, bitmap, "image_hd");

        showStep(2);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // If we don't have to interact with SaaS, just return the result
                if (!interactWithSaas || (Session.get().getWorkflow() != null && !Session.get().getWorkflow().sendAfterStep())) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Result code 400 with the image is returned three seconds after the
                            // success step is shown.
                            finishWithResult(400, intent);
                        }
                    }, 3000);
                }
                // If we have to interact with SaaS, set the result and proceed with the upload
                else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Indicate that the face scan was completed
                            setResult(400, intent);
                            // The bitmap is read back from the intent rather than passed directly.
                            uploadSelfie(Util.getHDImage(intent, "image_hd"));
                        }
                    }, 3000);
                }
            }
        });
    }

    private void finishWithResult(int result, Intent i) {

        // Later calls are ignored, so only the first outcome reaches the caller.
        if (!finishing) {

            finishing = true;

            // Only calls with a null intent, which are error exits, notify the events listener and
            // close the BAM screen.
            if (i == null) {
                // Record video open
                try {
                    Session.get().getObEventsListener().recordVideoOpen();
                } catch (ObEventsListenerNotInstancedException e) {
                    Log.e(logTag, "Error");
                }
                bamTracker.finish(ObScreen.FACE_CAPTURE);
            }

            setResult(result, i);
            finish();
        }
    }

    private void uploadSelfie(Bitmap bitmap) {

        // A missing image ends the flow with FACE_SCAN_TIMEOUT.
        if (bitmap == null) {
            finishWithResult(ObErrorCode.FACE_SCAN_TIMEOUT.value(), null);
            return;
        }

        bottomBarFragment.setIcon(BottomBarIcon.PERCENT);

        byte[] selfieByteArray = Util.bitmapToJPEGByteArray(bitmap, 100);

        // The session keeps the JPEG bytes and supplies both the Base64 text and its length used
        // for progress.
        Session.get().setFacialScanResult(selfieByteArray);

        String selfie = Session.get().getFacialScanResultInBase64();

        this.uploadProgress = 0;
        this.totalLength = Session.get().getFacialScanResultLengthInBase64();

        SaasPresenter presenter = new SaasPresenter(this, this);

        // The Base64 selfie is sent under the "img_selfie" field; progress, finish and error
        // arrive through the SaasMVP.View callbacks below.
        presenter.uploadFile("img_selfie", selfie);
    }

    @Override
    public void updateProgress(int count) {

        uploadProgress += count;

        // Update progress bar
        double progress = uploadProgress / totalLength;
        // Calculate percentage
        double totalPercent = progress * 100;

        // For example, a totalLength of 200000 and counts summing to 50000 give 0.25, then 25.0,
        // then 25. DecimalFormat rounds half-even, so 24.5 becomes 24.
        int finalValue = Integer.parseInt(new DecimalFormat("#").format(totalPercent));

        // Counts can add up past the Base64 length, so the value is capped at 100.
        if (finalValue > 100) {
            finalValue = 100;
        }

        bottomBarFragment.setProgress(finalValue);
    }

    @Override
    public void resetProgress() {
        bottomBarFragment.setProgress(0);
    }

    @Override
    public void onUploadFinish() {

        try {
            // Front and back capture sent and video open are all reported; a missing listener is
            // only logged.
            Session.get().getObEventsListener().onFrontCaptureSent();
            Session.get().getObEventsListener().onBackCaptureSent();

            Session.get().getObEventsListener().recordVideoOpen();

        } catch (ObEventsListenerNotInstancedException e) {
            Log.e(logTag, "Error");
        }
        bamTracker.finish(ObScreen.FACE_CAPTURE);

        // Show end animation and exit
        bottomBarFragment.setIcon(BottomBarIcon.CHECK);
        bottomBarFragment.setText(R.string.zenmeto_perfect);


        // The activity closes one second after showing success, with the result set earlier in
        // deliverResult.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }

    @Override
    public void onUploadError(int errorCode, String errorMessage) {

        Log.e(logTag, "Error");

        // The server's error code and message are only logged as a fixed text; the caller receives
        // SEND_FACE_ERROR.
        finishWithResult(ObErrorCode.SEND_FACE_ERROR.value(), null);
    }

    /**
     * This and the following SaasMVP.View callbacks have empty bodies, since this screen only
     * calls uploadFile.
     */
    @Override
    public void onNewDeviceFinish() {
        /* Not used */
    }

    @Override
    public void onNewDeviceError(String err) {
        /* Not used */
    }

    @Override
    public void onNewTransactionOk() {
        /* Not used */
    }

    @Override
    public void onNewTransactionError(String err) {
        /* Not used */
    }

    @Override
    public void onResults(ResultsResponse resultsResponse) {
        /* Not used */
    }

    @Override
    public void onResultsError(String err, int errorCode) {
        /* Not used */
    }

    @Override
    public void onPreviewDocument(DocumentPreview documentPreview) {
        /* Not used */
    }

    private void loadHelpFragment(int help) {
        // Help page 1 is placed into the fl_help container through the base activity's
        // loadFragment.
        helpFragment = HelpFragment.newInstance(help);
        loadFragment(helpFragment, R.id.fl_help);
    }

    private void loadBottomBar(BottomBarIcon icon, FragmentConfig config) {
        bottomBarFragment = BottomBarFragment.newInstance(icon, config);
        loadFragment(bottomBarFragment, R.id.fl_bottom_bar);
    }

    @Override
    public void onHelpOpened() {
        // The countdown is paused while help is open, so the timeout cannot fire behind it;
        // onHelpClosed resumes it.
        if (countdownTask != null) {
            countdownTask.pause();
        }
    }

    @Override
    public void onHelpClosed() {
        if (countdownTask != null) {
            countdownTask.resume();
        }
    }
}
