/*
 * Holds two reused composable lambdas: a delete-user screen whose navigation callback ignores
 * every request, and the delete-member hint shown in medium label style.
 */
package com.quanorex.android.features.user.features.accountsettings.subscreens.deleteUser

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.labelMedium

@Suppress(names = ["ktlint"])
public object `ComposableSingletons$DeleteUserScreenKt` {
    /**
     * The no-op callback keeps the screen from navigating anywhere.
     */
    internal val `lambda$1344988743`: @Composable () -> Unit = {
        DeleteUserScreen(onNavigation = {})
    }

    internal val `lambda$1801162158`: @Composable () -> Unit = {
        Text(
            text = stringResource(
                id = R.string.label_delete_member_hint,
            ), style = labelMedium,
        )
    }
}
