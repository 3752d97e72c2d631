/*
 * Provides one lazily built Room database that holds favourite recipes and shopping-list entries,
 * reached through its DAO.
 */
package resep.kuekering.offline.terlengkap.databse;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import resep.kuekering.offline.terlengkap.databse.dao.ShopFavDao;

public abstract class ShopFavDB extends RoomDatabase {
    public abstract ShopFavDao shopFavDao();

    private static volatile ShopFavDB instance;

    /**
     * Double-checked locking on the volatile field builds the database only once, even when
     * threads race. The application context avoids holding an Activity. On a version change with
     * no migration the tables are dropped and recreated, and main-thread queries are allowed.
     */
    public static ShopFavDB getDatabase(final Context context){
        if (instance == null){
            synchronized (ShopFavDB.class){
                if (instance == null){
                    instance = Room.databaseBuilder(context.getApplicationContext(),ShopFavDB.class, "shopfav.db")
                            .fallbackToDestructiveMigration()
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }

        return instance;
    }
}
