/*
 * Child code names that AGLErrorResponse compares against its first child's code.
 */
package com.quanorex.core.net.models

enum class ChildErrorCode {
    MULTIPLE_MEMBERS_FOUND
}
