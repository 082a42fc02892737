/*
 * Declares the hook through which a frequent-flyer form activity receives its injected fields.
 */
package com.quanorex.common.forms.fflyerForm.ui;

public interface FrequentFlyerFormActivity_GeneratedInjector {
    void injectFrequentFlyerFormActivity(FrequentFlyerFormActivity frequentFlyerFormActivity);
}
