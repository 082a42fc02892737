/*
 * Implements BookingsDatabase on Room with one table, CompleteSavedBookingSearch, and one lazily
 * built BookingsDao. createOpenDelegate returns a RoomOpenDelegate whose callbacks create or drop
 * that table, write the identity hash into room_master_table, start invalidation tracking on open
 * and check the live schema against the expected one. The invalidation tracker, clearAllTables and
 * the converter and auto-migration hooks each name the same table or return empty collections.
 * Adding or renaming an entity therefore means changing all of these places together.
 */
package com.quanorex.common.search.logic.util

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class BookingsDatabase_Impl : BookingsDatabase() {
  /**
   * Built on the first bookingsDao() call and reused afterwards; Kotlin's lazy is synchronized by
   * default, so concurrent first calls still yield a single instance.
   */
  private val _bookingsDao: Lazy<BookingsDao> = lazy {
    BookingsDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Schema version 1 followed by two hashes; the first must equal the value that createAllTables
    // writes into room_master_table.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "51e48af71692861357e3afbbdfc134d8", "7638828c5a2e1753dc9e092e77de6326") {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `CompleteSavedBookingSearch` (`locator` TEXT NOT NULL, `surname` TEXT NOT NULL, `importOrder` TEXT NOT NULL, `hidden` INTEGER NOT NULL, PRIMARY KEY(`locator`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row, so running this again
        // overwrites the hash instead of adding a duplicate.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '51e48af71692861357e3afbbdfc134d8')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `CompleteSavedBookingSearch`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Runs on every open so that writes through the DAO notify observers of
        // CompleteSavedBookingSearch.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Runs before any migration step changes the schema.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Builds the expected TableInfo from the entity and compares it with the one read from the
      // open connection. For example, locator has primary-key position 1 and the other columns 0,
      // and all four are NOT NULL. With no foreign keys or indices expected, an extra index on the
      // existing table makes the comparison fail.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsCompleteSavedBookingSearch: MutableMap<String, TableInfo.Column> =
            mutableMapOf()
        _columnsCompleteSavedBookingSearch.put("locator", TableInfo.Column("locator", "TEXT", true,
            1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCompleteSavedBookingSearch.put("surname", TableInfo.Column("surname", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCompleteSavedBookingSearch.put("importOrder", TableInfo.Column("importOrder",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCompleteSavedBookingSearch.put("hidden", TableInfo.Column("hidden", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCompleteSavedBookingSearch: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCompleteSavedBookingSearch: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCompleteSavedBookingSearch: TableInfo = TableInfo("CompleteSavedBookingSearch",
            _columnsCompleteSavedBookingSearch, _foreignKeysCompleteSavedBookingSearch,
            _indicesCompleteSavedBookingSearch)
        val _existingCompleteSavedBookingSearch: TableInfo =
            read(connection, "CompleteSavedBookingSearch")
        // On a mismatch, returns false with a message that prints the expected schema and then the
        // schema found.
        if (!_infoCompleteSavedBookingSearch.equals(_existingCompleteSavedBookingSearch)) {
          return ValidationResult(false,
              """
              |CompleteSavedBookingSearch(com.quanorex.common.search.logic.util.CompleteSavedBookingSearch).
              | Expected:
              |""".trimMargin() + _infoCompleteSavedBookingSearch + """
              |
              | Found:
              |""".trimMargin() + _existingCompleteSavedBookingSearch)
        }
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // No shadow tables or views are registered, so only this one table name is tracked.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "CompleteSavedBookingSearch")
  }

  public override fun clearAllTables() {
    // Deletes the rows of the listed table only, so this list must stay in step with
    // createAllTables.
    super.performClear(false, "CompleteSavedBookingSearch")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Maps the DAO type to the converters its implementation reports needing.
    _typeConvertersMap.put(BookingsDao::class, BookingsDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    // No auto-migration specs are declared, so an empty set is returned.
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    // Returns an empty list because no auto-migrations exist for version 1.
    return _autoMigrations
  }

  /**
   * Every call returns the same lazily created DAO.
   */
  public override fun bookingsDao(): BookingsDao = _bookingsDao.value
}
