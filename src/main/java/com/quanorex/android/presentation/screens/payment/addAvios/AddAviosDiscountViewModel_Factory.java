/*
 * Builds AddAviosDiscountViewModel instances for Dagger from two providers, a post-Avios use case
 * and an analytics manager. create() only stores the providers, and nothing is resolved until
 * get(). get() pulls one value from each provider and passes them through newInstance() to the
 * view model's constructor.
 */
package com.quanorex.android.presentation.screens.payment.addAvios;

import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface;
import com.quanorex.android.domain.payment.usecase.PostAviosUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddAviosDiscountViewModel_Factory implements Factory<AddAviosDiscountViewModel> {
  private final Provider<PostAviosUseCase> postAviosUseCaseProvider;

  private final Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider;

  private AddAviosDiscountViewModel_Factory(Provider<PostAviosUseCase> postAviosUseCaseProvider,
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider) {
    this.postAviosUseCaseProvider = postAviosUseCaseProvider;
    this.ibAnalyticsManagerProvider = ibAnalyticsManagerProvider;
  }

  @Override
  public AddAviosDiscountViewModel get() {
    // Each call asks both providers again, so it returns a new view model every time; whether the
    // dependencies are shared depends on the providers.
    return newInstance(postAviosUseCaseProvider.get(), ibAnalyticsManagerProvider.get());
  }

  public static AddAviosDiscountViewModel_Factory create(
      Provider<PostAviosUseCase> postAviosUseCaseProvider,
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider) {
    return new AddAviosDiscountViewModel_Factory(postAviosUseCaseProvider, ibAnalyticsManagerProvider);
  }

  public static AddAviosDiscountViewModel newInstance(PostAviosUseCase postAviosUseCase,
      IBAnalyticsManagerInterface ibAnalyticsManager) {
    return new AddAviosDiscountViewModel(postAviosUseCase, ibAnalyticsManager);
  }
}
