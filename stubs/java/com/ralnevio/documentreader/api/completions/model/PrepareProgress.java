// Stand-in for PrepareProgress of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.completions.model;

public class PrepareProgress {
    private final int progress;
    private final int totalSize;

    public PrepareProgress(int progress, int totalSize) {
        this.progress = progress;
        this.totalSize = totalSize;
    }

    public int getProgress() { return progress; }
}
