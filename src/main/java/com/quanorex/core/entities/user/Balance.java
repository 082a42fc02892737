/*
 * Holds a balance amount together with its year and expiration date.
 */
package com.quanorex.core.entities.user;

public class Balance {

  private String expirationDate;

  private int year;

  private int balance;
}
