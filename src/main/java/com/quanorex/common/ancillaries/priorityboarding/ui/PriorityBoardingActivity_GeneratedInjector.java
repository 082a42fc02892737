package com.quanorex.common.ancillaries.priorityboarding.ui;

/**
 * Entry point that fills injected fields on an existing PriorityBoardingActivity instead of
 * creating one.
 */
public interface PriorityBoardingActivity_GeneratedInjector {
  void injectPriorityBoardingActivity(PriorityBoardingActivity priorityBoardingActivity);
}
