/*
 * Room entity for the "shop_check" table, with one shopping-list entry per ingredient line. Each
 * row holds the recipe name in shop_name, the ingredient text in shop_recipe and an integer
 * shop_check flag. Room treats a rowid of 0 on insert as unset and assigns one.
 */
package resep.kuekering.offline.terlengkap.databse.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "shop_check")
public class DataRecipeShop {

    @PrimaryKey(autoGenerate = true)
    public int rowid;
    @ColumnInfo(name = "shop_id")
    public String shop_id;
    @ColumnInfo(name = "shop_name")
    public String shop_name;
    @ColumnInfo(name = "shop_recipe")
    public String shop_recipe;
    @ColumnInfo(name = "shop_check")
    public int shop_check;
}
