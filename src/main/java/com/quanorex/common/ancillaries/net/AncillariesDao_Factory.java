/*
 * Supplies AncillariesDao objects as a Dagger Factory, holding a CallbackSplitter provider and an
 * AncillariesService provider; get() takes one value from each and passes them to newInstance,
 * which constructs the DAO.
 */
package com.quanorex.common.ancillaries.net;

import com.quanorex.core.services.ass.services.AncillariesService;
import com.quanorex.core.utils.CallbackSplitter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AncillariesDao_Factory implements Factory<AncillariesDao> {
  private final Provider<CallbackSplitter> callbackSplitterProvider;

  private final Provider<AncillariesService> ancillariesServiceProvider;

  public AncillariesDao_Factory(Provider<CallbackSplitter> callbackSplitterProvider,
      Provider<AncillariesService> ancillariesServiceProvider) {
    this.callbackSplitterProvider = callbackSplitterProvider;
    this.ancillariesServiceProvider = ancillariesServiceProvider;
  }

  @Override
  public AncillariesDao get() {
    // Every call constructs a new DAO; any sharing of the splitter or service between DAOs comes
    // only from what the providers return.
    return newInstance(callbackSplitterProvider.get(), ancillariesServiceProvider.get());
  }

  /**
   * Static shortcut that just calls the constructor.
   */
  public static AncillariesDao_Factory create(Provider<CallbackSplitter> callbackSplitterProvider,
      Provider<AncillariesService> ancillariesServiceProvider) {
    return new AncillariesDao_Factory(callbackSplitterProvider, ancillariesServiceProvider);
  }

  public static AncillariesDao newInstance(CallbackSplitter callbackSplitter,
      AncillariesService ancillariesService) {
    return new AncillariesDao(callbackSplitter, ancillariesService);
  }
}
