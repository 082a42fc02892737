/*
 * Read-only totals for a user account, including balance, expiring amount, flight counts and elite
 * figures, both current and historic. The constructor sets four of them, and the getters return
 * every field as stored.
 */
package com.quanorex.core.entities.user;

public class Totals {

  private int balance;

  private int expiring;

  /**
   * The expiration date is held as a plain Object, so callers must check its runtime type before
   * using it.
   */
  private Object expirationDate;

  private String expirationPolicy;

  private int numberOfFlights;

  private int fromCredits;

  private int fromDebits;

  private int totalElite;

  private int historicElite;

  private int historicNumberOfFlights;

  private int ibHistoricNumberOfFlights;

  /**
   * The constructor sets only numberOfFlights, totalElite, balance and historicElite. For example,
   * new Totals(3, 50, 1200, 80) returns 0 from getExpiring and null from getExpirationDate unless
   * those fields are filled some other way.
   */
  public Totals(int numberOfFlights, int totalElite, int balance, int historicElite) {
    this.numberOfFlights = numberOfFlights;
    this.totalElite = totalElite;
    this.balance = balance;
    this.historicElite = historicElite;
  }

  public int getBalance() {
    return balance;
  }

  public int getExpiring() {
    return expiring;
  }

  public Object getExpirationDate() {
    return expirationDate;
  }

  public String getExpirationPolicy() {
    return expirationPolicy;
  }

  public int getNumberOfFlights() {
    return numberOfFlights;
  }

  public int getFromCredits() {
    return fromCredits;
  }

  public int getFromDebits() {
    return fromDebits;
  }

  public int getTotalElite() {
    return totalElite;
  }

  public int getHistoricElite() {
    return historicElite;
  }

  public int getHistoricNumberOfFlights() {
    return historicNumberOfFlights;
  }

  public int getIbHistoricNumberOfFlights() {
    return ibHistoricNumberOfFlights;
  }
}
