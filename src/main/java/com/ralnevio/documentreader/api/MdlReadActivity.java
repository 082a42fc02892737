/*
 * Runs the screen that reads an mDL, either through the phone's own NFC or through a Bluetooth
 * reader, and in engage-only mode stops after device engagement instead of going on to data
 * retrieval. Creation reads the mode extras, builds MdlViewModel and subscribes to its states; the
 * view model drives the screen by posting reading, backend-session, timeout and finish events. The
 * activity in turn turns NFC intents and Bluetooth reader callbacks into tags and hands them back
 * through handleNFCTag. Backend session start must report success before the view model is
 * initialised and before NFC foreground dispatch is enabled. Results, errors, timeouts and skips
 * leave through finishActivity, which either reports engagement or clears the shared engagement
 * objects and notifies the client.
 */
package com.ralnevio.documentreader.api;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.ColorUtils;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.ralnevio.common.ble.BleWrapperCallback;
import com.ralnevio.common.ble.callback.BleManagerCallback;
import com.ralnevio.common.http.RequestResponseData;
import com.ralnevio.common.utils.PermissionUtil;
import com.ralnevio.documentreader.api.completions.IDocumentReaderBackendProcessing;
import com.ralnevio.documentreader.api.completions.IDocumentReaderCompletion;
import com.ralnevio.documentreader.api.completions.rfid.IRfidReaderCompletion;
import com.ralnevio.documentreader.api.enums.CustomizationColor;
import com.ralnevio.documentreader.api.enums.CustomizationFont;
import com.ralnevio.documentreader.api.enums.CustomizationImage;
import com.ralnevio.documentreader.api.errors.DocumentReaderException;
import com.ralnevio.documentreader.api.internal.utils.NfcUtil;
import com.ralnevio.documentreader.api.internal.viewmodel.DocReaderVMFactory;
import com.ralnevio.documentreader.api.internal.viewmodel.mdl.MdlReadingState;
import com.ralnevio.documentreader.api.internal.viewmodel.mdl.MdlViewModel;
import com.ralnevio.documentreader.api.nfc.BleMdlDevice;
import com.ralnevio.documentreader.api.nfc.BleNfcTag;
import com.ralnevio.documentreader.api.nfc.IUniversalNfcTag;
import com.ralnevio.documentreader.api.nfc.IsoDepTag;
import com.ralnevio.documentreader.api.params.mdl.DeviceEngagement;
import com.ralnevio.documentreader.api.results.DocumentReaderResults;

/**
 * Views are updated only from view model observers and lifecycle callbacks on the main thread;
 * isInProgress and isNeedToStopPolling are the two flags that several of those paths read and
 * write.
 */
public class MdlReadActivity extends BTDeviceActivity {
    /**
     * Set only when the reader's registered completion also implements the RFID interface; it is
     * nulled after terminal finishes so later chip events are not reported.
     */
    IRfidReaderCompletion rfidReaderCompletion;
    /**
     * Read by completeUsingBleDevice to decide whether to stop Bluetooth reader polling: cleared
     * when a read starts or the reader connects, set on skip, back and start errors.
     */
    public boolean isNeedToStopPolling = true;

    private Vibrator mVibrator;

    private View regulaPowered;
    private TextView rfidStatusTextView;
    //overlay status
    private View statusIndicatorLayout;
    private TextView rfidResultText;
    private ImageView rfidFinishedStatus;

    //progress
    private ProgressBar mProgressBar;
    private TextView rfidStatus;

    private Button enableNfcBtn;

    //animation
    private View animationLayout;
    private ImageView readingAnimBack;
    private ImageView readingAnimFront;
    /**
     * Loop animation of the front image; a restart listener is attached each time
     * setImagesAndAnimate runs its loop.
     */
    AnimatorSet animatorSetFront = new AnimatorSet();
    /**
     * Replaced on every runInitAnimation run; stopAnimation only strips its listeners so a running
     * intro ends without starting the loop.
     */
    AnimatorSet animatorSetInit = new AnimatorSet();

    private ImageButton skipRfidBtn;
    private NfcAdapter nfcAdapter;
    private boolean waitingEnableNFC = false;
    /**
     * Set in onPause because the animations are cancelled there, so onResume knows to start them
     * again.
     */
    private boolean animationStoppedOnPause = false;

    /**
     * Intent extra keys read in onCreate; both default to false when absent.
     */
    public static final String ENGAGE_ONLY = "EngageOnly";
    public static final String RETRIEVAL_ONLY = "RetrievalOnly";
    private boolean isEngageOnly;

    private static final int DOCUMENT_ANIM_TIME = 800;
    private static final int INIT_ANIM_TIME = 500;

    //rfid enable/disable
    private View enableNfcLayout;
    private TextView enableNfcDescription;
    private TextView enableNfcTitle;
    private ImageView enableNfcIv;
    private ImageView bleStateIv;
    private ImageView bleImage;
    /**
     * True once a read or Bluetooth connection is under way; it shortens the intro animation,
     * blocks the loop from starting, suppresses the second vibration and makes retry a no-op.
     */
    private boolean isInProgress;

    private MdlViewModel mdlViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The adapter is null on devices without NFC; isNfcAdapterEnable and
        // isLocalAllowToStartActivity treat null as unavailable.
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The extras are read before the early return below so isEngageOnly is already set when
        // finishActivity routes an aborted creation.
        boolean isRetrievalOnly = false;
        if (intent != null) {
            isEngageOnly = intent.getBooleanExtra(ENGAGE_ONLY, false);
            isRetrievalOnly = intent.getBooleanExtra(RETRIEVAL_ONLY, false);
        }
        if (isFinishCreationActivity) {
            return;
        }

        mVibrator = ((Vibrator) getSystemService(VIBRATOR_SERVICE));
        // Completion callbacks of the shared reader instance are reused; only an
        // IRfidReaderCompletion gets chip-detected notifications.
        IDocumentReaderCompletion completion = DocumentReader.Instance().documentReaderCompletion;
        if (completion instanceof IRfidReaderCompletion) {
            rfidReaderCompletion = (IRfidReaderCompletion) completion;
        }
        setContentView(R.layout.reg_activity_mdl);
        int orientation = ProxyFunctionality.getOrientation();
        // Orientation values 2, 3 and 4 lock to sensor landscape and 1 to portrait; any other
        // value leaves the default behaviour.
        if (orientation == 2 || orientation == 3 || orientation == 4) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else if (orientation == 1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        enableNfcLayout = findViewById(R.id.enableNfcLayout);
        enableNfcTitle = enableNfcLayout.findViewById(R.id.enableNfcTextView);
        enableNfcDescription = enableNfcLayout.findViewById(R.id.rfidEnableTextView);
        enableNfcBtn = findViewById(R.id.rfidEnableBtn);
        enableNfcIv = enableNfcLayout.findViewById(R.id.rfidEnableImageView);

        skipRfidBtn = findViewById(R.id.skipRfidBtn);
        mProgressBar = findViewById(R.id.loadingPb);
        bleStateIv = findViewById(R.id.bleStateIv);
        bleImage = findViewById(R.id.bleImage);
        animationLayout = findViewById(R.id.animationLayout);

        if (!ProxyFunctionality.isShowCloseButton())
            skipRfidBtn.setVisibility(View.INVISIBLE);

        statusIndicatorLayout = findViewById(R.id.statusLayout);
        rfidResultText = findViewById(R.id.rfidStatusText);
        rfidStatus = findViewById(R.id.rfidStatus);
        rfidStatusTextView = findViewById(R.id.rfidStatusTextView);
        rfidStatusTextView.setText(DocumentReader.Instance().getRegString(this, localizationCallback, R.string.strPlaceDeviceOnDevice));
        readingAnimBack = findViewById(R.id.nfcAnimationBack);
        readingAnimFront = findViewById(R.id.nfcAnimationFront);

        rfidFinishedStatus = findViewById(R.id.rfidStatusIndicator);
        regulaPowered = findViewById(R.id.regulaLogoLayout);

        // ViewModelProvider hands back the same MdlViewModel across configuration changes, so the
        // state read just below can show a read already running in a recreated screen.
        mdlViewModel = new ViewModelProvider(this, new DocReaderVMFactory(
                DocumentReader.Instance(),
                DocReaderDIContainer.getSharedObject().dataRetrieval,
                DocReaderDIContainer.getSharedObject().deviceEngagement,
                isRetrievalOnly)
        ).get(MdlViewModel.class);

        MdlReadingState state = mdlViewModel.getReadingState().getValue();
        // Marking progress before initElementsBehavior makes the intro animation use the short
        // timings and keeps the idle loop from starting over an active read.
        if (state == MdlReadingState.READING_NFC || state == MdlReadingState.CONNECTING_BLE || state == MdlReadingState.READING_BLE) {
            isInProgress = true;
        }

        initElementsBehavior();

        // Skip stops reader polling, reports finish code 3 (mapped to a cancel message in
        // engage-only mode) and closes any Bluetooth mDL link; the completion is dropped
        // afterwards.
        skipRfidBtn.setOnClickListener(v -> {
            DocumentReader.Instance().LOG.d("Clicked on skip button");
            isNeedToStopPolling = true;
            completeUsingBleDevice();
            finishActivity(3, null);
            finishBle();
            rfidReaderCompletion = null;
        });
        subscribeData();
    }

    private void subscribeData() {
        // Every state before READING_BLE shows the Bluetooth connecting view; READING_NFC switches
        // to the processing view, and any other state leaves the screen unchanged.
        mdlViewModel.getReadingState().observe(this, readingState -> {
            if (readingState == null) {
                return;
            }

            DocumentReader.Instance().LOG.d("ReadingState " + readingState);
            switch (readingState) {
                case PREPARE_BLE:
                case WAITING_BLE_PERMISSION:
                case WAITING_ENABLE_BLE:
                case WAITING_ENABLE_LOCATION:
                case CONNECTING_BLE: {
                    isInProgress = true;
                    connectingBle();
                    break;
                }
                case READING_BLE: {
                    isInProgress = true;
                    readingBle();
                    break;
                }
                case READING_NFC: {
                    setProcessingViewState();
                    break;
                }
            }
        });
        // Both finish streams feed onRfidReadingFinished, which ignores calls where result and
        // error are both null.
        mdlViewModel.getFinishReadingState().observe(this, data -> onRfidReadingFinished(data, null));
        mdlViewModel.getFinishReadingWithError().observe(this, exception -> onRfidReadingFinished(null, exception));
        // Engagement results are subscribed only when no read was in progress at creation, so a
        // screen recreated mid-read does not start retrieval again from an earlier engagement.
        if (!isInProgress) {
            mdlViewModel.getFinishEngageState().observe(this, deviceEngagement -> onEngageFinished(deviceEngagement, null));
        }
        mdlViewModel.getRfidProcessState().observe(this, rfidProcessState -> {
            if (rfidProcessState == null) {
                return;
            }
            // Actions 0 and 3 clear the SyncManager data; other actions are ignored here.
            switch (rfidProcessState.getAction()) {
                case 0:
                case 3:
                    SyncManager.getInstance().clearData();
                    break;
            }
        });
        // The emitted value is not inspected: any emission ends the screen with finish code 6 and
        // a 900 timeout exception.
        mdlViewModel.getRfidTimeoutState().observe(this, shouldHandleTimeout -> {
                    finishActivity(6, new DocumentReaderException(900, "mDL reader timeout"));
                    rfidReaderCompletion = null;
                }
        );
        mdlViewModel.getCreateBackendSession().observe(this, isAlreadyStarted -> {
            // A null or false flag means no session was started yet, so one is started; true skips
            // it.
            if (isAlreadyStarted == null || !isAlreadyStarted) {
                startBackendSession(mdlViewModel.getDocumentReaderBackendProcessingCallback());
            }
        });
        mdlViewModel.getCreateBackendSessionInProgress().observe(this, startBackendProcessing -> {
            if (startBackendProcessing == null) return;
            mProgressBar.setVisibility(startBackendProcessing ? View.VISIBLE : View.GONE);
        });
        // A non-null exception ends the screen with code 4; null means the session is ready, after
        // which the adapter is checked and the view model is initialised.
        mdlViewModel.getOnStartBackendProcessingResult().observe(this, backendException -> {
            if (backendException != null) {
                finishActivity(4, backendException);
                return;
            }

            // Foreground dispatch may only be enabled while the activity is resumed; if this
            // arrives earlier, onResume performs the same check.
            if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                checkAdapterEnabled();
            }
            mdlViewModel.init(MdlReadActivity.this);
        });
    }

    /**
     * Without a backend processing config nothing starts, so getOnStartBackendProcessingResult
     * never fires from here and the view model is not initialised by this path.
     */
    private void startBackendSession(IDocumentReaderBackendProcessing callback) {
        if (DocumentReader.Instance().processParams().backendProcessingConfig != null) {
            mdlViewModel.startBackendSession();
            DocumentReader.Instance().startBackendSession(callback);
        }
    }

    private void finishBle() {
        // Closes the Bluetooth mDL link held by the shared transceiver if one was opened; no-op
        // when absent.
        BleMdlDevice bleMdlDevice = DocReaderDIContainer.getUniversalDataTransceiver().bleMdlDevice;
        if (bleMdlDevice != null) bleMdlDevice.close();
    }

    /**
     * Hides the NFC animation and shows the Bluetooth image with the connecting hint.
     */
    private void connectingBle() {
        bleImage.setVisibility(View.VISIBLE);
        animationLayout.setVisibility(View.INVISIBLE);
        rfidStatusTextView.setText(DocumentReader.Instance().getRegString(this, localizationCallback, R.string.strConnectingMdl));
    }

    /**
     * Same layout as connectingBle, plus the processing label and a visible progress bar.
     */
    private void readingBle() {
        bleImage.setVisibility(View.VISIBLE);
        animationLayout.setVisibility(View.INVISIBLE);
        rfidStatusTextView.setText(DocumentReader.Instance().getRegString(this, localizationCallback, R.string.strPleaseWait));
        rfidStatus.setText(DocumentReader.Instance().getRegString(this, localizationCallback, R.string.strProcessingMdl));
        mProgressBar.setVisibility(View.VISIBLE);
    }


    /**
     * Shows the NFC prompt: true asks the user to enable NFC, false to disable it; the drawable id
     * set as the image tag records which image was chosen.
     */
    private void enableNfcLayout(boolean isTurnOnClick) {
        enableNfcLayout.setVisibility(View.VISIBLE);
        if (isTurnOnClick) {
            enableNfcIv.setImageDrawable(ProxyParamsCustomization.getImage(
                    CustomizationImage.MDL_ENABLE_NFC_IMAGE, ResourcesCompat.getDrawable(getResources(), R.drawable.reg_enable_nfc, null)));
            enableNfcIv.setTag(R.drawable.reg_enable_nfc);
            enableNfcDescription.setText(DocumentReader.Instance().getRegString(this, localizationCallback, R.string.strEnableNfcDescription));
            enableNfcTitle.setText(DocumentReader.Instance().getRegString(this, localizationCallback, R.string.strPleaseEnableNfc));
            enableNfcBtn.setText(DocumentReader.Instance().getRegString(this, localizationCallback, R.string.strEnableNFC));
        } else {
            enableNfcIv.setImageDrawable(ProxyParamsCustomization.getImage(
                    CustomizationImage.MDL_DISABLE_NFC_IMAGE, ResourcesCompat.getDrawable(getResources(), R.drawable.reg_disable_nfc, null)));
            enableNfcIv.setTag(R.drawable.reg_disable_nfc);
            enableNfcDescription.setText(DocumentReader.Instance().getRegString(this, localizationCallback, R.string.strDisableNfcDescription));
            enableNfcTitle.setText(DocumentReader.Instance().getRegString(this, localizationCallback, R.string.strPleaseDisableNfc));
            enableNfcBtn.setText(DocumentReader.Instance().getRegString(this, localizationCallback, R.string.strDisableNFC));
        }
        // View.findViewById also matches the view itself, so this resolves to enableNfcBtn; the
        // listener is replaced on each call, and waitingEnableNFC makes onResume restart the
        // animation on return from settings.
        enableNfcBtn.findViewById(R.id.rfidEnableBtn).setOnClickListener(v -> {
            waitingEnableNFC = true;
            startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
        });


    }


    /**
     * Logo visibility follows the initialisation response; the Bluetooth state icon starts hidden
     * and initReadingMethod may show it.
     */
    private void initElementsBehavior() {
        int visibility = DocumentReader.Instance().initializationResponse.isShowLogo()
                ? View.VISIBLE : View.INVISIBLE;
        regulaPowered.setVisibility(visibility);
        bleStateIv.setVisibility(View.INVISIBLE);
        initReadingMethod();

        setImagesAndAnimate();
    }

    private void initReadingMethod() {
        // The state icon is shown when an authenticator is used and either no reader is connected
        // or the connected one has RFID.
        if (bleManager == null || !bleManager.isConnected() || ProxyFunctionality.isBleDeviceWithRfid(bleManager)) {
            if (ProxyFunctionality.isUseAuthenticatorForReadRfid()) {
                bleStateIv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The vibration fires only on the first switch into progress; later READING_NFC states just
     * refresh the views.
     */
    private void setProcessingViewState() {
        if (!isInProgress) {
            try {
                mVibrator.vibrate(getResources().getInteger(R.integer.rfid_vibrate_duration));
            } catch (SecurityException e) {
                DocumentReader.Instance().LOG.e("VIBRATE SecurityException: " + e.getMessage());
            }
        }
        isInProgress = true;

        mProgressBar.setVisibility(View.VISIBLE);
        // Clearing the flag keeps completeUsingBleDevice from stopping reader polling while a chip
        // is being read.
        isNeedToStopPolling = false;
        rfidStatus.setText(DocumentReader.Instance().getRegString(this, localizationCallback, R.string.strProcessingMdl));
        skipRfidBtn.setVisibility(View.INVISIBLE);
        statusIndicatorLayout.setVisibility(View.GONE);

        // Animations stop before the hint changes so the loop does not keep moving the images
        // during the read.
        stopAnimation();
        rfidStatusTextView.setText(DocumentReader.Instance().getRegString(this, localizationCallback, R.string.hint_stayStill));
    }

    @Override
    protected BleManagerCallback getBleManagerCallbacks() {
        return bleManagerCallbacks;
    }

    @Override
    protected boolean shouldUseBleDevice() {
        return ProxyFunctionality.isUseAuthenticatorForReadRfid();
    }


    @Override
    protected void onResume() {
        super.onResume();
        DocumentReader.Instance().LOG.d("onResume");

        // A refused start sets isFinishCreationActivity and returns before the receiver is
        // registered, which is why onPause unregisters inside a try block.
        if (!isLocalAllowToStartActivity()) {
            DocumentReader.Instance().LOG.e("Don't allow to start activity");
            isFinishCreationActivity = true;
            return;
        }

        performCustomization();

        try {
            // Adapter state changes are observed only between onResume and onPause.
            IntentFilter intentFilter = new IntentFilter(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED);
            registerReceiver(nfcActionReceiver, intentFilter);
        } catch (Exception ex) {
            DocumentReader.Instance().LOG.e(ex);
        }

        // With an external Bluetooth reader the adapter check is left to onBleServiceConnected and
        // the receiver instead.
        if (!shouldUseBleDevice()) {
            checkAdapterEnabled();
        }

        // On return from NFC settings or any other pause the animation is restarted, since
        // onPause cancelled it.
        if (waitingEnableNFC || animationStoppedOnPause) {
            waitingEnableNFC = false;
            animationStoppedOnPause = false;
            setImagesAndAnimate();
        }

    }

    /**
     * Widths are zero before layout; callers read them inside post so the views have been
     * measured.
     */
    private float getBackAnimWidth() {
        return readingAnimBack.getWidth();
    }

    private float getFrontAnimWidth() {
        return readingAnimFront.getWidth();
    }

    /**
     * Slides the back image from -2w to -w while fading it in, where w is the offset passed in.
     */
    private ObjectAnimator getInitBackObjectAnimator(float alphaAnimWidth) {
        PropertyValuesHolder phg = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, -alphaAnimWidth * 2, -alphaAnimWidth);
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat(View.ALPHA, 0, 1f);
        return ObjectAnimator.ofPropertyValuesHolder(readingAnimBack, alpha, phg);
    }

    /**
     * Mirror of the back animator: the front image moves from 2w to w while fading in.
     */
    private ObjectAnimator getInitFrontObjectAnimator(float alphaAnimWidth) {
        PropertyValuesHolder phg = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, alphaAnimWidth * 2, alphaAnimWidth);
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat(View.ALPHA, 0, 1f);
        return ObjectAnimator.ofPropertyValuesHolder(readingAnimFront, alpha, phg);
    }

    /**
     * Example with back width 600 and front width 800, not in progress: back fades in over 500 ms
     * from -200 to -100, then after 700 ms moves to 150 over 800 ms; front fades in from 200 to
     * 100, then moves to about -266.7. In progress, the fade takes 250 ms and the delay 100 ms.
     */
    private void runInitAnimation(Runnable onFinish) {
        int initAnimTime = isInProgress ? INIT_ANIM_TIME / 2 : INIT_ANIM_TIME;
        readingAnimBack.post(() -> {
            DocumentReader.Instance().LOG.d("runInitAnimation  start");


            float alphaAnimWidth = getBackAnimWidth() / 6;
            ObjectAnimator alpha = getInitBackObjectAnimator(alphaAnimWidth);
            alpha.setDuration(initAnimTime);

            float goToContentPos = getBackAnimWidth() / 4f;
            ObjectAnimator goToCorePos = ObjectAnimator.ofFloat(readingAnimBack, View.TRANSLATION_X, -alphaAnimWidth, goToContentPos);
            goToCorePos.setStartDelay(isInProgress ? 100 : 100 + 600);
            goToCorePos.setDuration(DOCUMENT_ANIM_TIME);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playSequentially(alpha, goToCorePos);
            animatorSet.start();
        });

        readingAnimFront.post(() -> {
            float alphaAnimWidth = getFrontAnimWidth() / 8;
            ObjectAnimator alpha = getInitFrontObjectAnimator(alphaAnimWidth);

            alpha.setDuration(initAnimTime);

            float goToContentPos = -getFrontAnimWidth() / 3f;
            ObjectAnimator goToCorePos = ObjectAnimator.ofFloat(readingAnimFront, View.TRANSLATION_X, alphaAnimWidth, goToContentPos);
            goToCorePos.setStartDelay(isInProgress ? 100 : 100 + 600);
            goToCorePos.setDuration(DOCUMENT_ANIM_TIME);

            // Only the front set is kept in the field and gets the end listener, so the loop
            // starts when the front intro ends; the back set runs untracked.
            animatorSetInit = new AnimatorSet();
            animatorSetInit.playSequentially(alpha, goToCorePos);
            animatorSetInit.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    DocumentReader.Instance().LOG.d("runInitAnimation end");
                    // The loop is skipped if a read began while the intro was playing.
                    if (!isInProgress) {
                        DocumentReader.Instance().LOG.d("runInitAnimation onAnimationEnd -> runLoopAnimation.run(");
                        onFinish.run();
                    }
                }
            });
            animatorSetInit.start();
        });
    }

    private void setImagesAndAnimate() {
        DocumentReader.Instance().LOG.d("setImagesAndAnimate");
        // In Bluetooth mode the NFC animation is never started.
        if (mdlViewModel.isUseBle()) return;
        runInitAnimation(new Runnable() {
            @Override
            public void run() {
                DocumentReader.Instance().LOG.d("setImagesAndAnimate starts");
                readingAnimFront.post(() -> {
                    // With front width 800, firstPos is about -266.7 (the intro's end point) and
                    // secondPos is -80; the image moves in after a 1000 ms delay and back out
                    // after 2500 ms, each over 800 ms.
                    float startPos = -getFrontAnimWidth();

                    float firstPos = startPos / 3;
                    float secondPos = startPos / 10;

                    ObjectAnimator goToCorePos = ObjectAnimator.ofFloat(readingAnimFront, View.TRANSLATION_X, firstPos, secondPos);
                    goToCorePos.setStartDelay(1000);
                    goToCorePos.setDuration(DOCUMENT_ANIM_TIME);

                    ObjectAnimator goOutCorePos = ObjectAnimator.ofFloat(readingAnimFront, View.TRANSLATION_X, secondPos, firstPos);
                    goOutCorePos.setStartDelay(2500);
                    goOutCorePos.setDuration(DOCUMENT_ANIM_TIME);

                    animatorSetFront.playSequentially(goToCorePos, goOutCorePos);
                    animatorSetFront.start();
                });

                // Restarting on end makes the pair repeat forever until stopAnimation strips this
                // listener.
                animatorSetFront.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        animatorSetFront.start();
                    }
                });
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        DocumentReader.Instance().LOG.d("onPause");

        // Foreground dispatch is disabled only when it could have been enabled: adapter on and NFC
        // permission granted.
        if (isNfcAdapterEnable() && PermissionUtil.isPermissionGranted(getApplicationContext(), Manifest.permission.NFC))
            NfcUtil.stopForegroundDispatch(this, nfcAdapter);
        try {
            unregisterReceiver(nfcActionReceiver);
        } catch (Exception ex) {
            DocumentReader.Instance().LOG.e(ex);
        }

        // The Bluetooth callbacks are detached while paused so reader events do not update the
        // views.
        if (bleManager != null) {
            bleManager.removeCallback(bleManagerCallbacks);
        }

        stopAnimation();
        animationStoppedOnPause = true;
        DocumentReader.Instance().LOG.d("OnPause: all reg_done");
    }

    /**
     * Listeners are removed before cancel because AnimatorSet.cancel also delivers onAnimationEnd,
     * which would restart the loop; the intro set is not cancelled, only kept from starting the
     * loop.
     */
    private void stopAnimation() {
        animatorSetFront.removeAllListeners();
        animatorSetFront.cancel();

        animatorSetInit.removeAllListeners();
    }

    /**
     * Reached both from NFC tech discovery and from the single-top relaunch done in
     * onReceivedATRResponse, which carries no action.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        DocumentReader.Instance().LOG.d("onNewIntent");
        String action = intent.getAction();
        handleNFCIntent(intent, action != null && action.equals(NfcAdapter.ACTION_TECH_DISCOVERED));

        isNeedToStopPolling = false;
    }


    @Override
    protected void onBackPressedAction() {
        isNeedToStopPolling = true;
        // Dropping the shared tag and sync data before the base back handling ends the screen.
        DocReaderDIContainer.getUniversalDataTransceiver().nfcTag = null;
        SyncManager.getInstance().clearData();
        super.onBackPressedAction();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending posts, including a delayed retry that would otherwise touch views after
        // destruction.
        HANDLER.removeCallbacksAndMessages(null);
    }

    /**
     * Tech-discovered intents build an IsoDepTag from the intent's tag; other intents reuse the
     * tag stored in the view model, such as the BleNfcTag set on ATR response.
     */
    private void handleNFCIntent(Intent intent, boolean shouldProcessNfcIntent) {
        DocumentReader.Instance().LOG.d("Intent received");
        // The chip-detected callback fires before the intent is validated, so it is also sent for
        // intents that are then dropped.
        if (rfidReaderCompletion != null) {
            rfidReaderCompletion.onChipDetected();
        }

        IUniversalNfcTag nfcTag;
        if (shouldProcessNfcIntent) {
            final String action = intent.getAction();
            DocumentReader.Instance().LOG.d("NfcAdapter.ACTION: " + action);
            if (action == null || !action.equals(NfcAdapter.ACTION_TECH_DISCOVERED))
                return;
            DocumentReader.Instance().LOG.d("Chip reading started!");

            final Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            DocumentReader.Instance().LOG.d("nfcTag extracted from NfcAdapter.EXTRA_TAG");
            if (tag == null) return;

            IsoDep isoDep = IsoDep.get(tag);
            DocumentReader.Instance().LOG.d("IsoDep.get(nfcTag) successful");

            // IsoDep.get returns null when the tag does not support ISO-DEP, in which case the tag
            // is not passed on.
            if (isoDep == null) return;

            DocumentReader.Instance().LOG.d("Passing to fragment");
            nfcTag = new IsoDepTag(isoDep);
        } else {
            nfcTag = mdlViewModel.getNfcTag();
        }
        mdlViewModel.handleNFCTag(nfcTag);
    }

    /**
     * Reader with RFID: phone NFC on shows the disable prompt, off hides it. No external reader:
     * NFC on hides the prompt and, once the reader is ready, NFC permission is granted and the
     * backend session is ready, enables foreground dispatch; NFC off shows the enable prompt. In
     * Bluetooth mDL mode nothing changes.
     */
    private void checkAdapterEnabled() {
        if (!mdlViewModel.isUseBle()) {
            if (ProxyFunctionality.isBleDeviceWithRfid(bleManager)) {
                if (isNfcAdapterEnable()) {
                    enableNfcLayout(false);
                } else {
                    enableNfcLayout.setVisibility(View.GONE);
                }
            } else if (!shouldUseBleDevice()) {
                if (isNfcAdapterEnable()) {
                    enableNfcLayout.setVisibility(View.GONE);
                    if (DocumentReader.Instance().isReady() && PermissionUtil.isPermissionGranted(getApplicationContext(), Manifest.permission.NFC) && mdlViewModel.isBackendSessionReady()) {
                        NfcUtil.setupForegroundDispatch(this, nfcAdapter);
                    }
                } else {
                    enableNfcLayout(true);
                }
            }
        }
    }

    //display result rfid, using imageView
    private void displayRfidResult(Drawable resultDrawable, String resultText) {
        rfidResultText.setText(resultText);
        rfidFinishedStatus.setImageDrawable(resultDrawable);
        // Animated drawables, such as animated vector images, are started so the result icon
        // plays.
        if (rfidFinishedStatus.getDrawable() instanceof Animatable) {
            Animatable animatable = (Animatable) rfidFinishedStatus.getDrawable();
            animatable.start();
        }
        statusIndicatorLayout.setVisibility(View.VISIBLE);
        statusIndicatorLayout.bringToFront();
    }


    @Override
    public void performCustomization() {
        updateUi();
    }

    private void updateUi() {
        // The alpha is forced to 255 so a translucent customisation color still paints an opaque
        // background.
        int backgroundColor = ColorUtils.setAlphaComponent((int) ProxyParamsCustomization.getColor(CustomizationColor.MDL_PROCESSING_SCREEN_BACKGROUND, getResources()), 255);

        View rootView = findViewById(android.R.id.content).getRootView();
        rootView.setBackgroundColor(backgroundColor);
        statusIndicatorLayout.setBackgroundColor(backgroundColor);
        enableNfcLayout.setBackgroundColor(backgroundColor);
        // SRC_ATOP tints the spinner's drawable with the customisation color while keeping its
        // shape.
        mProgressBar.getIndeterminateDrawable().setColorFilter((int) ProxyParamsCustomization.getColor(CustomizationColor.MDL_PROCESSING_SCREEN_LOADING_BAR, getResources()), PorterDuff.Mode.SRC_ATOP);

        rfidStatusTextView.getBackground().setTint((int) ProxyParamsCustomization.getColor(CustomizationColor.MDL_PROCESSING_SCREEN_HINT_LABEL_BACKGROUND, getResources()));
        rfidStatusTextView.setTextColor((int) ProxyParamsCustomization.getColor(CustomizationColor.MDL_PROCESSING_SCREEN_HINT_LABEL_TEXT, getResources()));
        rfidStatus.setTextColor((int) ProxyParamsCustomization.getColor(CustomizationColor.MDL_PROCESSING_SCREEN_PROGRESS_LABEL_TEXT, getResources()));
        rfidResultText.setTextColor((int) ProxyParamsCustomization.getColor(CustomizationColor.MDL_PROCESSING_SCREEN_RESULT_LABEL_TEXT, getResources()));

        enableNfcTitle.setTextColor((int) ProxyParamsCustomization.getColor(CustomizationColor.MDL_ENABLE_NFC_TITLE_TEXT, getResources()));
        enableNfcDescription.setTextColor((int) ProxyParamsCustomization.getColor(CustomizationColor.MDL_ENABLE_NFC_DESCRIPTION_TEXT, getResources()));

        ProxyParamsCustomization.setTextFont(CustomizationFont.MDL_PROCESSING_SCREEN_HINT_LABEL, this, rfidStatusTextView);
        ProxyParamsCustomization.setTextFont(CustomizationFont.MDL_PROCESSING_SCREEN_PROGRESS_LABEL, this, rfidStatus);
        ProxyParamsCustomization.setTextFont(CustomizationFont.MDL_PROCESSING_SCREEN_RESULT_LABEL, this, rfidResultText);

        ProxyParamsCustomization.setTextFont(CustomizationFont.MDL_ENABLE_NFC_TITLE_TEXT, this, enableNfcTitle);
        ProxyParamsCustomization.setTextFont(CustomizationFont.MDL_ENABLE_NFC_DESCRIPTION_TEXT, this, enableNfcDescription);
        ProxyParamsCustomization.setTextFont(CustomizationFont.MDL_ENABLE_NFC_BUTTON_TEXT, this, enableNfcBtn);

        ProxyParamsCustomization.setTextFontSize(CustomizationFont.MDL_PROCESSING_SCREEN_HINT_LABEL, this, rfidStatusTextView);
        ProxyParamsCustomization.setTextFontSize(CustomizationFont.MDL_PROCESSING_SCREEN_PROGRESS_LABEL, this, rfidStatus);
        ProxyParamsCustomization.setTextFontSize(CustomizationFont.MDL_PROCESSING_SCREEN_RESULT_LABEL, this, rfidResultText);

        ProxyParamsCustomization.setTextFontSize(CustomizationFont.MDL_ENABLE_NFC_TITLE_TEXT, this, enableNfcTitle);
        ProxyParamsCustomization.setTextFontSize(CustomizationFont.MDL_ENABLE_NFC_DESCRIPTION_TEXT, this, enableNfcDescription);
        ProxyParamsCustomization.setTextFontSize(CustomizationFont.MDL_ENABLE_NFC_BUTTON_TEXT, this, enableNfcBtn);

        enableNfcBtn.setTextColor((int) ProxyParamsCustomization.getColor(CustomizationColor.MDL_ENABLE_NFC_BUTTON_TEXT, getResources()));

        enableNfcBtn.getBackground().setColorFilter((int) ProxyParamsCustomization.getColor(CustomizationColor.MDL_ENABLE_NFC_BUTTON_BACKGROUND, getResources()), PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Engage-only mode clears the shared engagement objects and hands the engagement or error to
     * the client, which finishes the screen; otherwise engagement leads straight to data
     * retrieval.
     */
    public void onEngageFinished(DeviceEngagement deviceEngagement, DocumentReaderException error) {
        // Both null means nothing to report, so the call is ignored.
        if ((deviceEngagement == null && error == null)) return;
        if (isEngageOnly) {
            DocumentReader.Instance().LOG.d("onEngageFinished");
            DocReaderDIContainer.getSharedObject().dataRetrieval = null;
            DocReaderDIContainer.getSharedObject().deviceEngagement = null;
            DocumentReader.Instance().notifyEngageClientAndFinishActivity(this, deviceEngagement, error);
        } else {
            mdlViewModel.retrievalData(this, deviceEngagement);
        }
    }

    public void onRfidReadingFinished(DocumentReaderResults results, DocumentReaderException error) {
        if (results == null && error == null) return;

        rfidStatus.setText(null);
        mProgressBar.setVisibility(View.GONE);

        // A lost NFC session is not terminal: state is cleared, the connection-lost result is
        // shown and retry runs after the configured delay so the user can present the device
        // again.
        if (!mdlViewModel.isUseBle() && DocReaderDIContainer.getSharedObject().rfidSessionWasInvalidated) {
            mdlViewModel.clearState();
            isInProgress = false;
            HANDLER.postDelayed(this::retry, getResources().getInteger(R.integer.reg_rfid_activity_error_timeout));
            String resultText = DocumentReader.Instance().getRegString(this, localizationCallback, R.string.strConnectionLost);
            Drawable crossDrawable = ProxyParamsCustomization.getImage(
                    CustomizationImage.MDL_PROCESSING_SCREEN_FAILURE_IMAGE, getDrawable(R.drawable.reg_ic_error));
            displayRfidResult(crossDrawable, resultText);
        } else {
            // Errors finish with code 4 and drop the completion; success finishes with code 0.
            if (error != null) {
                DocumentReader.Instance().LOG.d("Processing finished: finished with 4 action, exception: " + error);
                finishActivity(4, error);
                rfidReaderCompletion = null;
            } else {
                finishActivity(0, null);
            }
        }
    }


    /**
     * The status overlay is hidden even if a new read started during the delay; only the idle
     * views and animation are restored when no read is in progress.
     */
    void retry() {
        statusIndicatorLayout.setVisibility(View.GONE);
        if (isInProgress) return;
        rfidStatusTextView.setText(DocumentReader.Instance().getRegString(this, localizationCallback, R.string.strPlaceDeviceOnDevice));
        if (ProxyFunctionality.isShowCloseButton()) {
            skipRfidBtn.setVisibility(View.VISIBLE);
        }
        rfidStatus.setText(null);
        setImagesAndAnimate();
    }

    /**
     * In engage-only mode a missing error is replaced by a 900 exception, with messages for
     * timeout (6) and cancel (3), and routed through onEngageFinished so the client gets an
     * engagement error rather than a finish code.
     */
    private void finishActivity(int code, DocumentReaderException error) {
        if (isEngageOnly) {
            if (error == null) {
                String message = "";
                switch (code) {
                    case 6:
                        message = "mDL reader timeout";
                        break;
                    case 3:
                        message = "Cancel by user";
                        break;
                }
                error = new DocumentReaderException(900, message);
            }
            onEngageFinished(null, error);
        } else {
            DocReaderDIContainer.getSharedObject().dataRetrieval = null;
            DocReaderDIContainer.getSharedObject().deviceEngagement = null;
            DocumentReader.Instance().notifyClientAndFinishActivity(this, code, error);
        }
    }

    /**
     * Bluetooth mDL mode is always allowed. Otherwise an authenticator needs the BTDevice API,
     * phone NFC needs the NFC permission, and with neither an adapter nor an authenticator the
     * start is refused.
     */
    protected boolean isLocalAllowToStartActivity() {
        if (mdlViewModel.isUseBle()) return true;
        boolean isError = false;
        String errorMsg = null;

        if (nfcAdapter != null || ProxyFunctionality.isUseAuthenticator()) {
            if (ProxyFunctionality.isUseAuthenticator()) {
                if (!ProxyFunctionality.isBTDeviceApiPresent()) {
                    isError = true;
                    errorMsg = "BTDevice API is absent. You should include BTDevice API to your project for working with external Rfid device.";
                }
            } else {
                if (!PermissionUtil.isPermissionGranted(getApplicationContext(), Manifest.permission.NFC)) {
                    isError = true;
                    errorMsg = "android.permission.NFC permission is missing in the AndroidManifest.xml";
                }
            }
        } else {
            isError = true;
            errorMsg = "NFC hardware is unavailable.";
        }

        // A refused start clears the shared engagement objects and finishes with code 4 and a 600
        // exception; the caller then sets isFinishCreationActivity.
        if (isError) {
            isNeedToStopPolling = true;
            DocumentReader.Instance().LOG.d(errorMsg);
            DocReaderDIContainer.getSharedObject().dataRetrieval = null;
            DocReaderDIContainer.getSharedObject().deviceEngagement = null;
            finishActivity(4, new DocumentReaderException(600, errorMsg));
            rfidReaderCompletion = null;
            return false;
        }
        return true;
    }

    @Override
    protected boolean isAllowToStartActivity() {
        if (!super.isAllowToStartActivity())
            return false;

        return true;
    }

    @Override
    protected void completeUsingBleDevice() {
        DocumentReader.Instance().LOG.d("completeUsingBleDevice: isNeedToStopPolling=" + isNeedToStopPolling);
        // Polling is stopped only when the flag says no read is running, so leaving mid-read keeps
        // the reader polling.
        if (bleManager != null && isNeedToStopPolling) {
            DocumentReader.Instance().LOG.d("Stop polling");
            bleManager.stopPolling();
        }
        super.completeUsingBleDevice();
    }

    /**
     * When the current tag already comes from the Bluetooth reader the base class handles
     * reconnection; otherwise a connected reader either replays onDeviceConnected (battery already
     * requested) or starts the battery read or MTU step that leads to polling.
     */
    @Override
    protected void onBleServiceConnected() {
        initReadingMethod();
        checkAdapterEnabled();
        if (mdlViewModel.getNfcTag() instanceof BleNfcTag) {
            super.onBleServiceConnected();
        } else {
            if (bleManager != null && bleManager.isConnected()) {
                bleStateIv.setImageResource(R.drawable.reg_1110);
                if (isBatteryValuesRequested) {
                    //bleManager already connected
                    bleManagerCallbacks.onDeviceConnected(null);
                } else {
                    if (ProxyFunctionality.isBleDeviceWithBattery(bleManager)) {
                        DocumentReader.Instance().LOG.d("Read battery level");
                        bleManager.readBatteryLevel();
                    } else {
                        DocumentReader.Instance().LOG.d("Request new mtu");
                        requestNewMtu();
                    }
                }
            }
        }
    }

    /**
     * Skipped while phone NFC is on. A reader already at maximum MTU calls onMtuChanged(512)
     * directly, which starts polling; otherwise the request's callback will.
     */
    private void requestNewMtu() {
        if (isNfcAdapterEnable())
            return;

        if (bleManager.isMtuValueMax()) {
            bleManagerCallbacks.onMtuChanged(512);
        } else {
            bleManager.requestMaxMtu();
        }
    }

    private boolean isNfcAdapterEnable() {
        return nfcAdapter != null && nfcAdapter.isEnabled();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A refusal of the first requested permission sets a 41 error on the view model; an empty
        // result array is ignored.
        if (requestCode == 198) {     //bluetooth permission request
            if ((grantResults.length > 0) && (grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
                //Bluetooth permission is not granted
                mdlViewModel.setError(new DocumentReaderException(41, "Bluetooth permission is not granted"));
            }
        }
    }

    private final BroadcastReceiver nfcActionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null) {
                if (action.equals(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED)) {
                    // With an external reader, turning phone NFC on stops reader polling, and
                    // turning it off restarts the MTU step that leads to polling, if Bluetooth is
                    // ready.
                    if (shouldUseBleDevice()) {
                        if (isNfcAdapterEnable()) {
                            if (bleManager != null && bleManager.isConnected()) {
                                bleManager.stopPolling();
                            }
                        } else {
                            if (isBluetoothReadyForUse()) {
                                requestNewMtu();
                            }
                        }
                    }
                    checkAdapterEnabled();
                }
            }
        }
    };

    /**
     * Reader flow: connection, MTU change starts polling, card status, parameters response powers
     * the card on, ATR response stores a BleNfcTag and relaunches this activity single-top so
     * handleNFCIntent reads it.
     */
    private final BleManagerCallback bleManagerCallbacks = new BleWrapperCallback() {
        @Override
        public void onDeviceConnected(BluetoothDevice device) {
            DocumentReader.Instance().LOG.d("BLE has connected");
            checkAdapterEnabled();
            // A connected reader means polling should not be stopped on exit.
            isNeedToStopPolling = false;
            if (btDeviceHelpFragment != null && btDeviceHelpFragment.isVisible())
                btDeviceHelpFragment.dismiss();
            bleStateIv.setImageResource(R.drawable.reg_1110);
            if (ProxyFunctionality.isBleDeviceWithBattery(bleManager)) {
                updateBatteryLevel(bleManager.getBatteryValue(), bleStateIv);
            }
        }

        @Override
        public void onDeviceStopSearching() {
            DocumentReader.Instance().LOG.d("onDeviceStopSearching");
            if (!bleManager.isConnected()) {
                showBTDeviceHelpDialog();
            }
        }

        @Override
        public void onDeviceDisconnected(BluetoothDevice device) {
            bleStateIv.setImageResource(R.drawable.reg_1110_disconnect);
            showBTDeviceHelpDialog();
        }

        @Override
        public void onLinkLossOccurred(BluetoothDevice device) {
            DocumentReader.Instance().LOG.d("Connection loss");
            // Link loss is handled exactly like a disconnect: icon changes and the help dialog is
            // shown.
            this.onDeviceDisconnected(device);
        }

        @Override
        public void onCardStatusChanged(byte[] atr, boolean isCardPresent) {
            if (isCardPresent) {
                bleManager.powerOff();
            } else {
                // When the card is removed, a Bluetooth tag being read is told so.
                IUniversalNfcTag nfcTag = mdlViewModel.getNfcTag();
                if (nfcTag instanceof BleNfcTag) {
                    ((BleNfcTag) nfcTag).cardAbsent();
                }
            }
        }

        @Override
        public void onMtuChanged(int mtu) {
            isNeedToStopPolling = false;
            bleManager.startPolling();
        }

        @Override
        public void onReceivedATRResponse(byte[] buffer) {
            // The tag is stored before the relaunch so onNewIntent, seeing no NFC action, takes it
            // from the view model.
            mdlViewModel.setNfcTag(new BleNfcTag(bleManager));
            Intent intent1 = new Intent(MdlReadActivity.this, MdlReadActivity.class);
            intent1.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent1);
        }

        @Override
        public void onParametersResponse(byte[] response) {
            bleManager.powerOn();
        }

        @Override
        public void onBatteryValueReceived(int value) {
            DocumentReader.Instance().LOG.d("onCharacteristicNotified battery level: " + value);
            // After the battery read the MTU step continues, and onDeviceConnected is replayed to
            // show the battery level on the icon.
            requestNewMtu();
            MdlReadActivity.this.bleManagerCallbacks.onDeviceConnected(null);
        }
    };

    /**
     * Connection attempts and cancelled settings both restart Bluetooth retrieval preparation in
     * the view model.
     */
    @Override
    protected void tryToConnect() {
        mdlViewModel.prepareRetrievalDataBle(this);
    }

    @Override
    public void performRequestFromCore(RequestResponseData data, boolean isFinished, String errStr) {
    }

    @Override
    protected void cancelSetting() {
        tryToConnect();
    }
}
