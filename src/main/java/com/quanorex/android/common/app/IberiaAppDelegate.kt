/*
 * Single-method contract; each implementer decides what releasing all flows' components involves.
 */
package com.quanorex.android.common.app

interface IberiaAppDelegate {
    fun releaseAllFlowsComponents()
}
