/*
 * Declares an empty interface that carries no members or behaviour.
 */
package com.quanorex.android.domain.core.usecase

interface UseCaseInterface
