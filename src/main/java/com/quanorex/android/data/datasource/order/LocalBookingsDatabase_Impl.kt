package com.quanorex.android.data.datasource.order

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import javax.`annotation`.processing.Generated

import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class LocalBookingsDatabase_Impl : LocalBookingsDatabase() {
  private val _localBookingsDao: Lazy<LocalBookingsDao> = lazy {
    LocalBookingsDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(3,
        "236acec0ce5f13638bb96df2675c2bdd", "f091f8c0f1ada96b2c97b7158ca57585") {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `savedBookings` (`locator` TEXT NOT NULL, `surname` TEXT NOT NULL, `importOrder` TEXT NOT NULL, `hidden` INTEGER NOT NULL, `bookingName` TEXT, `isLotus` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`locator`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '236acec0ce5f13638bb96df2675c2bdd')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `savedBookings`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsSavedBookings: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSavedBookings.put("locator", TableInfo.Column("locator", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedBookings.put("surname", TableInfo.Column("surname", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedBookings.put("importOrder", TableInfo.Column("importOrder", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedBookings.put("hidden", TableInfo.Column("hidden", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedBookings.put("bookingName", TableInfo.Column("bookingName", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedBookings.put("isLotus", TableInfo.Column("isLotus", "INTEGER", true, 0, "0",
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSavedBookings: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSavedBookings: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSavedBookings: TableInfo = TableInfo("savedBookings", _columnsSavedBookings,
            _foreignKeysSavedBookings, _indicesSavedBookings)
        val _existingSavedBookings: TableInfo = read(connection, "savedBookings")
        if (!_infoSavedBookings.equals(_existingSavedBookings)) {
          return ValidationResult(false, """
              |savedBookings(com.quanorex.android.data.datasource.order.SavedBookingEntity).
              | Expected:
              |""".trimMargin() + _infoSavedBookings + """
              |
              | Found:
              |""".trimMargin() + _existingSavedBookings)
        }
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "savedBookings")
  }

  public override fun clearAllTables() {
    super.performClear(false, "savedBookings")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(LocalBookingsDao::class, LocalBookingsDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    return mutableSetOf()
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val migrations: MutableList<Migration> = mutableListOf()
    migrations.add(LocalBookingsDatabase_AutoMigration_2_3_Impl())
    return migrations
  }

  public override fun dao(): LocalBookingsDao = _localBookingsDao.value
}
