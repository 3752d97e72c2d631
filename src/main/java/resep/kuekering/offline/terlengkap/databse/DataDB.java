package resep.kuekering.offline.terlengkap.databse;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import resep.kuekering.offline.terlengkap.databse.dao.RecipeDao;

/**
 * Process-wide recipe database "resep.db", copied on first open from the shipped asset
 * database/resep.db. The instance is built lazily and shared.
 */
public abstract class DataDB extends RoomDatabase {
    public abstract RecipeDao recipeDao();

    private static volatile DataDB instance;

    public static DataDB getDatabase(final Context context){
        if (instance == null){
            synchronized (DataDB.class){
                if (instance == null){
                    instance = Room.databaseBuilder(context.getApplicationContext(),DataDB.class, "resep.db")
                            .createFromAsset("database/resep.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }

        return instance;
    }
}
