// Stand-in for the onboarding SDK's com.zenmeto.sdk.instructions.Instructions (not in the tree, not served):
// the instructions screens' contract; its callback is told when the user continues.
package com.zenmeto.sdk.instructions;

public interface Instructions {
    interface InstructionsCallback {
        void onContinue();
    }
}
