/*
 * Declares the method through which a Covid19InfoActivity receives its injected dependencies.
 */
package com.quanorex.booking.covid;

public interface Covid19InfoActivity_GeneratedInjector {
  void injectCovid19InfoActivity(Covid19InfoActivity covid19InfoActivity);
}
