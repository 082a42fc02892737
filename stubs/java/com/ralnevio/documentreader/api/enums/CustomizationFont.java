// Stand-in for CustomizationFont of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.enums;

public enum CustomizationFont {
    MDL_ENABLE_NFC_BUTTON_TEXT,
    MDL_ENABLE_NFC_DESCRIPTION_TEXT,
    MDL_ENABLE_NFC_TITLE_TEXT,
    MDL_PROCESSING_SCREEN_HINT_LABEL,
    MDL_PROCESSING_SCREEN_PROGRESS_LABEL,
    MDL_PROCESSING_SCREEN_RESULT_LABEL,
}
