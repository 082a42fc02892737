/*
 * Launches user-area screens. Each helper builds an Intent from the caller's activity and starts
 * it, either directly, through a per-screen Starter, or through IberiaComposableActivity carrying
 * a route attached with putNavigationComposableExtra. Plans/vouchers and flight preferences choose
 * between the composable route and a legacy activity by feature flag on every call. The object
 * holds no state, so calls need no ordering. Most helpers only start a screen;
 * navigateToChangePassword also finishes the caller, and navigateToSearchBki replaces the whole
 * task.
 */
package com.quanorex.user

import android.app.Activity
import android.content.Intent
import com.android.core.navigation.CommonDestination.LoginRoutes.ExpiredPasswordRoute
import com.android.core.navigation.CommonDestination.LoginRoutes.RegisterRoute
import com.android.core.navigation.CommonDestination.UserAreaRoutes.AccountSettingsRoute
import com.android.core.navigation.CommonDestination.UserAreaRoutes.FamilyAccount.FamilyAccountHomeRoute
import com.android.core.navigation.CommonDestination.UserAreaRoutes.FrequentCompanionsRoute
import com.android.core.navigation.CommonDestination.UserAreaRoutes.PlansAndVouchersRoute
import com.android.core.navigation.CommonDestination.UserAreaRoutes.TravelPreferencesRoute
import com.android.core.navigation.CommonDestination.UserAreaRoutes.UserCardListRoute
import com.android.core.navigation.putNavigationComposableExtra
import com.android.core.navigation.model.user.companions.FrequentCompanionsScreenModel
import com.android.core.navigation.model.user.familyaccount.FamilyAccountScreenModel
import com.android.core.navigation.model.user.usercards.UserCardListScreenModel
import com.quanorex.android.data.core.services.exceptions.UserLockedError
import com.quanorex.android.domain.common.Features
import com.quanorex.android.domain.common.isFeatureActivated
import com.quanorex.android.presentation.screens.composable.IberiaComposableActivity
import com.quanorex.booking.search.ui.BookingSearchActivity
import com.quanorex.core.ui.base.BaseActivity
import com.quanorex.user.account_config.ui.AccountInfoActivity
import com.quanorex.user.assignEmail.ui.AssignEmailToFFActivity
import com.quanorex.user.aviosNotAnnotated.ui.AviosNotAnnotatedActivity
import com.quanorex.user.blockedUser.BlockedUserActivityStarter
import com.quanorex.user.check_your_inbox.ui.CheckYourInboxActivityStarter
import com.quanorex.user.claims.ui.ClaimsActivity
import com.quanorex.user.contactData.ui.ContactInfoActivity
import com.quanorex.user.documents.ui.DocumentDetailActivityStarter
import com.quanorex.user.documents.ui.DocumentsActivity
import com.quanorex.user.flight_preferences.ui.FlightPreferencesActivity
import com.quanorex.user.forgotpass.ui.ForgotPassActivity
import com.quanorex.user.forgotten_username.ui.ForgottenUsernameActivityStarter
import com.quanorex.user.info.ui.UserInfoActivity
import com.quanorex.user.invitations.ui.InvitationsActivity
import com.quanorex.user.largeFamilyForm.ui.LargeFamilyInfoFormActivity
import com.quanorex.user.plains_bonds.bondsCheck.ui.BondCheckFormActivity
import com.quanorex.user.plains_bonds.bondsMerge.ui.BondMergeActivity
import com.quanorex.user.plains_bonds.bondsMerge.ui.BondMergeConfirmationActivity
import com.quanorex.user.plains_bonds.bondsMerge.ui.BondMergeFormActivity
import com.quanorex.user.plains_bonds.bondsMerge.ui.BondMergeSelectActivity
import com.quanorex.user.plains_bonds.ui.PlainsActivity
import com.quanorex.user.plains_bonds.ui.PlainsBondsActivity
import com.quanorex.user.preferred_airport.ui.PreferredAirportActivity
import com.quanorex.user.profilecard.ui.ProfileCardActivity
import com.quanorex.user.registercomplete.ui.RegisterCompleteActivity
import com.quanorex.user.residentInfoForm.ui.ResidentInfoFormActivity
import com.quanorex.user.seat_preference.ui.SeatPreferenceActivity
import com.quanorex.user.special_diet.ui.SpecialDietActivity
import com.quanorex.user.special_needs.ui.SpecialNeedsActivity
import com.quanorex.user.storedcards.ui.StoredCardsActivity
import com.quanorex.user.transactions.ui.TransactionsActivity
import com.quanorex.user.beneficiaries.ui.BeneficiaryFormActivityStarter
import com.quanorex.user.security_and_login.ui.SecurityAndLoginActivity
import com.quanorex.user.subscriptions.ui.SubscriptionsActivity
import com.quanorex.user.unsubscribe.ui.UnsubscribeActivity

/**
 * Has no fields. Each result depends only on the activity passed in and, for two methods, the
 * current feature flags.
 */
object UserNavigator {

    /**
     * run makes the activity the receiver, so this serves both as the Intent's context and as the
     * startActivity target. The screen is chosen by the route extra, not by the activity class.
     */
    fun navigateToRegister(activity: BaseActivity) {
        activity.run {
            val intent = Intent(this, IberiaComposableActivity::class.java)
            intent.putNavigationComposableExtra(RegisterRoute)
            startActivity(intent)
        }
    }

    /**
     * Plain launches like this one pass no extras, so the target screen loads its own data.
     */
    fun navigateToDocuments(activity: BaseActivity) =
        activity.startActivity(Intent(activity, DocumentsActivity::class.java))

    /**
     * The screen model is wrapped in FrequentCompanionsRoute, so its data travels inside the
     * intent extra with the route.
     */
    fun navigateToBeneficiaries(activity: BaseActivity, screenModel: FrequentCompanionsScreenModel) =
            activity.run {
                val intent = Intent(this, IberiaComposableActivity::class.java)
                intent.putNavigationComposableExtra(FrequentCompanionsRoute(screenModel))
                startActivity(intent)
            }

    /**
     * Same pattern as above: FamilyAccountScreenModel rides inside FamilyAccountHomeRoute on the
     * composable host.
     */
    fun navigateToFamilyAccount(activity: BaseActivity, screenModel: FamilyAccountScreenModel) =
            activity.run {
                val intent = Intent(this, IberiaComposableActivity::class.java)
                intent.putNavigationComposableExtra(FamilyAccountHomeRoute(screenModel))
                startActivity(intent)
            }

    fun navigateToInvitations(activity: BaseActivity) =
        activity.startActivity(Intent(activity, InvitationsActivity::class.java))
    fun navigateToAviosNotAnnotatedActivity(activity: BaseActivity) =
        activity.startActivity(Intent(activity, AviosNotAnnotatedActivity::class.java))
    fun navigateToMovements(activity: BaseActivity) =
        activity.startActivity(Intent(activity, TransactionsActivity::class.java))

    /**
     * newDocument is nullable, but !! throws NullPointerException on null before the starter runs,
     * so callers must pass true or false.
     */
    fun navigateToDocumentDetail(activity: BaseActivity, newDocument: Boolean?) =
            DocumentDetailActivityStarter.start(activity, newDocument!!)

    /**
     * The flag is forwarded as-is; the starter builds and launches the intent.
     */
    fun navigateToBeneficiaryForm(activity: BaseActivity, newBeneficiary: Boolean) =
            BeneficiaryFormActivityStarter.start(activity, newBeneficiary)

    fun navigateToSubscriptions(activity: BaseActivity) =
        activity.startActivity(Intent(activity, SubscriptionsActivity::class.java))

    fun navigateToAccountInfo(activity: BaseActivity) =
        activity.startActivity(Intent(activity, AccountInfoActivity::class.java))

    fun navigateToUnsubscribe(activity: BaseActivity) =
        activity.startActivity(Intent(activity, UnsubscribeActivity::class.java))

    fun navigatetoSecurityAndLogin(activity: BaseActivity) =
        activity.startActivity(Intent(activity, SecurityAndLoginActivity::class.java))

    fun navigateToAddMail(activity: BaseActivity) =
        activity.startActivity(Intent(activity, AssignEmailToFFActivity::class.java))
    fun navigateToProfileCards(activity: BaseActivity) =
        activity.startActivity(Intent(activity, StoredCardsActivity::class.java))

    /**
     * Opens the expired-password route and passes email under the key userIdentifier; a null email
     * still puts the key, holding null. finish() runs after startActivity, so the caller leaves
     * the back stack and Back does not return to it.
     */
    fun navigateToChangePassword(activity: BaseActivity, email: String?) = activity.run {
        val intent = Intent(this, IberiaComposableActivity::class.java)
        intent.putNavigationComposableExtra(ExpiredPasswordRoute)
        intent.putExtra("userIdentifier", email)
        startActivity(intent)
        finish()
    }

    /**
     * Takes a plain Activity rather than BaseActivity, so any activity can call these five
     * helpers.
     */
    fun navigateToProfileCard(baseActivity: Activity) {
        baseActivity.startActivity(Intent(baseActivity, ProfileCardActivity::class.java))
    }

    fun navigateToUserInfo(baseActivity: Activity) {
        baseActivity.startActivity(Intent(baseActivity, UserInfoActivity::class.java))
    }

    fun navigateToLargeFamilyForm(baseActivity: Activity) {
        baseActivity.startActivity(Intent(baseActivity, LargeFamilyInfoFormActivity::class.java))
    }

    fun navigateToResidentInfoForm(baseActivity: Activity) {
        baseActivity.startActivity(Intent(baseActivity, ResidentInfoFormActivity::class.java))
    }

    fun navigateToContactInfo(baseActivity: Activity) {
        baseActivity.startActivity(Intent(baseActivity, ContactInfoActivity::class.java))
    }

    /**
     * All three extras are always put, even at their defaults: the two type values default to an
     * empty string and typeFrom to null, so the receiver finds every key present. Example: a call
     * with only the activity sends TYPE_REGISTER as "", from as null and TYPE_SOCIALMEDIA as "".
     */
    fun navigateToRegisterComplete(
        activity: BaseActivity,
        enrollmentActivityResultType: String? = "",
        socialmediaType: String? = "",
        typeFrom: String? = null
    ) {
        val intent = Intent(activity, RegisterCompleteActivity::class.java)
        intent.putExtra(RegisterCompleteActivity.TYPE_REGISTER, enrollmentActivityResultType)
        intent.putExtra("from", typeFrom)
        intent.putExtra(RegisterCompleteActivity.TYPE_SOCIALMEDIA, socialmediaType)
        activity.startActivity(intent)
    }

    /**
     * Email is non-null here and handed straight to the starter.
     */
    fun navigateToRecoverIbPlusNumber(activity: BaseActivity, email: String) =
        ForgottenUsernameActivityStarter.start(activity, email)

    /**
     * Title and message go to the starter unchanged; this object adds no formatting.
     */
    fun navigateToCheckYourInbox(activity: BaseActivity, title: String, message: String) =
        CheckYourInboxActivityStarter.start(activity, title, message)

    /**
     * The lock type from UserLockedError is forwarded so the blocked-user screen receives it.
     */
    fun navigateToBlockedUser(activity: BaseActivity, type: UserLockedError.TYPE) =
        BlockedUserActivityStarter.start(activity, type)

    fun navigateToPasswordRecovery(activity: BaseActivity) =
        activity.startActivity(Intent(activity, ForgotPassActivity::class.java))
    /**
     * The flag is read on each call. When NEW_PLANS_VOUCHERS is active, the composable
     * PlansAndVouchersRoute opens; otherwise the legacy PlainsBondsActivity does. Toggling the
     * flag changes the next navigation, not screens already open.
     */
    fun navigateToPLainsBonds(activity: BaseActivity) {
        if (isFeatureActivated(Features.NEW_PLANS_VOUCHERS)) {
            val intent = Intent(activity, IberiaComposableActivity::class.java)
            intent.putNavigationComposableExtra(PlansAndVouchersRoute)
            activity.startActivity(intent)
        } else {
            activity.startActivity(Intent(activity, PlainsBondsActivity::class.java))
        }
    }

    /**
     * The bond check and merge screens below are each launched bare. The order in which they
     * appear depends on the callers, not on this object.
     */
    fun navigateToBondsCheckForm(activity: BaseActivity) =
        activity.startActivity(Intent(activity, BondCheckFormActivity::class.java))
    fun navigateToBondsMergeForm(activity: BaseActivity) =
        activity.startActivity(Intent(activity, BondMergeFormActivity::class.java))
    fun navigateToBondMergeSelect(activity: BaseActivity) =
        activity.startActivity(Intent(activity, BondMergeSelectActivity::class.java))
    fun navigateToMergeinfoBonds(activity: BaseActivity) =
        activity.startActivity(Intent(activity, BondMergeActivity::class.java))
    fun navigateToMergeBondsConfirmation(activity: BaseActivity) =
        activity.startActivity(Intent(activity, BondMergeConfirmationActivity::class.java))
    fun navigateToPLains(activity: BaseActivity) =
        activity.startActivity(Intent(activity, PlainsActivity::class.java))
    fun navigateToPreferredAirport(activity: BaseActivity) =
        activity.startActivity(Intent(activity, PreferredAirportActivity::class.java))

    fun navigateToSeatPreference(activity: BaseActivity) =
        activity.startActivity(Intent(activity, SeatPreferenceActivity::class.java))

    fun navigateToSpecialDiet(activity: BaseActivity) =
        activity.startActivity(Intent(activity, SpecialDietActivity::class.java))

    fun navigateToSpecialNeeds(activity: BaseActivity) =
        activity.startActivity(Intent(activity, SpecialNeedsActivity::class.java))

    /**
     * Unlike flight preferences and plans, account settings always use the composable route, with
     * no flag check.
     */
    fun navigateToAccountConfigs(baseActivity: Activity) {
        val intent = Intent(baseActivity, IberiaComposableActivity::class.java)
        intent.putNavigationComposableExtra(AccountSettingsRoute)
        baseActivity.startActivity(intent)
    }

    /**
     * Both branches yield one Intent, so a single startActivity covers both. also attaches
     * TravelPreferencesRoute and returns the same Intent. When TRAVEL_PREFERENCES is off,
     * FlightPreferencesActivity opens with no extras.
     */
    fun navigateToFlightPreferences(baseActivity: Activity) {
        val intent = if (isFeatureActivated(Features.TRAVEL_PREFERENCES)) {
            Intent(baseActivity, IberiaComposableActivity::class.java).also {
                it.putNavigationComposableExtra(TravelPreferencesRoute)
            }
        } else {
            Intent(baseActivity, FlightPreferencesActivity::class.java)
        }
        baseActivity.startActivity(intent)
    }

    /**
     * Takes BaseActivity and starts ClaimsActivity with no extras.
     */
    fun navigateToClaims(activity: BaseActivity) {
        activity.startActivity(Intent(activity, ClaimsActivity::class.java))
    }

    /**
     * Puts AVIOS = true so the search screen gets the flag as an extra. FLAG_ACTIVITY_CLEAR_TASK
     * only takes effect together with FLAG_ACTIVITY_NEW_TASK. With both set, the existing task,
     * including the caller, is cleared and BookingSearchActivity becomes its new root.
     */
    fun navigateToSearchBki(activity: BaseActivity) {
        val mIntent = Intent(activity, BookingSearchActivity::class.java)
        mIntent.putExtra("AVIOS", true)
        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(mIntent)
    }

    /**
     * The card-list screen model is wrapped in UserCardListRoute, so the composable host opens
     * with that data attached to the intent.
     */
    fun navigateToUserCardList(activity: BaseActivity, screenModel: UserCardListScreenModel) {
        val intent = Intent(activity, IberiaComposableActivity::class.java)
        intent.putNavigationComposableExtra(UserCardListRoute(screenModel))
        activity.startActivity(intent)
    }
}
