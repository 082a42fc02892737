/*
 * Declares GetSpecialNeedsUseCase as a class with no constructor, members or body.
 */
package com.quanorex.android.domain.useCases.specialNeeds

class GetSpecialNeedsUseCase
