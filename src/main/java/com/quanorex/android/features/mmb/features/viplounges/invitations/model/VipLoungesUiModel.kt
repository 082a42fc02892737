/*
 * Pairs the lounge domain model with an updated flag that defaults to false.
 */
package com.quanorex.android.features.mmb.features.viplounges.invitations.model

import com.quanorex.android.domain.mmb.viplounges.entities.VipLoungesModel

data class VipLoungesUiModel(
	val model: VipLoungesModel,
	val updated: Boolean = false
)
