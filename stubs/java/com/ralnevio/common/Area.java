// Stand-in for Area of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.common;

public class Area {
    public Object rect;
    public Object weight;
}
