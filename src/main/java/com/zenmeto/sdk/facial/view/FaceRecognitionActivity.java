/*
 * Runs a timed video capture session over WebRTC, in which the user shows a document and then
 * takes a face selfie. onCreate builds the views, the accelerometer and the peer-connection
 * factory. onResume checks camera and audio permissions and then connects to a room; once ICE
 * connects, the server is asked to start recording. onStartRec starts a one-second CountdownTask
 * whose ticks step the screen through the document front and back and then the face scan, while
 * the face scanner and accelerometer decide when a selfie is captured. After the minimum video
 * duration, server verification leads either to a selfie upload or to finishing, and every error
 * path goes through finishWithResult, which returns only one result.
 */
package com.zenmeto.sdk.facial.view;

import android.content.Context;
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
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zenmeto.R;
import com.zenmeto.sdk.BaseActivity2;
import com.zenmeto.sdk.nfc.NfcSessionManager;
import com.zenmeto.sdk.backend.SaasMVP;
import com.zenmeto.sdk.backend.entity.ResultsResponse;
import com.zenmeto.sdk.backend.entity.DocumentPreview;
import com.zenmeto.sdk.backend.presenter.SaasPresenter;
import com.zenmeto.sdk.bam.entity.enums.ObBamButton;
import com.zenmeto.sdk.bam.entity.enums.ObEvents;
import com.zenmeto.sdk.bam.entity.enums.ObScreen;
import com.zenmeto.sdk.commons.timer.CountdownTask;
import com.zenmeto.sdk.commons.entity.BottomBarIcon;
import com.zenmeto.sdk.commons.entity.FragmentConfig;
import com.zenmeto.sdk.commons.entity.ObErrorCode;
import com.zenmeto.sdk.commons.entity.ObWorkflowError;
import com.zenmeto.sdk.commons.entity.Util;
import com.zenmeto.sdk.commons.entity.FeedbackMessenger;
import com.zenmeto.sdk.commons.view.ObSnackbar;
import com.zenmeto.sdk.commons.view.fragment.BottomBarFragment;
import com.zenmeto.sdk.commons.view.fragment.HelpFragment;
import com.zenmeto.sdk.exceptions.IdentificationNotFoundException;
import com.zenmeto.sdk.exceptions.ObEventsListenerNotInstancedException;
import com.zenmeto.sdk.facial.FacialLifecycleListener;
import com.zenmeto.sdk.facial.entity.DeviceOrientation;
import com.zenmeto.sdk.facial.entity.FaceDetectionState;
import com.zenmeto.sdk.facial.scanner.FaceScanner;
import com.zenmeto.sdk.facial.scanner.FacialScanListener;
import com.zenmeto.sdk.logger.AppLogger;
import com.zenmeto.sdk.model.Session;
import com.zenmeto.sdk.webrtc.call.stats.RtcStatsCollector;
import com.zenmeto.sdk.webrtc.call.client.DirectRtcClient;
import com.zenmeto.sdk.webrtc.call.client.PeerConnectionClient;
import com.zenmeto.sdk.webrtc.call.client.ProxyVideoSink;
import com.zenmeto.sdk.webrtc.call.client.RtcClient;
import com.zenmeto.sdk.webrtc.call.client.WebSocketRtcClient;
import com.zenmeto.sdk.webrtc.call.util.WebrtcUtils;
import com.zenmeto.sdk.webrtc.view.CameraPreview;

import java.io.ByteArrayOutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.webrtc.Camera1Enumerator;
import org.webrtc.CameraEnumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.Logging;
import org.webrtc.RTCStatsReport;
import org.webrtc.RendererCommon;
import org.webrtc.SessionDescription;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoRenderer;

/**
 * La lógica de este proceso será la siguiente:
 * - Se inicializa la instancia de webrtc y se conecta app y servidor a través de una sala.
 * <p>
 * - La transición entre secuencias será la siguiente:
 * Mostrar documento anverso.
 * Mostrar feedback positivo anverso.
 * Mostrar documento reverso.
 * Mostrar feedback positivo reverso.
 * Escaneo facial y verificación del vídeo con el servidor.
 */
public class FaceRecognitionActivity extends BaseActivity2 implements View.OnClickListener, SaasMVP.View, CountdownTask.CountdownListener, HelpFragment.HelpListener, FacialLifecycleListener, FacialScanListener, RtcClient.RtcClientEvents, PeerConnectionClient.PeerConnectionEvents {

    private static final String LOG_TAG = FaceRecognitionActivity.class.getSimpleName();

    // Duración de cada estado en intervalos
    private final static int frontStepEnd = Session.get().getShowDniFrontStepDuration() + 0;
    /**
     * Step boundaries are cumulative seconds from the start of recording, each step ending where
     * the next begins. For example, front 5, front success 2, back 5 and back success 2 give
     * frontStepEnd 5, frontSuccessEnd 7, backStepEnd 12 and backSuccessEnd 14. Ticks 0-4 then show
     * the front, 5-6 its success, 7-11 the back and 12-13 its success, and every later tick falls
     * through to the face scan.
     */
    private final static int frontSuccessStart = frontStepEnd;
    private static final int frontSuccessEnd = frontSuccessStart + Session.get().getShowDniFrontSuccessStepDuration();
    private static final int backStepStart = frontSuccessEnd;
    private static final int backStepEnd = backStepStart + Session.get().getShowDniBackStepDuration();
    private static final int backSuccessStart = backStepEnd;
    private static final int backSuccessEnd = backSuccessStart + Session.get().getShowDniBackSuccessStepDuration();
    /**
     * The cast to int happens before the multiplication by 1000, so fractional seconds are
     * dropped. A 5 s step gives 3.0, so 3000 ms, while a 4 s step gives 2.4, which becomes 2, so
     * 2000 ms rather than 2400.
     */
    private static final int frontMessageDelay = (int) ((float) Session.get().getShowDniFrontStepDuration() * 0.6) * 1000; // Sacado el 60% de la duración del estado en milisegundos
    private static final int backMessageDelay = (int) ((float) Session.get().getShowDniBackStepDuration() * 0.6) * 1000; // Sacado el 60% de la duración del estado en milisegundos

    /**
     * Created in onCreate, started with a different ReaderType for each document side and for each
     * orientation or rotation cue, and released in onDestroy.
     */
    private NfcSessionManager nfcSessionManager;

    //region constants
    private static final int STEP_UNKNOWN = -1;
    /**
     * Step ids follow the order of the timeline in onElapsedTime. currentStep holds one of them,
     * and a repeated id is ignored, so each step's UI is applied only once.
     */
    private static final int STEP_SHOW_FRONT_FIRST_FEEDBACK = 0;
    private static final int STEP_SHOW_FRONT_SECOND_FEEDBACK = 1;
    private static final int STEP_SHOW_BACK_FIRST_FEEDBACK = 2;
    private static final int STEP_SHOW_BACK_SECOND_FEEDBACK = 3;
    private final static int STEP_FACE_SCAN = 4;
    private static final int STEP_SUCCESS = 5;
    private static final int STEP_FAILURE = 6;

    /**
     * An orientation is acted on only when the debounce counter goes above this value, which takes
     * five consecutive identical readings.
     */
    private final static int SENSOR_DELAY_THRESHOLD = 3;
    /**
     * Counts consecutive accelerometer readings that gave the same orientation. It is reset to 0
     * whenever the orientation changes and again after each orientation that is acted on.
     */
    private static int SAME_ORIENTATION_COUNT = 5;
    //endregion

    //region variables
    private GraphicOverlay gridOverlay;
    /**
     * Document frame shown during the four document steps; it is hidden when the face scan starts,
     * and ovalMaskCamera is shown in its place.
     */
    private MaskCamera maskCamera;
    private OvalMaskCamera ovalMaskCamera;
    private FrameLayout helpContainer;
    private HelpFragment helpFragment;
    private BottomBarFragment bottomBarFragment;
    private FeedbackMessenger feedbackMessenger;

    private TextView toastText;
    private View toastOverlay;
    private TextView countdownText;
    private ObSnackbar snackbar;
    private FaceScanner faceScanner;
    private SensorManager sensorManager;
    private Sensor accelerometer;
    private boolean hasAccelerometer;
    /**
     * lastOrientation is the orientation the UI last reacted to, and currentOrientation is the
     * candidate still being debounced. Both start as RECT, so an upright device produces no
     * initial toast.
     */
    private DeviceOrientation lastOrientation;
    private DeviceOrientation currentOrientation;
    /**
     * Last face state the UI handled. Each orientation change resets it to NO_DETECTION, so a
     * later DETECTED callback starts the countdown again.
     */
    private FaceDetectionState faceState;
    private int greenColor;
    /**
     * Written by onElapsedTime on the timer thread and read by the sensor callback, so face-scan
     * orientation checks run only once the timeline reaches STEP_FACE_SCAN.
     */
    private int currentStep = STEP_UNKNOWN;
    /**
     * Started in onStartRec through startVideoTimeout and cancelled in stopTimers. timeoutTask is
     * also the target of the help pause and resume callbacks.
     */
    private Timer videoTimer;
    private CountdownTask timeoutTask;

    // WebRTC
    private EglBase eglBase;

    /**
     * remoteRenderer is pointed at the scanner preview in initRtc, and localRenderer is handed to
     * the peer connection through rendererList. releaseConnections clears both targets.
     */
    private final ProxyVideoSink localRenderer = new ProxyVideoSink();
    private final ProxyVideoSink remoteRenderer = new ProxyVideoSink();
    /**
     * Set to null by releaseConnections; the posted WebRTC callbacks check for null before they
     * use it.
     */
    @Nullable
    private PeerConnectionClient peerConnectionClient = null;

    private PeerConnectionClient.PeerConnectionOptions peerOptions;
    private RtcClient.RtcConnectionParams rtcConnectionParams;
    @Nullable
    private RtcClient rtcClient;
    private RtcStatsCollector statsCollector = null;

    /**
     * Polls the server every second with the user id while recording; it is cancelled in
     * stopTimers and when verification succeeds.
     */
    private Timer pollTimer;
    /**
     * Holds the HD selfie written by saveHdImageAndReturn, which onVerificationOk reads back for
     * upload.
     */
    private Intent resultIntent;
    /**
     * Make sure the front and back reader sessions start only once, because onElapsedTime starts
     * them on every tick in range, before its duplicate-step check.
     */
    private boolean firstFrontStart = true;
    private boolean firstBackStart = true;

    public String selfiePath;

    private final List<VideoRenderer.Callbacks> rendererList = new ArrayList<>();

    /**
     * Read from the launching intent. When true, a verified video leads to a selfie upload instead
     * of a plain finish.
     */
    private boolean interactWithSaas = false;
    /**
     * Set only after both camera and audio permissions are granted. onResume uses it to choose
     * between the permission chain and startCall, and onPause uses it to decide whether to tear
     * the session down.
     */
    private boolean permissionsGranted = false;

    /**
     * Upload progress: progressSum adds up the amounts reported to updateProgress, and
     * progressTotal is the Base64 length of the selfie.
     */
    private double progressSum = 0;
    private double progressTotal = 0;
    /**
     * resultSent makes finishWithResult act only once. scanFinished marks a verified scan, so
     * error callbacks stop ending the flow.
     */
    private boolean resultSent = false;
    private boolean scanFinished = false;

    /**
     * Set in connectToRoom. Its initiator flag decides whether local SDP is sent as an offer or an
     * answer, and whether a remote SDP needs an answer.
     */
    private RtcClient.RtcRoomInfo roomInfo;
    private boolean iceConnected;
    private long callStartMillis;
    /**
     * Low-bandwidth counters: lowBpsSamples counts consecutive low samples, and lowBpsCount
     * triggers a warning toast every four of them.
     */
    private int lowBpsCount = 0;
    private int lowBpsSamples = 0;
    private int currentKbps;
    /**
     * Volatile because the countdown thread reads it while the UI thread clears it on an
     * orientation change to cancel a pending capture.
     */
    private volatile boolean countdownRunning = true;

    //endregion

    private SensorEventListener sensorListener = new SensorEventListener() {
        // The readings matter only during the face scan. Z is the acceleration component along the
        // axis out of the screen, so about +9.8 means lying face up and about -9.8 means face
        // down.
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (currentStep == STEP_FACE_SCAN) {
                float z = event.values[2];
                DeviceOrientation newOrientation;
                // Examples: z = 9.5 gives UP, z = -6 gives DOWN, and z = 2 (held upright) or a
                // spike of 11 during a shake both give RECT.
                if (z >= 4 && z <= 10) {
                    newOrientation = DeviceOrientation.UP;
                } else if (z <= -4 && z >= -10){
                    newOrientation = DeviceOrientation.DOWN;
                } else {
                    newOrientation = DeviceOrientation.RECT;
                }

                // Debounce: a new orientation resets the counter to 0, and each identical reading
                // adds 1. The fifth identical reading brings it to 4, which is above the threshold
                // of 3.
                if (newOrientation == currentOrientation) {
                    SAME_ORIENTATION_COUNT++;
                } else {
                    currentOrientation = newOrientation;
                    SAME_ORIENTATION_COUNT = 0;
                }

                // An orientation is reported only when it is stable and differs from the one last
                // acted on, so holding the phone still produces no repeated toasts.
                if (SAME_ORIENTATION_COUNT > SENSOR_DELAY_THRESHOLD && lastOrientation != currentOrientation) {
                    SAME_ORIENTATION_COUNT = 0;
                    onDeviceOrientationChanged(currentOrientation);
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: faceScanner must exist before setupSensors initializes its preview, and
        // eglBase before both that and the renderer setup. initRtc then needs the preview as the
        // remote sink.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_facial_webrtc);

        nfcSessionManager = new NfcSessionManager(this);

        try {
            // A missing events listener is only logged; it never stops the capture screen from
            // opening.
            Session.get().getObEventsListener().recordVideoOpen();
        } catch (ObEventsListenerNotInstancedException e) {
            AppLogger.get().error(LOG_TAG, e.toString());
        }

        bamTracker.start(ObScreen.VIDEO_CAPTURE);

        gridOverlay = findViewById(R.id.face_overlay);
        CameraPreview cameraPreview = findViewById(R.id.video_view);
        faceScanner = new FaceScanner(this, cameraPreview, gridOverlay);

        // Defaults to false when the caller passes no extra.
        interactWithSaas = getIntent().getBooleanExtra("interactWithSaas", false);

        // Codigo relativo a webrtc
        iceConnected = false;
        roomInfo = null;

        selfiePath = getCacheDir() + "/selfie.jpg";

        // A single EGL context is shared by the preview renderer and the peer connection, and it
        // is released in onDestroy.
        eglBase = EglBase.create();
        feedbackMessenger = new FeedbackMessenger(this);

        // Creacion y manejo de vistas
        setupViews();
        // Inicializacion de variables relacionadas con los sensores
        setupSensors();
        // Inicializacion de webrtc y rrenderizado, conexion con el servidor, etc...
        initRtc();
    }

    private void setupViews() {
        // customizable guide bar
        feedbackMessenger.applyStyle(findViewById(R.id.icon_info_bar_container));
        feedbackMessenger.applyStyle(findViewById(R.id.icon_help_bar_container));
        greenColor = getResources().getColor(R.color.green_success);
        // The selfie icon is read from the onboarding theme style. The same TypedArray is read
        // again for the FragmentConfig, so it is recycled only after that second read.
        TypedArray a = getTheme().obtainStyledAttributes(R.style.AppTheme_Onboarding, new int[]{R.attr.iconSelfieImage});
        ImageView infoIcon = findViewById(R.id.icon_info_bar);
        infoIcon.setImageResource(a.getResourceId(0, 0));
        TextView barTitle = findViewById(R.id.bar_title);
        barTitle.setText(R.string.zenmeto_bartitle_facecapture);

        countdownText = findViewById(R.id.tvCountdown);

        helpContainer = findViewById(R.id.icon_help_bar_container);
        maskCamera = findViewById(R.id.maskCamera);
        ovalMaskCamera = findViewById(R.id.ovalMaskCamera);
        toastOverlay = findViewById(R.id.toast_overlay);
        toastText = findViewById(R.id.tv_toast_overlay);
        helpContainer.setOnClickListener(this);

        // initial icons
        FragmentConfig fragmentConfig = new FragmentConfig(a.getResourceId(0, 0), getString(R.string.zenmeto_sepblac_front));
        a.recycle();
        // The help fragment is loaded at position 1. The bottom bar starts with the REC icon and
        // the front-side text that the first step also sets.
        loadHelpFragment(1);
        loadBottomBar(BottomBarIcon.REC, fragmentConfig);
    }

    private void setupSensors() {
        faceState = FaceDetectionState.NO_DETECTION;
        currentOrientation = DeviceOrientation.RECT;
        lastOrientation = DeviceOrientation.RECT;
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        List<Sensor> sensors = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);
        // Only the first accelerometer is used. With none, the listener is never registered and
        // lastOrientation stays RECT, so face-state feedback is never suppressed.
        if (sensors.size() > 0) {
            hasAccelerometer = true;
            accelerometer = sensors.get(0);
        } else {
            hasAccelerometer = false;
        }

        // The preview renders in the shared EGL context, scaled with aspect fill, and the hardware
        // scaler is enabled.
        faceScanner.getPreview().initRenderer(eglBase.getEglBaseContext(), null);
        faceScanner.getPreview().setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
        faceScanner.getPreview().setEnableHardwareScaler(true);
    }

    private void initRtc() {
        remoteRenderer.setTarget(faceScanner.getPreview());
        rendererList.add(localRenderer);

        rtcClient = new WebSocketRtcClient(this);

        String roomId = WebrtcUtils.getRoomId(FaceRecognitionActivity.this);

        String roomName;
        try {
            // Without a room name the session cannot start, so the activity finishes with
            // FACE_NOT_ID_OR_TOKEN_FOUND before the peer-connection factory is created.
            roomName = WebrtcUtils.getRoomName();
        } catch (IdentificationNotFoundException e) {
            AppLogger.get().error(LOG_TAG, e.toString());
            finishWithResult(ObErrorCode.FACE_NOT_ID_OR_TOKEN_FOUND.value(), null);
            return;
        }

        // A room name that matches an IP address pattern uses the direct client; any other name
        // uses the WebSocket client.
        if (DirectRtcClient.IpAddressPattern.matcher(roomName).matches()) {
            AppLogger.get().info(LOG_TAG, "Using DirectRTCClient because room name looks like an IP.");
            rtcClient = new DirectRtcClient(this);
        } else {
            rtcClient = new WebSocketRtcClient(this);
        }
        rtcConnectionParams = new RtcClient.RtcConnectionParams(roomId, roomName, false, null);

        peerOptions = WebrtcUtils.createPeerConnectionOptions(WebrtcUtils.getRoomUrl());

        // The factory is created with this activity as the receiver of peer-connection events; the
        // connection itself is built later, in connectToRoom.
        peerConnectionClient = PeerConnectionClient.getInstance();
        peerConnectionClient.createPeerConnectionFactory(getApplicationContext(), peerOptions, FaceRecognitionActivity.this);
    }

    @Override
    public void onStart() {
        super.onStart();

        // A client that was never created or was already released is skipped.
        if (peerConnectionClient != null)
            peerConnectionClient.startVideoSource();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Keeps the screen on for the whole capture, so the timeline is not cut off by the screen
        // sleeping.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The first resume runs the permission chain, which starts the call once both permissions
        // are granted. Later resumes with permissions already granted go straight to startCall.
        if (!permissionsGranted)
            checkCameraAndStart();
        else
            startCall();

        if (hasAccelerometer) {
            sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Orientation updates stop while the screen is not in the foreground.
        if (hasAccelerometer) {
            sensorManager.unregisterListener(sensorListener);
        }

        // Leaving the screen once permissions are granted releases every connection and timer. If
        // the selfie was not yet taken, the flow also ends with FACE_SCAN_INTERRUPTED.
        if (permissionsGranted) {
            stopTimers();
            if (!isScanCompleted()) {
                bamTracker.addEvent(ObEvents.FLOW_INTERRUPTION);
                finishWithResult(ObErrorCode.FACE_SCAN_INTERRUPTED.value(), null);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Resets the process-wide default uncaught-exception handler to null before teardown.
        Thread.setDefaultUncaughtExceptionHandler(null);

        stopTimers();

        eglBase.release();

        nfcSessionManager.release();

        super.onDestroy();
    }

    /**
     * Connections are released before the timers are cancelled. Cancelling a null timer is
     * skipped, because both timers are only created after recording starts.
     */
    private void stopTimers() {
        releaseConnections();
        if (videoTimer != null) videoTimer.cancel();
        if (pollTimer != null) pollTimer.cancel();
    }

    @Override
    public synchronized void onElapsedTime(long seconds) {
        int step;
        if (seconds >= 0 && seconds < frontStepEnd) {
            step = STEP_SHOW_FRONT_FIRST_FEEDBACK;

            if (firstFrontStart) {
                nfcSessionManager.start(NfcSessionManager.ReaderType.VIDEO_SELFIE_ID_FRONT);
                firstFrontStart = false;
            }

        } else if (seconds >= frontSuccessStart && seconds < frontSuccessEnd) {
            step = STEP_SHOW_FRONT_SECOND_FEEDBACK;
        } else if (seconds >= backStepStart && seconds < backStepEnd) {
            if (firstBackStart) {
                nfcSessionManager.start(NfcSessionManager.ReaderType.VIDEO_SELFIE_ID_BACK);
                firstBackStart = false;
            }
            step = STEP_SHOW_BACK_FIRST_FEEDBACK;
        } else if (seconds >= backSuccessStart && seconds < backSuccessEnd) {
            step = STEP_SHOW_BACK_SECOND_FEEDBACK;
        } else if (isScanCompleted() && seconds > Session.get().getMinVideoDuration()) {
            if (currentStep == STEP_FACE_SCAN)
                step = STEP_SUCCESS;
            else
                step = STEP_FAILURE;
        } else {
            step = STEP_FACE_SCAN;
        }

        // Repeated ticks within one step stop here. STEP_FAILURE then stays current, so
        // verifyVideo is requested only once.
        if (step == currentStep)
            return;

        currentStep = step;
        // The runnable reads currentStep when it runs on the UI thread, not the value captured at
        // this tick.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showStepState(currentStep);
            }
        });
    }

    @Override
    public void onTimeout() {
        if (!isScanCompleted()) {
            bamTracker.addEvent(ObEvents.TIMEOUT);
            finishWithResult(ObErrorCode.FACE_SCAN_TIMEOUT.value(), null);
        }
    }

    /**
     * Applies the UI for one step. The four document steps also fire the matching listener event
     * through notifyStepEvent.
     */
    private void showStepState(int step) {
        switch (step) {
            case STEP_SHOW_FRONT_FIRST_FEEDBACK:
                notifyStepEvent(STEP_SHOW_FRONT_FIRST_FEEDBACK);
                bottomBarFragment.setIcon(BottomBarIcon.REC);
                bottomBarFragment.setText(R.string.zenmeto_sepblac_front);
                maskCamera.setVisibility(View.VISIBLE);
                maskCamera.setColorStoke(R.attr.colorMask, true);
                maskCamera.setScanDni(getResources().getBoolean(R.bool.showDniGuide));
                if (getResources().getBoolean(R.bool.showFacialCenterMessages)) {
                    // The centre hint appears after 60% of the step duration, as computed in
                    // frontMessageDelay, and only if the resource flag enables it.
                    feedbackMessenger.showMessage(getString(R.string.show_document_obverse), frontMessageDelay);
                }
                break;
            case STEP_SHOW_FRONT_SECOND_FEEDBACK:
                notifyStepEvent(STEP_SHOW_FRONT_SECOND_FEEDBACK);
                bottomBarFragment.setIcon(BottomBarIcon.CHECK);
                bottomBarFragment.setText(R.string.zenmeto_perfect);
                maskCamera.setColorStoke(greenColor, false);
                maskCamera.setScanDni(false);
                break;
            case STEP_SHOW_BACK_FIRST_FEEDBACK:
                notifyStepEvent(STEP_SHOW_BACK_FIRST_FEEDBACK);
                bottomBarFragment.setIcon(BottomBarIcon.REC);
                bottomBarFragment.setText(R.string.zenmeto_sepblac_back);
                maskCamera.setColorStoke(R.attr.colorMask, true);
                maskCamera.setScanDni(getResources().getBoolean(R.bool.showDniGuide));
                if (getResources().getBoolean(R.bool.showFacialCenterMessages)) {
                    feedbackMessenger.showMessage(getString(R.string.show_document_reverse), backMessageDelay);
                }
                break;
            case STEP_SHOW_BACK_SECOND_FEEDBACK:
                notifyStepEvent(STEP_SHOW_BACK_SECOND_FEEDBACK);
                bottomBarFragment.setIcon(BottomBarIcon.CHECK);
                bottomBarFragment.setText(R.string.zenmeto_perfect);
                maskCamera.setColorStoke(greenColor, false);
                maskCamera.setScanDni(false);
                break;
            case STEP_FACE_SCAN:
                // Arrancar el detector de cara de google faces
                // y demás.
                bottomBarFragment.setIcon(BottomBarIcon.REC);
                bottomBarFragment.setText(R.string.zenmeto_facial_scan_instructions);
                maskCamera.setVisibility(View.GONE);
                ovalMaskCamera.setColorStoke(ContextCompat.getColor(this, R.color.circleFrameColor), false);
                ovalMaskCamera.setVisibility(View.VISIBLE);
                // Face detection starts here. If it cannot start, the flow ends instead of waiting
                // for the timeout.
                ensureFaceScannerReady();
                break;
            case STEP_SUCCESS:
                bottomBarFragment.setIcon(BottomBarIcon.CHECK);
                bottomBarFragment.setText(R.string.zenmeto_perfect);
                break;
            // STEP_FAILURE is the verification step. verifyVideo runs in finally, so a failure in
            // showProgress still sends the request. Without an RTC client, the flow ends as a
            // timeout.
            case STEP_FAILURE:
                try {
                    showProgress(getString(R.string.zenmeto_verifying_video));
                } catch (Exception e) {
                    AppLogger.get().error(LOG_TAG, e.toString());
                } finally {
                    if (rtcClient != null)
                        rtcClient.verifyVideo(Session.get().getSaasIdentification().getUserId());
                    else
                        finishWithResult(ObErrorCode.FACE_SCAN_TIMEOUT.value(), null);
                }
                break;
        }
    }

    /**
     * Maps only the four document steps to listener callbacks; any other step does nothing. A
     * missing listener is logged and ignored.
     */
    private void notifyStepEvent(int step) {
        try {
            switch (step) {
                case STEP_SHOW_FRONT_FIRST_FEEDBACK:
                    Session.get().getObEventsListener().onVideoFrontStart();
                    break;
                case STEP_SHOW_FRONT_SECOND_FEEDBACK:
                    Session.get().getObEventsListener().onVideoFrontOk();
                    break;
                case STEP_SHOW_BACK_FIRST_FEEDBACK:
                    Session.get().getObEventsListener().onVideoBackStart();
                    break;
                case STEP_SHOW_BACK_SECOND_FEEDBACK:
                    Session.get().getObEventsListener().onVideoBackOk();
                    break;
            }
        } catch (ObEventsListenerNotInstancedException e) {
            AppLogger.get().error(LOG_TAG, e.getMessage());
        }
    }

    /**
     * True after a verified scan or after the scanner marked itself finished in onPictureTaken.
     * Error and timeout callbacks check it before ending the flow.
     */
    private synchronized boolean isScanCompleted() {
        return scanFinished || faceScanner.isFinished();
    }

    /**
     * Each resource is nulled after it is closed, so repeated calls from stopTimers, channel
     * close, ICE disconnect and verification are harmless. The face scanner is stopped on every
     * call.
     */
    private void releaseConnections() {
        localRenderer.setTarget(null);
        remoteRenderer.setTarget(null);

        if (rtcClient != null) {
            rtcClient.disconnect();
            rtcClient = null;
        }
        if (peerConnectionClient != null) {
            peerConnectionClient.stopVideoSource();
            peerConnectionClient.close();
            peerConnectionClient = null;
        }

        faceScanner.stop();

        if (statsCollector != null) {
            statsCollector.stop();
            statsCollector = null;
        }
    }

    //region permissions
    private void checkCameraAndStart() {
        // The permissions are requested one after another: camera first, then audio, and only then
        // does startCall run.
        if (super.hasCameraPermission()) {
            checkAudioAndStart();
        } else {
            super.requestCamera();
        }
    }

    @Override
    public void onRequestCamera(int result) {
        // A refusal ends the flow with an intent carrying extra_step_code 5. This local intent
        // shadows the resultIntent field.
        if (result == RESULT_OK) {
            checkAudioAndStart();
        } else {
            bamTracker.addEvent(ObEvents.REJECT_PERMISSIONS, "El usuario ha rechazado los permisos de cámara");
            Intent resultIntent = new Intent();
            resultIntent.putExtra("extra_step_code", 5);

            finishWithResult(ObErrorCode.CAMERA_PERMISSION_REJECTED.value(), resultIntent);
        }
    }

    private void checkAudioAndStart() {
        if (super.hasRecordAudioPermission()) {
            permissionsGranted = true;
            startCall();
        } else {
            super.requestRecordAudio();
        }
    }

    @Override
    public void onRequestRecordAudio(int result) {
        // This sets the flag without calling startCall; onResume's granted branch starts the call
        // when the screen resumes.
        if (result == RESULT_OK) {
            permissionsGranted = true;
        } else {
            bamTracker.addEvent(ObEvents.REJECT_PERMISSIONS, "El usuario ha rechazado los permisos de audio");
            Intent resultIntent = new Intent();
            resultIntent.putExtra("extra_step_code", 5);

            finishWithResult(ObErrorCode.AUDIO_PERMISSION_REJECTED.value(), resultIntent);
        }
    }
    //endregion

    //region webrtc handling
    private void startCall() {
        // Shows the connecting progress, records the start time used for the delay logs, and joins
        // the room. onConnectedToRoom continues the setup.
        if (rtcClient == null) {
            AppLogger.get().error(LOG_TAG, "AppRTC client is not allocated for a call.");
            return;
        }

        try {
            showProgress(getString(R.string.zenmeto_connecting));
        } catch (Exception e) {
            AppLogger.get().error(LOG_TAG, e.toString());
        }

        // Start room connection.
        callStartMillis = System.currentTimeMillis();
        rtcClient.connectToRoom(rtcConnectionParams, "");

        // The stats collector is started only on Lollipop and later. Its listener is empty;
        // bandwidth is checked through onPeerConnectionStatsReady.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            statsCollector = RtcStatsCollector.create(getApplicationContext());
            statsCollector.start(new RtcStatsCollector.RtcStatsListener() {
                @Override
                public void onStatsChanged(RtcStatsCollector.RtcStatsEntry stats, Set<RtcStatsCollector.RtcStatsEntry> statsEntries) {

                }
            });
        }
    }

    // Should be called from UI thread
    private void onCallConnected() {
        // The delay log measures from startCall. A client already released by an error path stops
        // the setup here.
        final long delta = System.currentTimeMillis() - callStartMillis;
        AppLogger.get().info(LOG_TAG, "Call connected: delay=" + delta + "ms");
        if (peerConnectionClient == null) {
            AppLogger.get().warn(LOG_TAG, "Call is connected in closed or error state");
            return;
        }
        // Enable statistics callback.
        peerConnectionClient.enableStatsEvents(true, 1000);
        // Mirrors the preview for the front-camera selfie view. The recording request then uses
        // the session user id.
        faceScanner.getPreview().setMirror(true);

        if (rtcClient != null) {
            rtcClient.startRecording(Session.get().getSaasIdentification().getUserId());
        }
    }
    //endregion

    //region UI
    private void showSnackbar(int color, int imgRes, float textSize) {
        // The snackbar view is looked up again each time, then coloured and set to stay visible.
        // showSnackbarMessage does nothing until this has run once.
        snackbar = findViewById(R.id.ob_snackbar);
        snackbar.setLayoutColor(color);
        snackbar.setTextHeight(TypedValue.COMPLEX_UNIT_SP, textSize);
        snackbar.setIcon(imgRes);
        snackbar.setIndefinite();
    }

    private void showSnackbarMessage(String msg) {
        if (snackbar != null) {
            snackbar.setMessage(msg);
            snackbar.show();
        }
    }

    private void hideSnackbar() {
        if (snackbar != null)
            snackbar.dismiss();
    }

    private void showOverlays() {
        if (gridOverlay != null && maskCamera != null) {
            gridOverlay.setVisibility(View.VISIBLE);
            ovalMaskCamera.setVisibility(View.VISIBLE);
        }
    }

    private void hideOverlays() {
        if (gridOverlay != null && maskCamera != null) {
            gridOverlay.setVisibility(View.INVISIBLE);
            ovalMaskCamera.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public synchronized void onFaceStateChanged(final FaceDetectionState state) {
        if (lastOrientation == DeviceOrientation.RECT && state != faceState) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (state) {
                        case CLOSER:
                            // Too far, too close, several faces or a rotated face all turn capture
                            // off and show guidance. Only DETECTED starts the countdown that turns
                            // capture back on.
                            if (faceState != FaceDetectionState.CLOSER) {
                                faceScanner.setCaptureEnabled(false);
                                faceState = FaceDetectionState.CLOSER;
                                showOverlays();
                                showSnackbar(ContextCompat.getColor(FaceRecognitionActivity.this, R.color.colorInfoSnackbar), R.drawable.ic_info, 20);
                                showSnackbarMessage(getString(R.string.zenmeto_selfie_snackbar_more_near));
                                hideToast();
                            }
                            break;
                        case FURTHER:
                            if (faceState != FaceDetectionState.FURTHER) {
                                faceScanner.setCaptureEnabled(false);
                                faceState = FaceDetectionState.FURTHER;
                                showOverlays();
                                showSnackbar(ContextCompat.getColor(FaceRecognitionActivity.this, R.color.colorInfoSnackbar), R.drawable.ic_info, 20);
                                showSnackbarMessage(getString(R.string.zenmeto_selfie_snackbar_more_further));
                                hideToast();
                            }
                            break;
                        case DETECTED:
                            if (faceState != FaceDetectionState.DETECTED) {
                                hideSnackbar();
                                faceState = FaceDetectionState.DETECTED;
                                hideOverlays();
                                hideToast();
                                // Reaching DETECTED starts the countdown that may enable capture.
                                // hideSnackbar runs first so that stale guidance is removed.
                                startCountdown();
                            }
                            break;
                        case MULTI_FACE:
                            if (faceState != FaceDetectionState.MULTI_FACE) {
                                faceScanner.setCaptureEnabled(false);
                                faceState = FaceDetectionState.MULTI_FACE;
                                showOverlays();
                                showSnackbar(getResources().getColor(R.color.red_fail), android.R.drawable.ic_dialog_alert, 20);
                                showSnackbarMessage(getString(R.string.zenmeto_detect_multi_faces));
                                hideToast();
                            }
                            break;
                        case NO_DETECTION:
                            if (faceState != FaceDetectionState.NO_DETECTION) {
                                faceScanner.setCaptureEnabled(false);
                                faceState = FaceDetectionState.NO_DETECTION;
                            }
                            break;
                        case ROTATED:
                            if (faceState != FaceDetectionState.ROTATED) {
                                faceScanner.setCaptureEnabled(false);
                                faceState = FaceDetectionState.ROTATED;
                                hideOverlays();
                                hideSnackbar();
                                showToast(getString(R.string.zenmeto_selfie_snackbar_rotated_face));

                                // The rotate-face reader session starts one second after the toast
                                // is shown.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        nfcSessionManager.start(NfcSessionManager.ReaderType.ROTATE_FACE);
                                    }
                                }, 1000);
                            }
                            break;
                    }
                }
            });
        }
    }

    private void startCountdown() {
        // The countdown runs on its own thread, so the sleeps never block the UI. The flag is set
        // before the thread starts, so an orientation change during the countdown can cancel it.
        countdownRunning = true;
        countdownText.setVisibility(View.VISIBLE);
        (new Thread(new Runnable() {
            @Override
            public void run() {
                faceScanner.pauseDetection();
                // The values 3, 2 and 1 are shown with an animation, and 0 clears the text: four
                // 500 ms waits, about two seconds in all. Detection is paused meanwhile and
                // resumed afterwards.
                int posiblePicture = 3;
                while (countdownRunning && posiblePicture >= 0) {
                    showCountdownValue(posiblePicture);
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    posiblePicture--;
                }

                faceScanner.startDetection();

                // Capture is enabled only if no orientation change cleared the flag during the
                // countdown.
                if (countdownRunning) {
                    faceScanner.setCaptureEnabled(true);
                }
            }
        })).start();
    }

    /**
     * The guard runs again on the UI thread because lastOrientation may have changed since the
     * sensor callback posted this runnable.
     */
    private void onDeviceOrientationChanged(final DeviceOrientation orientation) {
        this.runOnUiThread(new Runnable() {
            public void run() {
                if (orientation != lastOrientation) {
                    switch (orientation) {
                        case DOWN:
                            // Face down and face up both cancel the countdown, show the same toast
                            // and reset the face state. They differ only in the reader type
                            // started one second later.
                            countdownRunning = false;
                            clearCountdownText();
                            showToast(getString(R.string.zenmeto_selfie_snackbar_up_device));

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    nfcSessionManager.start(NfcSessionManager.ReaderType.RAISE_DEVICE);
                                }
                            }, 1000);

                            hideSnackbar();
                            hideOverlays();
                            faceState = FaceDetectionState.NO_DETECTION;
                            break;
                        case UP:
                            countdownRunning = false;
                            clearCountdownText();
                            showToast(getString(R.string.zenmeto_selfie_snackbar_up_device));

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    nfcSessionManager.start(NfcSessionManager.ReaderType.DOWN_DEVICE);
                                }
                            }, 1000);

                            hideSnackbar();
                            hideOverlays();
                            faceState = FaceDetectionState.NO_DETECTION;
                            break;
                        case RECT:
                            // Back to upright: the countdown is cancelled and the overlays shown.
                            // faceState is reset, so the next face callback is handled afresh.
                            countdownRunning = false;
                            clearCountdownText();
                            hideToast();
                            hideSnackbar();
                            showOverlays();
                            faceState = FaceDetectionState.NO_DETECTION;
                            break;
                    }
                    // Recording the handled orientation stops the sensor callback from reporting
                    // it again and lets face feedback resume once it is RECT.
                    lastOrientation = orientation;
                }
            }
        });
    }

    private void clearCountdownText() {
        countdownText.setText("");
    }

    /**
     * Runs on the UI thread because the countdown thread calls it.
     */
    public void showCountdownValue(final int value) {
        this.runOnUiThread(new Runnable() {
            public void run() {
                if (value != 0) {
                    // The scale animation is reloaded and the previous one cleared, so each digit
                    // animates from the start.
                    Animation animation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.scale);
                    animation.reset();
                    countdownText.clearAnimation();
                    countdownText.setText(String.valueOf(value));
                    countdownText.startAnimation(animation);
                } else {
                    countdownText.setText("");
                }
            }
        });
    }

    /**
     * The toast is a view in the layout, not a system toast; hideToast makes it invisible but
     * keeps it in the layout.
     */
    private void showToast(String msg) {
        toastText.setText(msg);
        toastOverlay.setVisibility(View.VISIBLE);
    }

    private void hideToast() {
        toastOverlay.setVisibility(View.INVISIBLE);
    }
    //endregion

    //region device capture initialization
    private @Nullable
    VideoCapturer findCapturer(CameraEnumerator cameraEnumerator) {
        // A front camera is tried first, and any other camera is tried only after all front
        // cameras fail. Null is returned if no capturer can be created.
        final String[] deviceNames = cameraEnumerator.getDeviceNames();

        // First, try to find front facing camera
        Logging.d(LOG_TAG, "Looking for front facing cameras.");
        for (String deviceName : deviceNames) {
            if (cameraEnumerator.isFrontFacing(deviceName)) {
                Logging.d(LOG_TAG, "Creating front facing camera capturer.");
                CameraVideoCapturer videoCapturer = cameraEnumerator.createCapturer(deviceName, null);

                if (videoCapturer != null) {
                    return videoCapturer;
                }
            }
        }

        // Front facing camera not found, try something else
        Logging.d(LOG_TAG, "Looking for other cameras.");
        for (String deviceName : deviceNames) {
            if (!cameraEnumerator.isFrontFacing(deviceName)) {
                Logging.d(LOG_TAG, "Creating other camera capturer.");
                CameraVideoCapturer videoCapturer = cameraEnumerator.createCapturer(deviceName, null);

                if (videoCapturer != null) {
                    return videoCapturer;
                }
            }
        }

        return null;
    }

    @Nullable
    private VideoCapturer createFrontCapturer() {
        // Uses the Camera1 API, with capture to texture disabled.
        Camera1Enumerator enumerator = new Camera1Enumerator(false);
        return findCapturer(enumerator);
    }

    private void ensureFaceScannerReady() {
        // startDetection returning false means the detector could not start, so Play Services
        // availability is checked and the flow ends with FACE_CHANNEL_INTERRUPTED.
        if (!faceScanner.startDetection()) {
            // Check Google Play Services
            acquireGooglePlayServices();
            finishWithResult(ObErrorCode.FACE_CHANNEL_INTERRUPTED.value(), null);
        }
    }

    private void connectToRoom(RtcClient.RtcRoomInfo roomInfo) {
        // Stores roomInfo first, because the later SDP callbacks read its initiator flag. With
        // video calls disabled, no capturer is passed.
        this.roomInfo = roomInfo;

        @Nullable
        VideoCapturer videoCapturer = peerOptions.videoCallEnabled ? createFrontCapturer() : null;
        peerConnectionClient.createPeerConnection(eglBase.getEglBaseContext(), remoteRenderer, rendererList, videoCapturer, this.roomInfo);
        
        // Create offer. Offer SDP will be sent to answering client in
        // PeerConnectionEvents.onLocalDescription event.
        if (this.roomInfo.initiator) {
            peerConnectionClient.createOffer();
        } else {
            // As the answering side, the remote offer must be set before the answer is created.
            // The room's ICE candidates are then added.
            if (roomInfo.offerSdp != null) {
                // Set remote offer description first
                peerConnectionClient.setRemoteDescription(roomInfo.offerSdp);
                // Create answer. Answer SDP will be sent to offering client in
                // PeerConnectionEvents.onLocalDescription event.
                peerConnectionClient.createAnswer();
            }
            if (roomInfo.iceCandidates != null) {
                // Add remote ICE candidates from room.
                for (IceCandidate iceCandidate : roomInfo.iceCandidates) {
                    peerConnectionClient.addRemoteIceCandidate(iceCandidate);
                }
            }
        }
    }
    //endregion

    //region RTCClientEvents
    @Override
    public void onConnectedToRoom(final RtcClient.RtcRoomInfo roomInfo) {
        // Room events arrive off the UI thread, so the peer-connection setup is posted to it.
        AppLogger.get().info(LOG_TAG, "onConnectedToRoom");

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                connectToRoom(roomInfo);
            }
        });
    }

    @Override
    public void onRemoteDescription(final SessionDescription remoteSdp) {
        // Applied on the UI thread in posting order, after connectToRoom has set roomInfo. A
        // non-initiator must answer each remote SDP it receives.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (peerConnectionClient == null) {
                    AppLogger.get().error(LOG_TAG, "Received remote SDP for non-initilized peer connection.");
                    return;
                }
                peerConnectionClient.setRemoteDescription(remoteSdp);
                if (!roomInfo.initiator) {
                    // Create answer. Answer SDP will be sent to offering client in
                    // peerConnectionEvents.onLocalDescription event.
                    peerConnectionClient.createAnswer();
                }
            }
        });
    }

    @Override
    public void onRemoteIceCandidate(final IceCandidate candidate) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (peerConnectionClient == null) {
                    AppLogger.get().error(LOG_TAG, "Received ICE candidate for a non-initialized peer connection.");
                    return;
                }
                peerConnectionClient.addRemoteIceCandidate(candidate);
            }
        });
    }

    @Override
    public void onRemoteIceCandidatesRemoved(final IceCandidate[] candidates) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (peerConnectionClient == null) {
                    AppLogger.get().error(LOG_TAG, "Received ICE candidate removals for a non-initialized peer connection.");
                    return;
                }
                peerConnectionClient.removeRemoteIceCandidates(candidates);
            }
        });
    }

    @Override
    public void onChannelClose() {
        // A channel close releases every connection but does not by itself end the activity.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppLogger.get().info(LOG_TAG, "onChannelClose");
                releaseConnections();
            }
        });
    }

    @Override
    public void onChannelError(final String description) {
        // Before a selfie exists, a channel error ends the flow. After capture it is ignored, so
        // verification can finish.
        if (!isScanCompleted()) {
            bamTracker.addEvent(ObEvents.WEBRTC_ERROR, "Hubo un error en el canal de comunicación: " + description);
            finishWithResult(ObErrorCode.FACE_CHANNEL_CONNECTION_ERROR.value(), null);
        }
    }
    //endregion

    //region Saas Results Processing
    @Override
    public void onStartRec(final boolean killme, final String msg) {
        // killme reports whether recording started: false ends the flow with a channel error. True
        // starts the video timeout and a status poll that runs every second with no initial delay.
        AppLogger.get().debug(LOG_TAG, "onStartRec: " + killme);
        AppLogger.get().debug(LOG_TAG, "onStartRec msg: " + msg);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    dismissProgress();
                } catch (Exception e) {
                    AppLogger.get().error(LOG_TAG, e.toString());
                }

                if (!killme) {
                    finishWithResult(ObErrorCode.FACE_CHANNEL_CONNECTION_ERROR.value(), null);
                    return;
                }

                startVideoTimeout();

                pollTimer = new Timer();
                pollTimer.schedule(new TimerTask() {
                    public void run() {
                        String userId = Session.get().getSaasIdentification().getUserId();

                        // Every exception is caught, because an exception escaping a TimerTask
                        // would stop the Timer thread and with it all later polls.
                        try {
                            rtcClient.pollStatus(userId);
                        } catch (Exception e) {
                            AppLogger.get().error(LOG_TAG, e.toString());
                        }
                    }
                }, 0, 1000);
            }
        });
    }

    private void startVideoTimeout() {
        // The CountdownTask ticks once a second with this activity as listener, which drives both
        // onElapsedTime and onTimeout.
        videoTimer = new Timer();
        timeoutTask = new CountdownTask(Session.get().getVideoTimeoutDuration(), this);
        videoTimer.schedule(timeoutTask, 0, 1000);
    }

    @Override
    public void onStopRec(final boolean killme, final String msg) {
        AppLogger.get().debug(LOG_TAG, "onStopRec:" + killme);
        AppLogger.get().debug(LOG_TAG, "onStopRec msg: " + msg);

        // Orientation updates stop once recording stops. killme false ends the flow with a channel
        // error.
        if (hasAccelerometer) {
            sensorManager.unregisterListener(sensorListener);
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!killme) {
                    finishWithResult(ObErrorCode.FACE_CHANNEL_CONNECTION_ERROR.value(), null);
                }
            }
        });
    }

    @Override
    public void onVerificationOk() {
        // In the upload path, scanFinished is set before releaseConnections, so close callbacks
        // find the scan completed and do not end the flow with an error. The HD selfie saved in
        // resultIntent is then uploaded.
        AppLogger.get().debug(LOG_TAG, "verificationOk");

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProgress();

                // En caso de estar decidido así, en el interactWithSaas.
                if (interactWithSaas && (Session.get().getWorkflow() == null || Session.get().getWorkflow().sendAfterStep())) {
                    // Poner el flag scanFinished a true para que no pueda volver a pasar al estado de error antes de tiempo.
                    scanFinished = true;

                    releaseConnections();

                    if (pollTimer != null) {
                        pollTimer.cancel();
                    }

                    uploadSelfie(Util.getHDImage(resultIntent, "image_hd"));
                } else {
                    bottomBarFragment.setIcon(BottomBarIcon.CHECK);
                    bottomBarFragment.setText(R.string.zenmeto_we_have_finished);
                    ovalMaskCamera.setColorStoke(greenColor, false);
                    // Showing final instructions or not showing
                    if (Session.get().getWorkflow() != null && !Session.get().getWorkflow().isShowFinalInstructions()) {
                        // Both branches wait three seconds after the finished message. finishFlow
                        // runs when a workflow exists and hides the final instructions; otherwise
                        // the activity just finishes, keeping the 400 result set when the selfie
                        // was saved.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finishFlow();
                            }
                        }, 3000);
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 3000);
                    }
                }
            }
        });
    }

    /**
     * Closes the SDK screens and reports success to the workflow callback. Any exception is
     * reported as UNKNOWN_ERROR_ON_FINISH_SDK instead.
     */
    private void finishFlow() {
        try {
            finishSDKActivities();
            invokeWorkflowCallback(true, null, null);
        } catch (Exception e) {
            invokeWorkflowCallback(false, ObWorkflowError.UNKNOWN_ERROR_ON_FINISH_SDK, ObWorkflowError.UNKNOWN_ERROR_ON_FINISH_SDK.description());
            e.printStackTrace();
            AppLogger.get().error(LOG_TAG, "Hubo un error al finalizar el flujo del SDK");
        }
    }

    @Override
    public void onVerificationFailed() {
        AppLogger.get().debug(LOG_TAG, "verificationFailed");

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProgress();
                finishWithResult(ObErrorCode.FACE_CHANNEL_CONNECTION_ERROR.value(), null);
            }
        });
    }
    //endregion

    //region PeerConnectionEvents
    @Override
    public void onLocalDescription(final SessionDescription sdp) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The local SDP goes out as an offer or an answer according to roomInfo.initiator.
                // The bitrate cap is applied only when the options give a positive maximum.
                if (rtcClient != null) {
                    if (roomInfo.initiator) {
                        rtcClient.sendOfferSdp(sdp);
                    } else {
                        rtcClient.sendAnswerSdp(sdp);
                    }
                }

                if (peerOptions.videoMaxBitrate > 0) {
                    AppLogger.get().debug(LOG_TAG, "Set video maximum bitrate: " + peerOptions.videoMaxBitrate);
                    peerConnectionClient.setVideoMaxBitrate(peerOptions.videoMaxBitrate);
                }
            }
        });
    }

    @Override
    public void onIceCandidate(final IceCandidate candidate) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppLogger.get().info(LOG_TAG, "onIceCandidate");
                if (rtcClient != null) {
                    rtcClient.sendLocalIceCandidate(candidate);
                }
            }
        });
    }

    @Override
    public void onIceCandidatesRemoved(final IceCandidate[] candidates) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppLogger.get().info(LOG_TAG, "onIceCandidatesRemoved");
                if (rtcClient != null) {
                    rtcClient.sendLocalIceCandidateRemovals(candidates);
                }
            }
        });
    }

    @Override
    public void onIceConnected() {
        // The delay is measured before posting, so UI queueing time is not counted.
        // onCallConnected then enables stats and starts recording.
        final long delta = System.currentTimeMillis() - callStartMillis;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppLogger.get().info(LOG_TAG, "ICE connected, delay=" + delta + "ms");
                iceConnected = true;
                onCallConnected();
            }
        });
    }

    @Override
    public void onIceDisconnected() {
        AppLogger.get().error(LOG_TAG, "onIceDisconnected");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppLogger.get().info(LOG_TAG, "ICE disconnected");
                // Clearing iceConnected makes later stats reports skip the bandwidth checks.
                iceConnected = false;
                releaseConnections();
            }
        });
    }

    @Override
    public void onPeerConnectionClosed() {
        AppLogger.get().error(LOG_TAG, "onPeerConnectionClosed");

        // A closed peer connection ends the flow only before the selfie exists.
        if (!isScanCompleted()) {
            bamTracker.addEvent(ObEvents.WEBRTC_ERROR, "Hubo un error en la conexión peer to peer que cerró la conexión");
            finishWithResult(ObErrorCode.FACE_CHANNEL_INTERRUPTED.value(), null);
        }
    }

    @Override
    public void onPeerConnectionStatsReady(RTCStatsReport report) {
        AppLogger.get().debug(LOG_TAG, "onPeerConnectionStatsReady");
        Map<String, String> result = WebrtcUtils.getStats(this, report);

        try {
            // A missing or non-numeric stat makes parseInt throw; the catch only logs, so that
            // report is skipped.
            currentKbps = Integer.parseInt(result.get("current_bps")) / 1000;
            int currentFps = Integer.parseInt(result.get("current_fps"));

            AppLogger.get().debug(LOG_TAG, "kbps: " + currentKbps);
            AppLogger.get().debug(LOG_TAG, "fps: " + currentFps);

            // Samples taken before ICE connects are not counted.
            if (!iceConnected) {
                return;
            }

            // Below 500 kbps counts as low. Each fourth consecutive low sample shows a warning
            // (samples 4, 8 and 12) and resets lowBpsCount; sample 13 ends the flow with
            // LOW_VIDEO_BPS. Any sample of 500 kbps or more resets both counters.
            if (currentKbps < 500) {
                lowBpsCount++;
                lowBpsSamples++;
                if (lowBpsSamples > 3 && lowBpsCount > 3) {
                    lowBpsCount = 0;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            bamTracker.addEvent(ObEvents.WEBRTC_ERROR, "Bajo ancho de banda");
                            Toast.makeText(FaceRecognitionActivity.this, R.string.zenmeto_low_bps_alert, Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                if (lowBpsSamples > 12) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                bamTracker.addEvent(ObEvents.WEBRTC_ERROR, "Se finalizó el flujo debido a que el usuario tiene bajo ancho de banda");
                                // finishWithResult ignores repeat calls, so the low samples that
                                // follow do not finish the flow again.
                                finishWithResult(ObErrorCode.LOW_VIDEO_BPS.value(), null);
                            } catch (Exception e) {
                                AppLogger.get().error(LOG_TAG, e.toString());
                            }

                        }
                    });
                }
            } else {
                lowBpsCount = 0;
                lowBpsSamples = 0;
            }
        } catch (Exception e) {
            AppLogger.get().debug(LOG_TAG, "bps: " + currentKbps);
        }
    }

    @Override
    public void onPeerConnectionError(final String description) {
        // Peer-connection errors are only logged and tracked; the closed and disconnected
        // callbacks handle teardown.
        AppLogger.get().debug(LOG_TAG, "onPeerConnectionError=" + description);
        bamTracker.addEvent(ObEvents.WEBRTC_ERROR, "Hubo un error en la conexión peer. Esto no tiene por qué ser necesariamente un error que impida la comunicación: " + description);
    }
    //endregion

    //region selfie completion handling
    @Override
    public synchronized void onPictureTaken(final YuvImage image) {
        // The scanner is marked finished and stopped first, so no second picture arrives and
        // isScanCompleted turns true. The sensor is unregistered so that orientation changes no
        // longer alter the UI.
        faceScanner.setFinished(true);
        faceScanner.stop();

        hideToast();

        if (hasAccelerometer) {
            sensorManager.unregisterListener(sensorListener);
        }

        // Obtener bitmap
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The whole YUV frame is compressed to JPEG at quality 100 and decoded to a Bitmap on the
        // calling thread. Only saving it is posted to the UI thread.
        image.compressToJpeg(new Rect(0, 0, image.getWidth(), image.getHeight()), 100, out);
        final byte[] imageBytes = out.toByteArray();
        final Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                saveHdImageAndReturn(bitmap);
            }
        });
    }

    private void saveHdImageAndReturn(Bitmap image) {
        // The HD image is stored in the result intent, and result code 400 is set. This result
        // stays in place if the activity later finishes without calling finishWithResult.
        resultIntent = new Intent();
        Util.writeHDImage(resultIntent, image, "image_hd");
        setResult(400, resultIntent);
    }

    private void uploadSelfie(Bitmap image) {
        // A null image ends the flow as a timeout. Otherwise the JPEG is stored in the session and
        // its Base64 form is uploaded as img_selfie, with progress measured against the Base64
        // length.
        if (image == null) {
            finishWithResult(ObErrorCode.FACE_SCAN_TIMEOUT.value(), null);
            return;
        }

        bottomBarFragment.setIcon(BottomBarIcon.PERCENT);
        bottomBarFragment.setText(R.string.zenmeto_sending_files);

        byte[] jpegData = Util.bitmapToJPEGByteArray(image, 100);

        Session.get().setFacialScanResult(jpegData);

        String selfieSend = Session.get().getFacialScanResultInBase64();
        progressSum = 0;
        progressTotal = Session.get().getFacialScanResultLengthInBase64();

        SaasPresenter presenter = new SaasPresenter(this, this);
        presenter.uploadFile("img_selfie", selfieSend);
    }
    //endregion

    //region SaasMVP.View
    @Override
    public void updateProgress(int update) {
        // Progress is the accumulated amount over the Base64 length, rounded to a whole percent.
        // For example, 50000 of 200000 gives 25. Values over 100 are not shown.
        progressSum += update;
        double progressPer = progressSum / progressTotal;
        String progress = new DecimalFormat("#").format(progressPer * 100);
        int progressNumb = Integer.parseInt(progress);

        if (progressNumb <= 100)
            bottomBarFragment.setProgress(progressNumb);
    }

    @Override
    public void resetProgress() {
        bottomBarFragment.setProgress(0);
    }

    @Override
    public void onUploadFinish() {
        // Fires the front, back and video listener events, then closes BAM tracking before the
        // check mark is shown.
        try {
            Session.get().getObEventsListener().onFrontCaptureSent();
            Session.get().getObEventsListener().onBackCaptureSent();
            Session.get().getObEventsListener().recordVideoOpen();
        } catch (ObEventsListenerNotInstancedException e) {
            AppLogger.get().error(LOG_TAG, e.toString());
        }
        bamTracker.finish(ObScreen.VIDEO_CAPTURE);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bottomBarFragment.setIcon(BottomBarIcon.CHECK);
                bottomBarFragment.setText(R.string.zenmeto_perfect);
            }
        });
        try {
            // A null workflow throws here, and the catch handles it by plainly finishing after one
            // second. With a workflow, the choice between finishFlow and finish follows
            // isShowFinalInstructions.
            if (!Session.get().getWorkflow().isShowFinalInstructions()) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finishFlow();
                    }
                }, 1000);
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1000);
            }
        } catch (NullPointerException e) {
            AppLogger.get().error(LOG_TAG, e.toString());
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
        }
    }

    @Override
    public void onUploadError(int status, String response) {
        // Any upload failure ends the flow with SEND_FACE_ERROR.
        AppLogger.get().error(LOG_TAG, response);
        finishWithResult(ObErrorCode.SEND_FACE_ERROR.value(), null);
    }

    /**
     * Left empty, so these presenter callbacks have no effect on this screen.
     */
    @Override
    public void onResults(ResultsResponse workflowResults) {

    }

    @Override
    public void onResultsError(String response, int status_code) {

    }

    @Override
    public void onPreviewDocument(DocumentPreview preview) {

    }

    @Override
    public void onNewDeviceFinish() {

    }

    @Override
    public void onNewDeviceError(String response) {

    }

    @Override
    public void onNewTransactionOk() {

    }

    @Override
    public void onNewTransactionError(String response) {

    }

    private void finishWithResult(int result, Intent resultIntent) {
        // Only the first call takes effect; every later error or timeout path returns here without
        // changing the result. BAM tracking is closed before the result is set and the activity
        // finishes.
        if (!resultSent) {
            try {
                Session.get().getObEventsListener().recordVideoOpen();
            } catch (ObEventsListenerNotInstancedException e) {
                AppLogger.get().error(LOG_TAG, e.toString());
            }
            resultSent = true;
            bamTracker.finish(ObScreen.VIDEO_CAPTURE);
            setResult(result, resultIntent);
            finish();
        }
    }
    //endregion

    //region BottomBar and HelpBar
    @Override
    public void onClick(View view) {
        // Only the help bar container has this listener. The click is tracked before the help is
        // shown.
        if (view.getId() == R.id.icon_help_bar_container) {
            bamTracker.addEvent(ObEvents.BUTTON_CLICK, ObBamButton.OPEN_HELP_BUTTON.type());
            helpFragment.show();
        }
    }

    private void loadHelpFragment(int position) {
        helpFragment = HelpFragment.newInstance(position);
        loadFragment(helpFragment, R.id.fl_help);
    }

    private void loadBottomBar(BottomBarIcon icon, FragmentConfig fragmentConfig) {
        bottomBarFragment = BottomBarFragment.newInstance(icon, fragmentConfig);
        loadFragment(bottomBarFragment, R.id.fl_bottom_bar);
    }

    @Override
    public void pauseTimeout() {
        if (timeoutTask != null) {
            timeoutTask.pause();
        }
    }

    @Override
    public void resumeTimeout() {
        if (timeoutTask != null) {
            timeoutTask.resume();
        }
    }
    //endregion
}
