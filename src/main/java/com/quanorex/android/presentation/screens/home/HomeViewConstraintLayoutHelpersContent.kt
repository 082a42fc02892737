/*
 * Composes the home screen's ConstraintLayout body in the variant that tracks helpers. It resets
 * the scope, shows HomeViewLoading or HomeViewModules according to isLoading, and routes module
 * actions through a handler remembered from the home state, view model, action callback, ui state
 * and parameter service. The scope's helpersHashCode is read before reset and again after the
 * children are emitted, and onHelpersChanged runs as a SideEffect only when the two values differ.
 * Writing contentTracker keeps the measure policy, which reads that state, in step with each
 * composition.
 */
package com.quanorex.android.presentation.screens.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.presentation.screens.recommendeddestinations.RecommendedDestinationViewModel
import kotlin.jvm.internal.Lambda

class `HomeViewKt$HomeView$lambda$9$2$0$$inlined$ConstraintLayout$5`(
    val contentTracker: MutableState<Unit>,
    val scope: ConstraintLayoutScope,
    val onHelpersChanged: () -> Unit,
    val modules: List<Any>,
    val recommendedDestinationViewModel: RecommendedDestinationViewModel,
    val homeState: HomeState,
    val homeViewModel: HomeViewModel,
    val onAction: (Any) -> Unit,
    val uiStateDelegate: State<Any>,
    val parameterService: ParameterService,
    val loadingStateDelegate: State<Any>
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        sourceInformation(composer, "C462@20987L9,467@21322L28:ConstraintLayout.kt#fysre8")
        // When the low two bits of changed are 2 and skipping is allowed, nothing is emitted and
        // skipToGroupEnd keeps the previous output.
        if ((changed and 0x3 != 0x2 || composer.skipping.not())) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1200550679,
                    changed,
                    -1,
                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:459)"
                )
            }
            // Touched before any child is emitted, so every composition that passes the skip check
            // is visible to readers of this state.
            contentTracker.value = Unit
            // Read before reset so that the check at the end compares the previous value with the
            // one left after this run. For example, 17 before and 23 after schedules
            // onHelpersChanged, while 17 and 17 does not.
            val helpersHashCodeCompose = scope.helpersHashCode
            scope.reset()
            val layoutScope = scope
            composer.startReplaceGroup(-1551988322)
            sourceInformation(composer, "C:HomeView.kt#tfqans")
            val (homeRef, modulesRef, loadingRef) = layoutScope.createRefs()
            // Each branch opens its own keyed replace group, so when the modules replace the
            // loading indicator, or the reverse, the slots of the hidden branch are dropped.
            if (`HomeView$lambda$0`(loadingStateDelegate).isLoading) {
                composer.startReplaceGroup(-1552269214)
                sourceInformation(composer, "277@13473L78,277@13412L140")
                sourceInformationMarkerStart(composer, 504118802, "CC(remember):HomeView.kt#9igjgp")
                var loadingConstraints = composer.rememberedValue()
                if (loadingConstraints == Composer.Empty) {
                    // This block is stored once while the slot is Empty and then reused unchanged.
                    loadingConstraints = `HomeViewKt$HomeView$5$3$1$3$1$1`.INSTANCE
                    composer.updateRememberedValue(loadingConstraints)
                }
                val loadingConstrainBlock = loadingConstraints as ConstrainScope.() -> Unit
                sourceInformationMarkerEnd(composer)

                HomeViewLoading(
                    with(layoutScope) { Modifier.constrainAs(loadingRef, loadingConstrainBlock) },
                    composer,
                    0,
                    0
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1552088546)
                composer.endReplaceGroup()
            }
            if (!`HomeView$lambda$0`(loadingStateDelegate).isLoading) {
                composer.startReplaceGroup(-1551671193)
                sourceInformation(composer, "284@13733L147,292@14177L11448,283@13644L12007")
                sourceInformationMarkerStart(composer, 504127191, "CC(remember):HomeView.kt#9igjgp")
                var modulesConstraints = composer.rememberedValue()
                if (modulesConstraints == Composer.Empty) {
                    modulesConstraints = `HomeViewKt$HomeView$5$3$1$3$2$1`.INSTANCE
                    composer.updateRememberedValue(modulesConstraints)
                }
                val modulesConstrainBlock = modulesConstraints as ConstrainScope.() -> Unit
                sourceInformationMarkerEnd(composer)
                val modulesModifier = with(layoutScope) { Modifier.constrainAs(homeRef, modulesConstrainBlock) }
                val customerId = `HomeView$lambda$1`(uiStateDelegate).customerId
                val language = `HomeView$lambda$1`(uiStateDelegate).language
                sourceInformationMarkerStart(composer, 504152700, "CC(remember):HomeView.kt#9igjgp")
                // Using or forces all five comparisons to run and update their slots. A change in
                // any of them, or an empty slot, produces a new handler.
                val handlerInvalid = composer.changedInstance(homeState) or
                    composer.changedInstance(homeViewModel) or
                    composer.changed(onAction) or
                    composer.changed(uiStateDelegate) or
                    composer.changedInstance(parameterService)
                var handler = composer.rememberedValue()
                if (handlerInvalid || handler == Composer.Empty) {
                    handler = `HomeViewKt$HomeView$5$3$1$3$3$1`(
                        homeState,
                        homeViewModel,
                        onAction,
                        parameterService,
                        uiStateDelegate
                    )
                    composer.updateRememberedValue(handler)
                }
                val moduleHandler = handler as Function1<Any, Unit>
                sourceInformationMarkerEnd(composer)

                // modules and recommendedDestinationViewModel come straight from the fields, while
                // customerId and language come from the ui state read just above.
                HomeViewModules(
                    modulesModifier,
                    modules,
                    customerId,
                    language,
                    recommendedDestinationViewModel,
                    moduleHandler,
                    composer,
                    0,
                    0
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1540086338)
                composer.endReplaceGroup()
            }
            composer.endReplaceGroup()
            // A recomposition that leaves the helpers hash unchanged schedules no callback.
            if (scope.helpersHashCode != helpersHashCodeCompose) {
                // SideEffect defers onHelpersChanged until this composition is applied, so a
                // composition that is discarded never runs it.
                SideEffect(onHelpersChanged, composer, 6)
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return
        }
        // Skipping keeps the previous children and leaves the helpers check and callback out
        // entirely.
        composer.skipToGroupEnd()
        return
    }
}
