/*
 * Changes the user's password: the domain request is mapped to the UpdatePasswordRequest DTO and
 * passed to the injected data source, with failures mapped by UserSecurityRepositoryErrorHandler.
 */
package com.quanorex.android.user_data.repository.configuration.security

import com.quanorex.android.data.core.utils.asResult
import com.quanorex.android.domain.user.configuration.security.ConfigurationSecurityRepository
import com.quanorex.android.domain.user.configuration.security.entities.UpdatePasswordRequestModel
import com.quanorex.android.user_data.datasource.configuration.security.ConfigurationSecurityDataSourceImpl
import com.quanorex.android.user_data.dto.configuration.security.UpdatePasswordRequest
import com.quanorex.android.user_data.repository.errorhandler.UserSecurityRepositoryErrorHandler
import javax.inject.Inject

class ConfigurationSecurityRepositoryImpl @Inject constructor(
    private val dataSource: ConfigurationSecurityDataSourceImpl,
) : ConfigurationSecurityRepository {

    /**
     * asResult receives the handler's handle function as its error mapper for anything thrown
     * inside the block.
     */
    override suspend fun updateUserPassword(
        request: UpdatePasswordRequestModel,
    ) = asResult(UserSecurityRepositoryErrorHandler::handle) {
        // orEmpty turns a null token or code into an empty string, so the data source always gets
        // non-null values.
        dataSource.updateUserPassword(
            UpdatePasswordRequest(
                old_pwd = request.currentPassword,
                new_pwd = request.newPassword
            ),
            request.token.orEmpty(),
            request.code.orEmpty()
        )
    }
}
