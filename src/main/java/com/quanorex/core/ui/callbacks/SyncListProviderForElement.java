/*
 * Returns items chosen for a given element; unlike SyncListProvider, it does not extend
 * ListProvider.
 */
package com.quanorex.core.ui.callbacks;

import java.util.List;

public interface SyncListProviderForElement<S, T> {
    List<S> getItems(T element);
}
