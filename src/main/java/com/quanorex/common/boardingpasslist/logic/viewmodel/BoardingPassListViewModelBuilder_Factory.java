/*
 * Builds BoardingPassListViewModelBuilder instances for Dagger from a DateUtils provider. get
 * resolves the provider and passes the result to newInstance, which calls the constructor.
 */
package com.quanorex.common.boardingpasslist.logic.viewmodel;

import com.quanorex.core.utils.DateUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BoardingPassListViewModelBuilder_Factory
    implements Factory<BoardingPassListViewModelBuilder> {
  private final Provider<DateUtils> dateUtilsProvider;

  private BoardingPassListViewModelBuilder_Factory(Provider<DateUtils> dateUtilsProvider) {
    this.dateUtilsProvider = dateUtilsProvider;
  }

  /**
   * Each call resolves DateUtils again and returns a new builder.
   */
  @Override
  public BoardingPassListViewModelBuilder get() {
    return newInstance(dateUtilsProvider.get());
  }

  public static BoardingPassListViewModelBuilder_Factory create(
      Provider<DateUtils> dateUtilsProvider) {
    return new BoardingPassListViewModelBuilder_Factory(dateUtilsProvider);
  }

  public static BoardingPassListViewModelBuilder newInstance(DateUtils dateUtils) {
    return new BoardingPassListViewModelBuilder(dateUtils);
  }
}
