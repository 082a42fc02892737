/*
 * Implements the order DAO on top of a RoomDatabase, with one insertion adapter and two delete
 * statements built once in the constructor and reused by every call. Each public method wraps its
 * SQL in a Callable and hands it to CoroutinesRoom.execute, which suspends the caller and delivers
 * the result through the Continuation. Writes pass true and bracket their work in begin,
 * setTransactionSuccessful and end; reads pass false plus a cancellation signal. Rows become
 * OrderDBEntity objects by looking up the four columns by name, so the mapping does not depend on
 * column order.
 */
package com.quanorex.android.data.datasource.order;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the table_orders table. Every write runs inside its own transaction
 * through CoroutinesRoom. importOrder goes through OrderConverter in both directions.
 */
public final class OrdersDao_Impl implements OrdersDao {
    /**
     * Every statement and query runs against this database, and each write uses its transaction
     * calls.
     */
    private final RoomDatabase __db;
    /**
     * Built once and reused for every insert; Room's adapter acquires and releases its compiled
     * statement on each insert call.
     */
    private final EntityInsertionAdapter<OrderDBEntity> __insertionAdapterOfOrderDBEntity;
    /**
     * Shared compiled statements, one per SQL string; each caller releases what it acquires so the
     * next call can reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDelete;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    /**
     * Created here rather than supplied by the database, which is why getRequiredConverters lists
     * nothing.
     */
    private final OrderConverter __orderConverter = new OrderConverter();

    public OrdersDao_Impl(final RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfOrderDBEntity = new EntityInsertionAdapter<OrderDBEntity>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public String createQuery() {
                // INSERT OR REPLACE means a locator that already exists as primary key deletes and
                // replaces that row instead of failing, so re-inserting an order updates it.
                return "INSERT OR REPLACE INTO `table_orders` (`locator`,`surname`,`import_order`,`hidden`) VALUES (?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, OrderDBEntity orderDBEntity) {
                // Placeholders are 1-based and follow the column order in createQuery: 1 locator,
                // 2 surname, 3 import_order, 4 hidden.
                if (orderDBEntity.getLocator() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, orderDBEntity.getLocator());
                }
                if (orderDBEntity.getSurname() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, orderDBEntity.getSurname());
                }
                // The import order object is turned into text by the converter before binding; a
                // null result is bound as SQL NULL.
                String model = OrdersDao_Impl.this.__orderConverter.toModel(orderDBEntity.getImportOrder());
                if (model == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, model);
                }
                // Booleans are stored as INTEGER 1 or 0; the read paths treat any nonzero value as
                // true.
                supportSQLiteStatement.bindLong(4, orderDBEntity.getHidden() ? 1L : 0L);
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // The locator is bound per call in delete; at most one row matches because locator
                // is the table's primary key.
                return "DELETE FROM table_orders WHERE locator = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // No WHERE clause, so every order row is removed while the table itself stays.
                return "DELETE FROM table_orders";
            }
        };
    }

    @Override // com.quanorex.android.data.datasource.order.OrdersDao
    public Object insert(final List<OrderDBEntity> list, Continuation<? super Unit> continuation) {
        // Passing true runs the callable as a write on Room's transaction executor; the result
        // reaches the caller through the continuation.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                // One transaction around the whole list: if any insert throws, endTransaction runs
                // without setTransactionSuccessful and every row from this call is rolled back.
                OrdersDao_Impl.this.__db.beginTransaction();
                try {
                    OrdersDao_Impl.this.__insertionAdapterOfOrderDBEntity.insert(list);
                    OrdersDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // In finally so the transaction is closed on success and on failure alike.
                    OrdersDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // com.quanorex.android.data.datasource.order.OrdersDao
    public Object insert(final OrderDBEntity orderDBEntity, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            @Override // java.util.concurrent.Callable
            public Long call() throws Exception {
                OrdersDao_Impl.this.__db.beginTransaction();
                try {
                    // Returns the SQLite rowid of the inserted or replaced row; with a TEXT
                    // primary key this is the implicit rowid, not the locator.
                    long insertAndReturnId = OrdersDao_Impl.this.__insertionAdapterOfOrderDBEntity.insertAndReturnId(orderDBEntity);
                    OrdersDao_Impl.this.__db.setTransactionSuccessful();
                    return Long.valueOf(insertAndReturnId);
                } finally {
                    OrdersDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // com.quanorex.android.data.datasource.order.OrdersDao
    public Object delete(final String locator, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                // The shared statement is bound before the transaction starts; a null locator
                // binds NULL, and locator = NULL matches no row, so nothing is deleted.
                SupportSQLiteStatement acquire = OrdersDao_Impl.this.__preparedStmtOfDelete.acquire();
                String locatorValue = locator;
                if (locatorValue == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, locatorValue);
                }
                OrdersDao_Impl.this.__db.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    OrdersDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    OrdersDao_Impl.this.__db.endTransaction();
                    // Release follows endTransaction inside finally, so the shared statement
                    // returns for reuse even when the delete throws.
                    OrdersDao_Impl.this.__preparedStmtOfDelete.release(acquire);
                }
            }
        }, continuation);
    }

    @Override // com.quanorex.android.data.datasource.order.OrdersDao
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                // Same acquire, run and release pattern as delete, with no parameter to bind.
                SupportSQLiteStatement acquire = OrdersDao_Impl.this.__preparedStmtOfDeleteAll.acquire();
                OrdersDao_Impl.this.__db.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    OrdersDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    OrdersDao_Impl.this.__db.endTransaction();
                    OrdersDao_Impl.this.__preparedStmtOfDeleteAll.release(acquire);
                }
            }
        }, continuation);
    }

    @Override // com.quanorex.android.data.datasource.order.OrdersDao
    public Object findOrders(Continuation<? super List<OrderDBEntity>> continuation) {
        // The query object is acquired before execute and released only in the callable's finally,
        // after the cursor has been read.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM table_orders", 0);
        // Passing false marks a plain read; the cancellation signal lets a cancelled coroutine
        // abort the running query.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<List<OrderDBEntity>>() {
            @Override // java.util.concurrent.Callable
            public List<OrderDBEntity> call() throws Exception {
                Cursor query = DBUtil.query(OrdersDao_Impl.this.__db, acquire, false, null);
                try {
                    // Columns are found by name; a missing column throws IllegalArgumentException
                    // instead of reading the wrong index.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "locator");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "surname");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "import_order");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "hidden");
                    // Presized to the row count; an empty table yields an empty list, not null.
                    ArrayList<OrderDBEntity> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        // NULL text columns map to null, import_order text goes back through the
                        // converter, and hidden becomes true for any nonzero value, e.g. 1 gives
                        // true and 0 gives false.
                        arrayList.add(new OrderDBEntity(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), OrdersDao_Impl.this.__orderConverter.fromModel(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3)), query.getInt(columnIndexOrThrow4) != 0));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed before the query is released, including when a read
                    // throws.
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override // com.quanorex.android.data.datasource.order.OrdersDao
    public Object findOrder(final String locator, Continuation<? super OrderDBEntity> continuation) {
        // The locator is bound on the calling thread before execute; a null locator binds NULL,
        // matches no row and gives a null result.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM table_orders WHERE locator = ?", 1);
        if (locator == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, locator);
        }
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<OrderDBEntity>() {
            @Override // java.util.concurrent.Callable
            public OrderDBEntity call() throws Exception {
                OrderDBEntity orderDBEntity;
                Cursor query = DBUtil.query(OrdersDao_Impl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "locator");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "surname");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "import_order");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "hidden");
                    // Only the first row is read; locator is the primary key, so there is at most
                    // one, and no match returns null.
                    if (query.moveToFirst()) {
                        orderDBEntity = new OrderDBEntity(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), OrdersDao_Impl.this.__orderConverter.fromModel(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3)), query.getInt(columnIndexOrThrow4) != 0);
                    } else {
                        orderDBEntity = null;
                    }
                    return orderDBEntity;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    /**
     * Empty because the converter is created directly in this class instead of being provided by
     * the database.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
