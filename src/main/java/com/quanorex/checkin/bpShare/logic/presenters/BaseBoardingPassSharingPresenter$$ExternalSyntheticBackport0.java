/*
 * Declares an empty final class in the presenters package with no members.
 */
package com.quanorex.checkin.bpShare.logic.presenters;

public final /* synthetic */ class BaseBoardingPassSharingPresenter$$ExternalSyntheticBackport0 {
}
