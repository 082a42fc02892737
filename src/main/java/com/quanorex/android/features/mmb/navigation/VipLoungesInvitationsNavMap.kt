/*
 * Registers the VIP lounges invitation list and form screens in the navigation graph. Clicking an
 * invitation on the list opens the form route and passes the selected VipLoungesInvitationForm
 * under the MMBNavArgsKeys.VipLoungesInvitationForm key. Neither screen pops the back stack
 * itself. Both use the onBackPressed callback supplied by the caller.
 */
package com.quanorex.android.features.mmb.navigation

import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.android.core.navigation.CommonDestination
import com.android.core.navigation.IberiaNavController
import com.quanorex.android.features.mmb.features.viplounges.invitations.form.VipLoungesInvitationFormScreen
import com.quanorex.android.features.mmb.features.viplounges.invitations.list.VipLoungesInvitationListScreen
import com.quanorex.android.features.mmb.features.viplounges.invitations.model.VipLoungesInvitationForm

fun NavGraphBuilder.vipLoungesInvitationsNavMap(
    navController: IberiaNavController,
    onBackPressed: () -> Unit,
) {

    composable<CommonDestination.ManageMyBookingRoutes.VipLoungesInvitationsListRoute> { backStackEntry ->

        val onNavigateToForm = remember(navController) {
            { form: VipLoungesInvitationForm ->
                navController.navigateSafelyToWithParameterService(
                    CommonDestination.ManageMyBookingRoutes.VipLoungesInvitationsFormRoute,
                    mapOf(MMBNavArgsKeys.VipLoungesInvitationForm.key to form)
                )
            }
        }

        VipLoungesInvitationListScreen(
            onInvitationClick = onNavigateToForm,
            onBackClick = onBackPressed
        )
    }

    // The form screen is given no arguments here, only the shared back callback.
    composable<CommonDestination.ManageMyBookingRoutes.VipLoungesInvitationsFormRoute> { backStackEntry ->

        VipLoungesInvitationFormScreen(
            onBackClick = onBackPressed
        )
    }
}
