/*
 * Room entity for the "search_saran_recipe" table, pairing a search_saran_id with a
 * search_saran_name. The rowid key must be supplied with each row.
 */
package resep.kuekering.offline.terlengkap.databse.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

@Entity(tableName = "search_saran_recipe", primaryKeys = {"rowid"})
public class DataSearchSara {

    public int rowid;
    @ColumnInfo(name = "search_saran_id")
    public String search_saran_id;
    @ColumnInfo(name = "search_saran_name")
    public String search_saran_name;

}
