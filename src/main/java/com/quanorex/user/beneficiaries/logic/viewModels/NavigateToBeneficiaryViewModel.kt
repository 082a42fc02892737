/*
 * Display name and initials for one beneficiary list entry.
 */
package com.quanorex.user.beneficiaries.logic.viewModels

class NavigateToBeneficiaryViewModel(val name: String, val initials: String)
