/*
 * Dagger factory that builds a BoardingPassPresenter from providers of its two dependencies.
 * create is the only way to get a factory, since the constructor is private. get asks both
 * providers for an instance on every call and passes them to newInstance, which calls the
 * presenter's constructor directly. Whether repeated calls share dependency instances depends on
 * the providers.
 */
package com.quanorex.common.boardingpass.logic;

import com.quanorex.common.boardingpass.logic.viewmodel.BoardingPassViewModelBuilder;
import com.quanorex.core.storage.FileStorageService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BoardingPassPresenter_Factory implements Factory<BoardingPassPresenter> {
    private final Provider<FileStorageService> fileStorageServiceProvider;
    private final Provider<BoardingPassViewModelBuilder> boardingPassViewModelBuilderProvider;

    private BoardingPassPresenter_Factory(Provider<FileStorageService> fileStorageServiceProvider, Provider<BoardingPassViewModelBuilder> boardingPassViewModelBuilderProvider) {
        this.fileStorageServiceProvider = fileStorageServiceProvider;
        this.boardingPassViewModelBuilderProvider = boardingPassViewModelBuilderProvider;
    }

    @Override
    public BoardingPassPresenter get() {
        // Arguments go in constructor order: file storage first, then the view model builder.
        return newInstance(fileStorageServiceProvider.get(), boardingPassViewModelBuilderProvider.get());
    }

    public static BoardingPassPresenter_Factory create(Provider<FileStorageService> fileStorageServiceProvider, Provider<BoardingPassViewModelBuilder> boardingPassViewModelBuilderProvider) {
        return new BoardingPassPresenter_Factory(fileStorageServiceProvider, boardingPassViewModelBuilderProvider);
    }

    public static BoardingPassPresenter newInstance(FileStorageService fileStorageService, BoardingPassViewModelBuilder boardingPassViewModelBuilder) {
        return new BoardingPassPresenter(fileStorageService, boardingPassViewModelBuilder);
    }
}
