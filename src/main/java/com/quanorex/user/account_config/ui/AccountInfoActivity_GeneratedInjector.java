/*
 * Declares the hook through which an injector fills an AccountInfoActivity's fields.
 */
package com.quanorex.user.account_config.ui;

public interface AccountInfoActivity_GeneratedInjector {
  void injectAccountInfoActivity(AccountInfoActivity view);
}
