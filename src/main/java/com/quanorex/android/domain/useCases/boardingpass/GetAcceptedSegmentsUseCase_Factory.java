/*
 * Supplies GetAcceptedSegmentsUseCase, which takes no dependencies, so get() and newInstance both
 * just call its no-argument constructor.
 */
package com.quanorex.android.domain.useCases.boardingpass;

import dagger.internal.Factory;

/**
 * {@link GetAcceptedSegmentsUseCase} factory class
 *
 */
@SuppressWarnings("all")
public final class GetAcceptedSegmentsUseCase_Factory implements Factory<GetAcceptedSegmentsUseCase> {
  @Override
  public GetAcceptedSegmentsUseCase get() {
    return newInstance();
  }

  public static GetAcceptedSegmentsUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetAcceptedSegmentsUseCase newInstance() {
    return new GetAcceptedSegmentsUseCase();
  }

  /**
   * Java class initialization creates the single factory on the first create() call, and every
   * later create() returns that same object.
   */
  private static final class InstanceHolder {
    private static final GetAcceptedSegmentsUseCase_Factory INSTANCE = new GetAcceptedSegmentsUseCase_Factory();
  }
}
