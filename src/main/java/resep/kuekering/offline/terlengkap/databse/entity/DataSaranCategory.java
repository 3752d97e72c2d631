/*
 * Room entity for the "saran_category" table, pairing a category_saran_id with a
 * category_saran_name. The rowid primary key is set by the data, not generated.
 */
package resep.kuekering.offline.terlengkap.databse.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

@Entity(tableName = "saran_category", primaryKeys = {"rowid"})
public class DataSaranCategory {

    public int rowid;
    @ColumnInfo(name = "category_saran_id")
    public String category_saran_id;
    @ColumnInfo(name = "category_saran_name")
    public String category_saran_name;

}
