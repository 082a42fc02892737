/*
 * Pair of optional phone prefix and number, both nullable.
 */
package com.quanorex.android.domain.common.entities.common

data class PhoneModel(val prefix: String?, val number: String?) {
}
