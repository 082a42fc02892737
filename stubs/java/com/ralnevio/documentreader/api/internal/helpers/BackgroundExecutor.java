// Stand-in for BackgroundExecutor of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.internal.helpers;

public class BackgroundExecutor {
    public BackgroundExecutor(int p0, String p1) { }
    public void clear() { }
    public Object execute(Object p0) { return null; }
    public void execute(Runnable p0) { }
}
