/*
 * Builds the Room database for three tables: OrderHistory, PreOrderHistory and PrinterSettings.
 * createOpenHelper wraps a RoomOpenHelper delegate that creates or drops those tables, passes
 * lifecycle events on to the callbacks registered on the builder, and on open checks each table's
 * real columns against the expected ones. createInvalidationTracker lists the same three tables,
 * so observers of DAO queries are told when rows change. clearAllTables empties them in one
 * transaction, and orderItemDAO hands out one lazily built DAO for each database instance.
 */
package com.welnelor.neighbours.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SwipeByDatabase_Impl extends SwipeByDatabase {
  // volatile so that the double-checked locking in orderItemDAO hands other threads a fully built
  // DAO.
  private volatile SwipeByObjectDAO _swipeByObjectDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 8 is the schema version. Room compares it with the version stored in an existing file to
    // decide whether migrations must run before the file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets this run on a file that already has the table. OrderHistory is keyed
        // by orderId, PreOrderHistory by preOrderId and PrinterSettings by PrinterType, and these
        // are the keys that the REPLACE inserts in SwipeByObjectDAO conflict on.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OrderHistory` (`firstName` TEXT, `lastName` TEXT, `phone` TEXT, `ordersDomain` TEXT, `orderId` INTEGER, `dob` TEXT, `status` TEXT, `preOrderId` INTEGER NOT NULL, `createdDate` TEXT, `updatedDate` TEXT, `geofence` TEXT, PRIMARY KEY(`orderId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PreOrderHistory` (`firstName` TEXT, `lastName` TEXT, `phone` TEXT, `dob` TEXT, `ordersDomain` TEXT, `orderId` INTEGER, `status` TEXT, `preOrderId` INTEGER NOT NULL, `createdDate` TEXT, `updatedDate` TEXT, PRIMARY KEY(`preOrderId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PrinterSettings` (`IPAddress` TEXT, `status` INTEGER NOT NULL DEFAULT false, `NoOfPrinter` INTEGER NOT NULL, `PrinterType` INTEGER NOT NULL, PRIMARY KEY(`PrinterType`))");
        // room_master_table keeps the identity hash in row 42. Room reads it on open and compares
        // it with the hash passed to RoomOpenHelper below, so the literal here and the one below
        // must stay equal.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1a9ff3307ac5bfde8ee2dcd8cbc7c599')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs on the destructive path, which drops all stored rows; the registered callbacks are
        // told afterwards through onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `OrderHistory`");
        _db.execSQL("DROP TABLE IF EXISTS `PreOrderHistory`");
        _db.execSQL("DROP TABLE IF EXISTS `PrinterSettings`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callback was added on the builder, hence the check before the
        // loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open database for the base class and sets up invalidation tracking on it
        // before the user callbacks run.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's full-text-search sync triggers before any migration step runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // For each table the expected TableInfo is built from Column(name, type, notNull, position
        // in primary key, default), with no foreign keys or indices. It is compared with what
        // TableInfo.read finds in the file, and the first mismatch returns failure carrying both
        // descriptions. Position 1 marks the key column and 0 a column outside the key: orderId
        // has 1 here and preOrderId has 0, while PreOrderHistory below has the reverse.
        final HashMap<String, TableInfo.Column> _columnsOrderHistory = new HashMap<String, TableInfo.Column>(11);
        _columnsOrderHistory.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHistory.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHistory.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHistory.put("ordersDomain", new TableInfo.Column("ordersDomain", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHistory.put("orderId", new TableInfo.Column("orderId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHistory.put("dob", new TableInfo.Column("dob", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHistory.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // preOrderId is NOT NULL in this table too, even though orderId is the key.
        _columnsOrderHistory.put("preOrderId", new TableInfo.Column("preOrderId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHistory.put("createdDate", new TableInfo.Column("createdDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHistory.put("updatedDate", new TableInfo.Column("updatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHistory.put("geofence", new TableInfo.Column("geofence", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrderHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrderHistory = new TableInfo("OrderHistory", _columnsOrderHistory, _foreignKeysOrderHistory, _indicesOrderHistory);
        final TableInfo _existingOrderHistory = TableInfo.read(_db, "OrderHistory");
        if (!_infoOrderHistory.equals(_existingOrderHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "OrderHistory(com.welnelor.neighbours.OrderHistoryEntity.OrderHistoryObject).\n"
                  + " Expected:\n" + _infoOrderHistory + "\n"
                  + " Found:\n" + _existingOrderHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsPreOrderHistory = new HashMap<String, TableInfo.Column>(10);
        _columnsPreOrderHistory.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreOrderHistory.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreOrderHistory.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreOrderHistory.put("dob", new TableInfo.Column("dob", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreOrderHistory.put("ordersDomain", new TableInfo.Column("ordersDomain", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreOrderHistory.put("orderId", new TableInfo.Column("orderId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreOrderHistory.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreOrderHistory.put("preOrderId", new TableInfo.Column("preOrderId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreOrderHistory.put("createdDate", new TableInfo.Column("createdDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreOrderHistory.put("updatedDate", new TableInfo.Column("updatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPreOrderHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPreOrderHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPreOrderHistory = new TableInfo("PreOrderHistory", _columnsPreOrderHistory, _foreignKeysPreOrderHistory, _indicesPreOrderHistory);
        final TableInfo _existingPreOrderHistory = TableInfo.read(_db, "PreOrderHistory");
        if (!_infoPreOrderHistory.equals(_existingPreOrderHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "PreOrderHistory(com.welnelor.neighbours.OrderHistoryEntity.PreOrderHistoryObject).\n"
                  + " Expected:\n" + _infoPreOrderHistory + "\n"
                  + " Found:\n" + _existingPreOrderHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsPrinterSettings = new HashMap<String, TableInfo.Column>(4);
        _columnsPrinterSettings.put("IPAddress", new TableInfo.Column("IPAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default "false" matches the DEFAULT false clause of the CREATE statement for this
        // column.
        _columnsPrinterSettings.put("status", new TableInfo.Column("status", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinterSettings.put("NoOfPrinter", new TableInfo.Column("NoOfPrinter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinterSettings.put("PrinterType", new TableInfo.Column("PrinterType", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrinterSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrinterSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPrinterSettings = new TableInfo("PrinterSettings", _columnsPrinterSettings, _foreignKeysPrinterSettings, _indicesPrinterSettings);
        final TableInfo _existingPrinterSettings = TableInfo.read(_db, "PrinterSettings");
        if (!_infoPrinterSettings.equals(_existingPrinterSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "PrinterSettings(com.welnelor.neighbours.preOrder.model.PrinterSettings).\n"
                  + " Expected:\n" + _infoPrinterSettings + "\n"
                  + " Found:\n" + _existingPrinterSettings);
        }
        // Reached only when all three tables match their expected form.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1a9ff3307ac5bfde8ee2dcd8cbc7c599", "d2c606a3b3468305abd76b2573b69c68");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper comes from the factory in configuration, so the SQLite layer used is whatever the
    // builder was given.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The shadow-table and view maps are empty because the database has no full-text tables and no
    // views; only the three named tables are watched.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "OrderHistory","PreOrderHistory","PrinterSettings");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes, the checkpoint and VACUUM all
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through the base class, so the invalidation tracker sees it and
      // notifies observers of all three tables once it ends.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `OrderHistory`");
      _db.execSQL("DELETE FROM `PreOrderHistory`");
      _db.execSQL("DELETE FROM `PrinterSettings`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run after endTransaction, in finally, so they happen even if a
      // delete failed. VACUUM is skipped while an outer transaction is still open, because SQLite
      // does not allow VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SwipeByObjectDAO.class, SwipeByObjectDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public SwipeByObjectDAO orderItemDAO() {
    // The fast path reads the volatile field without locking. The synchronized block checks again,
    // so two threads racing on the first call still end up sharing one DAO.
    if (_swipeByObjectDAO != null) {
      return _swipeByObjectDAO;
    } else {
      synchronized(this) {
        if(_swipeByObjectDAO == null) {
          _swipeByObjectDAO = new SwipeByObjectDAO_Impl(this);
        }
        return _swipeByObjectDAO;
      }
    }
  }
}
