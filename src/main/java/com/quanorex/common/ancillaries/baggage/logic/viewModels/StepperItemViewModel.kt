/*
 * Stepper state: a current count and whether its plus and minus controls are enabled.
 */
package com.quanorex.common.ancillaries.baggage.logic.viewModels

class StepperItemViewModel(val plusEnabled: Boolean, val minusEnabled: Boolean, val value: Int)
