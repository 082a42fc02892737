/*
 * Parent code names that AGLErrorResponse checks before looking at children.
 */
package com.quanorex.core.net.models

enum class ParentErrorCode {
    BUSINESS_VALIDATION_ERROR, CONFLICT
}
