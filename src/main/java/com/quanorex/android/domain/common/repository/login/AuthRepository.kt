/*
 * Declares a suspending login from a name and secret that yields a String on success.
 */
package com.quanorex.android.domain.common.repository.login

interface AuthRepository {

    suspend fun login(name: String, secret: String): Result<String>
}
