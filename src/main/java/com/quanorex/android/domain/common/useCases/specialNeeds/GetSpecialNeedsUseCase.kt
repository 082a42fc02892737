/*
 * Declares a class with no members, so it has no behavior.
 */
package com.quanorex.android.domain.common.useCases.specialNeeds

class GetSpecialNeedsUseCase {
}
