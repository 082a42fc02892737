/*
 * Returns the member id fixed at construction each time it is invoked.
 */
package com.quanorex.android.user_data.repository.user

internal class MemberIdProvider(private val id: String) {
    suspend operator fun invoke() = id
}
