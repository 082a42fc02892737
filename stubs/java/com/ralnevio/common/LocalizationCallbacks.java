// Stand-in for LocalizationCallbacks of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.common;

public interface LocalizationCallbacks {
}
