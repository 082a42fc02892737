/*
 * Holds shared composable lambdas that each draw one bullet line of installment text, grouped into
 * BR, MX, PE and CO blocks. It also holds two preview bodies that stack BottomSheetInstallmentInfo
 * calls in a column. Each bullet lambda takes a RowScope that it ignores and draws a full-width
 * Text from one string resource in the bodySmall style, so the row that hosts it sets only where
 * it sits. All fields are built once, when the object is first touched, and every caller then
 * reuses the same instances. The two preview lambdas are the only members that call
 * BottomSheetInstallmentInfo.
 */
package com.quanorex.android.presentation.components.bottomsheet.installment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.bodySmall

/**
 * Every field wraps its block with composableLambdaInstance, passing a fixed integer as the group
 * key and false as the tracking flag. The key travels with its field, so reordering fields changes
 * no key. All nineteen keys in this object are distinct.
 */
object `ComposableSingletons$BottomSheetInstallmentInfoKt` {

    //region BRINFO
    internal val `lambda$_430166049`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -430166049, false
    ) @Composable { _: RowScope ->
        Text(
            stringResource(R.string.label_instalments_BR_modal_bullet1), Modifier.fillMaxWidth(),
            style = bodySmall
        )
    } as Function3<RowScope, Composer, Int, Unit>
    /**
     * Second BR bullet. Like every bullet field, it differs from its neighbours only in its key
     * and its string resource, so adding a bullet means copying one field and changing both
     * values.
     */
    internal val `lambda$609007318`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        609007318, false
    ) @Composable { _: RowScope ->
        Text(
            stringResource(R.string.label_instalments_BR_modal_bullet2), Modifier.fillMaxWidth(),
            style = bodySmall
        )
    } as Function3<RowScope, Composer, Int, Unit>
    /**
     * The cast to Function3 gives the lambda the type that lists the Composer and Int parameters
     * alongside its RowScope argument, matching the declared field type.
     */
    internal val `lambda$778258903`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        778258903, false
    ) @Composable { _: RowScope ->
        Text(
            stringResource(R.string.label_instalments_BR_modal_bullet3), Modifier.fillMaxWidth(),
            style = bodySmall
        )
    } as Function3<RowScope, Composer, Int, Unit>
    /**
     * Fourth and last BR bullet, with resources BR_modal_bullet1 to bullet4. The MX block that
     * follows is the only block with five bullets.
     */
    internal val `lambda$947510488`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        947510488, false
    ) @Composable { _: RowScope ->
        Text(
            stringResource(R.string.label_instalments_BR_modal_bullet4), Modifier.fillMaxWidth(),
            style = bodySmall
        )
    } as Function3<RowScope, Composer, Int, Unit>
    //endregion
    //region MXINFO
    internal val `lambda$_1349923130`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -1349923130, false
    ) @Composable { _: RowScope ->
        Text(
            stringResource(R.string.label_instalments_MX_modal_bullet1), Modifier.fillMaxWidth(),
            style = bodySmall
        )
    } as Function3<RowScope, Composer, Int, Unit>
    /**
     * Second MX bullet, built the same way as the BR ones: full width, bodySmall style, RowScope
     * unused.
     */
    internal val `lambda$863269885`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        863269885, false
    ) @Composable { _: RowScope ->
        Text(
            stringResource(R.string.label_instalments_MX_modal_bullet2), Modifier.fillMaxWidth(),
            style = bodySmall
        )
    } as Function3<RowScope, Composer, Int, Unit>
    internal val `lambda$305285822`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        305285822, false
    ) @Composable { _: RowScope ->
        Text(
            stringResource(R.string.label_instalments_MX_modal_bullet3), Modifier.fillMaxWidth(),
            style = bodySmall
        )
    } as Function3<RowScope, Composer, Int, Unit>
    /**
     * Fourth MX bullet. Its key is negative, like several others here, because keys are plain Int
     * values and their sign has no effect on ordering.
     */
    internal val `lambda$_252698241`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -252698241, false
    ) @Composable { _: RowScope ->
        Text(
            stringResource(R.string.label_instalments_MX_modal_bullet4), Modifier.fillMaxWidth(),
            style = bodySmall
        )
    } as Function3<RowScope, Composer, Int, Unit>
    /**
     * Fifth MX bullet, the only bullet5 resource referenced in this object.
     */
    internal val `lambda$_810682304`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -810682304, false
    ) @Composable { _: RowScope ->
        Text(
            stringResource(R.string.label_instalments_MX_modal_bullet5), Modifier.fillMaxWidth(),
            style = bodySmall
        )
    } as Function3<RowScope, Composer, Int, Unit>
    //endregion
    //region PEINFO
    internal val `lambda$_904385819`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -904385819, false
    ) @Composable { _: RowScope ->
        Text(
            stringResource(R.string.label_instalments_PE_modal_bullet1), Modifier.fillMaxWidth(),
            style = bodySmall
        )
    } as Function3<RowScope, Composer, Int, Unit>

    /**
     * Second PE bullet. The PE block uses resources PE_modal_bullet1 to bullet4, one field each.
     */
    internal val `lambda$1308807196`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        1308807196, false
    ) @Composable { _: RowScope ->
        Text(
            stringResource(R.string.label_instalments_PE_modal_bullet2), Modifier.fillMaxWidth(),
            style = bodySmall
        )
    } as Function3<RowScope, Composer, Int, Unit>

    internal val `lambda$750823133`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        750823133, false
    ) @Composable { _: RowScope ->
        Text(
            stringResource(R.string.label_instalments_PE_modal_bullet3), Modifier.fillMaxWidth(),
            style = bodySmall
        )
    } as Function3<RowScope, Composer, Int, Unit>

    /**
     * Fourth and last PE bullet.
     */
    internal val `lambda$192839070`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        192839070, false
    ) @Composable { _: RowScope ->
        Text(
            stringResource(R.string.label_instalments_PE_modal_bullet4), Modifier.fillMaxWidth(),
            style = bodySmall
        )
    } as Function3<RowScope, Composer, Int, Unit>
    //endregion
    //region COINFO
    internal val `lambda$_1795460441`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -1795460441, false
    ) @Composable { _: RowScope ->
        Text(
            stringResource(R.string.label_instalments_CO_modal_bullet1), Modifier.fillMaxWidth(),
            style = bodySmall
        )
    } as Function3<RowScope, Composer, Int, Unit>

    /**
     * From here on, the key is written on the same line as composableLambdaInstance. The arguments
     * keep the same order: key first, tracking flag false second.
     */
    internal val `lambda$417732574`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(417732574, false) @Composable { _: RowScope ->
        Text(
            stringResource(R.string.label_instalments_CO_modal_bullet2), Modifier.fillMaxWidth(),
            style = bodySmall
        )
    } as Function3<RowScope, Composer, Int, Unit>

    internal val `lambda$_140251489`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-140251489, false) @Composable { _: RowScope ->
        Text(
            stringResource(R.string.label_instalments_CO_modal_bullet3), Modifier.fillMaxWidth(),
            style = bodySmall
        )
    } as Function3<RowScope, Composer, Int, Unit>

    /**
     * Fourth and last CO bullet, closing the bullet blocks. Only the preview bodies follow.
     */
    internal val `lambda$_698235552`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-698235552, false) @Composable { _: RowScope ->
        Text(
            stringResource(R.string.label_instalments_CO_modal_bullet4), Modifier.fillMaxWidth(),
            style = bodySmall
        )
    } as Function3<RowScope, Composer, Int, Unit>
    //endregion
    //region PREVIEW
    // Two bottom sheets stacked in a column, one per country code, with no-op dismiss callbacks
    internal val `lambda$1323004547`: Function2<Composer, Int, Unit> = composableLambdaInstance(1323004547, false) @Composable {
        // SpaceAround divides the free height so that each sheet gets equal space on both sides.
        // This leaves half-size gaps at the top and bottom and a full gap between the two sheets.
        Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.SpaceAround) {
            BottomSheetInstallmentInfo(countryCode = "", onAccept = {})
            // onAccept is given a lambda that does nothing, so calling it from the preview has no
            // effect.
            BottomSheetInstallmentInfo(countryCode = "BR", onAccept = {})
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Second preview body, using the same full-size column layout as the first. It pairs the CL
     * and MX codes. It is a Function2 taking only Composer and Int because, unlike the bullets, it
     * has no RowScope parameter.
     */
    internal val `lambda$463244683`: Function2<Composer, Int, Unit> = composableLambdaInstance(463244683, false) @Composable {
        // Like the first preview, this column fills the available size so that SpaceAround has
        // free height to distribute between the two sheets.
        Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.SpaceAround) {
            BottomSheetInstallmentInfo(countryCode = "CL", onAccept = {})
            // MX is the code whose block above defines five bullet fields, the most of any block.
            BottomSheetInstallmentInfo(countryCode = "MX", onAccept = {})
        }
    } as Function2<Composer, Int, Unit>
    //endregion

}
