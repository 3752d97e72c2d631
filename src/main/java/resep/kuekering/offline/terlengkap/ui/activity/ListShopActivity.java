/*
 * Shows the shopping-list rows stored through ShopFavDao. Tapping a row flips its checked flag,
 * and the remove action deletes the row. After each change loadShop rereads every row from the
 * DAO, refills itemShop, which the adapter shares, and chooses between the empty layout and the
 * list.
 */
package resep.kuekering.offline.terlengkap.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import resep.kuekering.offline.terlengkap.R;
import resep.kuekering.offline.terlengkap.ads.AdsManager;
import resep.kuekering.offline.terlengkap.databse.ShopFavDB;
import resep.kuekering.offline.terlengkap.databse.dao.ShopFavDao;
import resep.kuekering.offline.terlengkap.databse.entity.DataRecipeShop;
import resep.kuekering.offline.terlengkap.ui.adapter.AdapterRecyclerShopList;

public class ListShopActivity extends AppCompatActivity {
    private final List<DataRecipeShop> itemShop = new ArrayList<>();
    private LinearLayout empty_shop;
    private ShopFavDao shopFavDao;
    private AdapterRecyclerShopList adapterShop;
    private RecyclerView recShop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_shop);
        ShopFavDB shopFavDB = ShopFavDB.getDatabase(this);
        shopFavDao = shopFavDB.shopFavDao();

        empty_shop = findViewById(R.id.empty_shop);

        // The adapter is created before recShop is looked up. This works because loadShop, which
        // uses recShop, first runs in onResume, after onCreate has finished.
        adapterShop = new AdapterRecyclerShopList(this, itemShop, new AdapterRecyclerShopList.DetailsAdapterListener() {
            @Override
            public void detailOnClick(View v, int position) {
                // The flag is toggled: 0 becomes 1, and any other value becomes 0. The full row is
                // written back with only the flag changed.
                if (itemShop.get(position).shop_check == 0) {
                    shopFavDao.updateShop(itemShop.get(position).rowid, itemShop.get(position).shop_id,itemShop.get(position).shop_name, itemShop.get(position).shop_recipe,1);
                } else {
                    shopFavDao.updateShop(itemShop.get(position).rowid, itemShop.get(position).shop_id, itemShop.get(position).shop_name,itemShop.get(position).shop_recipe, 0);
                }
                // Reloading from the DAO, rather than editing itemShop in place, keeps the list in
                // step with what was actually stored.
                loadShop(shopFavDao.getAllShop());
            }

            @Override
            public void removeOnClick(View v, int position) {
                // The row is deleted by shop_id, so every stored row that shares that shop_id goes
                // with it.
                shopFavDao.deleteShop(itemShop.get(position).shop_id);
                loadShop(shopFavDao.getAllShop());
            }
        });
        recShop = findViewById(R.id.recShop);
        LinearLayoutManager MyLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recShop.setLayoutManager(MyLayoutManager);
        recShop.setItemAnimator(new DefaultItemAnimator());
        recShop.setAdapter(adapterShop);

        ImageView imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(view -> onBackPressed());

        FrameLayout adsContainerView = findViewById(R.id.lay_adView);
        AdsManager.showBannerAd(this, adsContainerView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is reloaded every time the screen comes to the front, so rows added elsewhere
        // appear on return.
        loadShop(shopFavDao.getAllShop());
    }

    private void loadShop(List<DataRecipeShop> all) {
        itemShop.clear();
        if (all.size() == 0) {
            empty_shop.setVisibility(View.VISIBLE);
            recShop.setVisibility(View.GONE);
        } else {
            empty_shop.setVisibility(View.GONE);
            recShop.setVisibility(View.VISIBLE);
            // No sorting is done here; rows keep the order that getAllShop returns.
            itemShop.addAll(all);
        }
        adapterShop.notifyDataSetChanged();
    }
}
