/*
 * A lock error that records which invalid_grant variant was reported.
 */
package com.quanorex.core.net.models

class UserLockedError(val type: TYPE) : HttpClientError() {

    enum class TYPE(val description: String) {
        BP ("invalid_grant_BP"),
        BT ("invalid_grant_BT");
        companion object {
            /**
             * Only an exact BP description gives BP; null and any unknown string fall back to BT.
             */
            fun fromDescription(description: String?): TYPE {
                return when (description) {
                    BP.description -> BP
                    BT.description -> BT
                    else -> BT
                }
            }
        }
    }

}
