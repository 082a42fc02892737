/*
 * Holds two composable lambdas as static singletons, so airport picker code can pass the same
 * instances to Compose on every recomposition instead of allocating new ones. The first forwards
 * an entry, a change callback and a dismiss callback to AirportFormPickerOptions. The second draws
 * a LineSeparator with all defaults. Both are built once at class load through
 * composableLambdaInstance under their integer keys, and each is read through its own getter.
 */
package com.quanorex.android.common.core_ui.components.deprecated.forms.picker;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.quanorex.android.common.core_ui.components.deprecated.forms.FieldPickerEntry;
import com.quanorex.android.common.core_ui.components.line.LineSeparatorKt;
import com.quanorex.android.domain.common.entities.location.City;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

public final class ComposableSingletons$AirportFormPickerKt {
    public static final ComposableSingletons$AirportFormPickerKt INSTANCE = new ComposableSingletons$AirportFormPickerKt();

    // Dialog content listing the airport options of the picker.
    private static Function5<FieldPickerEntry<City>, Function1<? super City, Unit>, Function0<Unit>, Composer, Integer, Unit> lambda$1239494392 = (Function5) ComposableLambdaKt.composableLambdaInstance(1239494392,
            false,
            (Function5<FieldPickerEntry, Function1, Function0, Composer, Integer, Unit>) (entry, onValueChange, onDismiss, composer, changedBoxed) -> {
        // The boxed Integer carries Compose change flags: bit 0 forces recomposition, and each
        // parameter owns three bits starting at bit 1.
        int changed = (int) changedBoxed;
        ComposerKt.sourceInformation(composer,
                "CN(entry,onValueChange,onDismiss)69@3075L147:AirportFormPicker.kt#kpy6rv");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1239494392, changed, -1,
                    "com.quanorex.android.common.core_ui.components.deprecated.forms.picker.ComposableSingletons$AirportFormPickerKt.lambda$1239494392.<anonymous> (AirportFormPicker.kt:69)");
        }
        // The mask 0x3fe keeps bits 1 to 9, the slots of entry, onValueChange and onDismiss, and
        // clears the force bit, so changed 0x3ff arrives as 0x3fe. There is no skip check, so the
        // options are called whenever this lambda runs.
        AirportFormPickerKt.AirportFormPickerOptions(entry, onValueChange, onDismiss, composer, changed & 0x3fe);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    });

    // Separator item placed between list entries.
    private static Function3<LazyItemScope, Composer, Integer, Unit> lambda$1862872928 = (Function3) ComposableLambdaKt.composableLambdaInstance(1862872928,
            false, (Function3<LazyItemScope, Composer, Integer, Unit>) (itemScope, composer, changedBoxed) -> {
        int changed = (int) changedBoxed;
        ComposerKt.sourceInformation(composer, "C145@5633L15:AirportFormPicker.kt#kpy6rv");
        // The body may be skipped only when bit 4 is set and bit 0 is clear: changed 16 lets the
        // composer skip, while 17 or 0 runs the body.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1862872928, changed, -1,
                        "com.quanorex.android.common.core_ui.components.deprecated.forms.picker.ComposableSingletons$AirportFormPickerKt.lambda$1862872928.<anonymous> (AirportFormPicker.kt:145)");
            }
            // Default mask 15 sets the low four bits, so all four leading arguments take the
            // callee's defaults instead of the values passed.
            LineSeparatorKt.LineSeparator_oMI9zvI(null, 0L, 0.0F, 0.0F, composer, 0, 15);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves the separator from the previous composition in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    });

    public final Function5<FieldPickerEntry<City>, Function1<? super City, Unit>, Function0<Unit>, Composer, Integer, Unit> getLambda$1239494392$ui_productionRelease() {
        return lambda$1239494392;
    }

    public final Function3<LazyItemScope, Composer, Integer, Unit> getLambda$1862872928$ui_productionRelease() {
        return lambda$1862872928;
    }
}
