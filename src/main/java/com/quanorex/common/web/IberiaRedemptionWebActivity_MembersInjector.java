/*
 * Fills the injectable fields of the redemption web activity from four providers. injectMembers()
 * first sets the user-storage and cache fields declared on the base activity through
 * BaseActivity_MembersInjector, then the activity's own LocalizationUtils and StorageService
 * fields. The static inject methods each set a single field for callers that already hold the
 * value, and create() simply forwards to the constructor.
 */
package com.quanorex.common.web;

import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.StorageService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.core.utils.LocalizationUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IberiaRedemptionWebActivity_MembersInjector implements MembersInjector<IberiaRedemptionWebActivity> {
    private final Provider<UserStorageService> userStorageServiceProvider;

    private final Provider<CacheService> cacheServiceProvider;

    private final Provider<LocalizationUtils> localizationUtilsProvider;

    private final Provider<StorageService> storageServiceProvider;

    public IberiaRedemptionWebActivity_MembersInjector(
            Provider<UserStorageService> userStorageServiceProvider,
            Provider<CacheService> cacheServiceProvider,
            Provider<LocalizationUtils> localizationUtilsProvider,
            Provider<StorageService> storageServiceProvider) {
        this.userStorageServiceProvider = userStorageServiceProvider;
        this.cacheServiceProvider = cacheServiceProvider;
        this.localizationUtilsProvider = localizationUtilsProvider;
        this.storageServiceProvider = storageServiceProvider;
    }

    public static MembersInjector<IberiaRedemptionWebActivity> create(
            Provider<UserStorageService> userStorageServiceProvider,
            Provider<CacheService> cacheServiceProvider,
            Provider<LocalizationUtils> localizationUtilsProvider,
            Provider<StorageService> storageServiceProvider) {
        return new IberiaRedemptionWebActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, localizationUtilsProvider, storageServiceProvider);
    }

    @Override
    public void injectMembers(IberiaRedemptionWebActivity instance) {
        // Each provider's get() is called once per injection, in field order. If one throws, the
        // earlier fields stay set and the later ones keep their previous values.
        BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
        BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
        injectLocalizationUtils(instance, localizationUtilsProvider.get());
        injectStorageService(instance, storageServiceProvider.get());
    }

    public static void injectLocalizationUtils(IberiaRedemptionWebActivity instance,
                                               LocalizationUtils localizationUtils) {
        instance.localizationUtils = localizationUtils;
    }

    public static void injectStorageService(IberiaRedemptionWebActivity instance,
                                            StorageService storageService) {
        // Direct field write with no null check. This StorageService is a separate dependency from
        // the UserStorageService set on the base class.
        instance.storageService = storageService;
    }
}
