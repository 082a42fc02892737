/*
 * Fills the appNavigator field of an ApisFormActivity. injectMembers takes one AppNavigator from
 * the stored Provider and passes it to the static injectAppNavigator, which writes the field
 * directly. Callers can also use that static method alone with a navigator they already hold.
 */
package com.quanorex.android.presentation.screens.shared.apis;

import com.quanorex.android.common.navigation.AppNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApisFormActivity_MembersInjector implements MembersInjector<ApisFormActivity> {
  private final Provider<AppNavigator> appNavigatorProvider;

  public ApisFormActivity_MembersInjector(Provider<AppNavigator> appNavigatorProvider) {
    this.appNavigatorProvider = appNavigatorProvider;
  }

  public static MembersInjector<ApisFormActivity> create(Provider<AppNavigator> appNavigatorProvider) {
    return new ApisFormActivity_MembersInjector(appNavigatorProvider);
  }

  @Override
  public void injectMembers(ApisFormActivity instance) {
    // The provider is asked on every injection, so whether activities share one navigator depends
    // on how AppNavigator is scoped.
    injectAppNavigator(instance, appNavigatorProvider.get());
  }

  public static void injectAppNavigator(ApisFormActivity instance, AppNavigator appNavigator) {
    // Writing the field directly works only because appNavigator is not private and is visible
    // from this package.
    instance.appNavigator = appNavigator;
  }
}
