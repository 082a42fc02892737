/*
 * Keeps a single preview lambda that shows GenderPicker with its first two arguments defaulted and
 * a callback that ignores the chosen Gender. The lambda is created once at class load and returned
 * by the getter, so Compose receives the same instance each time.
 */
package com.quanorex.android.common.core_ui.components.deprecated.forms.picker;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$GenderPickerKt {
    public static final ComposableSingletons$GenderPickerKt INSTANCE = new ComposableSingletons$GenderPickerKt();

    // Preview of the gender picker.
    private static Function2<Composer, Integer, Unit> _lambda$_113775590 = (Function2) ComposableLambdaKt.composableLambdaInstance(-113775590,
            false, (Function2<Composer, Integer, Unit>) (composer, changedBoxed) -> {
        int changed = (int) changedBoxed;
        ComposerKt.sourceInformation(composer, "C79@2212L2,79@2199L15:GenderPicker.kt#kpy6rv");
        // Only a value of 2 in the low two bits lets the composer skip; with any other value the
        // body runs.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-113775590, changed, -1,
                        "com.quanorex.android.common.core_ui.components.deprecated.forms.picker.ComposableSingletons$GenderPickerKt.lambda$-113775590.<anonymous> (GenderPicker.kt:79)");
            }
            ComposerKt.sourceInformationMarkerStart(composer, -1964158852, "CC(remember):GenderPicker.kt#9igjgp");
            // The first composition finds the empty marker and stores a no-op callback. Later
            // passes reuse that instance, so the argument stays identical.
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion_2.getEmpty()) {
                remembered = (Function1<Gender, Unit>) gender -> Unit.INSTANCE;
                composer.updateRememberedValue(remembered);
            }
            Function1 onValueUpdated = (Function1) remembered;
            ComposerKt.sourceInformationMarkerEnd(composer);
            // Changed 384 sets bits 7 and 8, the slot of the third argument, and marks the
            // remembered callback as static. Default mask 3 makes the first two arguments use
            // their defaults.
            GenderPickerKt.GenderPicker(null, false, onValueUpdated, composer, 384, 3);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    });

    public final Function2<Composer, Integer, Unit> getLambda$_113775590$ui_productionRelease() {
        return _lambda$_113775590;
    }
}
