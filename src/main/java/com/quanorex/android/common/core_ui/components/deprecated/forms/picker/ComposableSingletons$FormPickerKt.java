/*
 * Supplies three composable lambdas for form picker code. One forwards an entry and its pick and
 * dismiss callbacks to PickerDialogBody. One stacks four FormPicker instances in a full-size
 * column on the theme background. One shows PickerDialogBody with options A, B and C. Each lambda
 * is created once at class load through composableLambdaInstance and read through its getter, so
 * Compose sees a stable instance. The two preview lambdas build their FieldPickerEntry data inline
 * and remember callbacks that discard the picked value.
 */
package com.quanorex.android.common.core_ui.components.deprecated.forms.picker;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import com.quanorex.android.common.core_ui.components.deprecated.forms.FieldPickerEntry;
import com.quanorex.android.common.core_ui.components.forms.BasicRequiredFields;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

public final class ComposableSingletons$FormPickerKt {
    public static final ComposableSingletons$FormPickerKt INSTANCE = new ComposableSingletons$FormPickerKt();

    // Dialog content of the form picker.
    private static Function5 _lambda$_1751623529 = (Function5) ComposableLambdaKt.composableLambdaInstance(-1751623529,
            false,
            (Function5<FieldPickerEntry, Function1, Function0, Composer, Integer, Unit>) (entry, onValuePicked, onDismiss, composer, changedBoxed) -> {
        // Bit 0 of changed forces a run, and each parameter owns three bits from bit 1 upward.
        int changed = (int) changedBoxed;
        ComposerKt.sourceInformation(composer, "CN(entry,onValuePicked,onDismiss)41@1901L131:FormPicker.kt#kpy6rv");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1751623529, changed, -1,
                    "com.quanorex.android.common.core_ui.components.deprecated.forms.picker.ComposableSingletons$FormPickerKt.lambda$-1751623529.<anonymous> (FormPicker.kt:41)");
        }
        // 0x3fe forwards the three parameter slots in bits 1 to 9 and drops the force bit, so
        // 0x3ff becomes 0x3fe. With no skip check, PickerDialogBody is called whenever the lambda
        // runs.
        PickerDialogBodyKt.PickerDialogBody(entry, onValuePicked, onDismiss, composer, changed & 0x3fe);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    });

    // Preview column with filled/empty and enabled/disabled pickers.
    private static Function2<Composer, Integer, Unit> lambda$658888148 = (Function2) ComposableLambdaKt.composableLambdaInstance(658888148,
            false, (Function2<Composer, Integer, Unit>) (composer, changedBoxed) -> {
        int changed = (int) changedBoxed;
        ComposerKt.sourceInformation(composer, "C112@3746L11,110@3664L1741:FormPicker.kt#kpy6rv");
        // Only a value of 2 in the low two bits lets the composer skip this body; 0, 1 or 3
        // executes it.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(658888148, changed, -1,
                        "com.quanorex.android.common.core_ui.components.deprecated.forms.picker.ComposableSingletons$FormPickerKt.lambda$658888148.<anonymous> (FormPicker.kt:110)");
            }
            // The background colour comes from the current MaterialTheme colour scheme. Mask 2
            // leaves the background shape at its default, and mask 1 leaves the fillMaxSize
            // fraction at its default.
            Modifier modifier = SizeKt.fillMaxSize$default(BackgroundKt.background_bw27NRU$default(Modifier.Companion_2,
                    MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getBackground_0d7_KjU(),
                    null, 2, null), 0.0F, 1, null);
            // spaceAround gives each of the four pickers equal space before and after it, so the
            // gaps at the column edges are half the size of the gaps between pickers.
            Arrangement.Vertical spaceAround = Arrangement.INSTANCE.getSpaceAround();
            ComposerKt.sourceInformationMarkerStart(composer, 1341605231,
                    "CC(Column)N(modifier,verticalArrangement,horizontalAlignment,content)87@4443L61,88@4509L134:Column.kt#2w3rfo");
            MeasurePolicy policy = ColumnKt.columnMeasurePolicy(spaceAround, Alignment.Companion_2.getStart(), composer,
                    6);
            ComposerKt.sourceInformationMarkerStart(composer, -1159599143,
                    "CC(Layout)P(!1,2)81@3355L27,84@3521L416:Layout.kt#80mrfh");
            // The composite key hash identifies this position in the composition and is written
            // into the node only when the node is created, through init below.
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion_2.getConstructor();
            ComposerKt.sourceInformationMarkerStart(composer, -553112988,
                    "CC(ReusableComposeNode)N(factory,update,content)399@15590L9:Composables.kt#9igjgp");
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            // A layout node is created only while inserting, on the first composition. On later
            // passes useNode reuses the existing node, so the Updater calls below modify it in
            // place.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.constructor_impl(composer);
            // set writes the measure policy, composition locals and modifier only when the node is
            // new or the value differs from the one stored last time. init writes the key hash
            // once, at creation.
            Updater.set_impl_2(updater, policy, ComposeUiNode.Companion_2.getSetMeasurePolicy());
            Updater.set_impl_2(updater, currentCompositionLocalMap,
                    ComposeUiNode.Companion_2.getSetResolvedCompositionLocals());
            Updater.init_impl_2(updater, hashCode, ComposeUiNode.Companion_2.getSetCompositeKeyHash());
            // reconcile applies its block on every pass, unlike set and init.
            Updater.reconcile_impl(updater, ComposeUiNode.Companion_2.getApplyOnDeactivatedNodeAssertion());
            Updater.set_impl_2(updater, materializedModifier, ComposeUiNode.Companion_2.getSetModifier());
            ComposerKt.sourceInformationMarkerStart(composer, 2093002350, "C89@4557L9:Column.kt#2w3rfo");
            ColumnScope scope = ColumnScopeInstance.INSTANCE;
            ComposerKt.sourceInformationMarkerStart(composer, -1578538530,
                    "C125@4251L2,116@3884L370,135@4629L2,126@4267L365,145@5013L2,136@4645L371,155@5392L2,146@5029L366:FormPicker.kt#kpy6rv");
            // The four entries below differ only in their second argument ("Value" or empty) and
            // their sixth boolean, which covers all four combinations. They share the A, B, C
            // option list and fieldId. Constructor mask 64 marks only the seventh argument as
            // defaulted, so the false passed there is not used.
            List values = CollectionsKt.listOf(new String[]{"A", "B", "C"});
            BasicRequiredFields fieldId = BasicRequiredFields.MANDATORY_DOCUMENT;
            FieldPickerEntry entry = new FieldPickerEntry<>(fieldId, "Value", "Text", "Title", values,
                    true, false, 64, null);
            // Each picker gets its own remember group under a distinct key. Its no-op callback is
            // therefore stored in a separate slot and keeps its identity across recompositions.
            ComposerKt.sourceInformationMarkerStart(composer, -1297836352, "CC(remember):FormPicker.kt#9igjgp");
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion_2.getEmpty()) {
                remembered = (Function1<String, Unit>) it -> Unit.INSTANCE;
                composer.updateRememberedValue(remembered);
            }
            Function1 onValueUpdated = (Function1) remembered;
            ComposerKt.sourceInformationMarkerEnd(composer);
            // Changed 3072 sets bits 10 and 11, the slot of the fourth argument, and marks the
            // remembered callback as static. Default mask 115 is binary 1110011, so the first,
            // second, fifth, sixth and seventh arguments take their defaults; only the entry and
            // the callback come from this call.
            FormPickerKt.FormPicker(null, null, entry, onValueUpdated, false, null, null, composer, 3072, 115);
            List values1 = CollectionsKt.listOf(new String[]{"A", "B", "C"});
            BasicRequiredFields fieldId1 = BasicRequiredFields.MANDATORY_DOCUMENT;
            FieldPickerEntry entry1 = new FieldPickerEntry<>(fieldId1, "", "Text", "Title", values1,
                    true, false, 64, null);
            ComposerKt.sourceInformationMarkerStart(composer, -1297824256, "CC(remember):FormPicker.kt#9igjgp");
            Object remembered1 = composer.rememberedValue();
            if (remembered1 == Composer.Companion_2.getEmpty()) {
                remembered1 = (Function1<String, Unit>) it -> Unit.INSTANCE;
                composer.updateRememberedValue(remembered1);
            }
            Function1 onValueUpdated1 = (Function1) remembered1;
            ComposerKt.sourceInformationMarkerEnd(composer);
            FormPickerKt.FormPicker(null, null, entry1, onValueUpdated1, false, null, null, composer, 3072, 115);
            List values2 = CollectionsKt.listOf(new String[]{"A", "B", "C"});
            BasicRequiredFields fieldId2 = BasicRequiredFields.MANDATORY_DOCUMENT;
            FieldPickerEntry entry2 = new FieldPickerEntry<>(fieldId2, "Value", "Text", "Title", values2,
                    false, false, 64, null);
            ComposerKt.sourceInformationMarkerStart(composer, -1297811968, "CC(remember):FormPicker.kt#9igjgp");
            Object remembered2 = composer.rememberedValue();
            if (remembered2 == Composer.Companion_2.getEmpty()) {
                remembered2 = (Function1<String, Unit>) it -> Unit.INSTANCE;
                composer.updateRememberedValue(remembered2);
            }
            Function1 onValueUpdated2 = (Function1) remembered2;
            ComposerKt.sourceInformationMarkerEnd(composer);
            FormPickerKt.FormPicker(null, null, entry2, onValueUpdated2, false, null, null, composer, 3072, 115);
            List values3 = CollectionsKt.listOf(new String[]{"A", "B", "C"});
            BasicRequiredFields fieldId3 = BasicRequiredFields.MANDATORY_DOCUMENT;
            FieldPickerEntry entry3 = new FieldPickerEntry<>(fieldId3, "", "Text", "Title", values3,
                    false, false, 64, null);
            ComposerKt.sourceInformationMarkerStart(composer, -1297799840, "CC(remember):FormPicker.kt#9igjgp");
            Object remembered3 = composer.rememberedValue();
            if (remembered3 == Composer.Companion_2.getEmpty()) {
                remembered3 = (Function1<String, Unit>) it -> Unit.INSTANCE;
                composer.updateRememberedValue(remembered3);
            }
            Function1 onValueUpdated3 = (Function1) remembered3;
            ComposerKt.sourceInformationMarkerEnd(composer);
            FormPickerKt.FormPicker(null, null, entry3, onValueUpdated3, false, null, null, composer, 3072, 115);
            // These two ends close, in reverse order, the markers opened for the preview content
            // and the column scope. endNode then finishes the layout node before the node, Layout
            // and Column markers close, which keeps the group stack balanced.
            ComposerKt.sourceInformationMarkerEnd(composer);
            ComposerKt.sourceInformationMarkerEnd(composer);
            composer.endNode();
            ComposerKt.sourceInformationMarkerEnd(composer);
            ComposerKt.sourceInformationMarkerEnd(composer);
            ComposerKt.sourceInformationMarkerEnd(composer);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the column and its four pickers from the previous composition
            // unchanged.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    });

    // Preview of the picker dialog body.
    private static Function2<Composer, Integer, Unit> _lambda$_367399380 = (Function2) ComposableLambdaKt.composableLambdaInstance(-367399380,
            false, (Function2<Composer, Integer, Unit>) (composer, changedBoxed) -> {
        int changed = (int) changedBoxed;
        ComposerKt.sourceInformation(composer, "C173@5846L2,174@5874L2,164@5513L373:FormPicker.kt#kpy6rv");
        // The skip rule matches the column preview: only a value of 2 in the low two bits allows
        // skipping.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-367399380, changed, -1,
                        "com.quanorex.android.common.core_ui.components.deprecated.forms.picker.ComposableSingletons$FormPickerKt.lambda$-367399380.<anonymous> (FormPicker.kt:164)");
            }
            List values = CollectionsKt.listOf(new String[]{"A", "B", "C"});
            BasicRequiredFields fieldId = BasicRequiredFields.MANDATORY_DOCUMENT;
            // The second argument "B" appears in the option list. Mask 64 again defaults only the
            // seventh argument.
            FieldPickerEntry entry = new FieldPickerEntry<>(fieldId, "B", "Text", "Title", values, true,
                    false, 64, null);
            // Separate remember groups hold the pick callback and the dismiss callback, so each is
            // created once and reused.
            ComposerKt.sourceInformationMarkerStart(composer, -883474930, "CC(remember):FormPicker.kt#9igjgp");
            Object rememberedOnValuePicked = composer.rememberedValue();
            if (rememberedOnValuePicked == Composer.Companion_2.getEmpty()) {
                rememberedOnValuePicked = (Function1<String, Unit>) it -> Unit.INSTANCE;
                composer.updateRememberedValue(rememberedOnValuePicked);
            }
            Function1 onValuePicked = (Function1) rememberedOnValuePicked;
            ComposerKt.sourceInformationMarkerEnd(composer);
            ComposerKt.sourceInformationMarkerStart(composer, -883474034, "CC(remember):FormPicker.kt#9igjgp");
            Object rememberedOnDismiss = composer.rememberedValue();
            if (rememberedOnDismiss == Composer.Companion_2.getEmpty()) {
                rememberedOnDismiss = (Function0<Unit>) () -> Unit.INSTANCE;
                composer.updateRememberedValue(rememberedOnDismiss);
            }
            Function0 onDismiss = (Function0) rememberedOnDismiss;
            ComposerKt.sourceInformationMarkerEnd(composer);
            // Changed 432 is binary 110110000. Bits 4 and 5 mark onValuePicked as static, and bits
            // 7 and 8 do the same for onDismiss. The entry's slot, bits 1 to 3, stays zero.
            PickerDialogBodyKt.PickerDialogBody(entry, onValuePicked, onDismiss, composer, 432);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    });

    public final Function5 getLambda$_1751623529$ui_productionRelease() {
        return _lambda$_1751623529;
    }

    public final Function2<Composer, Integer, Unit> getLambda$_367399380$ui_productionRelease() {
        return _lambda$_367399380;
    }

    public final Function2<Composer, Integer, Unit> getLambda$658888148$ui_productionRelease() {
        return lambda$658888148;
    }
}
