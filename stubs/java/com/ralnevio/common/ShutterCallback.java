// Stand-in for ShutterCallback of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.common;

public interface ShutterCallback {
    void onShutter();
}
