package com.quanorex.common.search.logic.util

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.quanorex.core.services.orm.responses.RetrieveOrderResponse

import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class BookingsDao_Impl(
  __db: RoomDatabase,
) : BookingsDao {
  private val __db: RoomDatabase

  private val __retrieveOrderConverter: RetrieveOrderConverter = RetrieveOrderConverter()

  private val __insertAdapterOfCompleteSavedBookingSearch:
      EntityInsertAdapter<CompleteSavedBookingSearch>

  init {
    this.__db = __db
    this.__insertAdapterOfCompleteSavedBookingSearch = object :
        EntityInsertAdapter<CompleteSavedBookingSearch>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `CompleteSavedBookingSearch` (`locator`,`surname`,`importOrder`,`hidden`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: CompleteSavedBookingSearch) {
        statement.bindText(1, entity.locator)
        statement.bindText(2, entity.surname)
        statement.bindText(3, __retrieveOrderConverter.toModel(entity.importOrder))
        val _tmp: Int = if (entity.hidden) 1 else 0
        statement.bindLong(4, _tmp.toLong())
      }
    }
  }

  public override suspend fun insert(booking: List<CompleteSavedBookingSearch>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCompleteSavedBookingSearch.insert(_connection, booking)
  }

  public override suspend fun insert(booking: CompleteSavedBookingSearch): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCompleteSavedBookingSearch.insert(_connection, booking)
  }

  public override suspend fun findBookings(): List<CompleteSavedBookingSearch> {
    val _sql: String = "SELECT * FROM CompleteSavedBookingSearch"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfLocator: Int = getColumnIndexOrThrow(_stmt, "locator")
        val _columnIndexOfSurname: Int = getColumnIndexOrThrow(_stmt, "surname")
        val _columnIndexOfImportOrder: Int = getColumnIndexOrThrow(_stmt, "importOrder")
        val _columnIndexOfHidden: Int = getColumnIndexOrThrow(_stmt, "hidden")
        val _result: MutableList<CompleteSavedBookingSearch> = mutableListOf()
        while (_stmt.step()) {
          val _item: CompleteSavedBookingSearch
          val _tmpLocator: String
          _tmpLocator = _stmt.getText(_columnIndexOfLocator)
          val _tmpSurname: String
          _tmpSurname = _stmt.getText(_columnIndexOfSurname)
          val _tmpImportOrder: RetrieveOrderResponse
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfImportOrder)
          _tmpImportOrder = __retrieveOrderConverter.fromModel(_tmp)
          val _tmpHidden: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfHidden).toInt()
          _tmpHidden = _tmp_1 != 0
          _item =
              CompleteSavedBookingSearch(
                  locator = _tmpLocator,
                  surname = _tmpSurname,
                  importOrder = _tmpImportOrder,
                  hidden = _tmpHidden,
                )
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun findBooking(locator: String): CompleteSavedBookingSearch? {
    val _sql: String = "SELECT * FROM CompleteSavedBookingSearch WHERE locator = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, locator)
        val _columnIndexOfLocator: Int = getColumnIndexOrThrow(_stmt, "locator")
        val _columnIndexOfSurname: Int = getColumnIndexOrThrow(_stmt, "surname")
        val _columnIndexOfImportOrder: Int = getColumnIndexOrThrow(_stmt, "importOrder")
        val _columnIndexOfHidden: Int = getColumnIndexOrThrow(_stmt, "hidden")
        val _result: CompleteSavedBookingSearch?
        if (_stmt.step()) {
          val _tmpLocator: String
          _tmpLocator = _stmt.getText(_columnIndexOfLocator)
          val _tmpSurname: String
          _tmpSurname = _stmt.getText(_columnIndexOfSurname)
          val _tmpImportOrder: RetrieveOrderResponse
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfImportOrder)
          _tmpImportOrder = __retrieveOrderConverter.fromModel(_tmp)
          val _tmpHidden: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfHidden).toInt()
          _tmpHidden = _tmp_1 != 0
          _result =
              CompleteSavedBookingSearch(
                  locator = _tmpLocator,
                  surname = _tmpSurname,
                  importOrder = _tmpImportOrder,
                  hidden = _tmpHidden,
                )
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun delete(locator: String) {
    val _sql: String = "DELETE FROM CompleteSavedBookingSearch WHERE locator = ?"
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

  public override suspend fun deleteAll() {
    val _sql: String = "DELETE FROM CompleteSavedBookingSearch"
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
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
