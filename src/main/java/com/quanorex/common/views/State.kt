/*
 * Lists three states: left open, right open, and closed.
 */
package com.quanorex.common.views

enum class State {
    LEFTOPEN, RIGHTOPEN, CLOSE
}
