/*
 * Closing screen of the flow: lists the workflow's startup steps, notifies the events listener
 * that it opened, and when the finish button is pressed closes the SDK activities and reports the
 * result through the workflow callback. Analytics tracking for the screen begins in onCreate and
 * ends on each path that leaves it: the missing-workflow case and the finish click. Back
 * navigation does nothing here, and the on-screen back button is hidden to match.
 */
package com.zenmeto.sdk.instructions.view.activities;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmeto.R;
import com.zenmeto.sdk.BaseActivity2;
import com.zenmeto.sdk.bam.entity.enums.ObBamButton;
import com.zenmeto.sdk.bam.entity.enums.ObEvents;
import com.zenmeto.sdk.bam.entity.enums.ObScreen;
import com.zenmeto.sdk.commons.entity.ObWorkflowError;
import com.zenmeto.sdk.commons.view.ObButton;
import com.zenmeto.sdk.exceptions.ObEventsListenerNotInstancedException;
import com.zenmeto.sdk.instructions.view.a.StepsAdapter;
import com.zenmeto.sdk.instructions.view.step.StepAdapter;
import com.zenmeto.sdk.logger.AppLogger;
import com.zenmeto.sdk.model.Session;

import java.util.List;

public class FinishOBActivity extends BaseActivity2 implements View.OnClickListener {

    private static final String TAG = FinishOBActivity.class.getSimpleName();

    private ObButton finishButton;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish_ob);

        // Paired with BamTracker.finish on each exit path below.
        BamTracker.start(ObScreen.FINAL_INSTRUCTIONS);

        finishButton = findViewById(R.id.bt_finish);
        finishButton.setOnClickListener(this);

        final RecyclerView stepsContainer = findViewById(R.id.steps_guide);
        // If the layout has no steps_guide view, the workflow check is skipped entirely and the
        // screen just shows its button.
        if (stepsContainer != null) {

            // Without a workflow the SDK screens are closed and an error result is reported at
            // once; onCreate still continues to the listener call and button setup afterward.
            if (Session.get().getWorkflow() == null) {
                finishSDKActivities();
                invokeWorkflowCallback(false, ObWorkflowError.WORKFLOW_NOT_FOUND, ObWorkflowError.WORKFLOW_NOT_FOUND.description());
                BamTracker.finish(ObScreen.FINAL_INSTRUCTIONS);
            } else {
                // Each step returned by the workflow becomes a row in the vertical list.
                final List<StepAdapter.Step> steps = Session.get().getWorkflow().getStepsOnStartUp();
                final StepsAdapter guideAdapter = new StepsAdapter(steps);

                final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                stepsContainer.setLayoutManager(layoutManager);
                stepsContainer.setAdapter(guideAdapter);
            }

        }

        // A missing listener is only logged, so the screen still works when the host app
        // registered none.
        try {
            Session.get().getObEventsListener().processFinishOpen();
        } catch (ObEventsListenerNotInstancedException e) {
            AppLogger.getInstance().debug(TAG, e.toString());
        }
        // Hidden because onBackPressed below swallows back presses, so a visible back arrow would
        // do nothing.
        findViewById(R.id.iv_back_button).setVisibility(View.GONE);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the system back action neither closes this screen nor goes back
        // in the flow.
        AppLogger.getInstance().info(TAG, "back()");
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();

        try {
            if (id == R.id.bt_finish) {
                try {
                    // onProcessFinish runs before processFinishOpen; if the listener is missing
                    // the first call throws and neither runs.
                    Session.get().getObEventsListener().onProcessFinish();
                    Session.get().getObEventsListener().processFinishOpen();
                } catch (ObEventsListenerNotInstancedException e) {
                    AppLogger.getInstance().debug(TAG, e.toString());
                }
                BamTracker.addEvent(ObEvents.BUTTON_CLICK, ObBamButton.END_PROCESS_BUTTON.type());
                // An exception from closing the activities or from the success callback is turned
                // into a failure callback with UNKNOWN_ERROR_ON_FINISH_SDK.
                try {
                    finishSDKActivities();
                    invokeWorkflowCallback(true, null, null);
                } catch (Exception e) {
                    invokeWorkflowCallback(false, ObWorkflowError.UNKNOWN_ERROR_ON_FINISH_SDK, ObWorkflowError.UNKNOWN_ERROR_ON_FINISH_SDK.description());
                    e.printStackTrace();
                    AppLogger.getInstance().debug(TAG, "Hubo un error al finalizar el flujo del SDK");
                }
                // Tracking ends whether the finish succeeded or failed.
                BamTracker.finish(ObScreen.FINAL_INSTRUCTIONS);
            }

        } catch (ClassCastException | NullPointerException e) {
            // Cast and null errors anywhere in the click handling are logged, so a click never
            // crashes the screen.
            AppLogger.getInstance().debug(TAG, e.toString());
        }
    }
}
