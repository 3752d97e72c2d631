/*
 * Maps SQL queries over six tables (tb_recipe, tb_category, tb_recipe_saran, tb_category_saran,
 * tb_search_saran, tb_search_category) onto entity objects for the RecipeDao interface, all
 * through the one RoomDatabase given to the constructor. The methods come in two styles. Those
 * returning LiveData build and bind their statement once, then give Room's invalidation tracker a
 * Callable that re-runs the query whenever a watched table changes. The others run the query at
 * once on the calling thread and release the statement before returning. Every WHERE clause uses
 * SQL LIKE with the caller's string bound exactly as given, so any wildcards must come from the
 * caller, and every list comes back sorted case-insensitively.
 */
package resep.kuekering.offline.terlengkap.databse.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import resep.kuekering.offline.terlengkap.databse.entity.DataCategories;
import resep.kuekering.offline.terlengkap.databse.entity.DataRecipes;
import resep.kuekering.offline.terlengkap.databse.entity.DataSaran;
import resep.kuekering.offline.terlengkap.databse.entity.DataSaranCategory;
import resep.kuekering.offline.terlengkap.databse.entity.DataSearchSara;
import resep.kuekering.offline.terlengkap.databse.entity.DataSearchSaraCategory;

/**
 * Implements RecipeDao by copying cursor rows into entities column by column. Apart from the
 * database reference it keeps no state, so one instance can serve any number of calls. Each call
 * takes its own statement from Room's pool.
 */
@SuppressWarnings("unchecked")
public final class RecipeDao_Impl implements RecipeDao {
  /**
   * Database that every query runs against. It also supplies the invalidation tracker that
   * refreshes the LiveData-returning methods.
   */
  private final RoomDatabase __db;

  /**
   * Only stores the database and neither opens nor checks anything, so any problem with the
   * database first shows up at the first query.
   */
  public RecipeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Returns an empty list because every mapped column is read straight from the cursor as a plain
   * String or int, so no type converters are involved.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Observable list of recipes whose saran_id matches the pattern, re-queried whenever tb_recipe
   * changes. The pattern is used as given: "3" matches only a saran_id that is exactly 3, while
   * "%3%" also matches "13" or "3,7".
   */
  @Override
  public LiveData<List<DataRecipes>> getSearchRecipeSaran(final String saran_id) {
    // COLLATE nocase folds ASCII case before comparing, so "apel" sorts ahead of "Bolu". Under the
    // default binary collation the capital B (code 66) would come before the lowercase a (code
    // 97).
    final String _sql = "SELECT * FROM tb_recipe WHERE saran_id LIKE ? ORDER BY recipe_name COLLATE nocase";
    // The 1 is the number of bind slots, matching the single ? placeholder. Slots are numbered
    // from 1, not 0, which is why _argIndex starts at 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL. Because x LIKE NULL evaluates to NULL rather than
    // true, the query then returns no rows and observers receive an empty list.
    if (saran_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, saran_id);
    }
    // The table array is what the tracker watches: any insert, update or delete on tb_recipe marks
    // the data stale, and the Callable runs again while the LiveData has active observers. The
    // false means the query is not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tb_recipe"}, false, new Callable<List<DataRecipes>>() {
      @Override
      public List<DataRecipes> call() throws Exception {
        // The same bound statement is reused on every refresh, so the argument captured at call
        // time stays fixed for the life of this LiveData. A new search term needs a new call. The
        // false and null mean no cursor copy and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, not position, so a different column order in the table
          // still maps correctly. If a named column is missing, the lookup throws
          // IllegalArgumentException and that refresh fails.
          final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
          final int _cursorIndexOfRecipeId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipe_id");
          final int _cursorIndexOfRecipeName = CursorUtil.getColumnIndexOrThrow(_cursor, "recipe_name");
          final int _cursorIndexOfRecipeImage = CursorUtil.getColumnIndexOrThrow(_cursor, "recipe_image");
          final int _cursorIndexOfRecipeIngredient = CursorUtil.getColumnIndexOrThrow(_cursor, "recipe_ingredient");
          final int _cursorIndexOfRecipeInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "recipe_instruction");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfSaranId = CursorUtil.getColumnIndexOrThrow(_cursor, "saran_id");
          final int _cursorIndexOfSearchSaranId = CursorUtil.getColumnIndexOrThrow(_cursor, "search_saran_id");
          // Presizing the list to the row count avoids regrowth. When nothing matches, the list
          // stays empty rather than becoming null.
          final List<DataRecipes> _result = new ArrayList<DataRecipes>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DataRecipes _item;
            _item = new DataRecipes();
            // rowid is read with getInt and is never null-checked. SQLite gives every row of an
            // ordinary table a rowid, and the int field holds values up to 2147483647.
            _item.rowid = _cursor.getInt(_cursorIndexOfRowid);
            // Each text column is checked for SQL NULL before it is read, so an absent value
            // reaches the entity explicitly as Java null while any stored text is copied
            // unchanged.
            if (_cursor.isNull(_cursorIndexOfRecipeId)) {
              _item.recipe_id = null;
            } else {
              _item.recipe_id = _cursor.getString(_cursorIndexOfRecipeId);
            }
            if (_cursor.isNull(_cursorIndexOfRecipeName)) {
              _item.recipe_name = null;
            } else {
              _item.recipe_name = _cursor.getString(_cursorIndexOfRecipeName);
            }
            if (_cursor.isNull(_cursorIndexOfRecipeImage)) {
              _item.recipe_image = null;
            } else {
              _item.recipe_image = _cursor.getString(_cursorIndexOfRecipeImage);
            }
            if (_cursor.isNull(_cursorIndexOfRecipeIngredient)) {
              _item.recipe_ingredient = null;
            } else {
              _item.recipe_ingredient = _cursor.getString(_cursorIndexOfRecipeIngredient);
            }
            if (_cursor.isNull(_cursorIndexOfRecipeInstruction)) {
              _item.recipe_instruction = null;
            } else {
              _item.recipe_instruction = _cursor.getString(_cursorIndexOfRecipeInstruction);
            }
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _item.category_id = null;
            } else {
              _item.category_id = _cursor.getString(_cursorIndexOfCategoryId);
            }
            if (_cursor.isNull(_cursorIndexOfSaranId)) {
              _item.saran_id = null;
            } else {
              _item.saran_id = _cursor.getString(_cursorIndexOfSaranId);
            }
            if (_cursor.isNull(_cursorIndexOfSearchSaranId)) {
              _item.search_saran_id = null;
            } else {
              _item.search_saran_id = _cursor.getString(_cursorIndexOfSearchSaranId);
            }
            // Rows are appended in cursor order, which is the ORDER BY order, so the list can be
            // shown as it is without sorting again.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor in finally frees it even when a column lookup throws. The statement
          // is deliberately not released here, because the next refresh runs it again.
          _cursor.close();
        }
      }

      // The pooled statement lives as long as this Callable. It goes back to Room's pool only when
      // the garbage collector finalizes the Callable, which can happen only after the LiveData is
      // no longer referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same flow as getSearchRecipeSaran but filters on recipe_name. For a substring search the
   * caller must wrap the text: "%nas%" matches "Kue Nastar" because LIKE ignores ASCII case, while
   * "nas" alone matches only a name that is exactly nas in any case.
   */
  @Override
  public LiveData<List<DataRecipes>> getSearchRecipeName(final String query) {
    final String _sql = "SELECT * FROM tb_recipe WHERE recipe_name LIKE ? ORDER BY recipe_name COLLATE nocase";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in the other searches, a null query yields an empty list, not every recipe.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // Only tb_recipe is watched. A change to tb_category does not refresh this list, even though
    // each recipe carries a category_id.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tb_recipe"}, false, new Callable<List<DataRecipes>>() {
      @Override
      public List<DataRecipes> call() throws Exception {
        // Room's tracker calls this on a background executor, not on the caller's thread. The
        // enclosing method therefore returns immediately with a LiveData whose value arrives
        // later.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
          final int _cursorIndexOfRecipeId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipe_id");
          final int _cursorIndexOfRecipeName = CursorUtil.getColumnIndexOrThrow(_cursor, "recipe_name");
          final int _cursorIndexOfRecipeImage = CursorUtil.getColumnIndexOrThrow(_cursor, "recipe_image");
          final int _cursorIndexOfRecipeIngredient = CursorUtil.getColumnIndexOrThrow(_cursor, "recipe_ingredient");
          final int _cursorIndexOfRecipeInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "recipe_instruction");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfSaranId = CursorUtil.getColumnIndexOrThrow(_cursor, "saran_id");
          final int _cursorIndexOfSearchSaranId = CursorUtil.getColumnIndexOrThrow(_cursor, "search_saran_id");
          final List<DataRecipes> _result = new ArrayList<DataRecipes>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DataRecipes _item;
            _item = new DataRecipes();
            _item.rowid = _cursor.getInt(_cursorIndexOfRowid);
            if (_cursor.isNull(_cursorIndexOfRecipeId)) {
              _item.recipe_id = null;
            } else {
              _item.recipe_id = _cursor.getString(_cursorIndexOfRecipeId);
            }
            if (_cursor.isNull(_cursorIndexOfRecipeName)) {
              _item.recipe_name = null;
            } else {
              _item.recipe_name = _cursor.getString(_cursorIndexOfRecipeName);
            }
            if (_cursor.isNull(_cursorIndexOfRecipeImage)) {
              _item.recipe_image = null;
            } else {
              _item.recipe_image = _cursor.getString(_cursorIndexOfRecipeImage);
            }
            if (_cursor.isNull(_cursorIndexOfRecipeIngredient)) {
              _item.recipe_ingredient = null;
            } else {
              _item.recipe_ingredient = _cursor.getString(_cursorIndexOfRecipeIngredient);
            }
            if (_cursor.isNull(_cursorIndexOfRecipeInstruction)) {
              _item.recipe_instruction = null;
            } else {
              _item.recipe_instruction = _cursor.getString(_cursorIndexOfRecipeInstruction);
            }
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _item.category_id = null;
            } else {
              _item.category_id = _cursor.getString(_cursorIndexOfCategoryId);
            }
            if (_cursor.isNull(_cursorIndexOfSaranId)) {
              _item.saran_id = null;
            } else {
              _item.saran_id = _cursor.getString(_cursorIndexOfSaranId);
            }
            if (_cursor.isNull(_cursorIndexOfSearchSaranId)) {
              _item.search_saran_id = null;
            } else {
              _item.search_saran_id = _cursor.getString(_cursorIndexOfSearchSaranId);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Lists the recipes of one category by matching category_id. Passing "%" matches every non-null
   * category_id, so unlike getRecipe it leaves out rows whose category_id is NULL.
   */
  @Override
  public LiveData<List<DataRecipes>> getSearchRecipe(final String category_id) {
    // A bare id such as "2" matches only category_id 2. A pattern like "2%" would also pull in 20,
    // 21 and so on.
    final String _sql = "SELECT * FROM tb_recipe WHERE category_id LIKE ? ORDER BY recipe_name COLLATE nocase";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (category_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category_id);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"tb_recipe"}, false, new Callable<List<DataRecipes>>() {
      @Override
      public List<DataRecipes> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
          final int _cursorIndexOfRecipeId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipe_id");
          final int _cursorIndexOfRecipeName = CursorUtil.getColumnIndexOrThrow(_cursor, "recipe_name");
          final int _cursorIndexOfRecipeImage = CursorUtil.getColumnIndexOrThrow(_cursor, "recipe_image");
          final int _cursorIndexOfRecipeIngredient = CursorUtil.getColumnIndexOrThrow(_cursor, "recipe_ingredient");
          final int _cursorIndexOfRecipeInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "recipe_instruction");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfSaranId = CursorUtil.getColumnIndexOrThrow(_cursor, "saran_id");
          final int _cursorIndexOfSearchSaranId = CursorUtil.getColumnIndexOrThrow(_cursor, "search_saran_id");
          final List<DataRecipes> _result = new ArrayList<DataRecipes>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DataRecipes _item;
            _item = new DataRecipes();
            _item.rowid = _cursor.getInt(_cursorIndexOfRowid);
            if (_cursor.isNull(_cursorIndexOfRecipeId)) {
              _item.recipe_id = null;
            } else {
              _item.recipe_id = _cursor.getString(_cursorIndexOfRecipeId);
            }
            if (_cursor.isNull(_cursorIndexOfRecipeName)) {
              _item.recipe_name = null;
            } else {
              _item.recipe_name = _cursor.getString(_cursorIndexOfRecipeName);
            }
            if (_cursor.isNull(_cursorIndexOfRecipeImage)) {
              _item.recipe_image = null;
            } else {
              _item.recipe_image = _cursor.getString(_cursorIndexOfRecipeImage);
            }
            if (_cursor.isNull(_cursorIndexOfRecipeIngredient)) {
              _item.recipe_ingredient = null;
            } else {
              _item.recipe_ingredient = _cursor.getString(_cursorIndexOfRecipeIngredient);
            }
            if (_cursor.isNull(_cursorIndexOfRecipeInstruction)) {
              _item.recipe_instruction = null;
            } else {
              _item.recipe_instruction = _cursor.getString(_cursorIndexOfRecipeInstruction);
            }
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _item.category_id = null;
            } else {
              _item.category_id = _cursor.getString(_cursorIndexOfCategoryId);
            }
            if (_cursor.isNull(_cursorIndexOfSaranId)) {
              _item.saran_id = null;
            } else {
              _item.saran_id = _cursor.getString(_cursorIndexOfSaranId);
            }
            if (_cursor.isNull(_cursorIndexOfSearchSaranId)) {
              _item.search_saran_id = null;
            } else {
              _item.search_saran_id = _cursor.getString(_cursorIndexOfSearchSaranId);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Whatever the parameter is called, its value is matched against the search_saran_id column, not
   * category_id. Binding, refresh and mapping are otherwise the same as in the other recipe
   * searches.
   */
  @Override
  public LiveData<List<DataRecipes>> getSearchRecipeSaranCategory(final String category_id) {
    // Only the WHERE column differs from the other recipe queries. The result shape, the nine
    // mapped columns and the name order are the same.
    final String _sql = "SELECT * FROM tb_recipe WHERE search_saran_id LIKE ? ORDER BY recipe_name COLLATE nocase";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (category_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category_id);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"tb_recipe"}, false, new Callable<List<DataRecipes>>() {
      @Override
      public List<DataRecipes> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
          final int _cursorIndexOfRecipeId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipe_id");
          final int _cursorIndexOfRecipeName = CursorUtil.getColumnIndexOrThrow(_cursor, "recipe_name");
          final int _cursorIndexOfRecipeImage = CursorUtil.getColumnIndexOrThrow(_cursor, "recipe_image");
          final int _cursorIndexOfRecipeIngredient = CursorUtil.getColumnIndexOrThrow(_cursor, "recipe_ingredient");
          final int _cursorIndexOfRecipeInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "recipe_instruction");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfSaranId = CursorUtil.getColumnIndexOrThrow(_cursor, "saran_id");
          final int _cursorIndexOfSearchSaranId = CursorUtil.getColumnIndexOrThrow(_cursor, "search_saran_id");
          final List<DataRecipes> _result = new ArrayList<DataRecipes>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DataRecipes _item;
            _item = new DataRecipes();
            _item.rowid = _cursor.getInt(_cursorIndexOfRowid);
            if (_cursor.isNull(_cursorIndexOfRecipeId)) {
              _item.recipe_id = null;
            } else {
              _item.recipe_id = _cursor.getString(_cursorIndexOfRecipeId);
            }
            if (_cursor.isNull(_cursorIndexOfRecipeName)) {
              _item.recipe_name = null;
            } else {
              _item.recipe_name = _cursor.getString(_cursorIndexOfRecipeName);
            }
            if (_cursor.isNull(_cursorIndexOfRecipeImage)) {
              _item.recipe_image = null;
            } else {
              _item.recipe_image = _cursor.getString(_cursorIndexOfRecipeImage);
            }
            if (_cursor.isNull(_cursorIndexOfRecipeIngredient)) {
              _item.recipe_ingredient = null;
            } else {
              _item.recipe_ingredient = _cursor.getString(_cursorIndexOfRecipeIngredient);
            }
            if (_cursor.isNull(_cursorIndexOfRecipeInstruction)) {
              _item.recipe_instruction = null;
            } else {
              _item.recipe_instruction = _cursor.getString(_cursorIndexOfRecipeInstruction);
            }
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _item.category_id = null;
            } else {
              _item.category_id = _cursor.getString(_cursorIndexOfCategoryId);
            }
            if (_cursor.isNull(_cursorIndexOfSaranId)) {
              _item.saran_id = null;
            } else {
              _item.saran_id = _cursor.getString(_cursorIndexOfSaranId);
            }
            if (_cursor.isNull(_cursorIndexOfSearchSaranId)) {
              _item.search_saran_id = null;
            } else {
              _item.search_saran_id = _cursor.getString(_cursorIndexOfSearchSaranId);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Combines a category filter and a name filter, and a row must pass both. For example, "2" with
   * "%nastar%" returns only recipes in category 2 whose name contains nastar in any ASCII case. A
   * null in either argument empties the result.
   */
  @Override
  public LiveData<List<DataRecipes>> getSearchRecipes(final String category_id, final String query) {
    final String _sql = "SELECT * FROM tb_recipe WHERE category_id LIKE ? AND recipe_name LIKE ? ORDER BY recipe_name COLLATE nocase";
    // Two bind slots, one for each ? in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (category_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category_id);
    }
    // Slot 2 belongs to the recipe_name placeholder. Binding must follow the order of the ? marks
    // in the SQL, or the category and name values would be swapped.
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // The refresh captures both bound values, so changing either filter means calling the method
    // again for a new LiveData.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tb_recipe"}, false, new Callable<List<DataRecipes>>() {
      @Override
      public List<DataRecipes> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
          final int _cursorIndexOfRecipeId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipe_id");
          final int _cursorIndexOfRecipeName = CursorUtil.getColumnIndexOrThrow(_cursor, "recipe_name");
          final int _cursorIndexOfRecipeImage = CursorUtil.getColumnIndexOrThrow(_cursor, "recipe_image");
          final int _cursorIndexOfRecipeIngredient = CursorUtil.getColumnIndexOrThrow(_cursor, "recipe_ingredient");
          final int _cursorIndexOfRecipeInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "recipe_instruction");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfSaranId = CursorUtil.getColumnIndexOrThrow(_cursor, "saran_id");
          final int _cursorIndexOfSearchSaranId = CursorUtil.getColumnIndexOrThrow(_cursor, "search_saran_id");
          final List<DataRecipes> _result = new ArrayList<DataRecipes>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DataRecipes _item;
            _item = new DataRecipes();
            _item.rowid = _cursor.getInt(_cursorIndexOfRowid);
            if (_cursor.isNull(_cursorIndexOfRecipeId)) {
              _item.recipe_id = null;
            } else {
              _item.recipe_id = _cursor.getString(_cursorIndexOfRecipeId);
            }
            if (_cursor.isNull(_cursorIndexOfRecipeName)) {
              _item.recipe_name = null;
            } else {
              _item.recipe_name = _cursor.getString(_cursorIndexOfRecipeName);
            }
            if (_cursor.isNull(_cursorIndexOfRecipeImage)) {
              _item.recipe_image = null;
            } else {
              _item.recipe_image = _cursor.getString(_cursorIndexOfRecipeImage);
            }
            if (_cursor.isNull(_cursorIndexOfRecipeIngredient)) {
              _item.recipe_ingredient = null;
            } else {
              _item.recipe_ingredient = _cursor.getString(_cursorIndexOfRecipeIngredient);
            }
            if (_cursor.isNull(_cursorIndexOfRecipeInstruction)) {
              _item.recipe_instruction = null;
            } else {
              _item.recipe_instruction = _cursor.getString(_cursorIndexOfRecipeInstruction);
            }
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _item.category_id = null;
            } else {
              _item.category_id = _cursor.getString(_cursorIndexOfCategoryId);
            }
            if (_cursor.isNull(_cursorIndexOfSaranId)) {
              _item.saran_id = null;
            } else {
              _item.saran_id = _cursor.getString(_cursorIndexOfSaranId);
            }
            if (_cursor.isNull(_cursorIndexOfSearchSaranId)) {
              _item.search_saran_id = null;
            } else {
              _item.search_saran_id = _cursor.getString(_cursorIndexOfSearchSaranId);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Unfiltered observable list of every recipe, including rows whose text columns are NULL,
   * ordered by name without regard to ASCII case.
   */
  @Override
  public LiveData<List<DataRecipes>> getRecipe() {
    final String _sql = "SELECT * FROM tb_recipe ORDER BY recipe_name COLLATE nocase";
    // The 0 reflects that the SQL has no placeholders, so nothing is bound before the statement is
    // handed to the tracker.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"tb_recipe"}, false, new Callable<List<DataRecipes>>() {
      @Override
      public List<DataRecipes> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
          final int _cursorIndexOfRecipeId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipe_id");
          final int _cursorIndexOfRecipeName = CursorUtil.getColumnIndexOrThrow(_cursor, "recipe_name");
          final int _cursorIndexOfRecipeImage = CursorUtil.getColumnIndexOrThrow(_cursor, "recipe_image");
          final int _cursorIndexOfRecipeIngredient = CursorUtil.getColumnIndexOrThrow(_cursor, "recipe_ingredient");
          final int _cursorIndexOfRecipeInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "recipe_instruction");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfSaranId = CursorUtil.getColumnIndexOrThrow(_cursor, "saran_id");
          final int _cursorIndexOfSearchSaranId = CursorUtil.getColumnIndexOrThrow(_cursor, "search_saran_id");
          final List<DataRecipes> _result = new ArrayList<DataRecipes>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DataRecipes _item;
            _item = new DataRecipes();
            _item.rowid = _cursor.getInt(_cursorIndexOfRowid);
            if (_cursor.isNull(_cursorIndexOfRecipeId)) {
              _item.recipe_id = null;
            } else {
              _item.recipe_id = _cursor.getString(_cursorIndexOfRecipeId);
            }
            if (_cursor.isNull(_cursorIndexOfRecipeName)) {
              _item.recipe_name = null;
            } else {
              _item.recipe_name = _cursor.getString(_cursorIndexOfRecipeName);
            }
            if (_cursor.isNull(_cursorIndexOfRecipeImage)) {
              _item.recipe_image = null;
            } else {
              _item.recipe_image = _cursor.getString(_cursorIndexOfRecipeImage);
            }
            if (_cursor.isNull(_cursorIndexOfRecipeIngredient)) {
              _item.recipe_ingredient = null;
            } else {
              _item.recipe_ingredient = _cursor.getString(_cursorIndexOfRecipeIngredient);
            }
            if (_cursor.isNull(_cursorIndexOfRecipeInstruction)) {
              _item.recipe_instruction = null;
            } else {
              _item.recipe_instruction = _cursor.getString(_cursorIndexOfRecipeInstruction);
            }
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _item.category_id = null;
            } else {
              _item.category_id = _cursor.getString(_cursorIndexOfCategoryId);
            }
            if (_cursor.isNull(_cursorIndexOfSaranId)) {
              _item.saran_id = null;
            } else {
              _item.saran_id = _cursor.getString(_cursorIndexOfSaranId);
            }
            if (_cursor.isNull(_cursorIndexOfSearchSaranId)) {
              _item.search_saran_id = null;
            } else {
              _item.search_saran_id = _cursor.getString(_cursorIndexOfSearchSaranId);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Counts the recipes whose category_id matches the pattern, blocking the calling thread until
   * SQLite answers. For example, three rows with category_id "1" and one with "10" give 3 for "1"
   * and 4 for "1%".
   */
  @Override
  public int getCountRecipe(final String category_id) {
    final String _sql = "SELECT COUNT(rowid) FROM tb_recipe WHERE category_id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (category_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category_id);
    }
    // Room's guard against this blocking call being made from inside a suspending transaction. It
    // runs before the query so that such misuse fails immediately.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // A COUNT query returns exactly one row, so moveToFirst succeeds and no matches read as 0
      // from column 0. The else branch covers only a cursor that has no rows at all.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Both the cursor and the statement are released on every exit, because, unlike in the
      // LiveData methods, nothing runs this statement again.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Total number of recipe rows with no filter. COUNT(rowid) counts every row, since rowid is
   * never NULL.
   */
  @Override
  public int getCount() {
    final String _sql = "SELECT COUNT(rowid) FROM tb_recipe";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same guard as in getCountRecipe, run before the cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observable list of every category, sorted by category_name without regard to ASCII case and
   * refreshed whenever tb_category changes.
   */
  @Override
  public LiveData<List<DataCategories>> getCategory() {
    final String _sql = "SELECT * FROM tb_category ORDER BY category_name COLLATE nocase";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"tb_category"}, false, new Callable<List<DataCategories>>() {
      @Override
      public List<DataCategories> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Categories map five columns: rowid plus four text columns, each NULL-checked like the
          // recipe columns.
          final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
          final int _cursorIndexOfCategoryImage = CursorUtil.getColumnIndexOrThrow(_cursor, "category_image");
          final int _cursorIndexOfSaranId = CursorUtil.getColumnIndexOrThrow(_cursor, "saran_id");
          final List<DataCategories> _result = new ArrayList<DataCategories>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DataCategories _item;
            _item = new DataCategories();
            _item.rowid = _cursor.getInt(_cursorIndexOfRowid);
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _item.category_id = null;
            } else {
              _item.category_id = _cursor.getString(_cursorIndexOfCategoryId);
            }
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _item.category_name = null;
            } else {
              _item.category_name = _cursor.getString(_cursorIndexOfCategoryName);
            }
            if (_cursor.isNull(_cursorIndexOfCategoryImage)) {
              _item.category_image = null;
            } else {
              _item.category_image = _cursor.getString(_cursorIndexOfCategoryImage);
            }
            if (_cursor.isNull(_cursorIndexOfSaranId)) {
              _item.saran_id = null;
            } else {
              _item.saran_id = _cursor.getString(_cursorIndexOfSaranId);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Categories whose saran_id matches the pattern. This mirrors getSearchRecipeSaran, using the
   * same column name on the category table.
   */
  @Override
  public LiveData<List<DataCategories>> getSearchCategorySaran(final String saran_id) {
    final String _sql = "SELECT * FROM tb_category WHERE saran_id LIKE ? ORDER BY category_name COLLATE nocase";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (saran_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, saran_id);
    }
    // Only tb_category is watched, so changes to recipes sharing a saran_id do not refresh this
    // list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tb_category"}, false, new Callable<List<DataCategories>>() {
      @Override
      public List<DataCategories> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
          final int _cursorIndexOfCategoryImage = CursorUtil.getColumnIndexOrThrow(_cursor, "category_image");
          final int _cursorIndexOfSaranId = CursorUtil.getColumnIndexOrThrow(_cursor, "saran_id");
          final List<DataCategories> _result = new ArrayList<DataCategories>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DataCategories _item;
            _item = new DataCategories();
            _item.rowid = _cursor.getInt(_cursorIndexOfRowid);
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _item.category_id = null;
            } else {
              _item.category_id = _cursor.getString(_cursorIndexOfCategoryId);
            }
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _item.category_name = null;
            } else {
              _item.category_name = _cursor.getString(_cursorIndexOfCategoryName);
            }
            if (_cursor.isNull(_cursorIndexOfCategoryImage)) {
              _item.category_image = null;
            } else {
              _item.category_image = _cursor.getString(_cursorIndexOfCategoryImage);
            }
            if (_cursor.isNull(_cursorIndexOfSaranId)) {
              _item.saran_id = null;
            } else {
              _item.saran_id = _cursor.getString(_cursorIndexOfSaranId);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observable single category found by matching category_id. The emitted value is null when no
   * row matches, so observers must handle null.
   */
  @Override
  public LiveData<DataCategories> getCategoryName(final String query) {
    // There is no ORDER BY. If a pattern such as "1%" matches several rows, which one comes first
    // is left to SQLite.
    final String _sql = "SELECT * FROM tb_category WHERE category_id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // The Callable returns one object instead of a list, but it is still re-run on every
    // tb_category change, so observers may receive the same category again.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tb_category"}, false, new Callable<DataCategories>() {
      @Override
      public DataCategories call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
          final int _cursorIndexOfCategoryImage = CursorUtil.getColumnIndexOrThrow(_cursor, "category_image");
          final int _cursorIndexOfSaranId = CursorUtil.getColumnIndexOrThrow(_cursor, "saran_id");
          final DataCategories _result;
          // Only the first row is mapped, and any further matching rows are ignored.
          if(_cursor.moveToFirst()) {
            _result = new DataCategories();
            _result.rowid = _cursor.getInt(_cursorIndexOfRowid);
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _result.category_id = null;
            } else {
              _result.category_id = _cursor.getString(_cursorIndexOfCategoryId);
            }
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _result.category_name = null;
            } else {
              _result.category_name = _cursor.getString(_cursorIndexOfCategoryName);
            }
            if (_cursor.isNull(_cursorIndexOfCategoryImage)) {
              _result.category_image = null;
            } else {
              _result.category_image = _cursor.getString(_cursorIndexOfCategoryImage);
            }
            if (_cursor.isNull(_cursorIndexOfSaranId)) {
              _result.saran_id = null;
            } else {
              _result.saran_id = _cursor.getString(_cursorIndexOfSaranId);
            }
          } else {
            // An empty result emits null, not a blank DataCategories.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking lookup of a category by name that returns the first matching row in full, or null.
   * Because LIKE ignores ASCII case, "cookies" and "COOKIES" both match a name stored as Cookies.
   */
  @Override
  public DataCategories getCategoryId(final String query) {
    final String _sql = "SELECT * FROM tb_category WHERE category_name LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    __db.assertNotSuspendingTransaction();
    // Goes through the same Room query path as the LiveData methods, but on the caller's thread,
    // so the result is ready when the method returns.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
      final int _cursorIndexOfCategoryImage = CursorUtil.getColumnIndexOrThrow(_cursor, "category_image");
      final int _cursorIndexOfSaranId = CursorUtil.getColumnIndexOrThrow(_cursor, "saran_id");
      final DataCategories _result;
      // When several names match, only the first row is used. There is no ORDER BY, so which one
      // that is is up to SQLite.
      if(_cursor.moveToFirst()) {
        _result = new DataCategories();
        _result.rowid = _cursor.getInt(_cursorIndexOfRowid);
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _result.category_id = null;
        } else {
          _result.category_id = _cursor.getString(_cursorIndexOfCategoryId);
        }
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _result.category_name = null;
        } else {
          _result.category_name = _cursor.getString(_cursorIndexOfCategoryName);
        }
        if (_cursor.isNull(_cursorIndexOfCategoryImage)) {
          _result.category_image = null;
        } else {
          _result.category_image = _cursor.getString(_cursorIndexOfCategoryImage);
        }
        if (_cursor.isNull(_cursorIndexOfSaranId)) {
          _result.saran_id = null;
        } else {
          _result.saran_id = _cursor.getString(_cursorIndexOfSaranId);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released in finally, so the pooled statement is returned even when a column lookup throws.
      _statement.release();
    }
  }

  /**
   * Blocking read of every tb_recipe_saran row, each copied into a DataSaran holding its rowid, id
   * and name. An empty table gives an empty list.
   */
  @Override
  public List<DataSaran> getSaranRecipe() {
    // ASC is already the default direction. The order is still case-insensitive on
    // recipe_saran_name, like the other lists.
    final String _sql = "SELECT * FROM tb_recipe_saran ORDER BY recipe_saran_name COLLATE nocase ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfRecipeSaranId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipe_saran_id");
      final int _cursorIndexOfRecipeSaranName = CursorUtil.getColumnIndexOrThrow(_cursor, "recipe_saran_name");
      // Presized to the row count, so a table of any size fills the list without regrowth.
      final List<DataSaran> _result = new ArrayList<DataSaran>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DataSaran _item;
        _item = new DataSaran();
        _item.rowid = _cursor.getInt(_cursorIndexOfRowid);
        if (_cursor.isNull(_cursorIndexOfRecipeSaranId)) {
          _item.recipe_saran_id = null;
        } else {
          _item.recipe_saran_id = _cursor.getString(_cursorIndexOfRecipeSaranId);
        }
        if (_cursor.isNull(_cursorIndexOfRecipeSaranName)) {
          _item.recipe_saran_name = null;
        } else {
          _item.recipe_saran_name = _cursor.getString(_cursorIndexOfRecipeSaranName);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking read of every tb_category_saran row, mapped to DataSaranCategory with its rowid, id
   * and name and sorted by name without regard to ASCII case.
   */
  @Override
  public List<DataSaranCategory> getSaranCategory() {
    final String _sql = "SELECT * FROM tb_category_saran ORDER BY category_saran_name COLLATE nocase ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Rejects the call if made within a suspending transaction, as in the other blocking reads.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfCategorySaranId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_saran_id");
      final int _cursorIndexOfCategorySaranName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_saran_name");
      final List<DataSaranCategory> _result = new ArrayList<DataSaranCategory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DataSaranCategory _item;
        _item = new DataSaranCategory();
        _item.rowid = _cursor.getInt(_cursorIndexOfRowid);
        if (_cursor.isNull(_cursorIndexOfCategorySaranId)) {
          _item.category_saran_id = null;
        } else {
          _item.category_saran_id = _cursor.getString(_cursorIndexOfCategorySaranId);
        }
        if (_cursor.isNull(_cursorIndexOfCategorySaranName)) {
          _item.category_saran_name = null;
        } else {
          _item.category_saran_name = _cursor.getString(_cursorIndexOfCategorySaranName);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking read of every tb_search_saran row into DataSearchSara objects, ordered by
   * search_saran_name without regard to ASCII case. NULL ids or names come through as null fields.
   */
  @Override
  public List<DataSearchSara> getSaranSearch() {
    final String _sql = "SELECT * FROM tb_search_saran ORDER BY search_saran_name COLLATE nocase ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfSearchSaranId = CursorUtil.getColumnIndexOrThrow(_cursor, "search_saran_id");
      final int _cursorIndexOfSearchSaranName = CursorUtil.getColumnIndexOrThrow(_cursor, "search_saran_name");
      // The list is never null. When the table has no rows it is returned empty.
      final List<DataSearchSara> _result = new ArrayList<DataSearchSara>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DataSearchSara _item;
        _item = new DataSearchSara();
        _item.rowid = _cursor.getInt(_cursorIndexOfRowid);
        if (_cursor.isNull(_cursorIndexOfSearchSaranId)) {
          _item.search_saran_id = null;
        } else {
          _item.search_saran_id = _cursor.getString(_cursorIndexOfSearchSaranId);
        }
        if (_cursor.isNull(_cursorIndexOfSearchSaranName)) {
          _item.search_saran_name = null;
        } else {
          _item.search_saran_name = _cursor.getString(_cursorIndexOfSearchSaranName);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observable search categories whose search_category_id matches the pattern. Only
   * tb_search_category is watched, so edits to other tables do not refresh it. A null query yields
   * an empty list.
   */
  @Override
  public LiveData<List<DataSearchSaraCategory>> getSaranSearchCategory(final String query) {
    // Each row also carries a search_saran_id, a column name that also appears in tb_recipe and
    // tb_search_saran. It is mapped below but not filtered on.
    final String _sql = "SELECT * FROM tb_search_category WHERE search_category_id LIKE ? ORDER BY search_category_name COLLATE nocase ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"tb_search_category"}, false, new Callable<List<DataSearchSaraCategory>>() {
      @Override
      public List<DataSearchSaraCategory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
          final int _cursorIndexOfSearchCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "search_category_id");
          final int _cursorIndexOfSearchCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "search_category_name");
          final int _cursorIndexOfSearchSaranId = CursorUtil.getColumnIndexOrThrow(_cursor, "search_saran_id");
          final List<DataSearchSaraCategory> _result = new ArrayList<DataSearchSaraCategory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DataSearchSaraCategory _item;
            _item = new DataSearchSaraCategory();
            _item.rowid = _cursor.getInt(_cursorIndexOfRowid);
            if (_cursor.isNull(_cursorIndexOfSearchCategoryId)) {
              _item.search_category_id = null;
            } else {
              _item.search_category_id = _cursor.getString(_cursorIndexOfSearchCategoryId);
            }
            if (_cursor.isNull(_cursorIndexOfSearchCategoryName)) {
              _item.search_category_name = null;
            } else {
              _item.search_category_name = _cursor.getString(_cursorIndexOfSearchCategoryName);
            }
            // search_saran_id gets the same NULL check as the other text columns, so a category
            // without one keeps a null field.
            if (_cursor.isNull(_cursorIndexOfSearchSaranId)) {
              _item.search_saran_id = null;
            } else {
              _item.search_saran_id = _cursor.getString(_cursorIndexOfSearchSaranId);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the statement to the pool only once this Callable is finalized, so it stays bound
      // for every refresh until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
