@file:JvmName("StringKt")

package com.quanorex.android.domain.core

/**
 * Strips leading '0' characters; "0100" gives "100", and an all-zero string becomes empty.
 */
fun String.removeLeadingZeros() = this.trimStart('0')
