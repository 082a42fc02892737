/*
 * Renders a permission checklist in which each row pairs a label with a status icon. The rows
 * cover push and marketing notifications, location with a real-time sub-row, and activity
 * tracking. Each icon is chosen from the accompanist permission states and nullable Boolean flags
 * the caller passes in. The composable keeps no state of its own and simply recomposes from those
 * inputs. currentAction works as a progress marker: each later group appears, animated, once
 * currentAction's action value reaches that group's ContinueAction value.
 */
package com.quanorex.android.presentation.screens.shared

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.shouldShowRationale
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.filter.ImageRightOfRow
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.titleMedium
import com.quanorex.android.presentation.screens.permissions.ContinueAction

/**
 * The three groups are emitted as sibling nodes straight into the caller's layout rather than
 * wrapped in one container, so their arrangement depends on where this is called. For the Boolean?
 * flags, null selects a third icon distinct from the granted and denied ones.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun PermissionsListView(
    currentAction: ContinueAction = ContinueAction.NOTIFICATION,
    pushPermission: PermissionState?,
    locationPermission: MultiplePermissionsState,
    backgroundLocationPermission: PermissionState?,
    mkgPermissionGranted: Boolean?,
    realTimePermissionAsked: Boolean,
    trackingPermissionGranted: Boolean?,
    onPermissionPressed: () -> Unit = {},
) {

    // The whole notification group is one click target, so a tap anywhere in it, including on the
    // marketing row, calls onPermissionPressed.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = spacingMedium, bottom = spacingMedium)
            .background(ibColorWhite)
            .clickable {
                onPermissionPressed()
            }
    ) {
        // The push row exists only when a push PermissionState is supplied; with null, only the
        // marketing row can appear in this group.
        pushPermission?.let {
            LineSeparator(
                color = ibColorGrey200,
                lateralPadding = spacingSmall,
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(70.dp)
                    .padding(spacingRegular),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column {
                    Text(
                        text = stringResource(R.string.alert_title_notifications).uppercase(),
                        style = titleMedium,
                    )
                    Text(
                        text = stringResource(R.string.label_operational_notifications),
                        style = bodySmall
                    )
                }

                ImageRightOfRow(
                    drawableId = when (it.status) {
                        PermissionStatus.Granted -> R.drawable.ic_tick_green
                        is PermissionStatus.Denied -> {
                            when (it.status.shouldShowRationale) {
                                true -> R.drawable.ic_delete_gray
                                false -> R.drawable.ic_bell
                            }
                        }
                    }
                )
            }
        }
        // Visibility compares the numeric action fields, so the ordering of those values, not enum
        // declaration order, decides which groups show at a given step.
        AnimatedVisibility(
            visible = currentAction.action >= ContinueAction.MARKETING_NOTIFICATION.action,
        ) {
            LineSeparator(
                color = ibColorGrey200,
                lateralPadding = spacingSmall,
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(70.dp)
                    .padding(spacingRegular),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(text = stringResource(R.string.label_commercial_notifications), style = bodySmall)
                ImageRightOfRow(
                    drawableId = when {
                        mkgPermissionGranted == true -> R.drawable.ic_tick_green
                        mkgPermissionGranted == false -> R.drawable.ic_delete_gray
                        pushPermission == null -> R.drawable.ic_info_background_red
                        pushPermission.status.isGranted -> R.drawable.ic_info_background_red
                        else -> R.drawable.ic_delete_gray
                    }
                )
            }
        }
    }

    // The location group is a separate click target that also calls onPermissionPressed, and it
    // shows from the LOCATION step on.
    AnimatedVisibility(
        visible = currentAction.action >= ContinueAction.LOCATION.action,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacingMedium, bottom = spacingMedium)
                .background(ibColorWhite)
                .clickable {
                    onPermissionPressed()
                }
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(70.dp)
                    .padding(spacingRegular),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column {
                    Text(
                        text = stringResource(R.string.label_location).uppercase(),
                        style = titleMedium,
                    )
                }
                
                // Grey icon only when every revoked permission is denied with a rationale to show
                var locationPerm = R.drawable.ic_location
                // A single granted entry among the requested location permissions is enough for
                // the tick, even if others are still revoked.
                if (locationPermission.permissions.any {
                        it.status.isGranted
                    }) {
                    locationPerm = R.drawable.ic_tick_green
                } else if(!locationPermission.allPermissionsGranted){
                    locationPerm = R.drawable.ic_delete_gray
                    // The icon starts grey and switches back to the plain icon as soon as any
                    // revoked entry lacks a rationale. return@forEach only skips to the next
                    // entry, but later entries can only set the same plain icon, so the result
                    // matches a break. E.g. two revoked entries, the first with a rationale and
                    // the second without, give ic_location.
                    locationPermission.revokedPermissions.forEach {
                        if(it.status is PermissionStatus.Denied && it.status.shouldShowRationale){
                            return@forEach
                        }
                        locationPerm = R.drawable.ic_location
                        return@forEach
                    }

                }

                ImageRightOfRow(locationPerm)
            }
            // This row is nested in the location column, so it shows only while the location group
            // is visible, and taps on it also reach onPermissionPressed.
            AnimatedVisibility(
                visible = currentAction.action >= ContinueAction.REAL_TIME_LOCATION.action,
            ) {
                LineSeparator(
                    color = ibColorGrey200,
                    lateralPadding = spacingSmall,
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(70.dp)
                        .padding(spacingRegular),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(R.string.label_real_time_location),
                        style = bodySmall
                    )
                    ImageRightOfRow(
                        drawableId = when {
                            // Without a background PermissionState, the row mirrors foreground
                            // location only: a tick if any entry is granted, grey if some are
                            // revoked, otherwise the location icon.
                            backgroundLocationPermission == null -> {
                                when {
                                    locationPermission.permissions.any {
                                        it.status.isGranted
                                    } -> {
                                        R.drawable.ic_tick_green
                                    }
                                    !locationPermission.allPermissionsGranted && locationPermission.revokedPermissions.isNotEmpty() -> {
                                        R.drawable.ic_delete_gray
                                    }
                                    else -> {
                                        R.drawable.ic_location
                                    }

                                }
                            }
                            else -> {
                                // With a background state, foreground location must be granted
                                // first; if no entry is granted, the row is grey whatever the
                                // background status.
                                when {
                                    locationPermission.permissions.any {
                                        it.status.isGranted
                                    } -> {
                                        // A denied background permission shows grey only once
                                        // realTimePermissionAsked is true; before that it shows
                                        // the real-time icon. E.g. foreground granted, background
                                        // denied and asked false give ic_real_time_location.
                                        when(backgroundLocationPermission.status){
                                            PermissionStatus.Granted -> R.drawable.ic_tick_green
                                            is PermissionStatus.Denied -> {
                                                when(realTimePermissionAsked){
                                                    true -> R.drawable.ic_delete_gray
                                                    false -> R.drawable.ic_real_time_location
                                                }
                                            }
                                        }
                                    }

                                    else -> {
                                        R.drawable.ic_delete_gray
                                    }
                                }

                            }
                        }
                    )
                }
            }
        }
    }

    AnimatedVisibility(
        visible = currentAction.action >= ContinueAction.TRACKING_PERMISSION.action,
    ) {
        // Unlike the other two groups, this column has no clickable modifier, so taps on the
        // tracking row do not call onPermissionPressed.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacingMedium, bottom = spacingMedium)
                .background(ibColorWhite)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(70.dp)
                    .padding(spacingRegular),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.label_activity).uppercase(),
                    style = titleMedium,
                )
                ImageRightOfRow(
                    drawableId = when (trackingPermissionGranted) {
                        true -> R.drawable.ic_tick_green
                        false -> R.drawable.ic_delete_gray
                        null -> R.drawable.ic_tracking
                    }
                )
            }
        }
    }
}
