package com.quanorex.android.data.datasource.order

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import javax.`annotation`.processing.Generated

import kotlin.reflect.KClass

/**
 * Same table, columns and identity hash as OrdersDatabase_Impl (the DB_NAME is shared), matching
 * the INSERT of RawOrdersDao_Impl.
 */
@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class RawOrdersDatabase_Impl : RawOrdersDatabase() {
  private val _rawOrdersDao: Lazy<RawOrdersDao> = lazy {
    RawOrdersDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(2,
        "51e48af71692861357e3afbbdfc134d8", "763135d7a2f69342147f015e34ba6c65") {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `table_orders` (`locator` TEXT NOT NULL, `surname` TEXT NOT NULL, `import_order` TEXT NOT NULL, `hidden` INTEGER NOT NULL, PRIMARY KEY(`locator`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '51e48af71692861357e3afbbdfc134d8')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `table_orders`")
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
        val _columnsCompleteSavedBookingSearch: MutableMap<String, TableInfo.Column> =
            mutableMapOf()
        _columnsCompleteSavedBookingSearch.put("locator", TableInfo.Column("locator", "TEXT", true,
            1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCompleteSavedBookingSearch.put("surname", TableInfo.Column("surname", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCompleteSavedBookingSearch.put("import_order", TableInfo.Column("import_order",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCompleteSavedBookingSearch.put("hidden", TableInfo.Column("hidden", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCompleteSavedBookingSearch: MutableSet<TableInfo.ForeignKey> =
            mutableSetOf()
        val _indicesCompleteSavedBookingSearch: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCompleteSavedBookingSearch: TableInfo = TableInfo("table_orders",
            _columnsCompleteSavedBookingSearch, _foreignKeysCompleteSavedBookingSearch,
            _indicesCompleteSavedBookingSearch)
        val _existingCompleteSavedBookingSearch: TableInfo = read(connection,
            "table_orders")
        if (!_infoCompleteSavedBookingSearch.equals(_existingCompleteSavedBookingSearch)) {
          return ValidationResult(false, """
              |table_orders(com.quanorex.android.data.datasource.order.RawOrderDBEntity).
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
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "table_orders")
  }

  public override fun clearAllTables() {
    super.performClear(false, "table_orders")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(RawOrdersDao::class, RawOrdersDao_Impl.getRequiredConverters().map { it.kotlin })
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    return mutableSetOf()
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val migrations: MutableList<Migration> = mutableListOf()
    return migrations
  }

  public override fun dao(): RawOrdersDao = _rawOrdersDao.value
}
