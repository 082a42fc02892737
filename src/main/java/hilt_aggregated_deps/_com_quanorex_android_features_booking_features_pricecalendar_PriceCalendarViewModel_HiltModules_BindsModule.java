/*
 * Declares an empty public class with no members, annotations or behavior.
 */
package hilt_aggregated_deps;

public class _com_quanorex_android_features_booking_features_pricecalendar_PriceCalendarViewModel_HiltModules_BindsModule {}
