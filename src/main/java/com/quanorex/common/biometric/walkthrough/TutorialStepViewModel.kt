/*
 * Immutable data for one step: a drawable resource id, a title and a body text.
 */
package com.quanorex.common.biometric.walkthrough

class TutorialStepViewModel(val image: Int, val helpTitle: String, val helpText: String)
