/*
 * Writes single order rows into table_orders with no type conversion, binding import_order
 * straight from the entity's string. It shares the table and the insert SQL with OrdersDao_Impl,
 * so rows written here are read back by that DAO through its converter. Each insert runs in its
 * own transaction on Room's transaction executor through CoroutinesRoom.
 */
package com.quanorex.android.data.datasource.order;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RawOrdersDao_Impl implements RawOrdersDao {
    private final RoomDatabase __db;
    /**
     * Compiled once in the constructor and reused for every insert.
     */
    private final EntityInsertionAdapter<RawOrderDBEntity> __insertionAdapterOfRawOrderDBEntity;

    public RawOrdersDao_Impl(final RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfRawOrderDBEntity = new EntityInsertionAdapter<RawOrderDBEntity>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public String createQuery() {
                // Same columns and conflict rule as OrdersDao_Impl, so an existing locator is
                // replaced rather than rejected.
                return "INSERT OR REPLACE INTO `table_orders` (`locator`,`surname`,`import_order`,`hidden`) VALUES (?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, RawOrderDBEntity rawOrderDBEntity) {
                if (rawOrderDBEntity.getLocator() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, rawOrderDBEntity.getLocator());
                }
                if (rawOrderDBEntity.getSurname() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, rawOrderDBEntity.getSurname());
                }
                // The import order is already text here and is bound as is; null becomes SQL NULL.
                if (rawOrderDBEntity.getImportOrder() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, rawOrderDBEntity.getImportOrder());
                }
                // hidden is stored as INTEGER 1 or 0.
                supportSQLiteStatement.bindLong(4, rawOrderDBEntity.getHidden() ? 1L : 0L);
            }
        };
    }

    @Override // com.quanorex.android.data.datasource.order.RawOrdersDao
    public Object insert(final RawOrderDBEntity rawOrderDBEntity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                // A throwing insert ends the transaction without setTransactionSuccessful, so
                // nothing is written.
                RawOrdersDao_Impl.this.__db.beginTransaction();
                try {
                    RawOrdersDao_Impl.this.__insertionAdapterOfRawOrderDBEntity.insert(rawOrderDBEntity);
                    RawOrdersDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RawOrdersDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Nothing to declare, since this DAO uses no type converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
