/*
 * Supplies AddEventsToCalendarUseCase. get() takes a CalendarRepository from the stored provider
 * and calls the static providesAddEventsToCalendarUseCase with the stored UseCasesModule; that
 * method forwards to the module and null-checks the result.
 */
package com.quanorex.android.presentation.di;

import com.quanorex.android.domain.common.repository.calendar.CalendarRepository;
import com.quanorex.android.domain.common.useCases.calendar.AddEventsToCalendarUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UseCasesModule_ProvidesAddEventsToCalendarUseCaseFactory implements Factory<AddEventsToCalendarUseCase> {
  private final UseCasesModule module;

  private final Provider<CalendarRepository> repositoryProvider;

  /**
   * Stores its arguments as given without checking them for null; create() is its only caller.
   */
  private UseCasesModule_ProvidesAddEventsToCalendarUseCaseFactory(
      UseCasesModule module,
      Provider<CalendarRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddEventsToCalendarUseCase get() {
    // No caching: each call resolves the repository and calls the module again.
    return providesAddEventsToCalendarUseCase(module, repositoryProvider.get());
  }

  public static UseCasesModule_ProvidesAddEventsToCalendarUseCaseFactory create(
      UseCasesModule module,
      Provider<CalendarRepository> repositoryProvider) {
    return new UseCasesModule_ProvidesAddEventsToCalendarUseCaseFactory(module, repositoryProvider);
  }

  /**
   * Usable without a factory instance when the repository is already at hand; throws
   * NullPointerException if the module returns null.
   */
  public static AddEventsToCalendarUseCase providesAddEventsToCalendarUseCase(UseCasesModule instance,
      CalendarRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.providesAddEventsToCalendarUseCase(repository));
  }
}
