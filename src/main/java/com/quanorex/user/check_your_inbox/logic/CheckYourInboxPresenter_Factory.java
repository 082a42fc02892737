/*
 * Produces CheckYourInboxPresenter instances through its no-argument constructor. A single shared
 * factory serves every caller.
 */
package com.quanorex.user.check_your_inbox.logic;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckYourInboxPresenter_Factory implements Factory<CheckYourInboxPresenter> {
  @Override
  public CheckYourInboxPresenter get() {
    return newInstance();
  }

  public static CheckYourInboxPresenter_Factory create() {
    // The holder class creates the factory lazily on first access. Because the factory keeps no
    // state, one instance covers all uses.
    return InstanceHolder.INSTANCE;
  }

  public static CheckYourInboxPresenter newInstance() {
    return new CheckYourInboxPresenter();
  }

  private static final class InstanceHolder {
    static final CheckYourInboxPresenter_Factory INSTANCE = new CheckYourInboxPresenter_Factory();
  }
}
