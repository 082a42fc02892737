/*
 * Declares the single hook through which an emergency-contact activity receives its injected
 * fields.
 */
package com.quanorex.common.forms.emergencyContact.ui;

public interface EmergencyContactActivity_GeneratedInjector {
    void injectEmergencyContactActivity(EmergencyContactActivity emergencyContactActivity);
}
