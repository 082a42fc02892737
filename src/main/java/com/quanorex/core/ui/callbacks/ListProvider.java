/*
 * Empty common supertype extended by both the synchronous and the asynchronous list provider.
 */
package com.quanorex.core.ui.callbacks;

public interface ListProvider<S> {
}
