/*
 * Supplies the concrete Room database behind ShopFavDB. It creates, validates and drops the
 * favourite-recipe and shopping-list tables, tracks changes to them, and hands out one DAO. Room
 * calls createOpenHelper when the database is opened. The helper's delegate creates the schema in
 * a fresh file, checks an existing file against the expected columns, and on open stores the
 * database and starts the invalidation tracker. The tracker watches both tables so that observing
 * queries learn of writes.
 */
package resep.kuekering.offline.terlengkap.databse;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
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

import resep.kuekering.offline.terlengkap.databse.dao.ShopFavDao;
import resep.kuekering.offline.terlengkap.databse.dao.ShopFavDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ShopFavDB_Impl extends ShopFavDB {
  private volatile ShopFavDao _shopFavDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Sets schema version 1. The first of the two hash strings at the end is the same identity
    // value written into room_master_table, which the helper compares on open to detect a file
    // built for a different schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // rowid is declared INTEGER PRIMARY KEY, so in SQLite it aliases the table's own row id;
        // every other column of this table may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_recipe_favorite` (`rowid` INTEGER NOT NULL, `recipe_id` TEXT, `recipe_name` TEXT, `recipe_image` TEXT, `recipe_ingredient` TEXT, `recipe_instruction` TEXT, `category_id` TEXT, PRIMARY KEY(`rowid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_shop_list` (`rowid` INTEGER NOT NULL, `shop_id` TEXT, `shop_name` TEXT, `shop_recipe` TEXT, `shop_check` INTEGER NOT NULL, PRIMARY KEY(`rowid`))");
        // Records the schema identity so that later opens can tell whether the file matches this
        // schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f42a53a5e644bede485012847b005cae')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the two entity tables, then tells registered callbacks that a destructive
        // migration happened; this path runs when the builder's destructive fallback replaces the
        // schema.
        _db.execSQL("DROP TABLE IF EXISTS `tb_recipe_favorite`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_shop_list`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the database and initialises the invalidation tracker before user callbacks run,
        // so a callback that queries or observes tables finds the tracker ready.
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
        // Clears any full-text-search sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected layout of each table and compares it with what TableInfo.read finds
        // in the file. Column arguments are name, SQL type, not-null flag, primary-key position (0
        // for none) and default, so rowid reads as not-null with key position 1.
        final HashMap<String, TableInfo.Column> _columnsTbRecipeFavorite = new HashMap<String, TableInfo.Column>(7);
        _columnsTbRecipeFavorite.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbRecipeFavorite.put("recipe_id", new TableInfo.Column("recipe_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbRecipeFavorite.put("recipe_name", new TableInfo.Column("recipe_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbRecipeFavorite.put("recipe_image", new TableInfo.Column("recipe_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbRecipeFavorite.put("recipe_ingredient", new TableInfo.Column("recipe_ingredient", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbRecipeFavorite.put("recipe_instruction", new TableInfo.Column("recipe_instruction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbRecipeFavorite.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbRecipeFavorite = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbRecipeFavorite = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbRecipeFavorite = new TableInfo("tb_recipe_favorite", _columnsTbRecipeFavorite, _foreignKeysTbRecipeFavorite, _indicesTbRecipeFavorite);
        final TableInfo _existingTbRecipeFavorite = TableInfo.read(_db, "tb_recipe_favorite");
        // The first mismatch stops validation and returns a failure whose message prints the
        // expected and found layouts, naming the entity class the table maps to.
        if (!_infoTbRecipeFavorite.equals(_existingTbRecipeFavorite)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_recipe_favorite(resep.kuekering.offline.terlengkap.databse.entity.DataRecipeFavorite).\n"
                  + " Expected:\n" + _infoTbRecipeFavorite + "\n"
                  + " Found:\n" + _existingTbRecipeFavorite);
        }
        final HashMap<String, TableInfo.Column> _columnsTbShopList = new HashMap<String, TableInfo.Column>(5);
        _columnsTbShopList.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbShopList.put("shop_id", new TableInfo.Column("shop_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbShopList.put("shop_name", new TableInfo.Column("shop_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbShopList.put("shop_recipe", new TableInfo.Column("shop_recipe", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // shop_check is the only non-key column marked not-null, matching INTEGER NOT NULL in the
        // create statement; a nullable column in the file would fail the comparison.
        _columnsTbShopList.put("shop_check", new TableInfo.Column("shop_check", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbShopList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbShopList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbShopList = new TableInfo("tb_shop_list", _columnsTbShopList, _foreignKeysTbShopList, _indicesTbShopList);
        final TableInfo _existingTbShopList = TableInfo.read(_db, "tb_shop_list");
        if (!_infoTbShopList.equals(_existingTbShopList)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_shop_list(resep.kuekering.offline.terlengkap.databse.entity.DataRecipeShop).\n"
                  + " Expected:\n" + _infoTbShopList + "\n"
                  + " Found:\n" + _existingTbShopList);
        }
        // Reached only when both tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f42a53a5e644bede485012847b005cae", "e72b9b33cbd1809d9d11d17cbb0851af");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views exist, so only the two named tables are watched for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tb_recipe_favorite","tb_shop_list");
  }

  @Override
  public void clearAllTables() {
    // Runs the base class's main-thread check before touching the database.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Both deletes share one transaction, so either both tables are emptied or, if a statement
    // throws, neither is.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tb_recipe_favorite`");
      _db.execSQL("DELETE FROM `tb_shop_list`");
      super.setTransactionSuccessful();
    } finally {
      // This cleanup runs even when a delete fails. The full WAL checkpoint writes logged pages
      // back to the main file, and VACUUM runs only outside an enclosing transaction, because
      // SQLite rejects VACUUM inside one.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Only ShopFavDao is listed; the converters it needs come from its implementation class.
    _typeConvertersMap.put(ShopFavDao.class, ShopFavDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto-migrations are declared, so a version change falls to the
    // builder's destructive fallback.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public ShopFavDao shopFavDao() {
    // Takes a fast path without locking once the DAO exists. The volatile field and the second
    // null check inside the lock make concurrent first calls build only one ShopFavDao_Impl.
    if (_shopFavDao != null) {
      return _shopFavDao;
    } else {
      synchronized(this) {
        if(_shopFavDao == null) {
          _shopFavDao = new ShopFavDao_Impl(this);
        }
        return _shopFavDao;
      }
    }
  }
}
