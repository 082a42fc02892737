/*
 * Builds, tests and unwraps Either values and runs code on either case. The contracts on the two
 * tests let the compiler smart-cast the receiver after a true result. getData and getError throw
 * EitherException on the wrong case, the OrNull forms return null instead, and the callbacks
 * return the receiver so calls can chain.
 */
@file:JvmName("EitherKt")

package com.quanorex.android.domain.core

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.contracts.contract

inline fun eitherEmpty() = Either.Success(Unit)

inline fun <T> eitherSuccess(data: T) = Either.Success(data)
inline fun <T> eitherFailure(error: T) = Either.Failure(error)
/**
 * JvmName stops this receiver form from clashing with eitherSuccess(data), as both compile to one
 * static method taking one argument; the same holds for the eitherFailure pair below.
 */
@JvmName("toEitherSuccess")
inline fun <T> T.eitherSuccess() = Either.Success(this)
@JvmName("toEitherFailure")
inline fun <T> T.eitherFailure() = Either.Failure(this)

@OptIn(ExperimentalContracts::class)
inline fun <T, E> Either<T, E>.isSuccess(): Boolean {
    contract {
        returns(true) implies (this@isSuccess is Either.Success<T>)
    }

    return this is Either.Success
}

@OptIn(ExperimentalContracts::class)
inline fun <T, E> Either<T, E>.isFailure(): Boolean {
    contract {
        returns(true) implies (this@isFailure is Either.Failure<E>)
    }

    return this is Either.Failure
}

inline fun <T, E> Either<T, E>.getData(): T {
    return when (this) {
        is Either.Success -> this.data
        is Either.Failure -> throw EitherException("This is Either Failure")
    }
}

inline fun <T, E> Either<T, E>.getDataOrNull(): T? {
    return when (this) {
        is Either.Success -> this.data
        is Either.Failure -> null
    }
}

/**
 * JvmName avoids a JVM clash between this property's getter and the getDataOrNull function, which
 * would otherwise share one name and signature.
 */
@get:JvmName("dataOrNullProperty")
val <T, E> Either<T, E>.dataOrNull: T?
    get() = getDataOrNull()

inline fun <T, E> Either<T, E>.getError(): E {
    return when (this) {
        is Either.Success -> throw EitherException("This is Either Success")
        is Either.Failure -> this.error
    }
}

/**
 * Inline, so the lambda may call suspend functions of the caller; returns this so calls can
 * chain.
 */
inline fun <T, E> Either<T, E>.onSuccess(action: (T) -> Unit): Either<T, E> {
    if (this is Either.Success) action(this.data)
    return this
}

inline fun <T, E> Either<T, E>.onFailure(action: (E) -> Unit): Either<T, E> {
    if (this is Either.Failure) action(this.error)
    return this
}

/**
 * Success calls action(data, null) and Failure calls action(null, error), so a null first argument
 * alone does not mean Failure when T is nullable.
 */
inline fun <T, E> Either<T, E>.onCompletion(action: (T?, E?) -> Unit): Either<T, E> {
    return when (this) {
        is Either.Failure -> {
            action(null, this.error)
            this
        }

        is Either.Success -> {
            action(this.data, null)
            this
        }
    }
}

/**
 * A Failure passes through untouched, so f runs only on Success; for example, Success(2).map { it
 * * 3 } gives Success(6).
 */
@OptIn(ExperimentalContracts::class)
inline fun <T, E, C> Either<T, E>.map(f: (T) -> C): Either<C, E> {
    contract {
        callsInPlace(f, InvocationKind.AT_MOST_ONCE)
    }

    return when (this) {
        is Either.Failure -> this
        is Either.Success -> Either.Success(f(this.data))
    }
}
