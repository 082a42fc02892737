package com.zenmeto.sdk.model;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenmeto.R;
import com.zenmeto.sdk.BaseActivity;
import com.zenmeto.sdk.activities.ManualActivity;
import com.zenmeto.sdk.capturer.entity.DocumentScanBuilder;
import com.zenmeto.sdk.exceptions.StepNotHandledException;
import com.zenmeto.sdk.facial.view.FaceDetectorActivity;
import com.zenmeto.sdk.facial.view.FaceRecognitionActivity;
import com.zenmeto.sdk.instructions.view.activities.FinishOBActivity;
import com.zenmeto.sdk.instructions.view.activities.ObDocFrontInstructionsActivity;
import com.zenmeto.sdk.instructions.view.activities.ObIdMRZInstructionsActivity;
import com.zenmeto.sdk.instructions.view.activities.ObPassportMRZInstructionsActivity;
import com.zenmeto.sdk.instructions.view.activities.ObSelfieInstructionsActivity;
import com.zenmeto.sdk.instructions.view.activities.ObVideoSelfieInstructionsActivity;
import com.zenmeto.sdk.instructions.view.activities.StartActivity;
import com.zenmeto.sdk.mrz_free.view.MrzReaderFreeActivity;
import com.zenmeto.sdk.nfc.view.activities.NFCIcaoActivity;

/**
 * One step of a workflow, identified by its code. Equality and hashing use only the code, so two
 * steps with the same code but different flags or preview state count as equal.
 */
public class Step {

    public static final int START_INSTRUCTIONS_CODE = 0;
    public static final int SELFIE_CODE = 1;
    public static final int DOC_FRONT_CODE = 2;
    public static final int DOC_BACK_CODE = 3;
    public static final int VIDEO_SELFIE_CODE = 5;
    public static final int MRZ_CODE = 6;
    public static final int NFC_CODE = 7;
    public static final int PASSPORT_CODE = 8;
    public static final int MANUAL_DATA_CODE = 10;
    public static final int DOC_FRONT_INSTRUCTIONS_CODE = 12;
    public static final int FINISH_INSTRUCTIONS_CODE = 13;
    public static final int MRZ_ID_INSTRUCTIONS_CODE  = 14;
    public static final int MRZ_PASSPORT_INSTRUCTIONS_CODE  = 15;
    public static final int SELFIE_INSTRUCTIONS_CODE  = 16;
    public static final int VIDEO_SELFIE_INSTRUCTIONS_CODE  = 17;
    /**
     * Shares the value 17 with VIDEO_SELFIE_INSTRUCTIONS_CODE, so a step built from it is handled
     * everywhere as the video selfie instructions screen.
     */
    @Deprecated
    public static final int FACIAL_INSTRUCTIONS_CODE  = 17;

    private static final String logTag = Step.class.getSimpleName();

    private int code;

    private boolean requiresAction = false;
    private boolean interactWithSaas = false;

    /**
     * Set to true after the first launch of the matching document step, so later launches of this
     * same object send isPreviewDocument=true. A new Step starts at false.
     */
    private boolean frontPreviewShown = false;
    private boolean backPreviewShown = false;

    /**
     * Constructors.
     *
     * @param code			step identifier.
     * @param requiresAction if true, the user will have to perform an action to continue.
     * @param interactWithSaas if true, the step will interact with SaaS.
     */
    public Step(int code, boolean requiresAction, boolean interactWithSaas) {
        this.code = code;
        this.requiresAction = requiresAction;
        this.interactWithSaas = interactWithSaas;
    }

    /**
     * Constructors.
     *
     * @param code			step identifier.
     * @param requiresAction if true, the user will have to perform an action to continue.
     */
    public Step(int code, boolean requiresAction) {
        // The two-argument form always marks the step as interacting with SaaS.
        this(code, requiresAction, true);
    }

    /**
     * Constructors.
     *
     * @param code step identifier.
     */
    public Step(int code) {
        // Leaves requiresAction and interactWithSaas false.
        this.code = code;
    }

    /**
     * Get step identifier.
     *
     * @return	the step identifier.
     */
    public int getCode() {
        return this.code;
    }

    /**
     * Set a step identifier.
     *
     * @param code step identifier.
     */
    public void setCode(int code) {
        // The code drives equals and hashCode, so changing it while the step sits in a hash-based
        // collection breaks lookups there.
        this.code = code;
    }

    /**
     * If true, the user will have to perform an action inside the step to continue.
     *
     * @return true if user interaction is required, false otherwise.
     */
    public boolean requiresAction() {
        return requiresAction;
    }

    /**
     * If true, the user will have to perform an action inside the step to continue.
     *
     * @param requiresAction true if user interaction is required, false otherwise
     */
    public void setRequiresAction(boolean requiresAction) {
        this.requiresAction = requiresAction;
    }

    /**
     * If true, the step will interact with SaaS.
     *
     * @return true if it will interact, false otherwise.
     */
    public boolean interactWithSaas() {
        return interactWithSaas;
    }

    /**
     * If true, the step will interact with SaaS.
     *
     * @param interactWithSaas true if it will interact, false otherwise
     */
    public void setInteractWithSaas(boolean interactWithSaas) {
        this.interactWithSaas = interactWithSaas;
    }

	@Override
	public boolean equals(Object o){
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		Step step = (Step) o;

		if (code != step.code) return false;

		return true;
	}

	@Override
	public int hashCode(){
		// Consistent with equals: both depend only on code.
		return code;
	}

    /**
     * Execute the step. It will start the associated activity with initial data set (if the step
     * requires it).
     *
     * @param callingActivity	activity on the top of the task that is being executed
     * @throws StepNotHandledException exception thrown if the step is not handled and cannot be executed
     */

    public void execute(BaseActivity callingActivity) throws StepNotHandledException {
        execute(callingActivity, null);
    }

    /**
     * Execute the step. It will start the associated activity with initial data set (if the step
     * requires it). The information contained inside the bundle if provided will be sent to that
     * activity (for those steps that allow it).
     *
     * @param callingActivity activity on the top of the task that is being executed
     * @param bundle information to send to the next activity (if the step receives parameters). If
     *                 {@code result=true} is provided, MRZ and NFCIcao are started for result
     * @throws StepNotHandledException exception thrown if the step is not handled and cannot be executed
     */
    public void execute(BaseActivity callingActivity, Bundle bundle) throws StepNotHandledException {

        // When the session has a start activity, captures that return a result start from it, so
        // the result comes back there. Other screens open from callingActivity. The cast fails if
        // the stored context is not a BaseActivity.
        BaseActivity ctx = callingActivity;
        if (Session.get().getStartActivityContext() != null) {
            ctx = (BaseActivity) Session.get().getStartActivityContext();
        }

        Intent intent;
        boolean result;

        switch (this.code) {
            case START_INSTRUCTIONS_CODE:
                intent = new Intent(callingActivity, StartActivity.class);
                // If initial instructions are disabled, the start activity is opened without animation.
                if (!Session.get().getWorkflow().isShowInitialInstructions()) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                }
                callingActivity.startActivity(intent);
                break;
            case SELFIE_CODE:
                intent = new Intent(callingActivity, FaceDetectorActivity.class);
                intent.putExtra("interactWithSaas", interactWithSaas);
                // Selfie and video selfie share request code 400, so a result handler cannot tell
                // them apart by code alone.
                ctx.startActivityForResult(intent, 400);
                break;
            case VIDEO_SELFIE_CODE:
                intent = new Intent(ctx, FaceRecognitionActivity.class);
                intent.putExtra("interactWithSaas", interactWithSaas);
                ctx.startActivityForResult(intent, 400);
                break;
            case MRZ_CODE:
                intent = new Intent(callingActivity, MrzReaderFreeActivity.class);
                intent.putExtra("interactWithSaas", interactWithSaas);
                result = false;
                if (bundle != null) {
                    // Only an explicit result=true switches to startActivityForResult; a missing
                    // key or false launches without a result. The whole bundle, result key
                    // included, is passed on as extras.
                    if (bundle.containsKey("result") && bundle.getBoolean("result")) {
                        result = true;
                    }
                    intent.putExtras(bundle);
                }
                if (result) {
                    // MRZ results come back with request code 1100.
                    callingActivity.startActivityForResult(intent, 1100);
                } else {
                    callingActivity.startActivity(intent);
                }
                break;
            case NFC_CODE:
                intent = new Intent(callingActivity, NFCIcaoActivity.class);
                intent.putExtra("interactWithSaas", interactWithSaas);
                result = false;
                if (bundle != null) {
                    if (bundle.containsKey("result") && bundle.getBoolean("result")) {
                        result = true;
                    }
                    intent.putExtras(bundle);
                }
                if (result) {
                    // NFC results come back with request code 1000; otherwise the same rules as
                    // the MRZ case apply.
                    callingActivity.startActivityForResult(intent, 1000);
                } else {
                    callingActivity.startActivity(intent);
                }
                break;
            case DOC_FRONT_CODE:
                // The request code given to the builder matches the one passed to
                // startActivityForResult: 500 for the front, 600 for the back. Keep both equal.
                intent = DocumentScanBuilder.getScanCardIntent(callingActivity,
                        500, Session.get().showTorch());
                intent.putExtra("interactWithSaas", interactWithSaas);
                intent.putExtra("isPreviewDocument", frontPreviewShown);
                ctx.startActivityForResult(intent, 500);
                // Flipped after the launch, so the first launch sends false and every later one
                // true.
                frontPreviewShown = true;
                break;
            case DOC_BACK_CODE:
                intent = DocumentScanBuilder.getScanCardIntent(callingActivity,
                        600, Session.get().showTorch());
                intent.putExtra("interactWithSaas", interactWithSaas);
                intent.putExtra("isPreviewDocument", backPreviewShown);
                ctx.startActivityForResult(intent, 600);
                backPreviewShown = true;
                break;
            case PASSPORT_CODE:
                intent = DocumentScanBuilder.getScanPassportIntent(callingActivity,
                        Session.get().showTorch());
                intent.putExtra("interactWithSaas", interactWithSaas);
                // Passport capture answers with request code 800.
                ctx.startActivityForResult(intent, 800);
                break;
            case MANUAL_DATA_CODE:
                intent = new Intent(callingActivity, ManualActivity.class);
                callingActivity.startActivity(intent);
                break;
            case DOC_FRONT_INSTRUCTIONS_CODE:
                intent = new Intent(callingActivity, ObDocFrontInstructionsActivity.class);
                callingActivity.startActivity(intent);
                break;
            case FINISH_INSTRUCTIONS_CODE:
                intent = new Intent(callingActivity, FinishOBActivity.class);
                callingActivity.startActivity(intent);
                break;
            case MRZ_ID_INSTRUCTIONS_CODE:
                intent = new Intent(callingActivity, ObIdMRZInstructionsActivity.class);
                callingActivity.startActivity(intent);
                break;
            case MRZ_PASSPORT_INSTRUCTIONS_CODE:
                intent = new Intent(callingActivity, ObPassportMRZInstructionsActivity.class);
                callingActivity.startActivity(intent);
                break;
            case SELFIE_INSTRUCTIONS_CODE:
                intent = new Intent(callingActivity, ObSelfieInstructionsActivity.class);
                callingActivity.startActivity(intent);
                break;
            case VIDEO_SELFIE_INSTRUCTIONS_CODE:
                intent = new Intent(callingActivity, ObVideoSelfieInstructionsActivity.class);
                callingActivity.startActivity(intent);
                break;
            default:
                // Any code not listed above throws rather than doing nothing.
                throw new StepNotHandledException(this.code);
        }

    }

    /**
     * Returns the hardcoded description for the steps than it is possible to do manual interaction.
     * Also includes instructions screen descriptions.
     *
     * @param context to access the resources to get the string from.
     * @return	a default description of the step
     * @throws StepNotHandledException if the step code doesn't exist this will be thrown.
     */
    public String getStepDescription(Context context) throws StepNotHandledException {
        // MANUAL_DATA_CODE, MRZ_ID_INSTRUCTIONS_CODE and MRZ_PASSPORT_INSTRUCTIONS_CODE have no
        // case and throw here, even though fromCode accepts them. MRZ and NFC return the same
        // text.
        switch (this.code) {
            case START_INSTRUCTIONS_CODE:
            case VIDEO_SELFIE_INSTRUCTIONS_CODE:
            case DOC_FRONT_INSTRUCTIONS_CODE:
            case FINISH_INSTRUCTIONS_CODE:
            case SELFIE_INSTRUCTIONS_CODE:
            case PASSPORT_CODE:
            case VIDEO_SELFIE_CODE:
                // These codes return a shared not-handled message instead of throwing.
                return context.getString(R.string.zenmeto_step_desc_not_handled);
            case SELFIE_CODE:
                return context.getString(R.string.zenmeto_facial_scan_step_desc);
            case DOC_BACK_CODE:
                return context.getString(R.string.zenmeto_doc_back_scan_step_desc);
            case DOC_FRONT_CODE:
                return context.getString(R.string.zenmeto_doc_front_scan_step_desc);
            case MRZ_CODE:
            case NFC_CODE:
                return context.getString(R.string.zenmeto_nfc_instructions_reader);
		default:
			throw new StepNotHandledException(this.code);
        }
    }

    /**
     * Initialize step from its code. Requires action is by default false.
     *
     * @param stepCode		the identifier of the step.
     * @return	the new step.
     * @throws StepNotHandledException if the step can not be initialized with that code.
     */
    public static Step fromCode(int stepCode) throws StepNotHandledException {

        // Accepts the same codes as execute(). The step gets requiresAction and interactWithSaas
        // both false, unlike the two-argument form.
        switch (stepCode) {
            case START_INSTRUCTIONS_CODE:
            case SELFIE_CODE:
            case DOC_BACK_CODE:
            case VIDEO_SELFIE_CODE:
            case MRZ_CODE:
            case NFC_CODE:
            case DOC_FRONT_CODE:
            case PASSPORT_CODE:
            case MANUAL_DATA_CODE:
            case DOC_FRONT_INSTRUCTIONS_CODE:
            case FINISH_INSTRUCTIONS_CODE:
            case MRZ_ID_INSTRUCTIONS_CODE:
            case MRZ_PASSPORT_INSTRUCTIONS_CODE:
            case SELFIE_INSTRUCTIONS_CODE:
            case VIDEO_SELFIE_INSTRUCTIONS_CODE:
                return new Step(stepCode);
		default:
			throw new StepNotHandledException(stepCode);
        }

    }

    /**
     * Initialize a step from code and action required.
     *
     * @param stepCode			the identifier of the step.
     * @param requiresAction	true if the step requires user interaction, false otherwise.
     * @return	the new step.
     * @throws StepNotHandledException if the step can not be initialized with that code.
     */
    public static Step fromCode(int stepCode, boolean requiresAction) throws StepNotHandledException {

        // Same accepted codes as fromCode(int), but the step gets interactWithSaas true through
        // the two-argument constructor.
        switch (stepCode) {
            case START_INSTRUCTIONS_CODE:
            case SELFIE_CODE:
            case DOC_BACK_CODE:
            case VIDEO_SELFIE_CODE:
            case MRZ_CODE:
            case NFC_CODE:
            case DOC_FRONT_CODE:
            case PASSPORT_CODE:
            case MANUAL_DATA_CODE:
            case DOC_FRONT_INSTRUCTIONS_CODE:
            case FINISH_INSTRUCTIONS_CODE:
            case MRZ_ID_INSTRUCTIONS_CODE:
            case MRZ_PASSPORT_INSTRUCTIONS_CODE:
            case SELFIE_INSTRUCTIONS_CODE:
            case VIDEO_SELFIE_INSTRUCTIONS_CODE:
                return new Step(stepCode, requiresAction);
        }

        // Unknown codes fall out of the switch and throw here.
        throw new StepNotHandledException(stepCode);

    }

}
