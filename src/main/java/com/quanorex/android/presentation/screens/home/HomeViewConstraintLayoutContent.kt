/*
 * Composes the body of the home screen's ConstraintLayout. Each run resets the shared
 * ConstraintLayoutScope, creates three refs, and shows either HomeViewLoading or HomeViewModules,
 * depending on the isLoading value read through `HomeView$lambda$0`. Writing contentTracker ties
 * this composition to the measure policy in `$2`, which reads the same state. Module actions go
 * through a remembered handler built from homeState, homeViewModel, onAction, parameterService and
 * uiStateDelegate. After the children, a remembered callback built from the scope, start, end and
 * channel runs through SideEffect, so it fires only once the composition has been applied.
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
import androidx.compose.ui.node.Ref
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.presentation.screens.recommendeddestinations.RecommendedDestinationViewModel
import kotlinx.coroutines.channels.Channel
import kotlin.jvm.internal.Lambda

class `HomeViewKt$HomeView$lambda$9$2$0$$inlined$ConstraintLayout$1`(
    val contentTracker: MutableState<Unit>,
    val compositionSource: Ref<CompositionSource>,
    val scope: ConstraintLayoutScope,
    val channel: Channel<Any>,
    val start: MutableState<Any?>,
    val end: MutableState<Any?>,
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
        sourceInformation(composer, "C381@17480L14,383@17562L681,383@17551L692:ConstraintLayout.kt#fysre8")
        // The whole body is skipped only when the low two bits of changed equal 2 and the composer
        // allows skipping. For example, changed = 2 with skipping true goes to skipToGroupEnd,
        // while changed = 0 or 1 always recomposes.
        if ((changed and 0x3 != 0x2 || composer.skipping.not())) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -74958949,
                    changed,
                    -1,
                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)"
                )
            }
            // Written on every composition that passes the skip check, so readers of this state,
            // such as the measure policy, are linked to content changes.
            contentTracker.value = Unit
            // Only a composition that still finds Unknown marks the source as Content. Any value
            // stored earlier is left as it is.
            if (compositionSource.value == CompositionSource.Unknown) {
                compositionSource.value = CompositionSource.Content
            }
            // Clears what the previous composition put into the scope before createRefs runs, so
            // the refs and constraints are rebuilt from this composition alone.
            this.scope.reset()
            val layoutScope = this.scope
            composer.startReplaceGroup(-1551988322)
            sourceInformation(composer, "C:HomeView.kt#tfqans")
            val (homeRef, modulesRef, loadingRef) = layoutScope.createRefs()
            // The loading and modules branches test the same flag. Each opens a replace group with
            // its own key, so switching states discards the other branch's remembered slots
            // instead of reusing them.
            if (`HomeView$lambda$0`(loadingStateDelegate).isLoading) {
                composer.startReplaceGroup(-1552269214)
                sourceInformation(composer, "277@13473L78,277@13412L140")
                sourceInformationMarkerStart(composer, 504118802, "CC(remember):HomeView.kt#9igjgp")
                var loadingConstraints = composer.rememberedValue()
                // The constraint block is a single INSTANCE, so it is stored only while the slot
                // is still Empty and never rebuilt.
                if (loadingConstraints == Composer.Empty) {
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
                // An empty group here keeps the group shape identical whichever way isLoading
                // goes.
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
                // customerId and language are read from the ui state on every composition, so
                // changes reach HomeViewModules without rebuilding the handler.
                val customerId = `HomeView$lambda$1`(uiStateDelegate).customerId
                val language = `HomeView$lambda$1`(uiStateDelegate).language
                sourceInformationMarkerStart(composer, 504152700, "CC(remember):HomeView.kt#9igjgp")
                // The checks are joined with or rather than ||, so every changed call runs and
                // records its argument in the slot table even after an earlier one reports a
                // change. The handler is rebuilt if any of the five inputs differs or nothing is
                // stored yet.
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
            sourceInformationMarkerStart(composer, -1730039667, "CC(remember):ConstraintLayout.kt#9igjgp")
            // Only a new scope or channel instance rebuilds the callback. start and end are
            // MutableState holders captured by reference, so changes to their values do not
            // trigger a rebuild.
            val invalid =
                composer.changedInstance(this.scope) or composer.changedInstance(channel)
            var effect = composer.rememberedValue()
            if (invalid || effect == Composer.Empty) {
                effect = `HomeViewKt$HomeView$lambda$9$2$0$$inlined$ConstraintLayout$1$1`(
                    this.scope,
                    start,
                    end,
                    channel
                )
                composer.updateRememberedValue(effect)
            }
            val sideEffect = effect as Function0<Unit>
            sourceInformationMarkerEnd(composer)
            // SideEffect runs the callback after every successfully applied composition of this
            // body, not only when it is rebuilt.
            SideEffect(sideEffect, composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return
        }
        // On the skip path no children are emitted, and the previous layout content stays in
        // place.
        composer.skipToGroupEnd()
        return
    }
}
