/*
 * Collects a document number and two dates typed by the user, then moves the shared Session
 * workflow forward and runs the next step with those values in a Bundle. onCreate inflates the
 * layout, starts tracking for the manual screen and wires the click listeners. A continue click
 * copies the three fields and calls executeCurrent. A click on either date field opens a
 * DatePickerLauncher built with that field's view id. Workflow exceptions go to handleException
 * with a matching error type, and the activity finishes only after the next step runs without
 * throwing.
 */
package com.zenmeto.sdk.activities;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.zenmeto.R;
import com.zenmeto.sdk.BaseActivity2;
import com.zenmeto.sdk.bam.entity.enums.ObBamButton;
import com.zenmeto.sdk.bam.entity.enums.ObEvents;
import com.zenmeto.sdk.bam.entity.enums.ObScreen;
import com.zenmeto.sdk.commons.entity.ObWorkflowError;
import com.zenmeto.sdk.commons.view.DatePickerLauncher;
import com.zenmeto.sdk.commons.view.ObButton;
import com.zenmeto.sdk.exceptions.StepNotHandledException;
import com.zenmeto.sdk.exceptions.StepOutOfBoundsInWorkFlow;
import com.zenmeto.sdk.exceptions.StepsNotFoundException;
import com.zenmeto.sdk.exceptions.WorkFlowNotFoundException;
import com.zenmeto.sdk.exceptions.WorkFlowNotStartedException;
import com.zenmeto.sdk.model.Session;

/**
 * Screen where the document number, birth date and expiry date are entered by hand
 * before moving to the next workflow step.
 */
public class ManualActivity extends BaseActivity2 implements View.OnClickListener {

	private static final String TAG = "ManualActivity";

	private ObButton continueButton;
	private EditText documentNumberInput;
	private EditText bornDateInput;
	private EditText expiryDateInput;
	/**
	 * These start as empty strings so executeCurrent can call trim() on them even if it runs
	 * before submitManualData has copied the inputs.
	 */
	private String documentNumber = "";
	private String bornDate = "";
	private String expiryDate = "";

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_manual_data);
		ScreenTracker.start(ObScreen.MANUAL);
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
        // Every click first clears focus from the document-number field and hides the soft
        // keyboard, before the date picker opens or the screen moves on.
        documentNumberInput.clearFocus();
        hideKeyboard();
		if (id == R.id.bt_continue) {
			ScreenTracker.addEvent(ObEvents.BUTTON_CLICK, ObBamButton.MANUAL_CONTINUE_BUTTON.type());
			submitManualData();
		} else if (id == R.id.et_born_date || view.getId() == R.id.et_expired_date) {
			new DatePickerLauncher(this, id).launch();
		}
	}

	/**
	 * Only the continue button and the two date fields use this activity as their click listener,
	 * so typing in the document-number field never reaches onClick.
	 */
	private void initViews() {
		continueButton = findViewById(R.id.bt_continue);
		continueButton.setOnClickListener(this);
		documentNumberInput = findViewById(R.id.et_document_number);
		bornDateInput = findViewById(R.id.et_born_date);
		expiryDateInput = findViewById(R.id.et_expired_date);
		expiryDateInput.setOnClickListener(this);
		bornDateInput.setOnClickListener(this);
	}

	private void hideKeyboard(){
		InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
		View focused = getCurrentFocus();
		// The window token comes from the focused view, so hiding needs an input method that is
		// accepting text and a focused view; otherwise nothing happens.
		if(imm != null && imm.isAcceptingText() && focused != null){
			imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
		}
	}

	/**
	 * Copies the current text of the three inputs into the string fields that executeCurrent
	 * reads.
	 */
	public void submitManualData() {
		documentNumber = documentNumberInput.getText().toString();
		bornDate = bornDateInput.getText().toString();
		expiryDate = expiryDateInput.getText().toString();
		executeCurrent();
	}

	@Override
	public void executeCurrent() {
		// Each value is trimmed before it is stored, so " 12AB " is passed on as "12AB".
		final Bundle data = new Bundle();
		data.putString("documentNumber", documentNumber.trim());
		data.putString("dateOfExpiry", expiryDate.trim());
		data.putString("dateOfBirth", bornDate.trim());
		// Tracking for this screen ends before the workflow calls, so it also ends when one of
		// them throws.
		ScreenTracker.finish(ObScreen.MANUAL);
		try {
			// The workflow moves forward first, so getCurrentStepInWorkflow returns the following
			// step, and that step receives the bundle.
			Session.get().stepForwardInWorkFlow();
			Session.get().getCurrentStepInWorkflow().execute(ManualActivity.this, data);
			// finish is reached only when both workflow calls succeed; after a caught exception
			// the activity stays open.
			this.finish();
		} catch (StepNotHandledException e) {
			handleException(e, ObWorkflowError.STEP_NOT_HANDLED_EXCEPTION);
		} catch (StepOutOfBoundsInWorkFlow stepOutOfBoundsInWorkFlow) {
			handleException(stepOutOfBoundsInWorkFlow, ObWorkflowError.STEP_OUT_OF_BOUNDS_IN_WORKFLOW);
		} catch (WorkFlowNotStartedException e) {
			handleException(e, ObWorkflowError.WORKFLOW_NOT_STARTED);
		} catch (StepsNotFoundException e) {
			handleException(e, ObWorkflowError.STEP_NOT_FOUND_EXCEPTION);
		} catch (WorkFlowNotFoundException e) {
			handleException(e, ObWorkflowError.WORKFLOW_NOT_FOUND);
		}
	}

	@Override
	public void handleException(Exception exception, ObWorkflowError errorType) {
		super.handleException(exception, errorType);
	}
}
