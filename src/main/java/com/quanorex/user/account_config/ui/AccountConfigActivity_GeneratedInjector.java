/*
 * Declares the hook through which an injector fills an AccountConfigActivity's fields.
 */
package com.quanorex.user.account_config.ui;

public interface AccountConfigActivity_GeneratedInjector {
  void injectAccountConfigActivity(AccountConfigActivity view);
}
