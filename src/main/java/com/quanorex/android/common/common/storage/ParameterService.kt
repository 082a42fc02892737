package com.quanorex.android.common.common.storage

/**
 * Contract for saving and fetching values under string keys.
 */
interface ParameterService {
    fun <T> getValue(key: String): T?
    fun <T> saveValue(key: String, value: T)
}
