/*
 * Declares an empty public class with no members, annotations or behavior.
 */
package hilt_aggregated_deps;

public class _com_quanorex_android_features_ancillaries_screen_meals_mealoptions_MealOptionsViewModel_HiltModules_BindsModule {}
