/*
 * Builds BoardingPassListPresenter instances for Dagger from a FileStorageService provider and a
 * BoardingPassListViewModelBuilder provider. create stores the two providers. get resolves both of
 * them and passes the results to newInstance, which calls the presenter's constructor.
 */
package com.quanorex.common.boardingpasslist.logic;

import com.quanorex.common.boardingpasslist.logic.viewmodel.BoardingPassListViewModelBuilder;
import com.quanorex.core.storage.FileStorageService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BoardingPassListPresenter_Factory
    implements Factory<BoardingPassListPresenter> {
  private final Provider<FileStorageService> fileStorageServiceProvider;

  private final Provider<BoardingPassListViewModelBuilder> boardingPassListViewModelBuilderProvider;

  private BoardingPassListPresenter_Factory(
      Provider<FileStorageService> fileStorageServiceProvider,
      Provider<BoardingPassListViewModelBuilder> boardingPassListViewModelBuilderProvider) {
    this.fileStorageServiceProvider = fileStorageServiceProvider;
    this.boardingPassListViewModelBuilderProvider = boardingPassListViewModelBuilderProvider;
  }

  /**
   * Calls each provider again on every call, so every get() returns a new presenter. Whether the
   * presenters share the same service or builder depends on how the providers are scoped.
   */
  @Override
  public BoardingPassListPresenter get() {
    return newInstance(
        fileStorageServiceProvider.get(), boardingPassListViewModelBuilderProvider.get());
  }

  /**
   * Keeps the providers without calling them, so no dependency is resolved until get().
   */
  public static BoardingPassListPresenter_Factory create(
      Provider<FileStorageService> fileStorageServiceProvider,
      Provider<BoardingPassListViewModelBuilder> boardingPassListViewModelBuilderProvider) {
    return new BoardingPassListPresenter_Factory(
        fileStorageServiceProvider, boardingPassListViewModelBuilderProvider);
  }

  /**
   * Lets callers build a presenter from instances they already hold, without using any provider.
   * The arguments keep the constructor's order: storage service first, then builder.
   */
  public static BoardingPassListPresenter newInstance(
      FileStorageService fileStorageService,
      BoardingPassListViewModelBuilder boardingPassListViewModelBuilder) {
    return new BoardingPassListPresenter(fileStorageService, boardingPassListViewModelBuilder);
  }
}
