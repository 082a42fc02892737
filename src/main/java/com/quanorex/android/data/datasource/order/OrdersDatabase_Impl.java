/*
 * Sets up and manages the SQLite database behind the order DAO. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops, opens, migrates and checks table_orders, and
 * createInvalidationTracker lets Room tell observers when that table changes. dao() lazily creates
 * one OrdersDao_Impl bound to this database and hands the same instance to every caller.
 * clearAllTables empties the table and then compacts the file.
 */
package com.quanorex.android.data.datasource.order;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database holding the single table_orders table, at schema version 2.
 */
public final class OrdersDatabase_Impl extends OrdersDatabase {
    /**
     * volatile so the double-checked lock in dao() publishes a fully built DAO to other threads.
     */
    private volatile OrdersDao _ordersDao;

    @Override // androidx.room.RoomDatabase
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The delegate's version 2 is compared with the file's stored version to choose between
        // create, migrate and plain open; the first string after the delegate must equal the one
        // written in createAllTables.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(2) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Column types and NOT NULL flags here must match the expectations in
                // onValidateSchema, or the check fails on open.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `table_orders` (`locator` TEXT NOT NULL, `surname` TEXT NOT NULL, `import_order` TEXT NOT NULL, `hidden` INTEGER NOT NULL, PRIMARY KEY(`locator`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the same string that is passed to RoomOpenHelper after the delegate, so
                // the two must change together.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '51e48af71692861357e3afbbdfc134d8')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Only the data table is dropped; each registered callback then receives
                // onDestructiveMigration.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `table_orders`");
                if (OrdersDatabase_Impl.this.mCallbacks != null) {
                    int size = OrdersDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) OrdersDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            protected void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (OrdersDatabase_Impl.this.mCallbacks != null) {
                    int size = OrdersDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) OrdersDatabase_Impl.this.mCallbacks.get(i)).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // mDatabase is set and the invalidation tracker initialized before user callbacks
                // run, so an onOpen callback already sees a usable database.
                OrdersDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                OrdersDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (OrdersDatabase_Impl.this.mCallbacks != null) {
                    int size = OrdersDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) OrdersDatabase_Impl.this.mCallbacks.get(i)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Drops full-text-search sync triggers before migrating; onPostMigrate has nothing
                // to restore because this schema declares no FTS tables.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Expected schema: locator is primary-key position 1 and the others 0, meaning not
                // in the key; all four are NOT NULL, with no defaults, foreign keys or indices.
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(4);
                hashMap.put("locator", new TableInfo.Column("locator", "TEXT", true, 1, null, 1));
                hashMap.put("surname", new TableInfo.Column("surname", "TEXT", true, 0, null, 1));
                hashMap.put("import_order", new TableInfo.Column("import_order", "TEXT", true, 0, null, 1));
                hashMap.put("hidden", new TableInfo.Column("hidden", "INTEGER", true, 0, null, 1));
                TableInfo tableInfo = new TableInfo("table_orders", hashMap, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                // Reads the live table definition; any difference, such as a column that is now
                // nullable, returns a failed result with both definitions in the message, and
                // RoomOpenHelper then refuses to open.
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "table_orders");
                if (tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "table_orders(com.quanorex.android.data.datasource.order.OrderDBEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
            }
        }, "51e48af71692861357e3afbbdfc134d8", "763135d7a2f69342147f015e34ba6c65")).build());
    }

    @Override // androidx.room.RoomDatabase
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables or view dependencies; table_orders is the only table whose changes
        // notify observers.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "table_orders");
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Throws on the main thread because the delete, checkpoint and VACUUM below block.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `table_orders`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint runs even if the delete failed, copying WAL contents into the main
            // file before VACUUM.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // on this connection is still open.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> hashMap = new HashMap<>();
        // Only OrdersDao is listed, mapped to an empty converter list.
        hashMap.put(OrdersDao.class, OrdersDao_Impl.getRequiredConverters());
        return hashMap;
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migrations are declared, so this set and the list below are both empty.
        return new HashSet<>();
    }

    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        return Arrays.asList(new Migration[0]);
    }

    @Override // com.quanorex.android.data.datasource.order.OrdersDatabase
    public OrdersDao dao() {
        OrdersDao ordersDao;
        // Lock-free fast path once the DAO exists; the synchronized block checks again so two
        // threads racing here still create one instance.
        if (this._ordersDao != null) {
            return this._ordersDao;
        }
        synchronized (this) {
            if (this._ordersDao == null) {
                this._ordersDao = new OrdersDao_Impl(this);
            }
            ordersDao = this._ordersDao;
        }
        return ordersDao;
    }
}
