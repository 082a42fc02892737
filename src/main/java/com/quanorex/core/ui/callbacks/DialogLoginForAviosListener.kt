package com.quanorex.core.ui.callbacks

/**
 * Allow to communicate User selection on 'need to login to see Avios' bottom dialog
 */
interface DialogLoginForAviosListener {
    /**
     * The dialog has three exits, and an implementer must handle each one.
     */
    fun onLogin()
    fun onRegister()
    fun onDismiss()
}
