/*
 * Room database behind DataDB. It supplies the open helper that creates, validates and drops the
 * six recipe tables, the invalidation tracker over those tables, a bulk clear, and a lazily built
 * RecipeDao. On open, RoomOpenHelper compares the stored identity hash with the one passed here,
 * and falls back to onValidateSchema when none is stored; a mismatch there stops the open with the
 * Expected/Found message. onOpen keeps the database and starts invalidation tracking, which lets
 * observed DAO queries refresh after writes to these tables.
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

import resep.kuekering.offline.terlengkap.databse.dao.RecipeDao;
import resep.kuekering.offline.terlengkap.databse.dao.RecipeDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DataDB_Impl extends DataDB {
  // Volatile so the double-checked creation in recipeDao publishes a fully built DAO to other
  // threads.
  private volatile RecipeDao _recipeDao;

  // Room calls this while building the database; the helper returned is what getOpenHelper hands
  // out, and its callback runs the delegate below on create, upgrade and open.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version is 1, the user_version of the shipped file. That file has no
    // room_master_table, so on first open Room validates it below and then writes the hash.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Runs for a new, empty file and to rebuild after dropAllTables; IF NOT EXISTS lets it pass
      // over tables already present. Each CREATE must match onValidateSchema column for column.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // With rowid declared INTEGER and named as the primary key, SQLite treats the column as
        // the table's own row id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_recipe` (`rowid` INTEGER NOT NULL, `recipe_id` TEXT, `recipe_name` TEXT, `recipe_image` TEXT, `recipe_ingredient` TEXT, `recipe_instruction` TEXT, `category_id` TEXT, `saran_id` TEXT, `search_saran_id` TEXT, PRIMARY KEY(`rowid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_category` (`rowid` INTEGER NOT NULL, `category_id` TEXT, `category_name` TEXT, `category_image` TEXT, `saran_id` TEXT, PRIMARY KEY(`rowid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_recipe_saran` (`rowid` INTEGER NOT NULL, `recipe_saran_id` TEXT, `recipe_saran_name` TEXT, PRIMARY KEY(`rowid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_category_saran` (`rowid` INTEGER NOT NULL, `category_saran_id` TEXT, `category_saran_name` TEXT, PRIMARY KEY(`rowid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_search_saran` (`rowid` INTEGER NOT NULL, `search_saran_id` TEXT, `search_saran_name` TEXT, PRIMARY KEY(`rowid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_search_category` (`rowid` INTEGER NOT NULL, `search_category_id` TEXT, `search_category_name` TEXT, `search_saran_id` TEXT, PRIMARY KEY(`rowid`))");
        // On later opens RoomOpenHelper compares this stored hash with the one passed in; changing
        // any table's shape without changing both makes that open fail.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2e0c68430592d49db9347c53126f8259')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // No foreign keys link these tables, so the drop order is free.
        _db.execSQL("DROP TABLE IF EXISTS `tb_recipe`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_category`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_recipe_saran`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_category_saran`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_search_saran`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_search_category`");
        // Builder callbacks are told of the destructive rebuild after all six drops; the list is
        // checked for null first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Builder callbacks see the database only after createAllTables has finished.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before tracking starts, since the tracker works on this
        // connection; builder callbacks run last so they get a ready database.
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
        // Removes any full-text sync triggers before a migration runs; onPostMigrate restores none
        // because no FTS table is declared here.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Every table has rowid as its not-null primary key and nullable TEXT columns otherwise.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, type, not-null, position in the primary key (1 for rowid, 0
        // for columns outside it), default value and origin; the capacity 9 is the column count.
        final HashMap<String, TableInfo.Column> _columnsTbRecipe = new HashMap<String, TableInfo.Column>(9);
        _columnsTbRecipe.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbRecipe.put("recipe_id", new TableInfo.Column("recipe_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbRecipe.put("recipe_name", new TableInfo.Column("recipe_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbRecipe.put("recipe_image", new TableInfo.Column("recipe_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbRecipe.put("recipe_ingredient", new TableInfo.Column("recipe_ingredient", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbRecipe.put("recipe_instruction", new TableInfo.Column("recipe_instruction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbRecipe.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbRecipe.put("saran_id", new TableInfo.Column("saran_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbRecipe.put("search_saran_id", new TableInfo.Column("search_saran_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbRecipe = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbRecipe = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbRecipe = new TableInfo("tb_recipe", _columnsTbRecipe, _foreignKeysTbRecipe, _indicesTbRecipe);
        // TableInfo.read takes the shape of the table as it exists in the file, and equals
        // compares name, columns, foreign keys and indices.
        final TableInfo _existingTbRecipe = TableInfo.read(_db, "tb_recipe");
        // Example: if the file declared recipe_name NOT NULL, its column would not equal the
        // expected one with not-null false, and the open stops here without checking the later
        // tables.
        if (!_infoTbRecipe.equals(_existingTbRecipe)) {
          // The message names the entity class behind the table, so the failure points at the
          // class whose fields and the file disagree.
          return new RoomOpenHelper.ValidationResult(false, "tb_recipe(resep.kuekering.offline.terlengkap.databse.entity.DataRecipes).\n"
                  + " Expected:\n" + _infoTbRecipe + "\n"
                  + " Found:\n" + _existingTbRecipe);
        }
        // tb_category gets the same check, reached only once tb_recipe matched; the same holds for
        // each table below.
        final HashMap<String, TableInfo.Column> _columnsTbCategory = new HashMap<String, TableInfo.Column>(5);
        _columnsTbCategory.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCategory.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCategory.put("category_name", new TableInfo.Column("category_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCategory.put("category_image", new TableInfo.Column("category_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCategory.put("saran_id", new TableInfo.Column("saran_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbCategory = new TableInfo("tb_category", _columnsTbCategory, _foreignKeysTbCategory, _indicesTbCategory);
        final TableInfo _existingTbCategory = TableInfo.read(_db, "tb_category");
        if (!_infoTbCategory.equals(_existingTbCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_category(resep.kuekering.offline.terlengkap.databse.entity.DataCategories).\n"
                  + " Expected:\n" + _infoTbCategory + "\n"
                  + " Found:\n" + _existingTbCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsTbRecipeSaran = new HashMap<String, TableInfo.Column>(3);
        _columnsTbRecipeSaran.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbRecipeSaran.put("recipe_saran_id", new TableInfo.Column("recipe_saran_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbRecipeSaran.put("recipe_saran_name", new TableInfo.Column("recipe_saran_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbRecipeSaran = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbRecipeSaran = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbRecipeSaran = new TableInfo("tb_recipe_saran", _columnsTbRecipeSaran, _foreignKeysTbRecipeSaran, _indicesTbRecipeSaran);
        final TableInfo _existingTbRecipeSaran = TableInfo.read(_db, "tb_recipe_saran");
        if (!_infoTbRecipeSaran.equals(_existingTbRecipeSaran)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_recipe_saran(resep.kuekering.offline.terlengkap.databse.entity.DataSaran).\n"
                  + " Expected:\n" + _infoTbRecipeSaran + "\n"
                  + " Found:\n" + _existingTbRecipeSaran);
        }
        final HashMap<String, TableInfo.Column> _columnsTbCategorySaran = new HashMap<String, TableInfo.Column>(3);
        _columnsTbCategorySaran.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCategorySaran.put("category_saran_id", new TableInfo.Column("category_saran_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCategorySaran.put("category_saran_name", new TableInfo.Column("category_saran_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbCategorySaran = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbCategorySaran = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbCategorySaran = new TableInfo("tb_category_saran", _columnsTbCategorySaran, _foreignKeysTbCategorySaran, _indicesTbCategorySaran);
        final TableInfo _existingTbCategorySaran = TableInfo.read(_db, "tb_category_saran");
        if (!_infoTbCategorySaran.equals(_existingTbCategorySaran)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_category_saran(resep.kuekering.offline.terlengkap.databse.entity.DataSaranCategory).\n"
                  + " Expected:\n" + _infoTbCategorySaran + "\n"
                  + " Found:\n" + _existingTbCategorySaran);
        }
        final HashMap<String, TableInfo.Column> _columnsTbSearchSaran = new HashMap<String, TableInfo.Column>(3);
        _columnsTbSearchSaran.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbSearchSaran.put("search_saran_id", new TableInfo.Column("search_saran_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbSearchSaran.put("search_saran_name", new TableInfo.Column("search_saran_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbSearchSaran = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbSearchSaran = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbSearchSaran = new TableInfo("tb_search_saran", _columnsTbSearchSaran, _foreignKeysTbSearchSaran, _indicesTbSearchSaran);
        final TableInfo _existingTbSearchSaran = TableInfo.read(_db, "tb_search_saran");
        if (!_infoTbSearchSaran.equals(_existingTbSearchSaran)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_search_saran(resep.kuekering.offline.terlengkap.databse.entity.DataSearchSara).\n"
                  + " Expected:\n" + _infoTbSearchSaran + "\n"
                  + " Found:\n" + _existingTbSearchSaran);
        }
        // Four columns here, so the capacity is 4; search_saran_id is shared by name with
        // tb_recipe and tb_search_saran.
        final HashMap<String, TableInfo.Column> _columnsTbSearchCategory = new HashMap<String, TableInfo.Column>(4);
        _columnsTbSearchCategory.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbSearchCategory.put("search_category_id", new TableInfo.Column("search_category_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbSearchCategory.put("search_category_name", new TableInfo.Column("search_category_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbSearchCategory.put("search_saran_id", new TableInfo.Column("search_saran_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbSearchCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbSearchCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbSearchCategory = new TableInfo("tb_search_category", _columnsTbSearchCategory, _foreignKeysTbSearchCategory, _indicesTbSearchCategory);
        final TableInfo _existingTbSearchCategory = TableInfo.read(_db, "tb_search_category");
        if (!_infoTbSearchCategory.equals(_existingTbSearchCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_search_category(resep.kuekering.offline.terlengkap.databse.entity.DataSearchSaraCategory).\n"
                  + " Expected:\n" + _infoTbSearchCategory + "\n"
                  + " Found:\n" + _existingTbSearchCategory);
        }
        // Reached only when all six tables matched their expected shapes.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2e0c68430592d49db9347c53126f8259", "eb96d453eb8fbec61881df73bd6fc2fd");
    // The file name comes from the builder (resep.db in DataDB), so the helper opens the same file
    // the builder set up.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory is whatever the builder configured; this class only supplies the name and
    // callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views exist, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Every table is listed so an observer of any of them is told after writes; the names must
    // match those created above.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tb_recipe","tb_category","tb_recipe_saran","tb_category_saran","tb_search_saran","tb_search_category");
  }

  @Override
  public void clearAllTables() {
    // Returns without checking when the builder allowed main-thread queries, as DataDB's does.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction makes the six deletes take effect together or not at all; the tables
      // themselves stay.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tb_recipe`");
      _db.execSQL("DELETE FROM `tb_category`");
      _db.execSQL("DELETE FROM `tb_recipe_saran`");
      _db.execSQL("DELETE FROM `tb_category_saran`");
      _db.execSQL("DELETE FROM `tb_search_saran`");
      _db.execSQL("DELETE FROM `tb_search_category`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint moves logged pages into the main file before VACUUM compacts it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction opened
      // by the caller is still active.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO to the converter classes it reports needing, so Room can pair them with
    // converters given to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(RecipeDao.class, RecipeDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No automatic migrations are declared, so both the spec set and the migration list are empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public RecipeDao recipeDao() {
    // One DAO per database instance; the lock on this is taken only while the field is still null.
    if (_recipeDao != null) {
      return _recipeDao;
    } else {
      synchronized(this) {
        if(_recipeDao == null) {
          _recipeDao = new RecipeDao_Impl(this);
        }
        return _recipeDao;
      }
    }
  }
}
