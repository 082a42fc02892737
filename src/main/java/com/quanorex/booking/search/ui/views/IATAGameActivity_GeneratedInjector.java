package com.quanorex.booking.search.ui.views;

/**
 * Component hook that field-injects an already created IATAGameActivity.
 */
public interface IATAGameActivity_GeneratedInjector {
  void injectIATAGameActivity(IATAGameActivity iATAGameActivity);
}
