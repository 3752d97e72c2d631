/*
 * Implements ShopFavDao against a RoomDatabase using the same SQL the interface declares. The
 * constructor prepares one reusable statement for each write method. Each write binds its
 * arguments by position, runs inside its own transaction, and returns the statement in a finally
 * block. Each read acquires a pooled query, binds any argument, walks the cursor and maps every
 * column into a DataRecipeShop or DataRecipeFavorite, then closes the cursor and releases the
 * query in finally. All DAO methods run synchronously on the calling thread and share only the
 * database handle and the prepared statements.
 */
package resep.kuekering.offline.terlengkap.databse.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import resep.kuekering.offline.terlengkap.databse.entity.DataRecipeFavorite;
import resep.kuekering.offline.terlengkap.databse.entity.DataRecipeShop;

public final class ShopFavDao_Impl implements ShopFavDao {
  /**
   * Database handle used by every method to open transactions and run queries.
   */
  private final RoomDatabase __db;

  /**
   * Each SharedSQLiteStatement compiles its SQL on demand and hands the compiled statement to one
   * caller at a time, so every acquire must be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateShop;

  private final SharedSQLiteStatement __preparedStmtOfAddShop;

  private final SharedSQLiteStatement __preparedStmtOfDeleteShop;

  private final SharedSQLiteStatement __preparedStmtOfInsertFavorite;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFavorite;

  public ShopFavDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // createQuery supplies the SQL that acquire compiles. The placeholder order here fixes the
    // binding indexes used in updateShop.
    this.__preparedStmtOfUpdateShop = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "REPLACE INTO tb_shop_list ('rowid', 'shop_id', 'shop_name', 'shop_recipe', 'shop_check') VALUES (?, ?, ?, ?, ?)";
        return _query;
      }
    };
    this.__preparedStmtOfAddShop = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "INSERT INTO tb_shop_list ('rowid', 'shop_id', 'shop_name', 'shop_recipe', 'shop_check') VALUES (?, ?, ?, ?, ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteShop = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tb_shop_list WHERE shop_id = ?";
        return _query;
      }
    };
    // Seven placeholders, bound in insertFavorite in the column order listed.
    this.__preparedStmtOfInsertFavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "INSERT OR REPLACE INTO tb_recipe_favorite ('rowid', 'recipe_id', 'recipe_name', 'recipe_image', 'recipe_ingredient', 'recipe_instruction', 'category_id') VALUES (?, ?, ?, ?, ?, ?, ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tb_recipe_favorite WHERE recipe_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void updateShop(final int rowid, final String shop_id, final String shop_name,
      final String shop_recipe, final int shop_check) {
    // Rejects the call if the current thread is inside a suspending Room transaction, where this
    // blocking call would not be allowed.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateShop.acquire();
    // Binding indexes start at 1 and must follow the placeholder order: rowid, shop_id, shop_name,
    // shop_recipe, shop_check.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, rowid);
    _argIndex = 2;
    // Null strings are bound as SQL NULL because bindString does not accept null.
    if (shop_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, shop_id);
    }
    _argIndex = 3;
    if (shop_name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, shop_name);
    }
    _argIndex = 4;
    if (shop_recipe == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, shop_recipe);
    }
    _argIndex = 5;
    // shop_check is bound as a long, widened from the int argument.
    _stmt.bindLong(_argIndex, shop_check);
    // The single statement runs in its own transaction. If executeInsert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the change back.
    __db.beginTransaction();
    try {
      _stmt.executeInsert();
      __db.setTransactionSuccessful();
    } finally {
      // The transaction is ended before the statement is released. Releasing it lets the next
      // acquire reuse the compiled statement instead of compiling a new one.
      __db.endTransaction();
      __preparedStmtOfUpdateShop.release(_stmt);
    }
  }

  @Override
  public void addShop(final int rowid, final String shop_id, final String shop_name,
      final String shop_recipe, final int shop_check) {
    __db.assertNotSuspendingTransaction();
    // Same binding order as updateShop, but plain INSERT. A duplicate rowid throws out of
    // executeInsert, and the transaction is rolled back before the exception propagates.
    final SupportSQLiteStatement _stmt = __preparedStmtOfAddShop.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, rowid);
    _argIndex = 2;
    if (shop_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, shop_id);
    }
    _argIndex = 3;
    if (shop_name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, shop_name);
    }
    _argIndex = 4;
    if (shop_recipe == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, shop_recipe);
    }
    _argIndex = 5;
    _stmt.bindLong(_argIndex, shop_check);
    __db.beginTransaction();
    try {
      _stmt.executeInsert();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfAddShop.release(_stmt);
    }
  }

  @Override
  public void deleteShop(final String shop_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteShop.acquire();
    int _argIndex = 1;
    // A null shop_id is bound as NULL, and shop_id = NULL is never true in SQL, so nothing is
    // deleted.
    if (shop_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, shop_id);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, which this method discards.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteShop.release(_stmt);
    }
  }

  @Override
  public void insertFavorite(final int rowid, final String recipe_id, final String recipe_name,
      final String recipe_image, final String recipe_ingredient, final String recipe_instruction,
      final String category_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfInsertFavorite.acquire();
    int _argIndex = 1;
    // rowid goes to index 1. The six string columns follow at indexes 2 to 7 in the order of the
    // INSERT column list.
    _stmt.bindLong(_argIndex, rowid);
    _argIndex = 2;
    if (recipe_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, recipe_id);
    }
    _argIndex = 3;
    if (recipe_name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, recipe_name);
    }
    _argIndex = 4;
    if (recipe_image == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, recipe_image);
    }
    _argIndex = 5;
    if (recipe_ingredient == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, recipe_ingredient);
    }
    _argIndex = 6;
    if (recipe_instruction == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, recipe_instruction);
    }
    _argIndex = 7;
    if (category_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, category_id);
    }
    // As in the shop writes, a failed insert skips setTransactionSuccessful, so nothing is
    // committed.
    __db.beginTransaction();
    try {
      _stmt.executeInsert();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfInsertFavorite.release(_stmt);
    }
  }

  @Override
  public void deleteFavorite(final String recipe_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFavorite.acquire();
    int _argIndex = 1;
    // A null recipe_id matches no row for the same reason as in deleteShop.
    if (recipe_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, recipe_id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFavorite.release(_stmt);
    }
  }

  @Override
  public List<DataRecipeShop> getAllShop() {
    final String _sql = "SELECT * FROM tb_shop_list ORDER BY rowid COLLATE nocase ASC";
    // The second argument is the number of bind arguments, zero here. The pooled query is returned
    // by release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once before the loop. getColumnIndexOrThrow throws if the
      // result set lacks the named column.
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_name");
      final int _cursorIndexOfShopRecipe = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_recipe");
      final int _cursorIndexOfShopCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_check");
      // The list is presized to the cursor's row count, so an empty table yields an empty list
      // rather than null.
      final List<DataRecipeShop> _result = new ArrayList<DataRecipeShop>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DataRecipeShop _item;
        _item = new DataRecipeShop();
        _item.rowid = _cursor.getInt(_cursorIndexOfRowid);
        // The isNull check keeps SQL NULL values as Java null instead of reading them as strings.
        if (_cursor.isNull(_cursorIndexOfShopId)) {
          _item.shop_id = null;
        } else {
          _item.shop_id = _cursor.getString(_cursorIndexOfShopId);
        }
        if (_cursor.isNull(_cursorIndexOfShopName)) {
          _item.shop_name = null;
        } else {
          _item.shop_name = _cursor.getString(_cursorIndexOfShopName);
        }
        if (_cursor.isNull(_cursorIndexOfShopRecipe)) {
          _item.shop_recipe = null;
        } else {
          _item.shop_recipe = _cursor.getString(_cursorIndexOfShopRecipe);
        }
        _item.shop_check = _cursor.getInt(_cursorIndexOfShopCheck);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DataRecipeShop checkShop(final String shop_id) {
    final String _sql = "SELECT * FROM tb_shop_list WHERE shop_id = ? LIMIT 1";
    // One bind argument is declared, to match the single placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (shop_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shop_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_name");
      final int _cursorIndexOfShopRecipe = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_recipe");
      final int _cursorIndexOfShopCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_check");
      final DataRecipeShop _result;
      // LIMIT 1 allows at most one row. If moveToFirst fails because nothing matched, the method
      // returns null.
      if(_cursor.moveToFirst()) {
        _result = new DataRecipeShop();
        _result.rowid = _cursor.getInt(_cursorIndexOfRowid);
        if (_cursor.isNull(_cursorIndexOfShopId)) {
          _result.shop_id = null;
        } else {
          _result.shop_id = _cursor.getString(_cursorIndexOfShopId);
        }
        if (_cursor.isNull(_cursorIndexOfShopName)) {
          _result.shop_name = null;
        } else {
          _result.shop_name = _cursor.getString(_cursorIndexOfShopName);
        }
        if (_cursor.isNull(_cursorIndexOfShopRecipe)) {
          _result.shop_recipe = null;
        } else {
          _result.shop_recipe = _cursor.getString(_cursorIndexOfShopRecipe);
        }
        _result.shop_check = _cursor.getInt(_cursorIndexOfShopCheck);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCountShop() {
    final String _sql = "SELECT COUNT(rowid) FROM tb_shop_list";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT always yields one row, so the zero branch only covers a cursor that returns no row
      // at all.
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

  @Override
  public List<DataRecipeFavorite> getAllFavorite() {
    final String _sql = "SELECT * FROM tb_recipe_favorite ORDER BY rowid COLLATE nocase ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfRecipeId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipe_id");
      final int _cursorIndexOfRecipeName = CursorUtil.getColumnIndexOrThrow(_cursor, "recipe_name");
      final int _cursorIndexOfRecipeImage = CursorUtil.getColumnIndexOrThrow(_cursor, "recipe_image");
      final int _cursorIndexOfRecipeIngredient = CursorUtil.getColumnIndexOrThrow(_cursor, "recipe_ingredient");
      final int _cursorIndexOfRecipeInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "recipe_instruction");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      // Favourite rows are mapped column by column in the same way as shop rows, with NULL kept as
      // Java null.
      final List<DataRecipeFavorite> _result = new ArrayList<DataRecipeFavorite>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DataRecipeFavorite _item;
        _item = new DataRecipeFavorite();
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DataRecipeFavorite checkFavorite(final String recipe_id) {
    final String _sql = "SELECT * FROM tb_recipe_favorite WHERE recipe_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (recipe_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, recipe_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfRecipeId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipe_id");
      final int _cursorIndexOfRecipeName = CursorUtil.getColumnIndexOrThrow(_cursor, "recipe_name");
      final int _cursorIndexOfRecipeImage = CursorUtil.getColumnIndexOrThrow(_cursor, "recipe_image");
      final int _cursorIndexOfRecipeIngredient = CursorUtil.getColumnIndexOrThrow(_cursor, "recipe_ingredient");
      final int _cursorIndexOfRecipeInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "recipe_instruction");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final DataRecipeFavorite _result;
      // Returns null when no favourite has this recipe_id.
      if(_cursor.moveToFirst()) {
        _result = new DataRecipeFavorite();
        _result.rowid = _cursor.getInt(_cursorIndexOfRowid);
        if (_cursor.isNull(_cursorIndexOfRecipeId)) {
          _result.recipe_id = null;
        } else {
          _result.recipe_id = _cursor.getString(_cursorIndexOfRecipeId);
        }
        if (_cursor.isNull(_cursorIndexOfRecipeName)) {
          _result.recipe_name = null;
        } else {
          _result.recipe_name = _cursor.getString(_cursorIndexOfRecipeName);
        }
        if (_cursor.isNull(_cursorIndexOfRecipeImage)) {
          _result.recipe_image = null;
        } else {
          _result.recipe_image = _cursor.getString(_cursorIndexOfRecipeImage);
        }
        if (_cursor.isNull(_cursorIndexOfRecipeIngredient)) {
          _result.recipe_ingredient = null;
        } else {
          _result.recipe_ingredient = _cursor.getString(_cursorIndexOfRecipeIngredient);
        }
        if (_cursor.isNull(_cursorIndexOfRecipeInstruction)) {
          _result.recipe_instruction = null;
        } else {
          _result.recipe_instruction = _cursor.getString(_cursorIndexOfRecipeInstruction);
        }
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _result.category_id = null;
        } else {
          _result.category_id = _cursor.getString(_cursorIndexOfCategoryId);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCountFavorite() {
    final String _sql = "SELECT COUNT(rowid) FROM tb_recipe_favorite";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Same single-row count read as getCountShop.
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
   * Returns an empty list because every mapped column is read and bound as an int or a String with
   * no type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
