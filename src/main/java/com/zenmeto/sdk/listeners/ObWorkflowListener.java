/*
 * Callback interface reporting workflow completion, or a failure as an error value plus text.
 */
package com.zenmeto.sdk.listeners;

import com.zenmeto.sdk.commons.entity.ObWorkflowError;

public interface ObWorkflowListener {
    void onWorkFlowFinish();
    void onWorkFlowError(ObWorkflowError error, String text);
}
