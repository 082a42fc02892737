/*
 * Provides one shared composable lambda for a lazy list item slot that draws a LineSeparator with
 * all defaults. It is built once at class load and handed out by the getter, so recompositions see
 * the same instance.
 */
package com.quanorex.android.common.core_ui.components.deprecated.forms.picker;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.quanorex.android.common.core_ui.components.line.LineSeparatorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletons$PickerDialogBodyKt {
    public static final ComposableSingletons$PickerDialogBodyKt INSTANCE = new ComposableSingletons$PickerDialogBodyKt();

    // Separator item placed between list entries.
    private static Function3<LazyItemScope, Composer, Integer, Unit> lambda$636715271 = (Function3) ComposableLambdaKt.composableLambdaInstance(636715271,
            false, (Function3<LazyItemScope, Composer, Integer, Unit>) (itemScope, composer, changedBoxed) -> {
        int changed = (int) changedBoxed;
        ComposerKt.sourceInformation(composer, "C62@2249L15:PickerDialogBody.kt#kpy6rv");
        // The body may be skipped only when bit 4 is set and force bit 0 is clear, as with changed
        // 16; a value of 17 or 0 runs it.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(636715271, changed, -1,
                        "com.quanorex.android.common.core_ui.components.deprecated.forms.picker.ComposableSingletons$PickerDialogBodyKt.lambda$636715271.<anonymous> (PickerDialogBody.kt:62)");
            }
            // Default mask 15 marks all four leading arguments as defaulted.
            LineSeparatorKt.LineSeparator_oMI9zvI(null, 0L, 0.0F, 0.0F, composer, 0, 15);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the separator drawn previously.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    });

    public final Function3<LazyItemScope, Composer, Integer, Unit> getLambda$636715271$ui_productionRelease() {
        return lambda$636715271;
    }
}
