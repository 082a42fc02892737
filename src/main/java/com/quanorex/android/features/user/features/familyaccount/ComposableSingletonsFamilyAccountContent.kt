/*
 * Holds reusable composable lambdas: three render grey small-text section headers as lazy-list
 * items, and three build a FamilyAccountViewModel.State and render FamilyAccountContent with it.
 * The state-building lambdas go from an empty default state, to an admin with one pending
 * invitation, to an admin with both an invitation and a member, and each passes an empty trailing
 * lambda as the callback.
 */
package com.quanorex.android.features.user.features.familyaccount

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.user.familyaccount.entities.FamilyAccountModel
import com.quanorex.android.features.user.features.familyaccount.component.FamilyMemberUiModel

import java.time.LocalDate

/**
 * Being an object, each val is created once and the same lambda instance is reused on every use.
 */
object ComposableSingletonsFamilyAccountContent {
	/**
	 * Header for pending guests, with regular spacing on every side, unlike the two member headers
	 * below.
	 */
	internal val lambda212188468: @Composable LazyItemScope.() -> Unit = {
		val padding = Modifier.fillMaxWidth().padding(spacingRegular)
		Text(
			text = stringResource(R.string.label_pending_guests),
			modifier = padding,
			style = bodySmall.copy(color = ibColorGrey700)
		)
	}
	/**
	 * Members header with bottom spacing only, so any horizontal inset must come from the
	 * surrounding container.
	 */
	internal val lambda372883175: @Composable LazyItemScope.() -> Unit = {
		val padding = Modifier.fillMaxWidth().padding(bottom = spacingRegular)
		Text(
			text = stringResource(R.string.label_family_account_members),
			modifier = padding,
			style = bodySmall.copy(color = ibColorGrey700)
		)
	}
	/**
	 * Same members header as above, but it adds its own horizontal spacing before the bottom
	 * spacing.
	 */
	internal val lambda333610771: @Composable LazyItemScope.() -> Unit = {
		val padding = Modifier.fillMaxWidth().padding(horizontal = spacingRegular).padding(bottom = spacingRegular)
		Text(
			text = stringResource(R.string.label_family_account_members),
			modifier = padding,
			style = bodySmall.copy(color = ibColorGrey700)
		)
	}
	/**
	 * Renders the content with State's default values, so it shows whatever the screen displays
	 * with no account data.
	 */
	internal val lambda2018716089: @Composable () -> Unit = {
		val userState = FamilyAccountViewModel.State()
		FamilyAccountContent(uiState = userState) {}
	}
	/**
	 * Both dates are relative to today, so the invitation was sent a month ago and expires a month
	 * from now; the unnamed empty strings fill constructor parameters by position.
	 */
	internal val lambda1892688122: @Composable () -> Unit = {
		val pendingInvitationsList = listOf(
			FamilyAccountModel.InvitationModel(
				emailAddress = "",
				expirationDate = LocalDate.now().plusMonths(1),
				"",
				invitationSentDate = LocalDate.now().minusMonths(1),
				"",
				"",
				frequentFlyerNumber = "123455678"
			)
		)
		val userState = FamilyAccountViewModel.State(
			familyAccountState = FamilyAccountViewModel.State.FamilyAccountState.ADMIN,
			invitations = pendingInvitationsList,
			members = emptyList(),
			invitationLeft = 4
		)
		FamilyAccountContent(uiState = userState) {}
	}
	/**
	 * Adds one member with a long name and a frequent-flyer label built from a string resource
	 * with " 12345234" appended at the end.
	 */
	internal val lambda298009136: @Composable () -> Unit = {
		val familyMembers = listOf(
			FamilyMemberUiModel(
				completeName = "Nombre sumamente extenso para ver como".asUiText(),
				frequentFlyerNumber = UiText.StringConcatenationResource(
					R.string.label_number_ibclub,
					UiText.StringConcatenationResource.ConcatenationType.End(" 12345234")
				),
				amount = 1000,
				familyAvios = 3352,
				headMember = false
			)
		)
		val pendingInvitationsList = listOf(
			FamilyAccountModel.InvitationModel(
				emailAddress = "",
				expirationDate = LocalDate.now().plusMonths(1),
				"",
				invitationSentDate = LocalDate.now().minusMonths(1),
				"",
				"",
				frequentFlyerNumber = "12346"
			)
		)
		val userState = FamilyAccountViewModel.State(
			familyAccountState = FamilyAccountViewModel.State.FamilyAccountState.ADMIN,
			invitations = pendingInvitationsList,
			members = familyMembers,
			invitationLeft = 4
		)
		FamilyAccountContent(uiState = userState) {}
	}
}
