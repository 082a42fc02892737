/*
 * Enumerates the two discount kinds RES and LGF, with no extra data.
 */
package com.quanorex.android.domain.common.entities.common

enum class DiscountType {
    RES,
    LGF
}
