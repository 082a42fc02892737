package com.quanorex.android.domain.entities.user

/**
 * Pairs language and country strings; equality and hashing use both.
 */
data class UserLocale(val language: String, val country: String)
