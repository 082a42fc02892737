/*
 * Shows the instructions screen before reading the MRZ of an ID card. onCreate starts tracking and
 * shows a video-mode fragment with three text strings and a fixed raw video resource. onContinue
 * records the continue click, ends tracking, closes the screen and then hands control to the base
 * class to move on.
 */
package com.zenmeto.sdk.instructions.view.activities;

import android.os.Bundle;

import com.zenmeto.R;
import com.zenmeto.sdk.bam.entity.enums.ObBamButton;
import com.zenmeto.sdk.bam.entity.enums.ObEvents;
import com.zenmeto.sdk.bam.entity.enums.ObScreen;
import com.zenmeto.sdk.instructions.a.InstructionsData;
import com.zenmeto.sdk.instructions.a.InstructionsMode;
import com.zenmeto.sdk.instructions.view.b.InstructionsFragmentFactory;

public class ObIdMRZInstructionsActivity extends InstructionsBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BamTracker.start(ObScreen.MRZ_ID_INSTRUCTIONS);
        showInstructions();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void showInstructions() {
        // The video is a fixed raw resource, unlike the animation screens that read a theme
        // attribute, so the theme cannot change it.
        int videoResource = getVideoResId();
        showFragment(InstructionsFragmentFactory.create(
                new InstructionsData(
                        getString(R.string.zenmeto_instructions_mrz_id_title),
                        getString(R.string.zenmeto_instructions_mrz_id_description),
                        getString(R.string.zenmeto_instructions_mrz_id_button),
                        videoResource,
                        InstructionsMode.VIDEO
                )
        ));
    }

    private int getVideoResId() {
        return R.raw.dnimrz;
    }

    @Override
    public void onContinue() {
        // The click event is logged before tracking for this screen is closed, so it is counted
        // against this screen.
        BamTracker.addEvent(ObEvents.BUTTON_CLICK, ObBamButton.INSTRUCTION_MRZ_ID_CONTINUE_BUTTON.type());
        BamTracker.finish(ObScreen.MRZ_ID_INSTRUCTIONS);
        finish();
        super.onContinue();
    }

}
