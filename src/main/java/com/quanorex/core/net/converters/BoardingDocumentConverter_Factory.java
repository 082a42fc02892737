/*
 * Dagger factory for BoardingDocumentConverter: create wraps a DateTimeConverter provider, and
 * each get asks that provider for a converter and passes it to newInstance, which calls the
 * constructor. A new BoardingDocumentConverter is built on every get, and whether the
 * DateTimeConverter inside it is shared depends on the provider passed to create.
 */
package com.quanorex.core.net.converters;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BoardingDocumentConverter_Factory implements Factory<BoardingDocumentConverter> {
    private final Provider<DateTimeConverter> dateTimeConverterProvider;

    private BoardingDocumentConverter_Factory(Provider<DateTimeConverter> dateTimeConverterProvider) {
        this.dateTimeConverterProvider = dateTimeConverterProvider;
    }

    @Override public BoardingDocumentConverter get() {
        return newInstance(dateTimeConverterProvider.get());
    }

    public static BoardingDocumentConverter_Factory create(Provider<DateTimeConverter> dateTimeConverterProvider) {
        return new BoardingDocumentConverter_Factory(dateTimeConverterProvider);
    }

    public static BoardingDocumentConverter newInstance(DateTimeConverter dateTimeConverter) {
        return new BoardingDocumentConverter(dateTimeConverter);
    }
}
