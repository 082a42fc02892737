/*
 * Classifies an OTP error as either generic or a validation failure.
 */
package com.example.common.features.generic_otp

enum class OtpErrorType {
    GENERIC,
    VALIDATION
}
