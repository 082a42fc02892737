/*
 * Lets a Hilt component fill the injectable fields of a PassengersAndContactActivity.
 */
package com.quanorex.airShuttle.passengers.ui;

public interface PassengersAndContactActivity_GeneratedInjector {
  void injectPassengersAndContactActivity(PassengersAndContactActivity passengersAndContactActivity);
}
