// Stand-in for the onboarding SDK's com.zenmeto.sdk.facial.FacialLifecycleListener (not in the tree, not
// served): marks a screen that hosts the face scanner; the tree's screen implements no member of it.
package com.zenmeto.sdk.facial;

public interface FacialLifecycleListener {
}
