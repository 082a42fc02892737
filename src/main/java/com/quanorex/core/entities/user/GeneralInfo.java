/*
 * Read-only user profile data: identity, programme number, category, avios count, PIN and lock
 * status, login attempts and enrollment date. The constructor fills only part of it, and the
 * getters expose every field unchanged.
 */
package com.quanorex.core.entities.user;

public class GeneralInfo {

  private String program;

  private String name;

  private String surname;

  private String ibPlusNumber;

  private String category;

  private int avios;

  private String pinStatus;

  private String lockStatus;

  private int loginAttempts;

  private boolean hasElectronicId;

  private String secretQuestionCode;

  private String enrollmentDate;

  /**
   * The constructor sets only avios, ibPlusNumber, category, pinStatus and enrollmentDate. The
   * other fields keep Java defaults unless filled some other way: null for strings, 0 for
   * loginAttempts and false for hasElectronicId. As a result, getName or getLockStatus can return
   * null.
   */
  public GeneralInfo(int avios, String ibPlusNumber, String category, String pinStatus,
      String enrollmentDate) {
    this.avios = avios;
    this.ibPlusNumber = ibPlusNumber;
    this.category = category;
    this.pinStatus = pinStatus;
    this.enrollmentDate = enrollmentDate;
  }

  public String getProgram() {
    return program;
  }

  public String getName() {
    return name;
  }

  public String getSurname() {
    return surname;
  }

  public String getIbPlusNumber() {
    return ibPlusNumber;
  }

  public String getCategory() {
    return category;
  }

  public int getAvios() {
    return avios;
  }

  public String getPinStatus() {
    return pinStatus;
  }

  public String getLockStatus() {
    return lockStatus;
  }

  public int getLoginAttempts() {
    return loginAttempts;
  }

  /**
   * The getter name follows the field name hasElectronicId, so callers use isHasElectronicId.
   */
  public boolean isHasElectronicId() {
    return hasElectronicId;
  }

  public String getSecretQuestionCode() {
    return secretQuestionCode;
  }

  public String getEnrollmentDate() {
    return enrollmentDate;
  }
}
