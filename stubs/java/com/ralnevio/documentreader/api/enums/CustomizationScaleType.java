// Stand-in for CustomizationScaleType of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.enums;

public enum CustomizationScaleType {
    NEXT_PAGE_ID_CARD_BACK,
    NEXT_PAGE_ID_CARD_FRONT,
}
