/*
 * Declares the one method a component uses to inject a ScheduleFragment's fields.
 */
package com.quanorex.flightStatus.schedule.ui;

public interface ScheduleFragment_GeneratedInjector {
  void injectScheduleFragment(ScheduleFragment scheduleFragment);
}
