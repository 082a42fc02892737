// Stand-in for CustomizationTiming of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.enums;

public enum CustomizationTiming {
    NEXT_PAGE_ID_CARD_END_DELAY,
    NEXT_PAGE_ID_CARD_START_DELAY,
    NEXT_PAGE_PASSPORT_FLIP_END_DELAY,
    NEXT_PAGE_PASSPORT_FLIP_START_DELAY,
    NEXT_PAGE_PASSPORT_SHIFT_END_DELAY,
    NEXT_PAGE_PASSPORT_SHIFT_START_DELAY,
}
