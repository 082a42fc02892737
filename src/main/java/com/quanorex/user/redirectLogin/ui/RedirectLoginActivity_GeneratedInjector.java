/*
 * Dagger component hook that injects fields into a RedirectLoginActivity instance.
 */
package com.quanorex.user.redirectLogin.ui;

public interface RedirectLoginActivity_GeneratedInjector {
  void injectRedirectLoginActivity(RedirectLoginActivity redirectLoginActivity);
}
