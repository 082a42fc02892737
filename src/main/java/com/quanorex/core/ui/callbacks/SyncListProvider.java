/*
 * List provider that returns its items straight from the call, with no callback.
 */
package com.quanorex.core.ui.callbacks;

import java.util.List;

public interface SyncListProvider<S> extends ListProvider<S> {

    List<S> getItems();
}
