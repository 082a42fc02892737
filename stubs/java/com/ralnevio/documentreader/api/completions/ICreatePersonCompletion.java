// Stand-in for ICreatePersonCompletion of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.completions;

public interface ICreatePersonCompletion {
    void onCompleted(String result);
}
