/*
 * Turns an incoming deep-link URI or a local-notification bundle into an Activity launch. It
 * returns true when it started a screen and false when the caller should handle the input itself.
 * handleDynamicLink tests the whole link string against per-language path fragments and a few
 * query keys, then walks an if/else chain in fixed priority, so the first matching branch wins and
 * later ones never run. Query values are read through retrieveParameter, which turns absent keys
 * into empty strings. Promo codes and their expiry dates are written to StorageService before the
 * booking search opens.
 */
package com.quanorex.core.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.gson.Gson;
import com.quanorex.android.common.Features;
import com.quanorex.android.presentation.screens.composable.IberiaComposableActivity;
import com.quanorex.booking.search.ui.BookingSearchActivity;
import com.quanorex.common.search.ui.SearchActivity;
import com.quanorex.core.entities.Flow;
import com.quanorex.core.storage.DiskCacheService;
import com.quanorex.core.storage.StorageService;
import com.quanorex.flightStatus.main.ui.FlightStatusMainActivityStarter;
import com.quanorex.user.forgotten_password.ui.ForgottenPasswordActivity;
import com.quanorex.user.register.ui.EnrollmentActivity;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class DynamicLinkUtils {

    /**
     * Query-parameter names read from the link; the booking-search ones are reused unchanged as
     * Intent extra keys, so the receiving Activity must read the same strings.
     */
    public static final String TRIP_TYPE = "TRIP_TYPE";
    public static final String FROM = "FROM";

    public static final String DEPARTURE_CITY = "BEGIN_CITY_01";
    public static final String ARRIVAL_CITY = "END_CITY_01";

    public static final String BEGIN_DAY_01 = "BEGIN_DAY_01";
    public static final String BEGIN_MONTH_01 = "BEGIN_MONTH_01";
    public static final String BEGIN_YEAR_01 = "BEGIN_YEAR_01";

    public static final String END_DAY_01 = "END_DAY_01";
    public static final String END_MONTH_01 = "END_MONTH_01";
    public static final String END_YEAR_01 = "END_YEAR_01";

    public static final String ADULT = "ADT";
    public static final String CHILDREN = "CHD";
    public static final String INFANT = "INF";
    public static final String YOUNG = "YTH";
    public static final String SENIOR = "TCD";
    public static final String RESIDENT = "residentCode";
    public static final String LARGE_FAMILY = "familianumerosa";
    public static final String IB_GROUP = "IB_GROUP";
    public static final String PROMO_CODE = "PROMO-CODE";
    public static final String PROMO_EXPIRATION_DATE = "PROMO-EXPIRATION-DATE";

    /**
     * Query key for the booking locator in online check-in and manage-booking links; the
     * path-based "check-in" branch reads "loc" instead.
     */
    private final String LOCATOR = "pnr";
    public final String SURNAME = "surname";
    //the following path fragments are repeated for each site language
    private final String[] CHECKIN_ONLINE = new String[] {"autocheckin-online", "online-checkin"};
    /**
     * Each fragment list here is checked by containedInList against the whole URI string, query
     * included, so a fragment appearing anywhere in the link selects its branch.
     */
    private final String[] MMB = new String[] {"gestion-de-reservas", "manage-my-booking", "gestion-e-prenotazioni",
            "gestion-de-reservations", "gesta-o-reservas", "gestio-de-reserves"};
    private final String[] FLIGHT_STATUS = new String[] {"llegadas-y-salidas", "estado-vuelos", "flight-status", "stato-voli",
            "statut-vols", "status-voos", "estat-vols"};
    private final String[] INVITATION = new String[] {"registrese", "registri-s", "register", "inscrivez-vous", "melden-sie-sich-jetzt-an",
            "registe-se", "registrati", "registratsiya", "register", "register", "register"};
    private final String[] FORGOT_PASSWORD = new String[] {"restablecer-password", "restablir-contrasenya", "reset-password",
            "retablir-mot-de-passe", "passwort-zurucksetzen", "redefinir-senha", "ripristina-password",
            "ustanovit-noviy-parol", "reset-password", "reset-password", "wachtwoord-opnieuw-instellen"};

    /**
     * Because matching is by substring, an entry such as "flights" alone is enough for a path like
     * /en/offer/flights/ to count as an offer link.
     */
    private final String[] OFFERS = new String[] {"es/ofertas/vuelos", "ofertas", "en/offer/flights", "offer", "ca/ofertes/vol", "ofertes",
            "fr/offre/vol", "offre", "it/offerte/voli", "offerte", "de/angebote/fluge", "angebote",
            "pt/ofertas/voo", "ofertas", "nl/aanbiedingen/vluchten", "aanbiedingen", "ru/predlozheniya/reysy", "predlozheniya",
            //all other sites
            "offer/flights", "offer", "zh/offer/flights", "offer", "flights", "vuelos-baratos",
            "cheap-flights", "vols-barats", "vols-pas-cher", "offerte-voli", "goedkopevluchten",
            "voos-baratos", "predlozheniya-reysov"};
    // Iberia Cards section: if that one is visited, the IBCARDS promo code is sent attached
    private final String IBCARDS = "iberia-cards";
    /**
     * CUG_DISCOUNT is both the query key holding the discount code and the boolean extra key that
     * marks a CUG code for BookingSearchActivity.
     */
    public static final String IB = "ib";
    public static final String TOKEN = "token";
    public static final String USER_ID = "userIdentifier";
    public static final String PASSWORD_TOKEN = "password_reset_token";
    public static final String CUG_DISCOUNT = "code";
    public static final String IB_CARDS_DISCOUNT = "IBCARDS";

    /**
     * Extra keys sent to EnrollmentActivity; PASSWORD_RESET_MEMBER reads the same "userIdentifier"
     * query value as USER_ID.
     */
    public static final String INVITATION_IDENTIFIER = "INVITATION_IDENTIFIER";
    public static final String USER_IDENTIFIER = "USER_IDENTIFIER";
    public static final String INVITATION_ID = "invitationIdentifier";
    public static final String PASSWORD_RESET_MEMBER = "userIdentifier";
    public static final String PASSWORD_RESET_TOKEN = "password_reset_token";

    /**
     * Holds the promo code and its expiry, written only through storeValues.
     */
    private final StorageService storageService;

    private final DateUtils dateUtils;

    private final DiskCacheService diskCacheService;

    /**
     * Country home paths. matchedInList needs the whole URI path to equal one entry, ignoring
     * case, so "/es/" opens home but "/es" or "/es/vuelos/" does not.
     */
    private final String[] HOME = new String[] {
            "/ar/", "/at/", "/be/",
            "/br/", "/ch/", "/cl/", "/cn/", "/co/", "/cr/", "/cu/", "/cz/",
            "/de/", "/dk/", "/do/", "/dz/",
            "/ec/", "/es/",
            "/fi/", "/fr/",
            "/gb/", "/gr/", "/gt/",
            "/hu/",
            "/ie/", "/il/", "/it/",
            "/jp/",
            "/ma/", "/mx/",
            "/nl/",
            "/pa/", "/pe/", "/pr/", "/pt/",
            "/ru/", "/se/", "/sn/", "/sv/",
            "/us/", "/uy/",
            "/ve/"
    };

    /**
     * Dependencies are supplied by injection, normally through DynamicLinkUtils_Factory.
     */
    @Inject
    public DynamicLinkUtils(final StorageService storageService,
                            final DateUtils dateUtils,
                            final DiskCacheService diskCacheService) {
        this.storageService = storageService;
        this.dateUtils = dateUtils;
        this.diskCacheService = diskCacheService;
    }

    /**
     * Substring test that returns true as soon as any element occurs inside deeplink; for example
     * "/en/manage-my-booking/?pnr=X" contains "manage-my-booking". An empty list gives false.
     */
    private boolean containedInList(final String deeplink, final String[] list) {
        for (String element : list) {
            if (deeplink.contains(element)) return true;
        }
        return false;
    }

    /**
     * Whole-string, case-insensitive comparison. A null input, which Uri.getPath() can return,
     * yields false instead of throwing.
     */
    private boolean matchedInList(final String deeplink, final String[] list) {
        if (deeplink == null) return false;
        for(String element : list) {
            if (deeplink.equalsIgnoreCase(element)) return true;
        }
        return false;
    }

    /**
     * Handles the local notifications that we may have
     * @param extras bundle of extras of the intent we received
     * @param context of the current screen, being the main activity the one that turns on
     * @return answer yes if it needs to intercept the deeplink, no if ignore it
     */
    public boolean handleLocalNotification(final Bundle extras,
                                           final Context context) {
        // getString returns null when "tag" is absent, and the contains call below would then
        // throw, so the sender must always set it.
        final String tag = extras.getString("tag");

        //Waiting list notification: the tag carries surname and locator
        if (tag.contains("WAITING_LIST-")) {
            // For example "WAITING_LIST-SMITH-ABC123" splits into ["WAITING_LIST", "SMITH",
            // "ABC123"], giving surname SMITH at index 1 and locator ABC123 at index 2; a tag with
            // fewer than three pieces throws ArrayIndexOutOfBoundsException.
            String flusurlocal[] = tag.split("-");
            Intent intent;
            // The migration flag picks the Compose host, which also needs startIn "search_trips"
            // to open the trip search; SearchActivity gets the same flow extras without it. The
            // same pattern repeats in every search branch below.
            if (Features.INSTANCE.getMIGRATION_SEARCH_SCREEN()) {
                intent = new Intent(context, IberiaComposableActivity.class);
            } else {
                intent = new Intent(context, SearchActivity.class);
            }
            if (Features.INSTANCE.getMIGRATION_SEARCH_SCREEN()) {
                intent.putExtra("startIn", "search_trips");
            }
            intent.putExtra("flow", Flow.CHECKIN.name());
            intent.putExtra("surname", flusurlocal[1]);
            intent.putExtra("locator", flusurlocal[2]);
            intent.putExtra("launch", true);
            context.startActivity(intent);
            return true;
        } else {
            return false;
        }
    }

    /**
     * All flags are computed up front, but the if/else order sets priority: cities, online
     * check-in, manage booking, invitation, bare promo code, "check-in" path, forgotten password,
     * flight status, CUG or Iberia Cards, offers, then home. Returns false when no branch matches.
     */
    public boolean handleDynamicLink(final Uri deeplink,
                                     final Context context) {
        //get possible parameters
        final String promoCode = retrieveParameter(deeplink, PROMO_CODE);
        DateTime dateTime = null;
        try {
            // getQueryParameter returns null when the key is absent, and parsing null or a
            // malformed value throws; the empty catch leaves dateTime null so the fallback below
            // applies.
            dateTime = DateTime.parse(deeplink.getQueryParameter(PROMO_EXPIRATION_DATE));
        }catch(Exception e){
            //deeplink did not contain a valid expiry date for promocode, will correct it to +7 days
        }
        // The default expiry is seven days after dateUtils' today, at the current time of day; for
        // example, the 10th at 14:30 gives the 17th at 14:30.
        if(dateTime == null) dateTime = dateUtils.getTodayDate().plusDays(7).toDateTimeAtCurrentTime();
        // Only the departure city key decides a city search; ARRIVAL_CITY alone does not trigger
        // it.
        final boolean hasCities = deeplink.toString().contains(DEPARTURE_CITY);
        final boolean isCheckinOnline = containedInList(deeplink.toString(), CHECKIN_ONLINE);
        final boolean isMmb = containedInList(deeplink.toString(), MMB);
        final boolean isFlightStatus = containedInList(deeplink.toString(), FLIGHT_STATUS);
        final boolean isInvitation = containedInList(deeplink.toString(), INVITATION);
        final boolean isForgotPassword = containedInList(deeplink.toString(), FORGOT_PASSWORD);
        final boolean isOffers = containedInList(deeplink.toString(), OFFERS);
        // retrieveParameter maps a missing ReferralId to "", so any non-empty value counts.
        final boolean hasReferralId = !retrieveParameter(deeplink, "ReferralId").isEmpty();
        // getPath excludes the query and host, unlike the toString() checks above.
        final boolean isHome = matchedInList(deeplink.getPath(), HOME);
        if (hasCities) {
            // Stored even when promoCode is "" and dateTime is the seven-day default.
            storeValues(promoCode, dateTime);
            final Intent intent = new Intent(context, BookingSearchActivity.class);
            // Missing search parameters are forwarded as empty strings, never null, so
            // BookingSearchActivity always finds every key.
            intent.putExtra(DEPARTURE_CITY, retrieveParameter(deeplink, DEPARTURE_CITY));
            intent.putExtra(ARRIVAL_CITY, retrieveParameter(deeplink, ARRIVAL_CITY));
            intent.putExtra(TRIP_TYPE, retrieveParameter(deeplink, TRIP_TYPE));
            intent.putExtra(BEGIN_DAY_01, retrieveParameter(deeplink, BEGIN_DAY_01));
            intent.putExtra(BEGIN_MONTH_01, retrieveParameter(deeplink, BEGIN_MONTH_01));
            intent.putExtra(BEGIN_YEAR_01, retrieveParameter(deeplink, BEGIN_YEAR_01));
            intent.putExtra(END_DAY_01, retrieveParameter(deeplink, END_DAY_01));
            intent.putExtra(END_MONTH_01, retrieveParameter(deeplink, END_MONTH_01));
            intent.putExtra(END_YEAR_01, retrieveParameter(deeplink, END_YEAR_01));
            intent.putExtra(ADULT, retrieveParameter(deeplink, ADULT));
            intent.putExtra(CHILDREN, retrieveParameter(deeplink, CHILDREN));
            intent.putExtra(INFANT, retrieveParameter(deeplink, INFANT));
            intent.putExtra(YOUNG, retrieveParameter(deeplink, YOUNG));
            intent.putExtra(SENIOR, retrieveParameter(deeplink, SENIOR));
            intent.putExtra(RESIDENT, retrieveParameter(deeplink, RESIDENT));
            intent.putExtra(LARGE_FAMILY, retrieveParameter(deeplink, LARGE_FAMILY));
            //the group code is only forwarded when present
            if(!retrieveParameter(deeplink, IB_GROUP).isEmpty()) {
                intent.putExtra(IB_GROUP, retrieveParameter(deeplink, IB_GROUP));
            }
            context.startActivity(intent);
            return true;
        } else if (isCheckinOnline) {
            // Surname and locator come from "surname" and "pnr"; either may be "" when absent and
            // is forwarded as it is.
            final String surname = retrieveParameter(deeplink, SURNAME);
            final String locator = retrieveParameter(deeplink, LOCATOR);
            Intent intent;
            if (Features.INSTANCE.getMIGRATION_SEARCH_SCREEN()) {
                intent = new Intent(context, IberiaComposableActivity.class);
            } else {
                intent = new Intent(context, SearchActivity.class);
            }
            if (Features.INSTANCE.getMIGRATION_SEARCH_SCREEN()) {
                intent.putExtra("startIn", "search_trips");
            }
            intent.putExtra("flow", Flow.CHECKIN.name());
            intent.putExtra("locator", locator);
            intent.putExtra("surname", surname);
            intent.putExtra("launch", true);
            context.startActivity(intent);
            return true;
        } else if (isMmb) {
            final String surname = retrieveParameter(deeplink, SURNAME);
            final String locator = retrieveParameter(deeplink, LOCATOR);
            Intent intent;
            if (Features.INSTANCE.getMIGRATION_SEARCH_SCREEN()) {
                intent = new Intent(context, IberiaComposableActivity.class);
            } else {
                intent = new Intent(context, SearchActivity.class);
            }
            if (Features.INSTANCE.getMIGRATION_SEARCH_SCREEN()) {
                intent.putExtra("startIn", "search_trips");
            }
            // Same launch as online check-in, differing only in the MMB flow.
            intent.putExtra("flow", Flow.MMB.name());
            intent.putExtra("locator", locator);
            intent.putExtra("surname", surname);
            intent.putExtra("launch", true);
            context.startActivity(intent);
            return true;
        } else if (isInvitation) {
            // Both identifiers default to "" when absent.
            final Intent intent = new Intent(context, EnrollmentActivity.class);
            intent.putExtra(INVITATION_IDENTIFIER, retrieveParameter(deeplink, INVITATION_ID));
            intent.putExtra(USER_IDENTIFIER, retrieveParameter(deeplink, PASSWORD_RESET_MEMBER));
            context.startActivity(intent);
            return true;
        } else if (promoCode.length() > 0) {
            storeValues(promoCode, dateTime);
            final Intent intent = new Intent(context, BookingSearchActivity.class);
            context.startActivity(intent);
            return true;
        } else if (deeplink.getPath() != null && deeplink.getPath().contains("check-in")) {
            final String locator = deeplink.getQueryParameter("loc");
            final String surname = deeplink.getQueryParameter("sur");
            // Both values must be non-null and non-empty; otherwise the check-in search opens
            // without prefilled data.
            if (locator != null && locator.length() > 0 && surname != null && surname.length() > 0) {
                //open the search screen with the locator and surname
                Intent intent;
                if (Features.INSTANCE.getMIGRATION_SEARCH_SCREEN()) {
                    intent = new Intent(context, IberiaComposableActivity.class);
                } else {
                    intent = new Intent(context, SearchActivity.class);
                }

                if (Features.INSTANCE.getMIGRATION_SEARCH_SCREEN()) {
                    intent.putExtra("startIn", "search_trips");
                }
                intent.putExtra("flow", Flow.CHECKIN.name());
                intent.putExtra("locator", locator);
                intent.putExtra("surname", surname);
                context.startActivity(intent);
            } else {
                Intent intent;
                if (Features.INSTANCE.getMIGRATION_SEARCH_SCREEN()) {
                    intent = new Intent(context, IberiaComposableActivity.class);
                } else {
                    intent = new Intent(context, SearchActivity.class);
                }

                if (Features.INSTANCE.getMIGRATION_SEARCH_SCREEN()) {
                    intent.putExtra("startIn", "search_trips");
                }
                intent.putExtra("flow", Flow.CHECKIN.name());
                context.startActivity(intent);
            }
            return true;
        } else if (isForgotPassword) {
            final Intent intent = new Intent(context, ForgottenPasswordActivity.class);
            //the "ib" parameter tells which kind of password reset link this is
            if(!retrieveParameter(deeplink, IB).isEmpty()) {
                intent.putExtra(TOKEN, retrieveParameter(deeplink, TOKEN));
            } else {
                //passwordToken and userIdentifier
                intent.putExtra(PASSWORD_TOKEN, retrieveParameter(deeplink, PASSWORD_RESET_TOKEN));
                intent.putExtra(PASSWORD_RESET_MEMBER, retrieveParameter(deeplink, PASSWORD_RESET_MEMBER));
            }
            context.startActivity(intent);
            return true;
        } else if(isFlightStatus) {
            String flightNum = deeplink.getQueryParameter("flightNumber");
            String date = deeplink.getQueryParameter("date");
            // Both values are needed to prefill a flight; with either one missing, the default
            // flight status screen opens.
            if (flightNum != null && date != null) {
                FlightStatusMainActivityStarter.start(context, 3, flightNum, date);
            } else {
                //both or only one param null, open to default screen
                FlightStatusMainActivityStarter.start(context, 3);
            }
            return true;
        } else if ((deeplink.getQueryParameter(CUG_DISCOUNT) != null) || (deeplink.toString().contains(IBCARDS))) {
            //iberia cards are considered as CUG
            final Intent intent;
            intent = new Intent(context, BookingSearchActivity.class);
            final String iberiaCard;
            if (deeplink.toString().contains(IBCARDS)) {
                iberiaCard = IB_CARDS_DISCOUNT;
            } else {
                iberiaCard = deeplink.getQueryParameter(CUG_DISCOUNT);
                intent.putExtra(CUG_DISCOUNT, true);
            }
            intent.putExtra(PROMO_CODE, iberiaCard);
            context.startActivity(intent);
            return true;
        } else if(isOffers) {
            // With a ReferralId, the link is mapped by DeeplinkBkiMapper and passed as Gson JSON
            // under "deeplink_bki" to the Compose host; without one, a plain booking search opens.
            if (hasReferralId) {
                Intent intent = new Intent(context, IberiaComposableActivity.class);
                Gson gson = new Gson();
                intent.putExtra("startIn", "deeplink_bki");
                intent.putExtra("deeplink_bki", gson.toJson(DeeplinkBkiMapper.getObjectFromDeeplink(deeplink)));
                context.startActivity(intent);
            } else {
                context.startActivity(new Intent(context, BookingSearchActivity.class));
            }
            return true;
        } else if (isHome) {
            Intent intent = new Intent(context, IberiaComposableActivity.class);
            intent.putExtra("startIn", "home");
            context.startActivity(intent);
            return true;
        } else return false;
    }

    /**
     * Persists the code and its expiry under the same names as the query keys, so readers must use
     * PROMO_CODE and PROMO_EXPIRATION_DATE.
     */
    private void storeValues(final String promoCode, final DateTime dateTime) {
        storageService.putSingleValue(PROMO_CODE, promoCode);
        storageService.put(PROMO_EXPIRATION_DATE, dateTime);
    }

    /**
     * Returns "" for absent keys so callers may call isEmpty or length directly; the Uri is
     * queried twice when the key exists.
     */
    private static String retrieveParameter(final Uri deeplink, final String param) {
        return deeplink.getQueryParameter(param) != null ? deeplink.getQueryParameter(param) : "";
    }

    /**
     * Returns param1's value, else param2's, else ""; for example, with only param2 present, its
     * value is returned.
     */
    @SuppressWarnings("unused")
    private static String retrieveParameterFromTwoPossible(final Uri deeplink, final String param1, final String param2) {
        return deeplink.getQueryParameter(param1) != null ? deeplink.getQueryParameter(param1) :
                deeplink.getQueryParameter(param2) != null ? deeplink.getQueryParameter(param2) :
                        "";
    }
}
