/*
 * Declares an empty public class with no members, annotations or behavior.
 */
package hilt_aggregated_deps;

public class _com_quanorex_android_common_features_generic_otp_GenericOtpViewModel_HiltModules_BindsModule {}
