/*
 * Pairs a language with a country; equality compares both strings.
 */
package com.quanorex.android.domain.common.entities.user

data class UserLocale(val language: String, val country: String)
