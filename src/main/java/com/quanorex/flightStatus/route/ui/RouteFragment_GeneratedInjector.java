/*
 * Declares the one method a component uses to inject a RouteFragment's fields.
 */
package com.quanorex.flightStatus.route.ui;

public interface RouteFragment_GeneratedInjector {
  void injectRouteFragment(RouteFragment routeFragment);
}
