/*
 * Supplies GetCalendarsUseCase. get() resolves a CalendarRepository from the stored provider and
 * passes it, with the stored UseCasesModule, to providesGetCalendarsUseCase, which calls the
 * module and rejects a null result.
 */
package com.quanorex.android.presentation.di;

import com.quanorex.android.domain.common.repository.calendar.CalendarRepository;
import com.quanorex.android.domain.common.useCases.calendar.GetCalendarsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UseCasesModule_ProvidesGetCalendarsUseCaseFactory implements Factory<GetCalendarsUseCase> {
  private final UseCasesModule module;

  /**
   * Same repository type that the AddEventsToCalendarUseCase factory takes; whether both receive
   * one instance depends on the provider passed to create().
   */
  private final Provider<CalendarRepository> repositoryProvider;

  private UseCasesModule_ProvidesGetCalendarsUseCaseFactory(UseCasesModule module,
      Provider<CalendarRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCalendarsUseCase get() {
    // Resolved per call; this factory keeps no result.
    return providesGetCalendarsUseCase(module, repositoryProvider.get());
  }

  public static UseCasesModule_ProvidesGetCalendarsUseCaseFactory create(UseCasesModule module,
      Provider<CalendarRepository> repositoryProvider) {
    return new UseCasesModule_ProvidesGetCalendarsUseCaseFactory(module, repositoryProvider);
  }

  public static GetCalendarsUseCase providesGetCalendarsUseCase(UseCasesModule instance,
      CalendarRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.providesGetCalendarsUseCase(repository));
  }
}
