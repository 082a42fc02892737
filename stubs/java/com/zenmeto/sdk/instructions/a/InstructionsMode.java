// Stand-in for the onboarding SDK's com.zenmeto.sdk.instructions.a.InstructionsMode (not in the tree, not
// served): whether an instructions screen's media resource is an animation or a raw video.
package com.zenmeto.sdk.instructions.a;

public enum InstructionsMode {
    ANIMATION,
    VIDEO
}
