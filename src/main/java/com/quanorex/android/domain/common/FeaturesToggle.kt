package com.quanorex.android.domain.common

/**
 * FeaturesToggle is a helper class to manage feature toggles in the application.
 *
 * It allows to enable or disable features on runtime.
 *
 * Add a new feature to the [Features] class and do a regular use of [getToggle]
 */
object FeaturesToggle {
    /**
     * Seeded once from Features, with activated toggles listed first. Names are unique because
     * enum names are.
     */
    var toggles: List<Toggle> = Features.entries
        .map { feature -> Toggle(feature.name, feature.isActivated) }
        .sortedByDescending { it.isActivated }
        private set

    /**
     * @return Returns the toggle status for the given feature.
     * If the toggle does not exist, it returns false.
     */
    fun getToggle(toggle: String): Boolean = toggles.firstOrNull { it.name == toggle }?.isActivated ?: false

    /**
     * @return Returns the list of toggles with the updated value.
     */
    fun setToggle(toggle: Toggle, value: Boolean): List<Toggle> {
        // Matching compares both name and isActivated, so a Toggle holding an outdated state
        // matches nothing and the list stays unchanged.
        toggles = toggles.map {
            if (it == toggle) {
                it.copy(isActivated = value)
            } else {
                it
            }
        }

        return toggles
    }

    data class Toggle(
        val name: String,
        val isActivated: Boolean,
    )
}
