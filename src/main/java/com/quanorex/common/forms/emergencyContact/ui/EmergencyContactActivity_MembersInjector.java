/*
 * Fills the fields of an emergency-contact activity after it has been created, as a Dagger
 * MembersInjector. create captures five providers once, and nothing is resolved at that point.
 * Each injectMembers call pulls one value from every provider. It hands the four base-activity
 * services to the base injector's static setters and then assigns the presenter itself. The static
 * injectPresenter can also be called on its own to set only that field.
 */
package com.quanorex.common.forms.emergencyContact.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.common.forms.emergencyContact.logic.EmergencyContactPresenter;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class EmergencyContactActivity_MembersInjector implements MembersInjector<EmergencyContactActivity> {
    /**
     * Read again on every injectMembers call, never at construction, so each injected activity
     * gets whatever the provider returns at that moment.
     */
    private final Provider<UserStorageService> userStorageServiceProvider;

    private final Provider<CacheService> cacheServiceProvider;

    private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

    private final Provider<IConnectionManager> connectionManagerProvider;

    /**
     * This is the only provider whose value lands on a field declared by the activity itself
     * rather than by its base class.
     */
    private final Provider<EmergencyContactPresenter> presenterProvider;

    /**
     * The constructor is private, so instances come only from create. It stores the providers
     * without calling any of them.
     */
    private EmergencyContactActivity_MembersInjector(Provider<UserStorageService> userStorageServiceProvider,
            Provider<CacheService> cacheServiceProvider,
            Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
            Provider<IConnectionManager> connectionManagerProvider,
            Provider<EmergencyContactPresenter> presenterProvider) {
        this.userStorageServiceProvider = userStorageServiceProvider;
        this.cacheServiceProvider = cacheServiceProvider;
        this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
        this.connectionManagerProvider = connectionManagerProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(EmergencyContactActivity instance) {
        // Base-class fields are set first, in a fixed order, through the base injector's static
        // helpers, so this class never touches those fields directly.
        BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
        BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
        BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
        BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
        // The presenter is fetched last. If any earlier provider throws, the presenter field is
        // left unset.
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * This is the public way to build the injector. The providers are stored exactly as given,
     * with no null checks.
     */
    public static MembersInjector<EmergencyContactActivity> create(
            Provider<UserStorageService> userStorageServiceProvider,
            Provider<CacheService> cacheServiceProvider,
            Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
            Provider<IConnectionManager> connectionManagerProvider,
            Provider<EmergencyContactPresenter> presenterProvider) {
        return new EmergencyContactActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, presenterProvider);
    }

    /**
     * Assigns the field directly, so presenter must stay visible to this package. A null argument
     * is stored as is.
     */
    public static void injectPresenter(EmergencyContactActivity instance,
            EmergencyContactPresenter presenter) {
        instance.presenter = presenter;
    }
}
