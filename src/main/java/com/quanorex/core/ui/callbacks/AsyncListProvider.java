/*
 * List provider that delivers its items later, by handing them to a callback instead of returning
 * them.
 */
package com.quanorex.core.ui.callbacks;

import java.util.List;

public interface AsyncListProvider<S> extends ListProvider<S> {
    interface Callback<S>{
        void setItems(List<S> items);
    }
    void getItems(Callback<S> callback);
}
