package com.quanorex.core.ui.callbacks

/**
 * Allow to communicate User selection on 'use Avios' bottom dialog
 */
interface DialogListener {
    /**
     * useAvios is true when the user taps the use button and false on cancel.
     */
    fun onFinishEditDialog(useAvios: Boolean)
}
