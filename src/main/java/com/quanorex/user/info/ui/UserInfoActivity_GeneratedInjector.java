/*
 * Declares the one method that injects dependencies into a UserInfoActivity.
 */
package com.quanorex.user.info.ui;

public interface UserInfoActivity_GeneratedInjector {
  void injectUserInfoActivity(UserInfoActivity userInfoActivity);
}
