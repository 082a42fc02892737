/*
 * Declares one method that takes an InvitationSentActivity to inject.
 */
package com.quanorex.user.invitations.ui;

public interface InvitationSentActivity_GeneratedInjector {
  void injectInvitationSentActivity(InvitationSentActivity invitationSentActivity);
}
