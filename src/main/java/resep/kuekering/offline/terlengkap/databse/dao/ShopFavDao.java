/*
 * Synchronous reads and writes on the shopping-list table and the favourite-recipe table. Callers
 * supply rowid explicitly on every insert, so the row identity is chosen outside this interface.
 * The shop_id and recipe_id columns act as lookup keys for the check and delete methods.
 */
package resep.kuekering.offline.terlengkap.databse.dao;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import resep.kuekering.offline.terlengkap.databse.entity.DataRecipeFavorite;
import resep.kuekering.offline.terlengkap.databse.entity.DataRecipeShop;

@Dao
public interface ShopFavDao {

    /**
     * REPLACE is SQLite shorthand for INSERT OR REPLACE. Any existing row that conflicts on rowid
     * or a unique column is deleted, and then the new row is inserted.
     */
    @Query("REPLACE INTO tb_shop_list ('rowid', 'shop_id', 'shop_name', 'shop_recipe', 'shop_check') VALUES (:rowid, :shop_id, :shop_name, :shop_recipe, :shop_check)")
    void updateShop(int rowid, String shop_id, String shop_name, String shop_recipe, int shop_check);

    /**
     * Plain INSERT: an existing rowid makes the statement fail with a constraint error instead of
     * overwriting the row.
     */
    @Query("INSERT INTO tb_shop_list ('rowid', 'shop_id', 'shop_name', 'shop_recipe', 'shop_check') VALUES (:rowid, :shop_id, :shop_name, :shop_recipe, :shop_check)")
    void addShop(int rowid, String shop_id, String shop_name, String shop_recipe, int shop_check);

    @Query("SELECT * FROM tb_shop_list ORDER BY rowid COLLATE nocase ASC")
    List<DataRecipeShop> getAllShop();

    /**
     * Removes every row with this shop_id, not just one.
     */
    @Query("DELETE FROM tb_shop_list WHERE shop_id = :shop_id")
    void deleteShop(String shop_id);

    /**
     * Returns null when no row has this shop_id.
     */
    @Query("SELECT * FROM tb_shop_list WHERE shop_id = :shop_id LIMIT 1")
    DataRecipeShop checkShop(String shop_id);

    @Query("SELECT COUNT(rowid) FROM tb_shop_list")
    int getCountShop();

    /**
     * Overwrites any row that conflicts on rowid or a unique column.
     */
    @Query("INSERT OR REPLACE INTO tb_recipe_favorite ('rowid', 'recipe_id', 'recipe_name', 'recipe_image', 'recipe_ingredient', 'recipe_instruction', 'category_id') VALUES (:rowid, :recipe_id, :recipe_name, :recipe_image, :recipe_ingredient, :recipe_instruction, :category_id)")
    void insertFavorite(int rowid, String recipe_id, String recipe_name, String recipe_image, String recipe_ingredient, String recipe_instruction, String category_id);

    /**
     * Removes every favourite row with this recipe_id.
     */
    @Query("DELETE FROM tb_recipe_favorite WHERE recipe_id = :recipe_id")
    void deleteFavorite(String recipe_id);

    @Query("SELECT * FROM tb_recipe_favorite ORDER BY rowid COLLATE nocase ASC")
    List<DataRecipeFavorite> getAllFavorite();

    @Query("SELECT * FROM tb_recipe_favorite WHERE recipe_id = :recipe_id LIMIT 1")
    DataRecipeFavorite checkFavorite(String recipe_id);

    @Query("SELECT COUNT(rowid) FROM tb_recipe_favorite")
    int getCountFavorite();

}
