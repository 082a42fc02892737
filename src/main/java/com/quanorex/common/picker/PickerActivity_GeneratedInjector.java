/*
 * Declares the single hook that sets a PickerActivity's injected members.
 */
package com.quanorex.common.picker;

public interface PickerActivity_GeneratedInjector {

  void injectPickerActivity(PickerActivity pickerActivity);
}
