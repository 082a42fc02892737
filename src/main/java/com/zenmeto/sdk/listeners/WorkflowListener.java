/*
 * Deprecated callback reporting workflow completion as one success flag; Session.reset clears it.
 */
package com.zenmeto.sdk.listeners;

@Deprecated
public interface WorkflowListener {

    @Deprecated
    void onWorkFlowFinish(boolean success);
}
