/*
 * A single-method contract; implementers decide what releasing all flow components involves.
 */
package com.quanorex.android.common.common.app

interface IberiaAppDelegate {
    fun releaseAllFlowsComponents()
}
