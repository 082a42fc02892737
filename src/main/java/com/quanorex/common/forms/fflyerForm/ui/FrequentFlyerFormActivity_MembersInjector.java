/*
 * Injects the fields of a frequent-flyer form activity once it exists, as a Dagger
 * MembersInjector. Five providers are stored by create and only queried inside injectMembers. Each
 * injectMembers call fetches one value per provider. It routes the four shared base-activity
 * services through the base injector's static setters, then sets the activity's own presenter.
 * injectPresenter is static, so that one field can be set without building an injector.
 */
package com.quanorex.common.forms.fflyerForm.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.common.forms.fflyerForm.logic.FrequentFlyerFormPresenter;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FrequentFlyerFormActivity_MembersInjector implements MembersInjector<FrequentFlyerFormActivity> {
    /**
     * Queried once per injectMembers call, so every activity gets whatever the provider returns at
     * that moment.
     */
    private final Provider<UserStorageService> userStorageServiceProvider;

    private final Provider<CacheService> cacheServiceProvider;

    private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

    private final Provider<IConnectionManager> connectionManagerProvider;

    /**
     * The only dependency stored on a field of the activity itself; the other four belong to its
     * base class.
     */
    private final Provider<FrequentFlyerFormPresenter> presenterProvider;

    /**
     * The constructor is private and only records the providers; create is the sole caller.
     */
    private FrequentFlyerFormActivity_MembersInjector(
            Provider<UserStorageService> userStorageServiceProvider,
            Provider<CacheService> cacheServiceProvider,
            Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
            Provider<IConnectionManager> connectionManagerProvider,
            Provider<FrequentFlyerFormPresenter> presenterProvider) {
        this.userStorageServiceProvider = userStorageServiceProvider;
        this.cacheServiceProvider = cacheServiceProvider;
        this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
        this.connectionManagerProvider = connectionManagerProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(FrequentFlyerFormActivity instance) {
        // Base-class fields are filled first and in a fixed order, always through the base
        // injector's helpers rather than by direct assignment here.
        BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
        BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
        BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
        BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
        // Set last. An exception from any earlier provider leaves the presenter field unassigned.
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * This is the public factory method. The providers are kept exactly as passed, and a null
     * provider is noticed only when injectMembers calls it.
     */
    public static MembersInjector<FrequentFlyerFormActivity> create(
            Provider<UserStorageService> userStorageServiceProvider,
            Provider<CacheService> cacheServiceProvider,
            Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
            Provider<IConnectionManager> connectionManagerProvider,
            Provider<FrequentFlyerFormPresenter> presenterProvider) {
        return new FrequentFlyerFormActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, presenterProvider);
    }

    /**
     * Writes the field directly, which requires presenter to remain accessible from this package.
     * Null is stored without complaint.
     */
    public static void injectPresenter(FrequentFlyerFormActivity instance,
            FrequentFlyerFormPresenter presenter) {
        instance.presenter = presenter;
    }
}
