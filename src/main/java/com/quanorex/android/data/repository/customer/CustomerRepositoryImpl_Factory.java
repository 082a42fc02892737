/*
 * Supplies CustomerRepositoryImpl objects through Dagger's Factory interface from one provider of
 * the customer remote data source. The private constructor means factories come only from create.
 * get resolves the data source and delegates the actual construction to newInstance.
 */
package com.quanorex.android.data.repository.customer;

import com.quanorex.android.data.datasource.customer.CustomerRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CustomerRepositoryImpl_Factory implements Factory<CustomerRepositoryImpl> {
  private final Provider<CustomerRemoteDataSource> customerRemoteDataSourceProvider;

  private CustomerRepositoryImpl_Factory(
      Provider<CustomerRemoteDataSource> customerRemoteDataSourceProvider) {
    this.customerRemoteDataSourceProvider = customerRemoteDataSourceProvider;
  }

  @Override
  public CustomerRepositoryImpl get() {
    // Each get returns a new repository instance, and nothing is kept between calls.
    return newInstance(customerRemoteDataSourceProvider.get());
  }

  public static CustomerRepositoryImpl_Factory create(
      Provider<CustomerRemoteDataSource> customerRemoteDataSourceProvider) {
    return new CustomerRepositoryImpl_Factory(customerRemoteDataSourceProvider);
  }

  public static CustomerRepositoryImpl newInstance(
      CustomerRemoteDataSource customerRemoteDataSource) {
    return new CustomerRepositoryImpl(customerRemoteDataSource);
  }
}
