/*
 * Supplies DangerousItemsPresenter instances for dependency injection from a single provider of
 * DangerousItemsFlowState. get fetches the flow state and hands it to newInstance, which
 * constructs a new presenter on every call. The static create and newInstance build the factory or
 * a presenter directly.
 */
package com.quanorex.common.dangerousItems.logic;

import com.quanorex.common.dangerousItems.DangerousItemsFlowState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DangerousItemsPresenter_Factory implements Factory<DangerousItemsPresenter> {
  private final Provider<DangerousItemsFlowState> dangerousItemsFlowStateProvider;

  public DangerousItemsPresenter_Factory(
      Provider<DangerousItemsFlowState> dangerousItemsFlowStateProvider) {
    this.dangerousItemsFlowStateProvider = dangerousItemsFlowStateProvider;
  }

  @Override
  public DangerousItemsPresenter get() {
    return newInstance(dangerousItemsFlowStateProvider.get());
  }

  public static DangerousItemsPresenter_Factory create(
      Provider<DangerousItemsFlowState> dangerousItemsFlowStateProvider) {
    return new DangerousItemsPresenter_Factory(dangerousItemsFlowStateProvider);
  }

  public static DangerousItemsPresenter newInstance(
      DangerousItemsFlowState dangerousItemsFlowState) {
    return new DangerousItemsPresenter(dangerousItemsFlowState);
  }
}
