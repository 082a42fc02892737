/*
 * Declares an empty public class with no members, annotations or behavior.
 */
package hilt_aggregated_deps;

public class _com_quanorex_airShuttle_results_ui_AirShuttleResultsTripsActivity_GeneratedInjector {}
