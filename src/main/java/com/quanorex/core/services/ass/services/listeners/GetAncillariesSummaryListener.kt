package com.quanorex.core.services.ass.services.listeners

import com.quanorex.checkin.net.listeners.CheckinServiceListener

/**
 * Adds no members to CheckinServiceListener and serves as a distinct type for summary requests.
 */
interface GetAncillariesSummaryListener : CheckinServiceListener
