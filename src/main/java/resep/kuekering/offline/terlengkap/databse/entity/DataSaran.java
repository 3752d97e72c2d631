/*
 * Room entity for the "saran_recipe" table, pairing a recipe_saran_id with a recipe_saran_name.
 * The rowid primary key is not generated automatically.
 */
package resep.kuekering.offline.terlengkap.databse.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

@Entity(tableName = "saran_recipe", primaryKeys = {"rowid"})
public class DataSaran {

    public int rowid;
    @ColumnInfo(name = "recipe_saran_id")
    public String recipe_saran_id;
    @ColumnInfo(name = "recipe_saran_name")
    public String recipe_saran_name;

}
