/*
 * Dagger factory for DocumentRequiredFieldsOptionsConverter: create stores a LocalDateConverter
 * provider, and get pulls a converter from it and builds the options converter through
 * newInstance.
 */
package com.quanorex.core.net.converters;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DocumentRequiredFieldsOptionsConverter_Factory implements Factory<DocumentRequiredFieldsOptionsConverter> {
    private final Provider<LocalDateConverter> localDateConverterProvider;

    private DocumentRequiredFieldsOptionsConverter_Factory(Provider<LocalDateConverter> localDateConverterProvider) {
        this.localDateConverterProvider = localDateConverterProvider;
    }

    @Override public DocumentRequiredFieldsOptionsConverter get() {
        return newInstance(localDateConverterProvider.get());
    }

    public static DocumentRequiredFieldsOptionsConverter_Factory create(
            Provider<LocalDateConverter> localDateConverterProvider) {
        return new DocumentRequiredFieldsOptionsConverter_Factory(localDateConverterProvider);
    }

    public static DocumentRequiredFieldsOptionsConverter newInstance(
            LocalDateConverter localDateConverter) {
        return new DocumentRequiredFieldsOptionsConverter(localDateConverter);
    }
}
