/*
 * Declares a marker interface with no members, so implementing it requires nothing.
 */
package com.quanorex.android.domain.useCases

interface UseCaseInterface
