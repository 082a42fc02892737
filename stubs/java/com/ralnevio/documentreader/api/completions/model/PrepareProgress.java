// Stand-in for PrepareProgress of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.completions.model;

public class PrepareProgress {
    public PrepareProgress(int p0, int p1) { }
    public boolean getProgress() { return false; }
}
