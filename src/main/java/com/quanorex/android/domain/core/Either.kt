/*
 * Holds either a successful result of type T or an error of type E, never both.
 */
package com.quanorex.android.domain.core

sealed class Either<out T, out E> {
    data class Success<T>(val data: T) : Either<T, Nothing>()
    data class Failure<E>(val error: E) : Either<Nothing, E>()
}
