/*
 * Read-only Room queries over the recipe, category and search-suggestion tables. Methods that
 * return LiveData give results that Room re-runs and pushes to observers when the tables they read
 * change. The other methods return plain lists, single rows or counts and block the calling
 * thread. Every search parameter is used as a raw LIKE pattern, so callers must add any %
 * wildcards themselves.
 */
package resep.kuekering.offline.terlengkap.databse.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import resep.kuekering.offline.terlengkap.databse.entity.DataCategories;
import resep.kuekering.offline.terlengkap.databse.entity.DataRecipes;
import resep.kuekering.offline.terlengkap.databse.entity.DataSaran;
import resep.kuekering.offline.terlengkap.databse.entity.DataSaranCategory;
import resep.kuekering.offline.terlengkap.databse.entity.DataSearchSara;
import resep.kuekering.offline.terlengkap.databse.entity.DataSearchSaraCategory;

@Dao
public interface RecipeDao {

    @Query("SELECT COUNT(rowid) FROM tb_recipe")
    int getCount();

    /**
     * The innermost query takes the highest rowid in each category_id, which is the last-inserted
     * recipe of that category. The middle query keeps the seven largest of those, and the outer
     * query orders them newest first. Example: category A with rowids 1 and 4, and category B with
     * 2 and 9, give 4 and 9, which are returned in the order 9, 4.
     */
    @Query("SELECT * FROM tb_recipe WHERE rowid in (SELECT rowid from tb_recipe where rowid in (SELECT MAX(rowid) FROM tb_recipe GROUP BY category_id) ORDER BY rowid DESC LIMIT 7) ORDER BY rowid COLLATE NOCASE DESC")
    LiveData<List<DataRecipes>> getRecipe();

    /**
     * Same selection as getRecipe, mapped onto DataSaran and run synchronously on the caller's
     * thread.
     */
    @Query("SELECT * FROM tb_recipe WHERE rowid in (SELECT rowid from tb_recipe where rowid in (SELECT MAX(rowid) FROM tb_recipe GROUP BY category_id) ORDER BY rowid DESC LIMIT 7) ORDER BY rowid COLLATE NOCASE DESC")
    List<DataSaran> getSaranRecipe();

    @Query("SELECT * FROM tb_category ORDER BY rowid ASC")
    List<DataSaranCategory> getSaranCategory();

    @Query("SELECT * FROM tb_category ORDER BY rowid ASC")
    LiveData<List<DataCategories>> getCategory();

    /**
     * The key is matched unchanged. Without % wildcards it matches only a whole name, and SQLite's
     * LIKE ignores case only for ASCII letters.
     */
    @Query("SELECT * FROM tb_recipe WHERE recipe_name LIKE :key ORDER BY rowid COLLATE NOCASE DESC")
    LiveData<List<DataRecipes>> getSearchRecipeName(String key);

    /**
     * Both patterns must match, and category_id is compared as text under LIKE.
     */
    @Query("SELECT * FROM tb_recipe WHERE recipe_name LIKE :key AND category_id LIKE :category ORDER BY rowid COLLATE NOCASE DESC")
    LiveData<List<DataRecipes>> getSearchRecipes(String key, String category);

    @Query("SELECT * FROM tb_recipe WHERE category_id LIKE :category ORDER BY rowid COLLATE NOCASE DESC")
    LiveData<List<DataRecipes>> getSearchRecipe(String category);

    /**
     * The highest item_value comes first, ties go to the newest rowid, and at most 15 rows are
     * returned.
     */
    @Query("SELECT * FROM tb_search_item ORDER BY item_value DESC, rowid DESC LIMIT 15")
    List<DataSearchSara> getSaranSearch();

    @Query("SELECT * FROM tb_recipe WHERE recipe_name LIKE :key ORDER BY rowid COLLATE NOCASE DESC LIMIT 15")
    LiveData<List<DataRecipes>> getSearchRecipeSaran(String key);

    /**
     * The category is fixed to category_id 0 here rather than taken from a parameter.
     */
    @Query("SELECT * FROM tb_recipe WHERE category_id == 0 AND recipe_name LIKE :key ORDER BY rowid COLLATE NOCASE DESC LIMIT 15")
    LiveData<List<DataRecipes>> getSearchRecipeSaranCategory(String key);

    @Query("SELECT * FROM tb_category WHERE category_name LIKE :key ORDER BY rowid DESC LIMIT 15")
    LiveData<List<DataCategories>> getSearchCategorySaran(String key);

    @Query("SELECT * FROM tb_category WHERE category_name LIKE :key ORDER BY rowid DESC LIMIT 15")
    LiveData<List<DataSearchSaraCategory>> getSaranSearchCategory(String key);

    /**
     * Emits null when no category name matches the pattern.
     */
    @Query("SELECT * FROM tb_category WHERE category_name LIKE :category")
    LiveData<DataCategories> getCategoryName(String category);

    /**
     * COUNT(category_id) skips rows whose category_id is NULL.
     */
    @Query("SELECT COUNT(category_id) FROM tb_recipe WHERE category_id LIKE :category")
    int getCountRecipe(String category);

    /**
     * Runs synchronously and returns null when nothing matches.
     */
    @Query("SELECT * FROM tb_category WHERE category_id LIKE :id")
    DataCategories getCategoryId(String id);

}
