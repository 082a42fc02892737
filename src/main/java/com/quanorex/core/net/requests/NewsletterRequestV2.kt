package com.quanorex.core.net.requests

/**
 * Newsletter subscription sent through UserServiceV2WithSalesforce.
 */
class NewsletterRequestV2(
    val userId: String,
    val firstName: String,
    val enrolledNewsletter: String,
    val surname: String?
)
