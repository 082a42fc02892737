/*
 * Two discount kinds, referenced by name, with no values attached.
 */
package com.quanorex.android.domain.entities.common

enum class DiscountType { RES, LGF }
