// Stand-in for the onboarding SDK's com.zenmeto.sdk.bam.presenter.BAM (not in the tree, not served):
// the behaviour-analytics tracker; the analytics service is not here, so nothing is recorded or sent.
package com.zenmeto.sdk.bam.presenter;

import android.content.Context;

import com.zenmeto.sdk.bam.entity.enums.ObBamComponent;
import com.zenmeto.sdk.bam.entity.enums.ObEvents;
import com.zenmeto.sdk.bam.entity.enums.ObScreen;

public class BAM {
    private static final BAM instance = new BAM();

    public static BAM getInstance(Context context) {
        return instance;
    }

    public void start(ObBamComponent component) { }

    public void finish(ObBamComponent component) { }

    public void start(ObScreen screen) { }

    public void finish(ObScreen screen) { }

    public void addEvent(ObEvents event) { }

    public void addEvent(ObEvents event, String detail) { }

    public void addEvent(ObEvents event, String detail, boolean flag) { }
}
