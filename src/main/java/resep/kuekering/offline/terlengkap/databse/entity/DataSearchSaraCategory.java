package resep.kuekering.offline.terlengkap.databse.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

/**
 * Keyed by a caller-supplied rowid. search_saran_id is plain text, with no foreign-key constraint
 * declared.
 */
@Entity(tableName = "search_saran_category", primaryKeys = {"rowid"})
public class DataSearchSaraCategory {

    public int rowid;
    @ColumnInfo(name = "search_category_id")
    public String search_category_id;
    @ColumnInfo(name = "search_saran_id")
    public String search_saran_id;
    @ColumnInfo(name = "search_category_name")
    public String search_category_name;

}
