// Stand-in for RegCameraType of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.common.enums;

public enum RegCameraType {
    FRONT,
}
