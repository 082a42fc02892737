/*
 * Declares the hook through which a BlockedUserActivity receives its injected dependencies.
 */
package com.quanorex.user.blockedUser;

public interface BlockedUserActivity_GeneratedInjector {
  void injectBlockedUserActivity(BlockedUserActivity blockedUserActivity);
}
