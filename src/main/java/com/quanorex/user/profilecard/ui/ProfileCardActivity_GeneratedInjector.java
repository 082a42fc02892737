/*
 * Dagger component hook that injects fields into a ProfileCardActivity instance.
 */
package com.quanorex.user.profilecard.ui;

public interface ProfileCardActivity_GeneratedInjector {
  void injectProfileCardActivity(ProfileCardActivity profileCardActivity);
}
