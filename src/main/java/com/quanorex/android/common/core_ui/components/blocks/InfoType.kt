/*
 * Declares three kinds of info message: INFO, WARNING and HELP.
 */
package com.quanorex.android.common.core_ui.components.blocks

enum class InfoType {
    INFO, WARNING, HELP
}
