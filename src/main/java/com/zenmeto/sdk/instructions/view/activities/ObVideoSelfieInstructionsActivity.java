/*
 * Shows the instructions screen that comes before recording a facial video. onCreate starts
 * tracking and shows an animation-mode fragment whose animation resource comes from the
 * facialInstructions theme attribute. onContinue records the continue click, ends tracking, closes
 * the screen and then calls the base class to continue the flow.
 */
package com.zenmeto.sdk.instructions.view.activities;

import android.content.res.TypedArray;
import android.os.Bundle;

import com.zenmeto.R;
import com.zenmeto.sdk.bam.entity.enums.ObBamButton;
import com.zenmeto.sdk.bam.entity.enums.ObEvents;
import com.zenmeto.sdk.bam.entity.enums.ObScreen;
import com.zenmeto.sdk.instructions.Instructions;
import com.zenmeto.sdk.instructions.a.InstructionsData;
import com.zenmeto.sdk.instructions.a.InstructionsMode;
import com.zenmeto.sdk.instructions.view.b.InstructionsFragmentFactory;

public class ObVideoSelfieInstructionsActivity extends InstructionsBaseActivity implements Instructions.InstructionsCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BamTracker.start(ObScreen.VIDEO_INSTRUCTIONS);
        showInstructions();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void showInstructions() {
        // Selected animation
        int resLottie = getAnimationResId();
        // The button label here points to opening the camera, and animation mode makes the
        // fragment treat resLottie as an animation resource.
        showFragment(InstructionsFragmentFactory.create(new InstructionsData(
                getString(R.string.zenmeto_identification_facial_instructions),
                getString(R.string.zenmeto_init_facial_video_scan),
                getString(R.string.zenmeto_open_camera),
                resLottie,
                InstructionsMode.ANIMATION
        )));
    }


    private int getAnimationResId() {
        // Resolves facialInstructions from the AppTheme_Onboarding style; if the attribute is not
        // set the result is 0 and that value is passed straight to the fragment.
        TypedArray a = getTheme().obtainStyledAttributes(R.style.AppTheme_Onboarding, new int[]{R.attr.facialInstructions});
        int attributeResourceId = a.getResourceId(0, 0);
        a.recycle();
        return attributeResourceId;
    }

    @Override
    public void onContinue() {
        // The click is logged before tracking ends, and finish is called before super.onContinue.
        BamTracker.addEvent(ObEvents.BUTTON_CLICK, ObBamButton.INSTRUCTION_VIDEO_CONTINUE_BUTTON.type());
        BamTracker.finish(ObScreen.VIDEO_INSTRUCTIONS);
        finish();
        super.onContinue();
    }

}
