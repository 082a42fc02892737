// Stand-in for LayoutOrientation of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.common.enums;

public enum LayoutOrientation {
    ;
    public static int getDegreeValue(int p0) { return 0; }
}
