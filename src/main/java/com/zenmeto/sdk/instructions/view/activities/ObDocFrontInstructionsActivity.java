/*
 * Shows the instructions screen that comes before capturing the front of the identity document.
 * onCreate starts tracking and hands an animation-mode fragment to the base class, with the
 * animation resource taken from a theme attribute. onContinue records the click, ends tracking,
 * closes the screen and then lets the base class continue the flow.
 */
package com.zenmeto.sdk.instructions.view.activities;

import android.content.res.TypedArray;
import android.os.Bundle;

import com.zenmeto.R;
import com.zenmeto.sdk.bam.entity.enums.ObBamButton;
import com.zenmeto.sdk.bam.entity.enums.ObEvents;
import com.zenmeto.sdk.bam.entity.enums.ObScreen;
import com.zenmeto.sdk.instructions.a.InstructionsData;
import com.zenmeto.sdk.instructions.a.InstructionsMode;
import com.zenmeto.sdk.instructions.view.b.InstructionsFragmentFactory;

public class ObDocFrontInstructionsActivity extends InstructionsBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BamTracker.start(ObScreen.OBVERSE_INSTRUCTIONS);
        showInstructions();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void showInstructions() {
        int resLottie = getAnimationResId();
        showFragment(InstructionsFragmentFactory.create(new InstructionsData(
                getString(R.string.zenmeto_identification_document_front_instructions),
                getString(R.string.zenmeto_init_scan_front),
                getString(R.string.zenmeto_start_capture_front),
                resLottie,
                InstructionsMode.ANIMATION
        )));
    }

    private int getAnimationResId() {
        // Resolves scanFrontInstructions from the AppTheme_Onboarding style; getResourceId returns
        // 0 when the attribute is not set, and that 0 is passed on to the fragment.
        TypedArray a = getTheme().obtainStyledAttributes(R.style.AppTheme_Onboarding, new int[]{R.attr.scanFrontInstructions});
        int attributeResourceId = a.getResourceId(0, 0);
        a.recycle();
        return attributeResourceId;
    }

    @Override
    public void onContinue() {
        BamTracker.addEvent(ObEvents.BUTTON_CLICK, ObBamButton.INSTRUCTION_FRONT_CONTINUE_BUTTON.type());
        BamTracker.finish(ObScreen.OBVERSE_INSTRUCTIONS);
        // finish is called before super.onContinue, so the base class continues the flow from a
        // screen that is already closing.
        finish();
        super.onContinue();
    }

}
