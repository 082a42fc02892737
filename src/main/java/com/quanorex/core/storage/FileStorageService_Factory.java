/*
 * Dagger factory for FileStorageService that fetches a Gson and a Context from their providers.
 */
package com.quanorex.core.storage;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FileStorageService_Factory implements Factory<FileStorageService> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Context> contextProvider;

  private FileStorageService_Factory(Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FileStorageService get() {
    // Every call fetches both dependencies again and constructs a new FileStorageService.
    return newInstance(gsonProvider.get(), contextProvider.get());
  }

  public static FileStorageService_Factory create(Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    return new FileStorageService_Factory(gsonProvider, contextProvider);
  }

  /**
   * Builds the service directly from dependencies already in hand; the arguments go to the
   * constructor in the same order.
   */
  public static FileStorageService newInstance(Gson gson, Context context) {
    return new FileStorageService(gson, context);
  }
}
