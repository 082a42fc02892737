/*
 * Shows a Compose meal-options screen with the action bar hidden, after reading a flow name and a
 * preorder address from the launching intent's extras. Tapping PREORDER opens that address in a
 * web view, SPECIAL_MEALS opens the special-meals screen, and back closes the activity.
 */
package com.quanorex.android.presentation.components.ancillaries

import android.os.Bundle
import androidx.activity.compose.setContent
import com.quanorex.android.common.navigation.AncillariesNavigator
import com.quanorex.android.domain.entities.ancillaries.AncillaryType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(androidx.appcompat.app.AppCompatActivity::class)
class MealOptionsActivity : Hilt_MealOptionsActivity() {
    @Inject lateinit var ancillariesNavigator: AncillariesNavigator

    /**
     * Stays null when the intent has no extras or lacks the key. It is set in onCreate before
     * setContent, so the tap lambdas read the intent's values.
     */
    var flowType: String? = null
    var preorderUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        
        // Extract data from intent
        intent.extras?.let { bundle ->
            flowType = bundle.getString("flow")
            preorderUrl = bundle.getString("url")
        }
        
        setContent {
            MealOptionsScreen(
                onBackPressed = { finish() },
                onOptionPressed = { ancillaryType ->
                    when (ancillaryType) {
                        AncillaryType.PREORDER -> {
                            // If the intent carried no "url" extra, a PREORDER tap does nothing.
                            preorderUrl?.let { url ->
                                ancillariesNavigator.navigateToWebview(this, url)
                            }
                        }
                        AncillaryType.SPECIAL_MEALS -> {
                            // Falls back to "MMB" when no "flow" extra was given.
                            ancillariesNavigator.navigateToSpecialMeals(
                                fromActivity = this,
                                flow = flowType ?: "MMB"
                            )
                        }
                        else -> {
                            // Other ancillary types are ignored
                        }
                    }
                }
            )
        }
    }
}
