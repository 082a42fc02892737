/*
 * Declares the single method a Dagger component implements to inject MigrationFormsActivity.
 */
package com.quanorex.checkin.migrationForms;

public interface MigrationFormsActivity_GeneratedInjector {
  void injectMigrationFormsActivity(MigrationFormsActivity migrationFormsActivity);
}
