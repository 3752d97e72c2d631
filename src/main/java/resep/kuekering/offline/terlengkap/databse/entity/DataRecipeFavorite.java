/*
 * Room entity for the "fav_recipe" table, holding the recipes the user bookmarked. The detail
 * screen's insertFavorite passes rowid, recipe id, name, image, ingredient, instruction and
 * category id, in the order these columns are declared. The rowid is the recipe's own rowid, not a
 * generated one.
 */
package resep.kuekering.offline.terlengkap.databse.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

@Entity(tableName = "fav_recipe", primaryKeys = {"rowid"})
public class DataRecipeFavorite {

    public int rowid;
    @ColumnInfo(name = "recipe_id")
    public String recipe_id;
    @ColumnInfo(name = "recipe_name")
    public String recipe_name;
    @ColumnInfo(name = "recipe_image")
    public String recipe_image;
    @ColumnInfo(name = "recipe_ingredient")
    public String recipe_ingredient;
    @ColumnInfo(name = "recipe_instruction")
    public String recipe_instruction;
    @ColumnInfo(name = "category_id")
    public String category_id;

}
