// Stand-in for the onboarding SDK's com.zenmeto.sdk.instructions.view.activities.InstructionsBaseActivity
// (not in the tree, not served): the base of the instructions screens. It shows the given fragment as its
// content, and on continue it moves the workflow to its next step.
package com.zenmeto.sdk.instructions.view.activities;

import androidx.fragment.app.Fragment;

import com.zenmeto.sdk.BaseActivity2;
import com.zenmeto.sdk.commons.entity.ObWorkflowError;
import com.zenmeto.sdk.exceptions.StepNotHandledException;
import com.zenmeto.sdk.exceptions.StepOutOfBoundsInWorkFlow;
import com.zenmeto.sdk.exceptions.StepsNotFoundException;
import com.zenmeto.sdk.exceptions.WorkFlowNotFoundException;
import com.zenmeto.sdk.instructions.Instructions;

public abstract class InstructionsBaseActivity extends BaseActivity2 implements Instructions.InstructionsCallback {

    protected void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }

    @Override
    public void onContinue() {
        try {
            next();
        } catch (StepsNotFoundException e) {
            handleException(e, ObWorkflowError.STEP_NOT_FOUND_EXCEPTION);
        } catch (WorkFlowNotFoundException e) {
            handleException(e, ObWorkflowError.WORKFLOW_NOT_FOUND);
        } catch (StepOutOfBoundsInWorkFlow e) {
            handleException(e, ObWorkflowError.STEP_OUT_OF_BOUNDS_IN_WORKFLOW);
        } catch (StepNotHandledException e) {
            handleException(e, ObWorkflowError.STEP_NOT_HANDLED_EXCEPTION);
        }
    }
}
