/*
 * Declares the hook a component uses to inject ProfileMainZeroActivity.
 */
package com.quanorex.user.mainZero.ui;

public interface ProfileMainZeroActivity_GeneratedInjector {
    void injectProfileMainZeroActivity(ProfileMainZeroActivity profileMainZeroActivity);
}
