/*
 * Contract for saving a value under a string key and reading it back as a caller-chosen type T.
 */
package com.quanorex.android.common.storage

interface ParameterService {
    fun <T> getValue(key: String) : T
    fun <T> saveValue(key: String, value: T)
}
