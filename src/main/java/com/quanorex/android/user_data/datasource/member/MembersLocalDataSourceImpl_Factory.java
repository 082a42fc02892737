/*
 * Lets Dagger produce MembersLocalDataSourceImpl, whose only dependency is a
 * SharedPreferencesDataSource. create stores the provider without calling it. Each get() call then
 * asks that provider for a data source and passes it through newInstance to the constructor,
 * returning a new MembersLocalDataSourceImpl every time.
 */
package com.quanorex.android.user_data.datasource.member;

import com.quanorex.android.data.core.sharedPreferences.SharedPreferencesDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MembersLocalDataSourceImpl_Factory implements Factory<MembersLocalDataSourceImpl> {
  private final Provider<SharedPreferencesDataSource> dataSourceProvider;

  private MembersLocalDataSourceImpl_Factory(
      Provider<SharedPreferencesDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public MembersLocalDataSourceImpl get() {
    return newInstance(dataSourceProvider.get());
  }

  public static MembersLocalDataSourceImpl_Factory create(
      Provider<SharedPreferencesDataSource> dataSourceProvider) {
    return new MembersLocalDataSourceImpl_Factory(dataSourceProvider);
  }

  public static MembersLocalDataSourceImpl newInstance(SharedPreferencesDataSource dataSource) {
    return new MembersLocalDataSourceImpl(dataSource);
  }
}
