// Stand-in for DocReaderVMFactory of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.internal.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ralnevio.documentreader.api.DocumentReader;
import com.ralnevio.documentreader.api.internal.viewmodel.mdl.MdlViewModel;

public class DocReaderVMFactory implements ViewModelProvider.Factory {
    public DocReaderVMFactory(DocumentReader p0, Object p1, Object p2, boolean p3) { }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        if (modelClass.isAssignableFrom(MdlViewModel.class)) {
            return modelClass.cast(new MdlViewModel());
        }
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
