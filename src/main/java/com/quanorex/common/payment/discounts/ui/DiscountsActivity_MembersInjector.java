/*
 * Populates the injectable fields of a DiscountsActivity from Dagger providers. create wraps three
 * providers in an injector, and injectMembers pulls one instance from each and writes it into the
 * activity. The user storage and cache services are set through the base activity's injector
 * helpers, while the presenter is written directly by injectPresenter.
 */
package com.quanorex.common.payment.discounts.ui;

import com.quanorex.common.payment.discounts.logic.DiscountsPresenter;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscountsActivity_MembersInjector implements MembersInjector<DiscountsActivity> {
	private final Provider<UserStorageService> userStorageServiceProvider;

	private final Provider<CacheService> cacheServiceProvider;

	private final Provider<DiscountsPresenter> presenterProvider;

	public DiscountsActivity_MembersInjector(
			Provider<UserStorageService> userStorageServiceProvider,
			Provider<CacheService> cacheServiceProvider,
			Provider<DiscountsPresenter> presenterProvider) {
		this.userStorageServiceProvider = userStorageServiceProvider;
		this.cacheServiceProvider = cacheServiceProvider;
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<DiscountsActivity> create(
			Provider<UserStorageService> userStorageServiceProvider,
			Provider<CacheService> cacheServiceProvider,
			Provider<DiscountsPresenter> presenterProvider) {
		return new DiscountsActivity_MembersInjector(
				userStorageServiceProvider, cacheServiceProvider, presenterProvider);
	}

	/**
	 * Each call asks every provider again, so whether the activity gets a shared or a new instance
	 * depends on each provider's scope. The base-class fields are set before the presenter.
	 */
	@Override
	public void injectMembers(DiscountsActivity instance) {
		BaseActivity_MembersInjector.injectUserStorageService(
				instance, userStorageServiceProvider.get());
		BaseActivity_MembersInjector.injectCacheService(
				instance, cacheServiceProvider.get());
		injectPresenter(instance, presenterProvider.get());
	}

	/**
	 * Static, so it can be called without building an injector; it writes the field directly,
	 * which needs presenter to be visible within this package.
	 */
	public static void injectPresenter(DiscountsActivity instance, DiscountsPresenter presenter) {
		instance.presenter = presenter;
	}
}
