/*
 * Declares one suspend query whose Result holds a Boolean availability flag.
 */
package com.quanorex.android.domain.common.repository.customer

interface IberiaPassRepository {
    suspend fun isIberiaPassAvailability(): Result<Boolean>
}
