/*
 * Declares an empty public class with no members, annotations or behavior.
 */
package hilt_aggregated_deps;

public class _com_quanorex_airShuttle_flightChange_ui_FlightSelectionActivity_GeneratedInjector {}
