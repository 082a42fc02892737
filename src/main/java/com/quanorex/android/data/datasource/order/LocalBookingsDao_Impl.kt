/*
 * Implements LocalBookingsDao on a RoomDatabase by preparing and stepping SQLite statements
 * directly. Writes run through performSuspending as non-read-only work inside a transaction; reads
 * run read-only without one. Each statement is closed in a finally block. Rows are mapped column
 * by column into SavedBookingEntity. Booleans are stored as 0/1 integers, and importOrder is
 * stored as JSON text through this class's own LocalBookingsConverter, so
 * LocalBookingsDatabase.moshi must be set before any read or write.
 */
package com.quanorex.android.data.datasource.order

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.quanorex.android.data.core.dto.shared.order.ImportOrderDTO
import kotlin.reflect.KClass

@Suppress("LocalVariableName", "FunctionName")
public class LocalBookingsDao_Impl(
  __db: RoomDatabase,
) : LocalBookingsDao {
  private val __db: RoomDatabase

  /**
   * Created directly in init rather than supplied by the database, which is why
   * getRequiredConverters below returns an empty list.
   */
  private val __localBookingsConverter: LocalBookingsConverter

  private val __insertAdapterOfSavedBookingEntity: EntityInsertAdapter<SavedBookingEntity>

  private val __updateAdapterOfSavedBookingEntity: EntityDeleteOrUpdateAdapter<SavedBookingEntity>
  init {
    this.__db = __db
    this.__localBookingsConverter = LocalBookingsConverter()
    // INSERT OR REPLACE deletes any row that conflicts on a key and writes the new one, so fields
    // are replaced wholesale, never merged.
    this.__insertAdapterOfSavedBookingEntity = object : EntityInsertAdapter<SavedBookingEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `savedBookings` (`locator`,`surname`,`importOrder`,`hidden`,`bookingName`,`isLotus`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SavedBookingEntity) {
        // Placeholders are 1-based and must follow the column order in createQuery: locator,
        // surname, importOrder, hidden, bookingName, isLotus.
        statement.bindText(1, entity.locator)
        statement.bindText(2, entity.surname)
        // The DTO is serialized to JSON here, so a Moshi failure aborts the insert.
        statement.bindText(3, __localBookingsConverter.toModel(entity.importOrder))
        // Example: hidden = true binds 1, false binds 0; reads treat any nonzero value as true.
        val _tmp: Int = if (entity.hidden) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        val _tmpBookingName: String? = entity.bookingName
        // bookingName is the only nullable column, so null must be bound explicitly as SQL NULL.
        if (_tmpBookingName == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpBookingName)
        }
        val _tmp_1: Int = if (entity.isLotus) 1 else 0
        statement.bindLong(6, _tmp_1.toLong())
      }
    }
    // Rewrites all six columns of the row whose locator matches; with no matching row nothing
    // changes, and UPDATE OR ABORT undoes the statement on a constraint conflict.
    this.__updateAdapterOfSavedBookingEntity = object :
        EntityDeleteOrUpdateAdapter<SavedBookingEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `savedBookings` SET `locator` = ?,`surname` = ?,`importOrder` = ?,`hidden` = ?,`bookingName` = ?,`isLotus` = ? WHERE `locator` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: SavedBookingEntity) {
        statement.bindText(1, entity.locator)
        statement.bindText(2, entity.surname)
        statement.bindText(3, __localBookingsConverter.toModel(entity.importOrder))
        val _tmp: Int = if (entity.hidden) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        val _tmpBookingName: String? = entity.bookingName
        if (_tmpBookingName == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpBookingName)
        }
        val _tmp_1: Int = if (entity.isLotus) 1 else 0
        statement.bindLong(6, _tmp_1.toLong())
        // Parameter 7 feeds the WHERE clause and repeats the locator from parameter 1, so the key
        // itself is never changed by an update.
        statement.bindText(7, entity.locator)
      }
    }
  }

  /**
   * All rows are written in one transaction, so an exception on any row, such as a serialization
   * failure, leaves none of the list stored.
   */
  public override suspend fun insert(booking: List<SavedBookingEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSavedBookingEntity.insert(_connection, booking)
  }

  /**
   * With REPLACE the conflicting row is removed first, so the returned id belongs to the newly
   * inserted row.
   */
  public override suspend fun insert(booking: SavedBookingEntity): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfSavedBookingEntity.insertAndReturnId(_connection, booking)
    _result
  }

  /**
   * The count of changed rows returned by handle is discarded, so a missing row is not reported.
   */
  public override suspend fun update(booking: SavedBookingEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfSavedBookingEntity.handle(_connection, booking)
  }

  public override suspend fun findOrders(): List<SavedBookingEntity> {
    val _sql: String = "SELECT * FROM savedBookings"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are resolved by name once before the loop; getColumnIndexOrThrow throws
        // if a column is absent, for example isLotus in a table not yet at schema version 3.
        val _columnIndexOfLocator: Int = getColumnIndexOrThrow(_stmt, "locator")
        val _columnIndexOfSurname: Int = getColumnIndexOrThrow(_stmt, "surname")
        val _columnIndexOfImportOrder: Int = getColumnIndexOrThrow(_stmt, "importOrder")
        val _columnIndexOfHidden: Int = getColumnIndexOrThrow(_stmt, "hidden")
        val _columnIndexOfBookingName: Int = getColumnIndexOrThrow(_stmt, "bookingName")
        val _columnIndexOfIsLotus: Int = getColumnIndexOrThrow(_stmt, "isLotus")
        val _result: MutableList<SavedBookingEntity> = mutableListOf()
        // Each step moves to the next row and returns false after the last one, so an empty table
        // yields an empty list.
        while (_stmt.step()) {
          val _item: SavedBookingEntity
          val _tmpLocator: String
          _tmpLocator = _stmt.getText(_columnIndexOfLocator)
          val _tmpSurname: String
          _tmpSurname = _stmt.getText(_columnIndexOfSurname)
          val _tmpImportOrder: ImportOrderDTO
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfImportOrder)
          // fromModel returns null for unparsable JSON.
          val _tmp_1: ImportOrderDTO? = __localBookingsConverter.fromModel(_tmp)
          // A single corrupt importOrder value throws IllegalStateException and fails the whole
          // read instead of skipping that row.
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'com.quanorex.android.`data`.core.dto.shared.order.ImportOrderDTO', but it was NULL.")
          } else {
            _tmpImportOrder = _tmp_1
          }
          val _tmpHidden: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfHidden).toInt()
          _tmpHidden = _tmp_2 != 0
          // isNull is checked first because bookingName may be SQL NULL while the other text
          // columns are read as non-null.
          val _tmpBookingName: String?
          if (_stmt.isNull(_columnIndexOfBookingName)) {
            _tmpBookingName = null
          } else {
            _tmpBookingName = _stmt.getText(_columnIndexOfBookingName)
          }
          val _tmpIsLotus: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsLotus).toInt()
          _tmpIsLotus = _tmp_3 != 0
          // Arguments are positional and must keep the constructor's order: locator, surname,
          // importOrder, hidden, bookingName, isLotus.
          _item = SavedBookingEntity(_tmpLocator,_tmpSurname,_tmpImportOrder,_tmpHidden,_tmpBookingName,_tmpIsLotus)
          _result.add(_item)
        }
        _result
      } finally {
        // Runs even when the null check above throws, so the statement is never left open.
        _stmt.close()
      }
    }
  }

  /**
   * Binds the locator to the single placeholder and steps at most once, so only the first row the
   * query yields is read and null is returned when there is none.
   */
  public override suspend fun findOrder(locator: String): SavedBookingEntity? {
    val _sql: String = "SELECT * FROM savedBookings WHERE locator = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, locator)
        val _columnIndexOfLocator: Int = getColumnIndexOrThrow(_stmt, "locator")
        val _columnIndexOfSurname: Int = getColumnIndexOrThrow(_stmt, "surname")
        val _columnIndexOfImportOrder: Int = getColumnIndexOrThrow(_stmt, "importOrder")
        val _columnIndexOfHidden: Int = getColumnIndexOrThrow(_stmt, "hidden")
        val _columnIndexOfBookingName: Int = getColumnIndexOrThrow(_stmt, "bookingName")
        val _columnIndexOfIsLotus: Int = getColumnIndexOrThrow(_stmt, "isLotus")
        val _result: SavedBookingEntity?
        if (_stmt.step()) {
          val _tmpLocator: String
          _tmpLocator = _stmt.getText(_columnIndexOfLocator)
          val _tmpSurname: String
          _tmpSurname = _stmt.getText(_columnIndexOfSurname)
          val _tmpImportOrder: ImportOrderDTO
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfImportOrder)
          val _tmp_1: ImportOrderDTO? = __localBookingsConverter.fromModel(_tmp)
          // As in findOrders, stored JSON that cannot be parsed throws instead of returning null
          // for the row.
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'com.quanorex.android.`data`.core.dto.shared.order.ImportOrderDTO', but it was NULL.")
          } else {
            _tmpImportOrder = _tmp_1
          }
          val _tmpHidden: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfHidden).toInt()
          _tmpHidden = _tmp_2 != 0
          val _tmpBookingName: String?
          if (_stmt.isNull(_columnIndexOfBookingName)) {
            _tmpBookingName = null
          } else {
            _tmpBookingName = _stmt.getText(_columnIndexOfBookingName)
          }
          val _tmpIsLotus: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsLotus).toInt()
          _tmpIsLotus = _tmp_3 != 0
          _result = SavedBookingEntity(_tmpLocator,_tmpSurname,_tmpImportOrder,_tmpHidden,_tmpBookingName,_tmpIsLotus)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * A single step executes the delete; a locator with no row removes nothing and raises no error.
   */
  public override suspend fun delete(locator: String): Unit {
    val _sql: String = "DELETE FROM savedBookings WHERE locator = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, locator)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The flag is bound to parameter 1 and the locator to parameter 2, matching the placeholder
   * order in the SQL; an unknown locator leaves the table unchanged.
   */
  public override suspend fun hide(locator: String, hide: Boolean): Unit {
    val _sql: String = "UPDATE savedBookings SET hidden = ? WHERE locator = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Int = if (hide) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, locator)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row in one statement inside a write transaction.
   */
  public override suspend fun deleteAll(): Unit {
    val _sql: String = "DELETE FROM savedBookings"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because the only converter this class uses is built in init.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
