/*
 * Thrown by the Either getters when a value is read from the wrong case.
 */
package com.quanorex.android.domain.core

class EitherException(msg: String) : Exception(msg)
