/*
 * Turns a passenger name, an email and an unsubscribe flag into a NewsletterRequest, taking the
 * language from the current locale.
 */
package com.quanorex.common.payment.common.net.request.builder;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.core.net.requests.NewsletterRequest;

import javax.inject.Inject;

public class NewsletterRequestBuilder {

    private final LocalizationUtils localizationUtils;

    @Inject
    public NewsletterRequestBuilder(LocalizationUtils localizationUtils) {
        this.localizationUtils = localizationUtils;
    }


    public NewsletterRequest build(String passengerName, String email, boolean unsubscribe) {
        // Email is passed before the name here, the reverse of this method's parameter order. The
        // five nulls fill further constructor arguments.
        return new NewsletterRequest(email, passengerName, language(), null, null, null, null, null, unsubscribe);
    }

    /**
     * The locale is read on each build call, so a locale change applies to the next request; for a
     * locale such as es_ES this yields es.
     */
    private String language() {
        return localizationUtils.getCurrentLocale().getLanguage();
    }
}
