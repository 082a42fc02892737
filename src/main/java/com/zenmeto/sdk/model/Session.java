package com.zenmeto.sdk.model;

import android.content.Context;
import android.util.Base64;

import com.zenmeto.sdk.backend.entity.SaasIdentification;
import com.zenmeto.sdk.capturer.entity.mrz.MRZData;
import com.zenmeto.sdk.capturer.entity.mrz.MRZTypes;
import com.zenmeto.sdk.commons.entity.ObEventsListener;
import com.zenmeto.sdk.exceptions.HeadOfStepsListReached;
import com.zenmeto.sdk.exceptions.ObEventsListenerNotInstancedException;
import com.zenmeto.sdk.exceptions.StepOutOfBoundsInWorkFlow;
import com.zenmeto.sdk.exceptions.StepsNotFoundException;
import com.zenmeto.sdk.exceptions.WorkFlowNotFoundException;
import com.zenmeto.sdk.exceptions.WorkFlowNotStartedException;
import com.zenmeto.sdk.listeners.ObWorkflowListener;
import com.zenmeto.sdk.listeners.WorkflowListener;
import com.zenmeto.sdk.logger.AppLogger;

import org.json.JSONObject;

/**
 * Process-wide store for one identification session: the workflow, captured images, NFC and MRZ
 * results, the SaaS response and UI settings. Each field paired with a lock object is read and
 * written only inside that lock. There is one lock per field, so reading one capture never waits
 * on another.
 */
public class Session {

    private static final String logTag = Session.class.getSimpleName();
    // Singleton implementation
    private static Session instance;
    /**
     * Extra share added on top of a Base64 string's length by the *LengthInBase64 getters. For a
     * 1000-character string: round(1000 + 1000 * 0.12) = 1120.
     */
    public static final float LENGHT_FILE_OFFSET_PERCENT = 0.12f; //12%
    private String customerName;

    // Parameter to show a flash for documents capture.
    private boolean showTorch;

    // workflow listener (deprecated)
    private WorkflowListener workflowListener;
    // workflow listener
    private ObWorkflowListener obWorkflowListener;

    // Variables to control the workflow
    private Workflow workflow;
    /**
     * Guards the workflow reference and every step move made through this class. Navigation
     * through here never runs against a workflow that setWorkflow or setWorkFlow is replacing.
     */
    private final Object workflowLock = new Object();

    // Variable to store different captures according to the flow.
    private byte[] facialScanResult;
    private final Object facialScanResultLock = new Object();

    private byte[] scanFront;
    private final Object scanFrontLock = new Object();

    private byte[] scanBack;
    private final Object scanBackLock = new Object();

    private byte[] passport;
    private final Object passportLock = new Object();

    private JSONObject nfcResult;
    private final Object nfcResultLock = new Object();

    private MRZData mrzData;
    private final Object mrzDataLock = new Object();

    // Activity reference, if it exist, it will be used to start the activites.
    private Context startActivityContext;
    private final Object startActivityContextLock = new Object();

    // SaaS response.
    private SaasIdentification saasIdentification;
    private final Object saasIdentificationLock = new Object();

    // Interface to be notified on events
    private ObEventsListener obEventsListener;
    private final Object obEventsListenerLock = new Object();

    /**
     * Upload&check mode flag.
     */
    private boolean uploadAndCheck = false;

    /**
     * Durations configuration.
     */
    // Show DNI front step default duration
    private int showDniFrontStepDuration = 10;
    // Show DNI front success step default duration
    private int showDniFrontSuccessStepDuration = 3;
    // Show DNI back step default duration
    private int showDniBackStepDuration = 10;
    // Show DNI back success step default duration
    private int showDniBackSuccessStepDuration = 3;
    // Video selfie minimum allowed duration
    private int minVideoDuration = 6;
    // Video selfie timeout duration
    private int videoTimeoutDuration = 46;

    // Passport MRZ Type.
    private MRZTypes mrzType = MRZTypes.TD1;

    // Facial antispoofing model selected
    private String facialAntispoofing = "";

    /**
     * The SaaS response starts as a non-null empty object, so reset() can clean it in place. Every
     * capture starts null, which the Base64 getters report as null and the length getters as 0.
     */
    private Session() {
        workflow = null;
        facialScanResult = null;
        scanFront = null;
        scanBack = null;
        passport = null;
        nfcResult = null;
        mrzData = null;
        saasIdentification = new SaasIdentification();
        showTorch = false;
    }

    /**
     * Singleton pattern implementation.
     *
     * @return the unique instance.
     */
    public static Session get() {
        // Created on the first call; later calls return that same object, so all screens share one
        // state until reset().
        if (instance == null) {
            instance = new Session();
        }

        return instance;
    }

    /**
     * Reset the session, leaving it as if it was the first time.
     */
    public void reset() {
        // The durations are passed their current values, so they keep whatever was last set rather
        // than going back to the field defaults. This method leaves customerName,
        // showTorch, obWorkflowListener, startActivityContext, mrzType and facialAntispoofing as
        // they are.
        uploadAndCheck = false;

        setWorkflow(null);
        setFacialScanResult(null);
        setScanFront(null);
        setScanBack(null);
        setPassport(null);
        setNfcResult(null);
        setMrzData(null);
        setShowDniFrontStepDuration(showDniFrontStepDuration);
        setShowDniFrontSuccessStepDuration(showDniFrontSuccessStepDuration);
        setShowDniBackStepDuration(showDniBackStepDuration);
        setShowDniBackSuccessStepDuration(showDniBackSuccessStepDuration);
        setMinVideoDuration(minVideoDuration);
        setVideoTimeoutDuration(videoTimeoutDuration);

        // Only the deprecated listener is cleared; the ObWorkflowListener stays registered. After
        // this, getObEventsListener() throws until a new listener is set.
        setWorkflowListener(null);
        setObEventsListener(null);

        // Calls clean() on the stored object rather than swapping it, so holders of that reference
        // keep the same instance.
        getSaasIdentification().clean();
    }

    /**
     * Facial scan result getter.
     *
     * @return the result of the facial scan.
     */
    public byte[] getFacialScanResult() {
        synchronized (facialScanResultLock) {
            return facialScanResult;
        }
    }

    /**
     * Facial scan result getter in Base 64.
     *
     * @return the result of the facial scan as String.
     */
    public String getFacialScanResultInBase64() {
        // Encoding runs inside the lock so the array cannot be replaced mid-encode. A null capture
        // makes the encoder throw, and the catch turns that, or any other failure, into a null
        // return.
        synchronized (facialScanResultLock) {
            String stringBase64;
            try {
                stringBase64 = Base64.encodeToString(facialScanResult,
                        Base64.NO_WRAP);
            } catch (Exception e) {
                AppLogger.get().d(logTag, e.toString());
                return null;
            }
            return stringBase64;
        }
    }

    /**
     * Facial scan result length getter in Base64.
     *
     * @return the length of the file. Depending on the bytes in the file, depends on the encoding but
     * at avarage it will be a 12% more.
     */
    public int getFacialScanResultLengthInBase64() {
        // The offset is applied to the Base64 length, not the raw byte count. With no capture the
        // result is 0; a 400-character string gives round(400 + 48) = 448.
        String data = getFacialScanResultInBase64();
        int lenghtQuoted = 0;
        if (data != null) {
            lenghtQuoted = Math.round(data.length() + data.length() * LENGHT_FILE_OFFSET_PERCENT);
        }
        return lenghtQuoted;
    }

    /**
     * Facial scan result setter.
     *
     * @param facialScanResult result of the facial scan.
     */
    public void setFacialScanResult(byte[] facialScanResult) {
        synchronized (facialScanResultLock) {
            // Keeps the caller's array itself, not a copy, so later writes to that array show
            // through every getter.
            this.facialScanResult = facialScanResult;
        }
    }

    /**
     * Scan front getter.
     *
     * @return the result of the document scan, front camera.
     */
    public byte[] getScanFront() {
        synchronized (scanFrontLock) {
            return scanFront;
        }
    }

    /**
     * Scan front getter in base 64.
     *
     * @return the result of the document scan, front camera, as String.
     */
    public String getScanFrontInBase64() {
        // Same rule as the facial scan: null when nothing is stored or encoding fails.
        synchronized (scanFrontLock) {
            String stringBase64;
            try {
                stringBase64 = Base64.encodeToString(scanFront,
                        Base64.NO_WRAP);
            } catch (Exception e) {
                AppLogger.get().d(logTag, e.toString());
                return null;
            }
            return stringBase64;
        }
    }

    /**
     * Document front length getter in base64.
     *
     * @return the length of the file. Depending on the bytes in the file, depends on the encoding but
     * at avarage it will be a 12% more.
     */
    public int getScanFrontLengthInBase64() {
        // Same estimate as getFacialScanResultLengthInBase64; 0 when nothing is stored.
        String data = getScanFrontInBase64();
        int lenghtQuoted = 0;
        if (data != null) {
            lenghtQuoted = Math.round(data.length() + data.length() * LENGHT_FILE_OFFSET_PERCENT);
        }
        return lenghtQuoted;
    }

    /**
     * Scan front setter.
     *
     * @param scanFront result of the document scan, front camera.
     */
    public void setScanFront(byte[] scanFront) {
        synchronized (scanFrontLock) {
            this.scanFront = scanFront;
        }
    }

    /**
     * Scan back getter.
     *
     * @return the result of the document scan, back camera.
     */
    public byte[] getScanBack() {
        synchronized (scanBackLock) {
            return scanBack;
        }
    }

    /**
     * Scan back getter in base 64.
     *
     * @return the result of the document scan, back camera, as String.
     */
    public String getScanBackInBase64() {
        // Same rule as the facial scan: null when nothing is stored or encoding fails.
        synchronized (scanBackLock) {
            String stringBase64;
            try {
                stringBase64 = Base64.encodeToString(scanBack,
                        Base64.NO_WRAP);
            } catch (Exception e) {
                AppLogger.get().d(logTag, e.toString());
                return null;
            }
            return stringBase64;
        }
    }

    /**
     * Document back length getter in base64.
     *
     * @return the length of the file. Depending on the bytes in the file, depends on the encoding but
     * at avarage it will be a 12% more.
     */
    public int getScanBackLengthInBase64() {
        // Same estimate as getFacialScanResultLengthInBase64; 0 when nothing is stored.
        String data = getScanBackInBase64();
        int lenghtQuoted = 0;
        if (data != null) {
            lenghtQuoted = Math.round(data.length() + data.length() * LENGHT_FILE_OFFSET_PERCENT);
        }
        return lenghtQuoted;
    }

    /**
     * Scan back setter.
     *
     * @param scanBack result of the document scan, back camera.
     */
    public void setScanBack(byte[] scanBack) {
        synchronized (scanBackLock) {
            this.scanBack = scanBack;
        }
    }

    /**
     * Workflow getter.
     *
     * @return the current workflow object.
     */
    public Workflow getWorkflow() {
        synchronized (workflowLock) {
            return workflow;
        }
    }

    /**
     * Workflow setter.
     *
     * @param workflow new workflow to set like the current one.
     */
    public void setWorkflow(Workflow workflow) {
        synchronized (workflowLock) {
            this.workflow = workflow;
        }
    }

    /**
     * Set a workflow with all the required steps and substeps. Before setting a new workflow, the
     * previous one will be lost. Selfie-first ordering and user action for MRZ scan are always enabled.
     *
     * @param isPassport	if true (and MRZ scan or NFC is set) the document is managed as a passport.
     * @param addSelfie 	if true, the selfie main step is added to the workflow.
     * @param addMrzScan	if true, the MRZScan main step is added to the workflow.
     * @param addDnieScan	if true, the NFC Scan main step is added to the workflow.
     * @param addIsoLight	if true, the NFC substep is added inside the MRZScan main step.
     */
    public void setWorkFlow(boolean isPassport, boolean addSelfie, boolean addMrzScan, boolean addDnieScan, boolean addIsoLight) {
        synchronized (workflowLock) {
            // Replaces any previous workflow, including its step position. The two trailing flags
            // are fixed to true, matching the note above.
            workflow = new Workflow(isPassport, addSelfie, addMrzScan, addDnieScan, addIsoLight, true, true);
        }
    }

    /**
     * Resets the current step of the current workflow to the first one.
     *
     * @throws StepOutOfBoundsInWorkFlow if the current step has exceed the index of steps of the workflow.
     * @throws WorkFlowNotStartedException       if there is no workflow, so it cannot be started.
     * @throws StepsNotFoundException	 if the workflow was not built as was expected.
     * @throws WorkFlowNotFoundException  if the workflow was deleted or was not set.
     * */
    public void resetStepIndex() throws StepOutOfBoundsInWorkFlow, WorkFlowNotStartedException, StepsNotFoundException, WorkFlowNotFoundException {
        synchronized (workflowLock) {
            try {
                // A null workflow surfaces as a NullPointerException and becomes
                // WorkFlowNotFoundException. A NullPointerException raised inside the workflow's
                // own method is mapped the same way.
                workflow.resetStepIndex();
            } catch (NullPointerException e) {
                AppLogger.get().d(logTag, e.toString());
                throw new WorkFlowNotFoundException();
            }
        }
    }

    /**
     * Get the current step of the current workflow.
     *
     * @throws StepOutOfBoundsInWorkFlow if the current step has exceed the index of steps of the workflow.
     * @throws WorkFlowNotStartedException       if there is no workflow, so it cannot be started.
     * @throws StepsNotFoundException if workflow was not built as expected.
     * @throws WorkFlowNotFoundException if there is no workflow.
     *
     * @return	the current step.
     */
    public Step getCurrentStepInWorkflow() throws StepOutOfBoundsInWorkFlow, WorkFlowNotStartedException, StepsNotFoundException, WorkFlowNotFoundException {
        synchronized (workflowLock) {
            try {
                // Same null mapping as resetStepIndex().
                return workflow.getCurrentStep();
            } catch (NullPointerException e) {
                AppLogger.get().d(logTag, e.toString());
                throw new WorkFlowNotFoundException();
            }
        }
    }

    /**
     * Move forward in the workflow steps.
     *
     * @throws StepOutOfBoundsInWorkFlow if the current step has exceed the index of steps of the workflow.
     * @throws StepsNotFoundException if workflow was not correctly set.
     * @throws WorkFlowNotFoundException If current workflow was not found.
     *
     * @return	the new current step.
     */
    public Step stepForwardInWorkFlow() throws StepOutOfBoundsInWorkFlow, StepsNotFoundException, WorkFlowNotFoundException {
        synchronized (workflowLock) {
            try {
                // Moves and returns within one lock hold. Two callers going through this class
                // cannot both advance from the same step.
                return workflow.nextStep();
            } catch (NullPointerException e) {
                AppLogger.get().d(logTag, e.toString());
                throw new WorkFlowNotFoundException();
            }
        }
    }

    /**
     * Move backward in the workflow steps.
     *
     * @throws HeadOfStepsListReached if the list of steps has reached the start index.
     * @throws StepOutOfBoundsInWorkFlow if the current step has exceed the index of steps of the workflow.
     * @throws StepsNotFoundException if workflow was not correctly set.
     * @throws WorkFlowNotFoundException If current workflow was not found.
     *
     * @return	the new current step.
     */
    public Step stepBackInWorkFlow() throws StepOutOfBoundsInWorkFlow, HeadOfStepsListReached, StepsNotFoundException, WorkFlowNotFoundException {
        synchronized (workflowLock) {
            try {
                 // Same null mapping as resetStepIndex(); HeadOfStepsListReached passes through
                 // unchanged.
                 return workflow.previousStep();
            } catch (NullPointerException e) {
                AppLogger.get().d(logTag, e.toString());
                throw new WorkFlowNotFoundException();
            }
        }
    }

    /**
     * SaaS identification getter.
     *
     * @return SaaS response object, or a new empty one if none is set.
     */
    public SaasIdentification getSaasIdentification() {
        synchronized (saasIdentificationLock) {
            SaasIdentification identification = saasIdentification;
            // The fresh object is returned but not stored, so changes made to it are lost. Only
            // setSaasIdentification persists a value.
            if (identification == null) {
                identification = new SaasIdentification();
            }
            return identification;
        }
    }

    /**
     * SaaS identification setter.
     *
     * @param saasIdentification SaaS response.
     */
    public void setSaasIdentification(SaasIdentification saasIdentification) {
        synchronized (saasIdentificationLock) {
            this.saasIdentification = saasIdentification;
        }
    }

    /**
     * Get the name of the entity or person info is requested about.
     *
     * @return	the name or entity.
     */
    public String getCustomerName() {
        return customerName;
    }

    /**
     * Set the name of the entity or person info is requested about.
     *
     * @param customerName	the name or entity.
     */
    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * Get the torch flag.
     *
     * @return	true if torch should be activated, false otherwise.
     */
    public boolean showTorch() {
        return showTorch;
    }

    /**
     * Set the torch flag.
     *
     * @param showTorch true if torch should be activated, false otherwise.
     */
    public void setShowTorch(boolean showTorch) {
        this.showTorch = showTorch;
    }

    /**
     * Get the set workflow interface.
     *
     * @return	workflow interface.
     */
    public WorkflowListener getWorkflowListener() {
        return workflowListener;
    }

    /**
     * Set the workflow interface.
     *
     * @param workflowListener	workflow interface set by the user.
     */
    public void setWorkflowListener(WorkflowListener workflowListener) {
        this.workflowListener = workflowListener;
    }

    /**
     * Get the set workflow listener.
     *
     * @return	workflow listener.
     */
    public ObWorkflowListener getObWorkflowListener() {
        return obWorkflowListener;
    }

    /**
     * Set the workflow listener.
     *
     * @param obWorkflowListener	workflow listener set by the user.
     */
    public void setObWorkflowListener(ObWorkflowListener obWorkflowListener) {
        this.obWorkflowListener = obWorkflowListener;
    }

    /**
     * Has to be executed if upload&check wants to be called instead of the workflow (without loosing
     * session status).
     *
     * @return	false if is not set, true if yes.
     */
    public boolean isUploadAndCheck() {
        return uploadAndCheck;
    }

    /**
     * Set if upload&check wants to be enabled instead of the workflow (without loosing session
     * status).
     *
     * @param uploadAndCheck if Upload&Check wants to be done, false otherwise.
     */
    public void setUploadAndCheck(boolean uploadAndCheck) {
        // Cleared to false by reset().
        this.uploadAndCheck = uploadAndCheck;
    }

    /**
     * To be set by the SDK.
     *
     * @return the context of the activity reference.
     */
    public Context getStartActivityContext() {
        synchronized (startActivityContextLock) {
            return startActivityContext;
        }
    }

    /**
     * To be set by the SDK.
     *
     * @param startActivityContext  a reference to the start activity.
     */
    public void setStartActivityContext(Context startActivityContext) {
        synchronized (startActivityContextLock) {
            // Step.execute casts this to BaseActivity. When it is set, selfie, video selfie,
            // document and passport captures launch from it, so only a BaseActivity belongs here.
            // It is held until replaced, and reset() leaves it.
            this.startActivityContext = startActivityContext;
        }
    }

    /*
     * Durations getters and setters.
     */

    /**
     * Get the show dni front step's (showing message) duration.
     *
     * @return the duration of the show dni front step.
     */
    public int getShowDniFrontStepDuration() {
        return showDniFrontStepDuration;
    }

    /**
     * Set the show dni front step's (showing message) duration.
     *
     * @param showDniFrontStepDuration the duration of the show dni front step.
     */
    public void setShowDniFrontStepDuration(final int showDniFrontStepDuration) {
        this.showDniFrontStepDuration = showDniFrontStepDuration;
    }

    /**
     * Get the show dni front step's (showing success) duration.
     *
     * @return the duration of the show dni front step's success animation.
     */
    public int getShowDniFrontSuccessStepDuration() {
        return showDniFrontSuccessStepDuration;
    }

    /**
     * Set the show dni front step's (showing success) duration.
     *
     * @param showDniFrontSuccessStepDuration the duration of the show dni front step's success animation.
     */
    public void setShowDniFrontSuccessStepDuration(final int showDniFrontSuccessStepDuration) {
        this.showDniFrontSuccessStepDuration = showDniFrontSuccessStepDuration;
    }

    /**
     * Get the show dni back step's (showing message) duration.
     *
     * @return the duration of the show dni back step.
     */
    public int getShowDniBackStepDuration() {
        return showDniBackStepDuration;
    }

    /**
     * Set the show dni back step's (showing message) duration.
     *
     * @param showDniBackStepDuration the duration of the show dni back step.
     */
    public void setShowDniBackStepDuration(final int showDniBackStepDuration) {
        this.showDniBackStepDuration = showDniBackStepDuration;
    }

    /**
     * Get the show dni back step's (showing success) duration.
     *
     * @return the duration of the show dni back step's success animation.
     */
    public int getShowDniBackSuccessStepDuration() {
        return showDniBackSuccessStepDuration;
    }

    /**
     * Set the show dni back step's (showing success) duration.
     *
     * @param showDniBackSuccessStepDuration the duration of the show dni back step's success animation.
     */
    public void setShowDniBackSuccessStepDuration(final int showDniBackSuccessStepDuration) {
        this.showDniBackSuccessStepDuration = showDniBackSuccessStepDuration;
    }

    /**
     * Get the video timeout duration.
     *
     * @return the video timeout duration.
     */
    public int getVideoTimeoutDuration() {
        return videoTimeoutDuration;
    }

    /**
     * Set the video timeout duration.
     *
     * @param videoTimeoutDuration the video selfie's timeout duration.
     */
    public void setVideoTimeoutDuration(final int videoTimeoutDuration) {
        this.videoTimeoutDuration = videoTimeoutDuration;
    }

    /**
     * @return minimum video selfie's recording time duration.
     */
    public int getMinVideoDuration() {
        return minVideoDuration;
    }

    /**
     * Set the minimum video selfie's recording time duration.
     *
     * @param minVideoDuration the minimum video duration.
     */
    public void setMinVideoDuration(final int minVideoDuration) {
        this.minVideoDuration = minVideoDuration;
    }

    /**
     * Get the facial antispoofing model selected.
     *
     * @return	the id selected or an empty string if is not set.
     */
    public String getFacialAntispoofing() {
        // Empty by default; reset() does not clear a value set here.
        return facialAntispoofing;
    }

    /**
     * Set the facial antispoofing model to be applied.
     *
     * @param facialAntispoofing the id of the model.
     */
    public void setFacialAntispoofing(String facialAntispoofing) {
        this.facialAntispoofing = facialAntispoofing;
    }

    /**
     * Set passport data.
     *
     * @param passport the api data.
     */
    public void setPassport(byte[] passport) {
        synchronized (passportLock) {
            this.passport = passport;
        }
    }

    /**
     * Get passport api data.
     *
     * @return api passport data.
     */
    public byte[] getPassport() {
        synchronized (passportLock) {
            return passport;
        }
    }

    /**
     * Get the passport file, in base64, as String.
     *
     * @return	the string or null if there was a problem.
     */
    public String getPassportInBase64() {
        // Same rule as the facial scan: null when nothing is stored or encoding fails.
        synchronized (passportLock) {
            String stringBase64;
            try {
                stringBase64 = Base64.encodeToString(passport,
                        Base64.NO_WRAP);
            } catch (Exception e) {
                AppLogger.get().d(logTag, e.toString());
                return null;
            }
            return stringBase64;
        }
    }

    /**
     * Passport file length getter in base64.
     *
     * @return the length of the file. Depending on the bytes in the file, depends on the encoding but
     * at avarage it will be a 12% more.
     */
    public int getPassportLengthInBase64() {
        // Same estimate as getFacialScanResultLengthInBase64; 0 when nothing is stored.
        String data = getPassportInBase64();
        int lenghtQuoted = 0;
        if (data != null) {
            lenghtQuoted = Math.round(data.length() + data.length() * LENGHT_FILE_OFFSET_PERCENT);
        }
        return lenghtQuoted;
    }

    /**
     * Get the result of the NFC scan.
     *
     * @return	the NFC result as a JSON Object.
     */
    public JSONObject getNfcResult() {
        synchronized (nfcResultLock) {
            return nfcResult;
        }
    }

    /**
     * Set the result of the NFC scan.
     *
     * @param nfcResult		the NFC result as a JSON Object.
     */
    public void setNfcResult(JSONObject nfcResult) {
        synchronized (nfcResultLock) {
            this.nfcResult = nfcResult;
        }
    }

    /**
     * Get the observer set.
     *
     * @return	interface to be notified on events.
     */
    public ObEventsListener getObEventsListener() throws ObEventsListenerNotInstancedException {
        synchronized (obEventsListenerLock) {
            // Throws instead of returning null, so callers must handle
            // ObEventsListenerNotInstancedException until a listener is set.
            if (obEventsListener == null) {
                throw new ObEventsListenerNotInstancedException();
            }
            return obEventsListener;
        }
    }

    /**
     * Set the observer to be notified on events.
     *
     * @param obEventsListener interface to be notified on events.
     */
    public void setObEventsListener(ObEventsListener obEventsListener) {
        synchronized (obEventsListenerLock) {
            this.obEventsListener = obEventsListener;
        }
    }

    /**
     * Get the MRZ data.
     *
     * @return the MRZ data.
     */
    public MRZData getMrzData() {
        synchronized (mrzDataLock) {
            return mrzData;
        }
    }

    /**
     * Set the MRZ data.
     *
     * @param mrzData the MRZ data.
     */
    public void setMrzData(MRZData mrzData) {
        synchronized (mrzDataLock) {
            this.mrzData = mrzData;
        }
    }

    /**
     * Get the MRZ type.
     *
     * @return	MRZ type.
     */
    public MRZTypes getMrzType() {
        return mrzType;
    }

    /**
     * Set the MRZ type.
     *
     * @param mrzType MRZ type.
     */
    public void setMrzType(MRZTypes mrzType) {
        // Starts as TD1 and is not changed by reset().
        this.mrzType = mrzType;
    }

}
