/*
 * Tracks when a record was created and last modified, and whether it is deleted.
 */
package com.quanorex.core.entities.user;

public class Status {

  private String creationDate;

  private String lastModifiedDate;

  private boolean deleted;
}
