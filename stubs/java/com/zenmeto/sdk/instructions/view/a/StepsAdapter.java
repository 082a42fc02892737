// Stand-in for the onboarding SDK's com.zenmeto.sdk.instructions.view.a.StepsAdapter (not in the tree, not
// served): the same step list as the adapters package's StepsAdapter, under the name FinishOBActivity uses.
package com.zenmeto.sdk.instructions.view.a;

import com.zenmeto.sdk.instructions.view.step.StepAdapter;

import java.util.List;

public class StepsAdapter extends com.zenmeto.sdk.instructions.view.adapters.StepsAdapter {

    public StepsAdapter(List<StepAdapter.Step> steps) {
        super(steps);
    }
}
