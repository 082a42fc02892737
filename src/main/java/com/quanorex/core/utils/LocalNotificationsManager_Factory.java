/*
 * Dagger factory for LocalNotificationsManager. get() reads the Context provider on every call and
 * passes it to newInstance, so each call yields a new manager, while create only wraps the
 * provider.
 */
package com.quanorex.core.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalNotificationsManager_Factory implements Factory<LocalNotificationsManager> {
  private final Provider<Context> contextProvider;

  public LocalNotificationsManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalNotificationsManager get() {
    return newInstance(contextProvider.get());
  }

  public static LocalNotificationsManager_Factory create(Provider<Context> contextProvider) {
    return new LocalNotificationsManager_Factory(contextProvider);
  }

  public static LocalNotificationsManager newInstance(Context context) {
    return new LocalNotificationsManager(context);
  }
}
