/*
 * Fills the injectable fields of a HealthStatementActivity from four providers that are stored
 * when the injector is built. The three fields the activity has from its base class are set
 * through BaseActivity_MembersInjector's static setters. The presenter is set through this class's
 * own injectPresenter. Every injectMembers call asks each provider again, so whether two
 * activities share an object depends on how that provider was bound.
 */
package com.quanorex.common.healthStatement.ui;

import com.quanorex.android.common.notifications.PushNotificationCountHelper;
import com.quanorex.common.healthStatement.logic.HealthStatementPresenter;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HealthStatementActivity_MembersInjector implements MembersInjector<HealthStatementActivity> {
	private final Provider<UserStorageService> userStorageServiceProvider;

	private final Provider<CacheService> cacheServiceProvider;

	private final Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider;

	private final Provider<HealthStatementPresenter> presenterProvider;

	public HealthStatementActivity_MembersInjector(
			Provider<UserStorageService> userStorageServiceProvider,
			Provider<CacheService> cacheServiceProvider,
			Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider,
			Provider<HealthStatementPresenter> presenterProvider) {
		this.userStorageServiceProvider = userStorageServiceProvider;
		this.cacheServiceProvider = cacheServiceProvider;
		this.pushNotificationCountHelperHelperProvider = pushNotificationCountHelperHelperProvider;
		this.presenterProvider = presenterProvider;
	}

	/**
	 * Does the same as the constructor but returns the MembersInjector interface, so callers do
	 * not depend on this class.
	 */
	public static MembersInjector<HealthStatementActivity> create(
			Provider<UserStorageService> userStorageServiceProvider,
			Provider<CacheService> cacheServiceProvider,
			Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider,
			Provider<HealthStatementPresenter> presenterProvider) {
		return new HealthStatementActivity_MembersInjector(
				userStorageServiceProvider, cacheServiceProvider, pushNotificationCountHelperHelperProvider, presenterProvider);
	}

	/**
	 * Call this once per activity instance, before any injected field is read. A repeated call
	 * asks every provider again and may replace the fields with different objects.
	 */
	@Override
	public void injectMembers(HealthStatementActivity instance) {
		BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
		BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
		BaseActivity_MembersInjector.injectPushNotificationCountHelperHelper(instance, pushNotificationCountHelperHelperProvider.get());
		// The presenter is set last, after the base-class fields, using the same static path that
		// other injectors can call.
		injectPresenter(instance, presenterProvider.get());
	}

	/**
	 * This is static and writes the field directly. That lets other injectors set the presenter
	 * too, and it only works while healthStatementPresenter stays accessible within this package.
	 */
	public static void injectPresenter(HealthStatementActivity instance, HealthStatementPresenter presenter) {
		instance.healthStatementPresenter = presenter;
	}
}
