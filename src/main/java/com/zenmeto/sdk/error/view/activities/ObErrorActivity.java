/*
 * Shows the error screen for an errorCode intent extra, which defaults to WORKFLOW_ERROR. The
 * presenter turns the code into an ErrorInfo and hands it back through showErrorInfo, which stores
 * the button action and fills the title, description list and button. Clicking the button either
 * returns to the caller with result 900 (RETRY) or closes the SDK activities and reports a
 * workflow failure (GO_INIT). executeCurrent re-runs the current workflow step and turns each of
 * its five failure exceptions into showError with WORKFLOW_ERROR.
 */
package com.zenmeto.sdk.error.view.activities;

import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmeto.R;
import com.zenmeto.sdk.BaseActivity2;
import com.zenmeto.sdk.bam.entity.enums.ObBamButton;
import com.zenmeto.sdk.bam.entity.enums.ObEvents;
import com.zenmeto.sdk.bam.entity.enums.ObScreen;
import com.zenmeto.sdk.commons.contract.ToolbarBackListener;
import com.zenmeto.sdk.commons.entity.ObErrorCode;
import com.zenmeto.sdk.commons.entity.ObWorkflowError;
import com.zenmeto.sdk.commons.presenter.ToolbarBackHandler;
import com.zenmeto.sdk.commons.view.ObButton;
import com.zenmeto.sdk.error.ErrorContract;
import com.zenmeto.sdk.error.entity.ErrorAction;
import com.zenmeto.sdk.error.entity.ErrorDescription;
import com.zenmeto.sdk.error.entity.ErrorInfo;
import com.zenmeto.sdk.error.presenter.ErrorPresenterImpl;
import com.zenmeto.sdk.error.view.adapter.ErrorAdapter;
import com.zenmeto.sdk.exceptions.ObEventsListenerNotInstancedException;
import com.zenmeto.sdk.exceptions.StepNotHandledException;
import com.zenmeto.sdk.exceptions.StepOutOfBoundsInWorkFlow;
import com.zenmeto.sdk.exceptions.StepsNotFoundException;
import com.zenmeto.sdk.exceptions.WorkFlowNotFoundException;
import com.zenmeto.sdk.exceptions.WorkFlowNotStartedException;
import com.zenmeto.sdk.logger.AppLogger;
import com.zenmeto.sdk.model.Session;

import java.util.List;

/**
 * Activity that shows a workflow error and lets the user retry or go back to the start.
 */
@SuppressWarnings("all")
public class ObErrorActivity extends BaseActivity2 implements View.OnClickListener, ErrorContract.ErrorView {

    private static final String TAG = ObErrorActivity.class.getSimpleName();
    private ErrorContract.ErrorPresenter presenter;
    /**
     * Stays GO_INIT until the presenter supplies an action through showErrorInfo.
     */
    private ErrorAction errorAction = ErrorAction.GO_INIT;
    private ToolbarBackListener backHandler;
    /**
     * Reported in the GO_INIT callback; only the YOUNGER_USER code replaces this default.
     */
    private ObWorkflowError workflowError = ObWorkflowError.MAX_RETRIES_EXCEDEED;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ob_error);
        ObErrorCode errorCode = ObErrorCode.fromValue(getIntent().getIntExtra("errorCode", ObErrorCode.WORKFLOW_ERROR.value()));
        BamTracker.start(ObScreen.ERROR);
        presenter = new ErrorPresenterImpl(this, this);
        backHandler = new ToolbarBackHandler(this);
        // Must follow setContentView, because the view callback binds data into views from that
        // layout.
        presenter.loadError(errorCode);

        // If no events listener has been set, the exception is logged at debug level and the
        // screen still opens.
        try {
            Session.get().getObEventsListener().errorOpen();
        } catch (ObEventsListenerNotInstancedException e) {
            AppLogger.getInstance().debug(TAG, e.toString());
        }

        // Read only when the button is clicked, so setting it after loadError is early enough.
        if (errorCode == ObErrorCode.YOUNGER_USER)
            workflowError = ObWorkflowError.YOUNGER_USER;
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        // Any other ErrorAction value reaches the default branch, which only logs.
        if (view.getId() == R.id.bt_action) {
            switch (errorAction) {
                case RETRY:
                    try {
                        Session.get().getObEventsListener().errorOpen();
                    } catch (ObEventsListenerNotInstancedException e) {
                        AppLogger.getInstance().debug(TAG, e.toString());
                    }
                    BamTracker.addEvent(ObEvents.BUTTON_CLICK, ObBamButton.RETRY_ERROR_BUTTON.type());
                    BamTracker.finish(ObScreen.ERROR);
                    // Returns result code 900 with no data intent to the activity that started
                    // this screen, then closes this one.
                    setResult(900, null);
                    finish();
                    break;
                case GO_INIT:
                    try {
                        Session.get().getObEventsListener().errorOpen();
                    } catch (ObEventsListenerNotInstancedException e) {
                        AppLogger.getInstance().debug(TAG, e.toString());
                    }
                    BamTracker.addEvent(ObEvents.BUTTON_CLICK, ObBamButton.GO_INIT_ERROR_BUTTON.type(), false);
                    // Closes the SDK activities and then reports failure with workflowError and
                    // its description, for example YOUNGER_USER when the intent carried that code.
                    finishSDKActivities();
                    invokeWorkflowCallback(false, workflowError, workflowError.description());
                    BamTracker.finish(ObScreen.ERROR);
                    break;
                default:
                    AppLogger.getInstance().error(TAG, "Not handled");
                    break;
            }
        }
    }

    @Override
    public void executeCurrent() {
        // All five exceptions are handled the same way: each is logged at debug level and turned
        // into a WORKFLOW_ERROR screen.
        try {
            Session.get().getCurrentStepInWorkflow().execute(this);
        } catch (StepNotHandledException e) {
            AppLogger.getInstance().debug(TAG, e.toString());
            showError(ObErrorCode.WORKFLOW_ERROR.value());
        } catch (StepOutOfBoundsInWorkFlow stepOutOfBoundsInWorkFlow) {
            AppLogger.getInstance().debug(TAG, stepOutOfBoundsInWorkFlow.toString());
            showError(ObErrorCode.WORKFLOW_ERROR.value());
        } catch (WorkFlowNotStartedException e) {
            AppLogger.getInstance().debug(TAG, e.toString());
            showError(ObErrorCode.WORKFLOW_ERROR.value());
        } catch (StepsNotFoundException e) {
            AppLogger.getInstance().debug(TAG, e.toString());
            showError(ObErrorCode.WORKFLOW_ERROR.value());
        } catch (WorkFlowNotFoundException e) {
            AppLogger.getInstance().debug(TAG, e.toString());
            showError(ObErrorCode.WORKFLOW_ERROR.value());
        }
    }

    @Override
    public void showErrorInfo(ErrorInfo errorInfo) {
        // The action is stored before binding, so the click listener attached in bindError acts on
        // this error's action.
        errorAction = errorInfo.getAction();
        bindError(errorInfo);
    }

    /**
     * Handles to change the information on the screen with a received error
     *
     * @param errorInfo error information got
     */
    private void bindError(ErrorInfo errorInfo) {
        // The help icon is hidden on the error screen.
        findViewById(R.id.icon_help_bar_container).setVisibility(View.GONE);

        // The warning icon comes from the iconWarningDefaultRed attribute of AppTheme_Onboarding;
        // 0 is used if the attribute is missing.
        TypedArray iconfonts = this.getTheme().obtainStyledAttributes(R.style.AppTheme_Onboarding, new int[]{R.attr.iconWarningDefaultRed});
        ImageView iconInfoBar = findViewById(R.id.icon_info_bar);
        iconInfoBar.setImageResource(iconfonts.getResourceId(0, 0));
        iconfonts.recycle();

        TextView barTitle = findViewById(R.id.bar_title);
        barTitle.setText(errorInfo.getTitle());
        // setTextAppearance(int) exists only from API 23; older devices use the overload that also
        // takes a Context.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            barTitle.setTextAppearance(R.style.AppTheme_Onboarding_ErrorToolbarTitle);
        } else {
            barTitle.setTextAppearance(this, R.style.AppTheme_Onboarding_ErrorToolbarTitle);
        }

        setupErrorDescriptions(errorInfo.getDescriptions());

        ObButton buttonAction = findViewById(R.id.bt_action);
        buttonAction.setText(errorInfo.getButtonText());
        // Every bind sets the listener again, which replaces the previous one, so repeated errors
        // do not stack handlers.
        buttonAction.setOnClickListener(this);
    }

    /**
     * Handles to set up the error descriptions RecyclerView
     *
     * @param errorDescriptions list of the error items to be displayed
     */
    private void setupErrorDescriptions(List<ErrorDescription> errorDescriptions) {
        RecyclerView recyclerErrorsDesc = findViewById(R.id.recycler_error_desc);
        // The adapter gets the presenter's list as it is, and each call builds a new adapter.
        ErrorAdapter adapterError = new ErrorAdapter(errorDescriptions);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerErrorsDesc.setLayoutManager(layoutManager);
        recyclerErrorsDesc.setAdapter(adapterError);
        // Turns off nested scrolling so the list does not take part in nested scrolling with an
        // enclosing scrolling parent.
        recyclerErrorsDesc.setNestedScrollingEnabled(false);
    }
}
