package resep.kuekering.offline.terlengkap.databse.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

@Entity(tableName = "category", primaryKeys = {"rowid"})
public class DataCategories {

    public int rowid;
    @ColumnInfo(name = "saran_id")
    public String saran_id;
    @ColumnInfo(name = "category_id")
    public String category_id;
    @ColumnInfo(name = "category_name")
    public String category_name;
    @ColumnInfo(name = "category_image")
    public String category_image;

}
