package com.zenmeto.sdk.model;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.Log;

import com.zenmeto.R;
import com.zenmeto.sdk.BaseActivity;
import com.zenmeto.sdk.bam.entity.enums.ObBamComponent;
import com.zenmeto.sdk.bam.entity.enums.ObEvents;
import com.zenmeto.sdk.bam.presenter.BAM;
import com.zenmeto.sdk.capturer.entity.DeviceRequirements;
import com.zenmeto.sdk.capturer.entity.mrz.MRZTypes;
import com.zenmeto.sdk.commons.entity.ObWorkflowError;
import com.zenmeto.sdk.exceptions.HeadOfStepsListReached;
import com.zenmeto.sdk.exceptions.StepNotHandledException;
import com.zenmeto.sdk.exceptions.StepOutOfBoundsInWorkFlow;
import com.zenmeto.sdk.exceptions.StepsNotFoundException;
import com.zenmeto.sdk.exceptions.WorkFlowNotStartedException;
import com.zenmeto.sdk.exceptions.WorkflowInvalidException;
import com.zenmeto.sdk.listeners.ObWorkflowListener;
import com.zenmeto.sdk.listeners.WorkflowListener;
import com.zenmeto.sdk.logger.AppLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * This class handles the different workflows in the assistant.
 */
public class Workflow {

    /**
     * The TAG.
     */
    private static final String TAG = "Workflow";

    /**
     * If the steps are to be send after done or at the end of the assistant.
     */
    @Deprecated
    private boolean sendAfterStep = false;

    /**
     * If the selfie is needed or not.
     */
    private boolean selfie = false;

    /**
     * If docs are needed or not.
     */
    private boolean docs = false;

    /**
     * If any videoselfie is needed.
     */
    private boolean video = false;

    /**
     * If any signature is needed.
     */
    private boolean signature = false;

    /**
     * If the nfc reading of the document is needed.
     */
    private boolean nfc = false;

    /**
     * If the passport is needed.
     */
    private boolean passport = false;

    /**
     * If the manual data capture is needed.
     */
    private boolean manual = false;

    /**
     * If the initial instructions will be visible to the final user.
     */
    private boolean showInitialInstructions = true;

    /**
     * If the final instructions will be visible to the final user.
     */
    private boolean showFinalInstructions = true;

    /**
     * The Steps await on this assistant worflow.
     */
    private List<Step> steps = null;

    /**
     * The Step index.
     */
    private int stepIndex = -1;

    /**
     * The Starter context.
     */
    private Context starterContext;

    /**
     * Instantiates a new Workflow.
     */
    public Workflow() {
        // With every flag false the list holds at most codes 0 and 13.
        buildSteps();
    }

    /**
     * Instantiates a new Workflow.
     *
     * @param sendAfterStep         the send after step
     * @param selfie                the selfie
     * @param docs                  the docs
     * @param video                 the video
     * @param signature             the signature
     * @param showInitialInstructions (configure what screens will be shown)
     * @param showFinalInstructions   (configure what screens will be shown)
     */
    @Deprecated
    public Workflow(boolean sendAfterStep,
                    boolean selfie,
                    boolean docs,
                    boolean video,
                    boolean signature,
                    boolean showInitialInstructions,
                    boolean showFinalInstructions) {
        this.sendAfterStep = sendAfterStep;
        this.selfie = selfie;
        this.docs = docs;
        this.video = video;
        this.signature = signature;
        this.showInitialInstructions = showInitialInstructions;
        this.showFinalInstructions = showFinalInstructions;
        // Steps are built once, after all flags are assigned. Flag setters called later do not
        // rebuild the list.
        buildSteps();
    }

    /**
     * Instantiates a new Workflow.
     *
     * @param sendAfterStep         the send after step
     * @param selfie                the selfie
     * @param docs                  the docs
     * @param video                 the video
     * @param nfc                   the nfc
     * @param passport              the passport
     * @param showInitialInstructions (configure what screens will be shown)
     * @param showFinalInstructions   (configure what screens will be shown)
     */
    public Workflow(boolean sendAfterStep,
                    boolean selfie,
                    boolean docs,
                    boolean video,
                    boolean nfc,
                    boolean passport,
                    boolean showInitialInstructions,
                    boolean showFinalInstructions) {
        this.sendAfterStep = sendAfterStep;
        this.selfie = selfie;
        this.docs = docs;
        this.video = video;
        this.nfc = nfc;
        this.passport = passport;
        this.showInitialInstructions = showInitialInstructions;
        this.showFinalInstructions = showFinalInstructions;
        buildSteps();
    }

    /**
     * Instantiates a new Workflow.
     *
     * @param sendAfterStep         the send after step
     * @param selfie                the selfie
     * @param docs                  the docs
     * @param video                 the video
     * @param nfc                   the nfc
     * @param passport              the passport
     * @param manual                the manual
     * @param showInitialInstructions (configure what screens will be shown)
     * @param showFinalInstructions   (configure what screens will be shown)
     */
    public Workflow(boolean sendAfterStep,
                    boolean selfie,
                    boolean docs,
                    boolean video,
                    boolean nfc,
                    boolean passport,
                    boolean manual,
                    boolean showInitialInstructions,
                    boolean showFinalInstructions) {
        this.sendAfterStep = sendAfterStep;
        this.selfie = selfie;
        this.docs = docs;
        this.video = video;
        this.nfc = nfc;
        this.passport = passport;
        this.manual = manual;
        this.showInitialInstructions = showInitialInstructions;
        this.showFinalInstructions = showFinalInstructions;
        buildSteps();
    }

    @Deprecated
    public boolean sendAfterStep() {
        return sendAfterStep;
    }

    @Deprecated
    public void setSendAfterStep(boolean sendAfterStep) {
        this.sendAfterStep = sendAfterStep;
    }

    public boolean hasSelfie() {
        return selfie;
    }

    public boolean hasDocs() {
        return docs;
    }

    public boolean hasPassport() {
        return passport;
    }

    public boolean hasVideo() {
        return video;
    }

    public boolean hasSignature() {
        return signature;
    }

    public boolean hasNfc() {
        return nfc;
    }

    public boolean hasManual(){
        return manual;
    }

    public boolean isShowInitialInstructions() {
        return showInitialInstructions;
    }

    public void setShowInitialInstructions(boolean showInitialInstructions) {
        this.showInitialInstructions = showInitialInstructions;
    }

    public boolean isShowFinalInstructions() {
        return showFinalInstructions;
    }

    /**
     * Steps are not rebuilt here, so the code 13 step keeps whatever presence it had at
     * construction.
     */
    public void setShowFinalInstructions(boolean showFinalInstructions) {
        this.showFinalInstructions = showFinalInstructions;
    }

    /**
     * Gets steps.
     *
     * @return the steps
     */
    public synchronized List<Step> getSteps() {
        return steps;
    }

    /**
     * Sets steps.
     *
     * @param steps the steps
     */
    public synchronized void setSteps(List<Step> steps) {
        this.steps = steps;
    }

    /**
     * Builds the steps than define this assistant worflow.
     */
    private synchronized void buildSteps() {
        steps = new ArrayList<>();

        // Passport, docs and manual are mutually exclusive: any two or more set throws
        // WorkflowInvalidException before any step is added. All three false is accepted.
        if((hasPassport() && hasDocs() && hasManual()) ||
                (hasPassport() && hasDocs()) ||
                (hasManual() && hasDocs()) ||
                (hasManual() && hasPassport())){
            throw new WorkflowInvalidException("Only one of passport, docs or manual can be true." );
        }

        // Each block below has its own catch, so a code that Step.fromCode rejects only logs and
        // skips the rest of that block. Steps added earlier in the same block stay in the list.
        try {
            // Code 0 is always requested first, whatever the flags.
            steps.add(Step.fromCode(0, true));
        } catch (StepNotHandledException e) {
            AppLogger.getInstance().d(TAG, "Step not recognized for docs");
        }

        try {
            if (hasPassport()) {
                steps.add(Step.fromCode(8, true));
                // The MRZ type written here and in the docs block is what the NFC block reads, so
                // these blocks must stay before it.
                Session.get().setMrzType(MRZTypes.TD3);
            }
        } catch (StepNotHandledException e) {
            AppLogger.getInstance().d(TAG, "Step not recognized for docs");
        }

        try {
            if (hasManual()) {
                steps.add(Step.fromCode(10, true));
            }
        } catch (StepNotHandledException e) {
            AppLogger.getInstance().d(TAG, "Step not recognized for docs");
        }

        try {
            if (hasDocs()) {
                // If code 2 or 3 is rejected, 12 is already in the list but the MRZ type is not
                // switched to TD1.
                steps.add(Step.fromCode(12, true));
                steps.add(Step.fromCode(2, true));
                steps.add(Step.fromCode(3, true));
                Session.get().setMrzType(MRZTypes.TD1);
            }
        } catch (StepNotHandledException e) {
            AppLogger.getInstance().d(TAG, "Step not recognized for docs");
        }

        try {
            if (hasNfc()) {
                // The NFC step variant depends on the MRZ type set above. With neither passport
                // nor docs, it follows whatever type the Session already holds, and neither 14 nor
                // 15 is added when that type is something else. Codes 6 and 7 are added in every
                // case.
                if (Session.get().getMrzType() == MRZTypes.TD1) {
                    steps.add(Step.fromCode(14, true));
                } else if (Session.get().getMrzType() == MRZTypes.TD3) {
                    steps.add(Step.fromCode(15, true));
                }
                steps.add(Step.fromCode(6, true));
                steps.add(Step.fromCode(7, true));
            }
        } catch (StepNotHandledException e) {
            AppLogger.getInstance().d(TAG, "Step not recognized for docs");
        }

        try {
            // Video only changes which pair is added when selfie is also set; video alone adds
            // nothing.
            if (hasSelfie() && hasVideo()) {
                steps.add(Step.fromCode(17, true));
                steps.add(Step.fromCode(5, true));
            } else if (hasSelfie()) {
                steps.add(Step.fromCode(16, true));
                steps.add(Step.fromCode(1, true));
            }
        } catch (StepNotHandledException e) {
            AppLogger.getInstance().d(TAG, "Step code: 1 not recognized for selfie");
        }

        try {
            // Code 13 closes the list only when final instructions are enabled at construction
            // time.
            if (isShowFinalInstructions()) {
                steps.add(Step.fromCode(13, true));
            }
        } catch (StepNotHandledException e) {
            AppLogger.getInstance().d(TAG, "Step code: 1 not recognized for selfie");
        }
    }

    /**
     * Starts the workflow.
     *
     * @param activity     the activity
     * @param customerName the customer name
     * @throws StepOutOfBoundsInWorkFlow the step out of bounds in work flow
     * @throws StepsNotFoundException    the steps not found exception
     * @throws StepNotHandledException   the step not handled exception
     * @throws WorkFlowNotStartedException the workflow not started exception
     */
    private synchronized void startWorkflow(BaseActivity activity, String customerName) throws
            StepOutOfBoundsInWorkFlow, StepsNotFoundException, StepNotHandledException, WorkFlowNotStartedException {
        BAM.getInstance(activity).start(ObBamComponent.SDK);
        Log.e("inetum", "internal 1");
        if (DeviceRequirements.areMet()) {
            Log.e("inetum", "internal 2");
            BAM.getInstance(activity).addEvent(ObEvents.TECHNICAL_REQUIREMENTS_EXCEEDED);
            Log.e("inetum", "internal 2.1");
            // Moves stepIndex forward from its current value to the next step that requires
            // action. A fresh workflow at -1 lands on the first such step; a reused one needs
            // resetStepIndex first.
            this.nextStep();
            Log.e("inetum", "internal 2.2");
            // The starter context must be set before execute, since the StepAdapter item builders
            // read it.
            this.setStarterContext(activity);
            Log.e("inetum", "internal 2.3");
            Session.get().setCustomerName(customerName);
            Log.e("inetum", "internal 2.4");
            this.getCurrentStep().execute(activity);
            Log.e("inetum", "internal 2.5");
        }else{
            Log.e("inetum", "internal 3");
            // On unmet requirements no step is advanced: whichever listeners are registered in the
            // Session are notified, and the BAM SDK component is finished.
            if (Session.get().getWorkflowListener() != null) {
                Log.e("inetum", "internal 4");
                Session.get().getWorkflowListener().onWorkFlowFinish(false);
            }
            Log.e("inetum", "internal 5");
            if(Session.get().getObWorkflowListener() != null) {
                Log.e("inetum", "internal 6");
                Session.get().getObWorkflowListener().onWorkFlowError(ObWorkflowError.INVALID_HARDWARE,  ObWorkflowError.INVALID_HARDWARE.description());
            }
            Log.e("inetum", "internal 7");
            BAM.getInstance(activity).addEvent(ObEvents.INVALID_HARDWARE);
            Log.e("inetum", "internal 8");
            BAM.getInstance(activity).finish(ObBamComponent.SDK);
            Log.e("inetum", "internal 9");
        }
    }

    /**
     * Starts the steps in the assistant, setting the curren step to the first and returning it.
     *
     * @param activity The Activity that wakes up the assistant.
     * @param listener the Listener for the assistant.
     * @throws StepOutOfBoundsInWorkFlow the step out of bounds in work flow
     * @throws StepsNotFoundException    the steps not found exception
     * @throws StepNotHandledException   the step not handled exception
     */
    @Deprecated
    public synchronized void wakeUpAssistant(BaseActivity activity, String customerName, WorkflowListener listener) throws StepOutOfBoundsInWorkFlow, StepsNotFoundException, StepNotHandledException {
        Log.e("inetum", "Upassistant 1");
        // Stored in the Session before starting because the failure path in startWorkflow reads
        // the listener from there.
        Session.get().setWorkflowListener(listener);
        Log.e("inetum", "Upassistant 2");
        try {
            Log.e("inetum", "Upassistant 3");
            this.startWorkflow(activity, customerName);
            Log.e("inetum", "Upassistant 4");
        } catch (WorkFlowNotStartedException e) {
            Log.e("inetum", "Upassistant 5");
            e.printStackTrace();
            Log.e("inetum", "Upassistant 6");
            listener.onWorkFlowFinish(false);
            Log.e("inetum", "Upassistant 7");
        }

    }

    /**
     * Starts the steps in the assistant, setting the curren step to the first and returning it.
     *
     * @param activity The Activity that wakes up the assistant.
     * @param listener the Listener for the assistant.
     * @throws StepOutOfBoundsInWorkFlow the step out of bounds in work flow
     * @throws StepsNotFoundException    the steps not found exception
     * @throws StepNotHandledException   the step not handled exception
     */
    public synchronized void wakeUpAssistant(BaseActivity activity, ObWorkflowListener listener) throws StepOutOfBoundsInWorkFlow, StepsNotFoundException, StepNotHandledException {
        Log.e("inetum", "assistant 1");
        // Stored in the Session before starting because the failure path in startWorkflow reads
        // the listener from there.
        Session.get().setObWorkflowListener(listener);
        Log.e("inetum", "assistant 2");
        try {
            Log.e("inetum", "assistant 3");
            // This entry point passes no customer name, so the Session receives null.
            this.startWorkflow(activity, null);
            Log.e("inetum", "assistant 4");
        } catch (WorkFlowNotStartedException e) {
            Log.e("inetum", "assistant 5");
            e.printStackTrace();
            Log.e("inetum", "assistant 6");
            listener.onWorkFlowError(ObWorkflowError.WORKFLOW_NOT_STARTED, ObWorkflowError.WORKFLOW_NOT_STARTED.description());
            Log.e("inetum", "assistant 7");
        }
    }

    /**
     * Resets the current step in the assistant workflow.
     */
    public synchronized void resetStepIndex() {
        // -1 means not started: getCurrentStep throws WorkFlowNotStartedException and the next
        // nextStep lands on the first action step.
        stepIndex = -1;
    }

    /**
     * Gets current step.
     *
     * @return the current step
     * @throws StepsNotFoundException      the steps not found exception
     * @throws WorkFlowNotStartedException the workflow not started exception
     */
    public synchronized Step getCurrentStep() throws StepsNotFoundException, WorkFlowNotStartedException, StepOutOfBoundsInWorkFlow {
        // Checks run in this order: an empty or null list, then not started, then an index past
        // the end (for example after nextStep ran off the tail).
        if (isStepListEmpty()) {
            throw new StepsNotFoundException();
        } else if (stepIndex < 0) {
            throw new WorkFlowNotStartedException();
        } else {
            try {
                return steps.get(stepIndex);
            } catch (IndexOutOfBoundsException e) {
                throw new StepOutOfBoundsInWorkFlow();
            }
        }
    }

    /**
     * Steps to the next step.
     *
     * @return the current step
     * @throws StepsNotFoundException    the steps not found exception
     * @throws StepOutOfBoundsInWorkFlow each time a step is initialized, it's code is checked, and if it's not handled a exception is thrown
     */
    public synchronized Step nextStep() throws StepsNotFoundException, StepOutOfBoundsInWorkFlow {
        if (isStepListEmpty()) {
            throw new StepsNotFoundException();
        } else {
            // Past the end, the index is clamped to steps.size(). The get then throws
            // StepOutOfBoundsInWorkFlow and stepIndex stays at size, not size + 1.
            int newStepIndex = stepIndex + 1;
            if (newStepIndex >= steps.size()) {
                newStepIndex = steps.size();
            }
            try {
                // stepIndex is updated before recursing, so a skipped step counts as passed for
                // isStepDone. Example: steps [A no action, B], index -1, gives index 0, skips A,
                // then index 1 and returns B.
                stepIndex = newStepIndex;

                return steps.get(newStepIndex).requiresAction() ? steps.get(stepIndex) : nextStep();
            } catch (IndexOutOfBoundsException e) {
                throw new StepOutOfBoundsInWorkFlow();
            }
        }
    }

    /**
     * Steps to the previous step.
     *
     * @return the current step
     * @throws StepsNotFoundException    the steps not found exception
     * @throws StepOutOfBoundsInWorkFlow each time a step is initialized, it's code is checked, and if it's not handled a exception is thrown
     */
    public synchronized Step previousStep() throws StepsNotFoundException, StepOutOfBoundsInWorkFlow, HeadOfStepsListReached {
        if (isStepListEmpty()) {
            throw new StepsNotFoundException();
        } else {
            int newStepIndex = stepIndex - 1;
            // Reaching the head throws HeadOfStepsListReached. If this happens inside a recursive
            // skip, stepIndex keeps the value already stored; for example, from 1 with step 0 not
            // requiring action, stepIndex ends at 0 and the exception is thrown.
            if (newStepIndex < 0) {
                throw new HeadOfStepsListReached();
            }
            try {
                stepIndex = newStepIndex;

                // Steps that do not require action are skipped backwards the same way nextStep
                // skips them forwards.
                return steps.get(newStepIndex).requiresAction() ? steps.get(stepIndex) : previousStep();
            } catch (IndexOutOfBoundsException e) {
                throw new StepOutOfBoundsInWorkFlow();
            }
        }
    }

    /**
     * Is the current assisntan on his las step
     *
     * @return true if it is the last, false if not
     */
    public synchronized boolean isCurrentLastStep() {
        // True when no later step requires action, including when stepIndex is at or past the end.
        // At -1 the whole list is scanned.
        for (int index = stepIndex + 1; index < steps.size(); index++) {
            if (steps.get(index).requiresAction()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Is the step done?
     *
     * @param stepCode the step code
     * @return the true if done, false otherwise
     */
    public synchronized boolean isStepDone(int stepCode) {
        // The lookup finds the first list entry equal to a Step built from the code alone.
        Step step = new Step(stepCode);

        int index = steps.indexOf(step);
        // Done means strictly before the current index; the current step is not done. Example:
        // stepIndex 3 makes index 2 done but not 3. Codes not in the list, or any code before
        // start at -1, give false.
        return (index >= 0) && (stepIndex > index);
    }

    /**
     * Requires the starter context, which startWorkflow sets. Item codes reuse the workflow step
     * codes, so the lists built here match getStepsDone.
     */
    public List<com.zenmeto.sdk.instructions.view.step.StepAdapter.Step> getStepsOnStartUp() {
        TypedArray attributesSelfie = getStarterContext().getTheme().obtainStyledAttributes(R.style.AppTheme_Onboarding, new int[]{R.attr.iconSelfieImage});
        TypedArray attributesDocFront = getStarterContext().getTheme().obtainStyledAttributes(R.style.AppTheme_Onboarding, new int[]{R.attr.iconDocumentFront});
        TypedArray attributesDocBack = getStarterContext().getTheme().obtainStyledAttributes(R.style.AppTheme_Onboarding, new int[]{R.attr.iconDocumentBack});

        com.zenmeto.sdk.instructions.view.step.StepAdapter.Step selfieUser = new com.zenmeto.sdk.instructions.view.step.StepAdapter.Step(1, attributesSelfie.getResourceId(0, 0), R.string.zenmeto_selfie_step_row);

        com.zenmeto.sdk.instructions.view.step.StepAdapter.Step selfieUserNoRow = new com.zenmeto.sdk.instructions.view.step.StepAdapter.Step(5, attributesSelfie.getResourceId(0, 0), R.string.zenmeto_step_your_face);

        com.zenmeto.sdk.instructions.view.step.StepAdapter.Step nfcDoc = new com.zenmeto.sdk.instructions.view.step.StepAdapter.Step(7, R.drawable.ic_nfc, R.string.zenmeto_nfc_step);

        com.zenmeto.sdk.instructions.view.step.StepAdapter.Step frontDoc = new com.zenmeto.sdk.instructions.view.step.StepAdapter.Step(2, attributesDocFront.getResourceId(0, 0), R.string.zenmeto_id_front);
        com.zenmeto.sdk.instructions.view.step.StepAdapter.Step backDoc = new com.zenmeto.sdk.instructions.view.step.StepAdapter.Step(3, attributesDocBack.getResourceId(0, 0), R.string.zenmeto_id_back);
        com.zenmeto.sdk.instructions.view.step.StepAdapter.Step manualData = new com.zenmeto.sdk.instructions.view.step.StepAdapter.Step(10, R.drawable.ic_keyboard, R.string.zenmeto_manual_data);
        com.zenmeto.sdk.instructions.view.step.StepAdapter.Step passportDoc = new com.zenmeto.sdk.instructions.view.step.StepAdapter.Step(8, R.drawable.ic_passport, R.string.zenmeto_id_passport);

        List<com.zenmeto.sdk.instructions.view.step.StepAdapter.Step> steps = new ArrayList<>();

        attributesSelfie.recycle();
        attributesDocFront.recycle();
        attributesDocBack.recycle();

        if (this.hasDocs()) {
            steps.add(frontDoc);
            steps.add(backDoc);
        }

        if (this.hasPassport()){
            steps.add(passportDoc);
        }

        if(this.hasManual()){
            steps.add(manualData);
        }

        if (this.hasNfc()) {
            steps.add(nfcDoc);
        }

        // Selfie without video lists code 1 with the row text; with video it lists code 5 with the
        // face text.
        if (this.hasSelfie() && !this.hasVideo()) {
            steps.add(selfieUser);
        }

        if (this.hasSelfie() && this.hasVideo()) {
            steps.add(selfieUserNoRow);
        }

        return steps;
    }

    /**
     * Lists items for passed steps in workflow order. Only the codes in stepCodesAllowed appear,
     * so instruction and helper steps such as 0, 12, 13, 14 and 15 are left out. Before start the
     * result is empty.
     */
    public List<com.zenmeto.sdk.instructions.view.step.StepAdapter.Step> getStepsDone() throws StepOutOfBoundsInWorkFlow, WorkFlowNotStartedException, StepsNotFoundException, StepNotHandledException {
        List<com.zenmeto.sdk.instructions.view.step.StepAdapter.Step> steps = new ArrayList<>();
        ArrayList<Integer> stepCodesAllowed = new ArrayList<Integer>() {{
            add(2);
            add(3);
            add(8);
            add(10);
            add(7);
            add(1);
            add(5);
        }};

        TypedArray attributesSelfie = this.starterContext.getTheme().obtainStyledAttributes(R.style.AppTheme_Onboarding, new int[]{R.attr.iconSelfieImage});
        TypedArray attributesDocFront = getStarterContext().getTheme().obtainStyledAttributes(R.style.AppTheme_Onboarding, new int[]{R.attr.iconDocumentFront});
        TypedArray attributesDocBack = getStarterContext().getTheme().obtainStyledAttributes(R.style.AppTheme_Onboarding, new int[]{R.attr.iconDocumentBack});

        com.zenmeto.sdk.instructions.view.step.StepAdapter.Step selfieUserNoRow = new com.zenmeto.sdk.instructions.view.step.StepAdapter.Step(5, attributesSelfie.getResourceId(0, 0), R.string.zenmeto_step_your_face);
        com.zenmeto.sdk.instructions.view.step.StepAdapter.Step nfcDoc = new com.zenmeto.sdk.instructions.view.step.StepAdapter.Step(7, R.drawable.ic_nfc, R.string.zenmeto_nfc_step);

        com.zenmeto.sdk.instructions.view.step.StepAdapter.Step selfieUser = new com.zenmeto.sdk.instructions.view.step.StepAdapter.Step(1, attributesSelfie.getResourceId(0, 0), R.string.zenmeto_selfie_step_row);
        com.zenmeto.sdk.instructions.view.step.StepAdapter.Step frontDoc = new com.zenmeto.sdk.instructions.view.step.StepAdapter.Step(2, attributesDocFront.getResourceId(0, 0), R.string.zenmeto_id_front);
        com.zenmeto.sdk.instructions.view.step.StepAdapter.Step backDoc = new com.zenmeto.sdk.instructions.view.step.StepAdapter.Step(3, attributesDocBack.getResourceId(0, 0), R.string.zenmeto_id_back);
        com.zenmeto.sdk.instructions.view.step.StepAdapter.Step manualData = new com.zenmeto.sdk.instructions.view.step.StepAdapter.Step(10, R.drawable.ic_keyboard, R.string.zenmeto_manual_data);
        com.zenmeto.sdk.instructions.view.step.StepAdapter.Step passportDoc = new com.zenmeto.sdk.instructions.view.step.StepAdapter.Step(8, R.drawable.ic_passport, R.string.zenmeto_id_passport);

        attributesSelfie.recycle();
        attributesDocFront.recycle();
        attributesDocBack.recycle();

        for (Step currentStep :
                this.steps) {
            // The default branch can only be reached if stepCodesAllowed holds a code that the
            // switch does not.
            if (this.isStepDone(currentStep.getCode()) && stepCodesAllowed.contains(currentStep.getCode())) {
                switch (currentStep.getCode()) {
                    case 2:
                        steps.add(frontDoc);
                        break;

                    case 3:
                        steps.add(backDoc);
                        break;

                    case 8:
                        steps.add(passportDoc);
                        break;

                    case 10:
                        steps.add(manualData);
                        break;

                    case 7:
                        steps.add(nfcDoc);
                        break;

                    case 1:
                        steps.add(selfieUser);
                        break;

                    case 5:
                        steps.add(selfieUserNoRow);
                        break;

                    default:
                        throw new StepNotHandledException(currentStep.getCode());
                }
            }
        }

        return steps;
    }

    /**
     * The result depends only on the current step code, not on the flags. Any code other than 1,
     * 2, 3, 5 or 10 throws StepNotHandledException, as do the exceptions from getCurrentStep.
     */
    public List<com.zenmeto.sdk.instructions.view.step.StepAdapter.Step> getStepsTodo() throws StepOutOfBoundsInWorkFlow, WorkFlowNotStartedException, StepsNotFoundException, StepNotHandledException {
        int currentCode = this.getCurrentStep().getCode();
        List<com.zenmeto.sdk.instructions.view.step.StepAdapter.Step> steps = new ArrayList<>();

        TypedArray attributesSelfie = this.starterContext.getTheme().obtainStyledAttributes(R.style.AppTheme_Onboarding, new int[]{R.attr.iconSelfieImage});
        TypedArray attributesDocFront = this.starterContext.getTheme().obtainStyledAttributes(R.style.AppTheme_Onboarding, new int[]{R.attr.iconDocumentFront});
        TypedArray attributesDocBack = this.getStarterContext().getTheme().obtainStyledAttributes(R.style.AppTheme_Onboarding, new int[]{R.attr.iconDocumentBack});

        // This face item carries code 1, unlike the code 5 face item built in the other lists.
        com.zenmeto.sdk.instructions.view.step.StepAdapter.Step selfieUserNoRow = new com.zenmeto.sdk.instructions.view.step.StepAdapter.Step(1, attributesSelfie.getResourceId(0, 0), R.string.zenmeto_step_your_face);

        com.zenmeto.sdk.instructions.view.step.StepAdapter.Step frontDoc = new com.zenmeto.sdk.instructions.view.step.StepAdapter.Step(2, attributesDocFront.getResourceId(0, 0), R.string.zenmeto_id_front);
        com.zenmeto.sdk.instructions.view.step.StepAdapter.Step backDoc = new com.zenmeto.sdk.instructions.view.step.StepAdapter.Step(3, attributesDocBack.getResourceId(0, 0), R.string.zenmeto_id_back);
        com.zenmeto.sdk.instructions.view.step.StepAdapter.Step manualData = new com.zenmeto.sdk.instructions.view.step.StepAdapter.Step(10, R.drawable.ic_keyboard, R.string.zenmeto_manual_data);

        attributesSelfie.recycle();
        attributesDocFront.recycle();
        attributesDocBack.recycle();

        switch (currentCode) {
            case 2:
                steps.add(backDoc);
                steps.add(selfieUserNoRow);
                break;

            case 3:
                steps.add(selfieUserNoRow);
                break;

            case 1:
                break;

            case 5:
                break;

            case 10:
                steps.add(manualData);
                break;

            default:
                throw new StepNotHandledException(currentCode);
        }

        return steps;
    }

    /**
     * Only codes 1, 2, 3, 5 and 10 map to an item. Every other current code throws
     * StepNotHandledException.
     */
    public com.zenmeto.sdk.instructions.view.step.StepAdapter.Step getCurrentStepAsItemHolder() throws StepOutOfBoundsInWorkFlow, WorkFlowNotStartedException, StepsNotFoundException, StepNotHandledException {
        int currentCode = this.getCurrentStep().getCode();

        TypedArray attributesSelfie = this.starterContext.getTheme().obtainStyledAttributes(R.style.AppTheme_Onboarding, new int[]{R.attr.iconSelfieImage});
        TypedArray attributesDocFront = this.starterContext.getTheme().obtainStyledAttributes(R.style.AppTheme_Onboarding, new int[]{R.attr.iconDocumentFront});
        TypedArray attributesDocBack = this.getStarterContext().getTheme().obtainStyledAttributes(R.style.AppTheme_Onboarding, new int[]{R.attr.iconDocumentBack});

        com.zenmeto.sdk.instructions.view.step.StepAdapter.Step step;

        switch (currentCode) {
            case 2:
                step = new com.zenmeto.sdk.instructions.view.step.StepAdapter.Step(2, attributesDocFront.getResourceId(0, 0), R.string.zenmeto_id_front);
                break;

            case 3:
                step = new com.zenmeto.sdk.instructions.view.step.StepAdapter.Step(3, attributesDocBack.getResourceId(0, 0), R.string.zenmeto_id_back);
                break;

            case 10:
                step = new com.zenmeto.sdk.instructions.view.step.StepAdapter.Step(10, R.drawable.ic_keyboard, R.string.zenmeto_manual_data);
                break;

            case 1:
                step = new com.zenmeto.sdk.instructions.view.step.StepAdapter.Step(1, attributesSelfie.getResourceId(0, 0), R.string.zenmeto_step_your_face);
                break;

            case 5:
                // Code 5 yields the same item as code 1, including code 1 itself.
                step = new com.zenmeto.sdk.instructions.view.step.StepAdapter.Step(1, attributesSelfie.getResourceId(0, 0), R.string.zenmeto_step_your_face);
                break;

            default:
                attributesSelfie.recycle();
                attributesDocFront.recycle();
                attributesDocBack.recycle();
                throw new StepNotHandledException(currentCode);
        }

        attributesSelfie.recycle();
        attributesDocFront.recycle();
        attributesDocBack.recycle();
        return step;
    }

    /**
     * Checks if the steps assisstant list is empty or not.
     *
     * @return true if empty
     */
    private boolean isStepListEmpty() {
        // A null list counts as empty, since setSteps can store null.
        return (steps == null) || steps.isEmpty();
    }

    /**
     * Gets context that starts the ASsitant. If returns null, means no context.
     *
     * @return Context
     */
    public Context getStarterContext() {
        return starterContext;
    }

    /**
     * Sets the starter context.
     *
     * @param starterContext the starter context
     */
    public void setStarterContext(Context starterContext) {
        this.starterContext = starterContext;
    }
}
