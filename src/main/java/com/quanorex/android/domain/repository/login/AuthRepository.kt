/*
 * Declares a suspending login that takes a name and secret and returns a string Result.
 */
package com.quanorex.android.domain.repository.login

interface AuthRepository {
    suspend fun login(name: String, secret: String): Result<String>
}
