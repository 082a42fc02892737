package com.quanorex.android.common.core_ui.components.bottomsheets

/**
 * Drag handle choice for the sheet; passing null omits the handle slot.
 */
enum class CustomDragHandle {

    /**
     * Material default drag handle
     */
    Default,


    /**
     * Narrow rounded drag handle in grey
     */
    Iberia,

    /**
     * not showing drag handler
     */
    Hidden,

}
