/*
 * Declares a class with an empty constructor and no members.
 */
package com.quanorex.checkin.migrationForms

class MigrationFormsViewModel()
