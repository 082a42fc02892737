/*
 * Sets the ancillariesNavigator field of a MealOptionsActivity from a Dagger Provider.
 * injectMembers asks the held provider for a navigator when injection happens and passes it to the
 * static injectAncillariesNavigator. Callers that already hold a navigator can call that static
 * method directly.
 */
package com.quanorex.android.presentation.components.ancillaries;

import com.quanorex.android.common.navigation.AncillariesNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MealOptionsActivity_MembersInjector implements MembersInjector<MealOptionsActivity> {
  private final Provider<AncillariesNavigator> ancillariesNavigatorProvider;

  public MealOptionsActivity_MembersInjector(
      Provider<AncillariesNavigator> ancillariesNavigatorProvider) {
    this.ancillariesNavigatorProvider = ancillariesNavigatorProvider;
  }

  public static MembersInjector<MealOptionsActivity> create(
      Provider<AncillariesNavigator> ancillariesNavigatorProvider) {
    return new MealOptionsActivity_MembersInjector(ancillariesNavigatorProvider);
  }

  @Override
  public void injectMembers(MealOptionsActivity instance) {
    // Provider.get() runs on each injection, so each activity gets whatever the provider yields at
    // that moment rather than a value captured when this injector was built.
    injectAncillariesNavigator(instance, ancillariesNavigatorProvider.get());
  }

  public static void injectAncillariesNavigator(MealOptionsActivity instance,
      AncillariesNavigator ancillariesNavigator) {
    // Assigns the field directly, which requires it to be non-private and in this package; a null
    // navigator is stored as given.
    instance.ancillariesNavigator = ancillariesNavigator;
  }
}
