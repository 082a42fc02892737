// Stand-in for RegExceptionHandler of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.common.utils;

public class RegExceptionHandler {
    public Object getUserUncaughtExceptionHandler() { return null; }
}
