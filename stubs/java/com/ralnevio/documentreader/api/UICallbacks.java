// Stand-in for UICallbacks of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api;

public interface UICallbacks {
}
