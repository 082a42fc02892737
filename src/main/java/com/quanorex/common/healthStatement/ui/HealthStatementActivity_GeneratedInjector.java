package com.quanorex.common.healthStatement.ui;

/**
 * Declares the hook a component uses to inject a HealthStatementActivity's dependencies.
 */
public interface HealthStatementActivity_GeneratedInjector {
  void injectHealthStatementActivity(HealthStatementActivity healthStatementActivity);
}
