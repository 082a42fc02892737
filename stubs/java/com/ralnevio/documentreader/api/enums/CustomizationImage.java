// Stand-in for CustomizationImage of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.enums;

public enum CustomizationImage {
    BORDER_BACKGROUND,
    CAPTURE_BUTTON,
    CLOSE_BUTTON,
    HELP_ANIMATION,
    LIVENESS_ANIMATION,
    MDL_DISABLE_NFC_IMAGE,
    MDL_ENABLE_NFC_IMAGE,
    MDL_PROCESSING_SCREEN_FAILURE_IMAGE,
    MULTIPAGE_BUTTON,
    NEXT_PAGE_ID_CARD_BACK,
    NEXT_PAGE_ID_CARD_FRONT,
    NEXT_PAGE_PASSPORT_FLIP_BOTTOM,
    NEXT_PAGE_PASSPORT_FLIP_CLEAN,
    NEXT_PAGE_PASSPORT_FLIP_START,
    NEXT_PAGE_PASSPORT_FLIP_TOP,
    NEXT_PAGE_PASSPORT_SHIFT,
    SWITCH_BUTTON,
    TORCH_BUTTON_OFF,
    TORCH_BUTTON_ON,
    ;
    public String getValue() { return name(); }
}
