/*
 * Declares the hook through which a SpecialNeedsActivity receives its injected dependencies.
 */
package com.quanorex.user.special_needs.ui;

public interface SpecialNeedsActivity_GeneratedInjector {
  void injectSpecialNeedsActivity(SpecialNeedsActivity specialNeedsActivity);
}
