/*
 * Room entity for the "recipe" table, with the full text of each recipe. The ingredient text is
 * separated by "-" and the instruction text by "#", as the detail screen expects. category_id
 * links a recipe to the "category" table, and the detail screen queries related recipes by it.
 * saran_id and search_saran_id are further text keys, and rowid must be supplied.
 */
package resep.kuekering.offline.terlengkap.databse.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

@Entity(tableName = "recipe", primaryKeys = {"rowid"})
public class DataRecipes {

    public int rowid;
    @ColumnInfo(name = "saran_id")
    public String saran_id;
    @ColumnInfo(name = "recipe_id")
    public String recipe_id;
    @ColumnInfo(name = "category_id")
    public String category_id;
    @ColumnInfo(name = "search_saran_id")
    public String search_saran_id;
    @ColumnInfo(name = "recipe_name")
    public String recipe_name;
    @ColumnInfo(name = "recipe_image")
    public String recipe_image;
    @ColumnInfo(name = "recipe_ingredient")
    public String recipe_ingredient;
    @ColumnInfo(name = "recipe_instruction")
    public String recipe_instruction;

}
