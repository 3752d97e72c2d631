/*
 * Shows one recipe passed in through Intent extras and lets the user bookmark it, add its
 * ingredients to a shopping list and share it. onCreate reads the extras and saves them through
 * PrefManager as the last opened recipe. It then loads the header image, splits the ingredient
 * text on "-" and the instruction text on "#" into two lists, and asks RecipeViewModel for other
 * recipes in the same category. Favorite and shopping state live in the ShopFavDao tables and are
 * queried again on each click rather than cached. The shopping entry for ingredient x has the id
 * recipe id + x, built the same way in onCreate, checkShop and onClick.
 */
package resep.kuekering.offline.terlengkap.ui.activity;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import resep.kuekering.offline.terlengkap.R;
import resep.kuekering.offline.terlengkap.ads.AdsManager;
import resep.kuekering.offline.terlengkap.databse.RecipeViewModel;
import resep.kuekering.offline.terlengkap.databse.ShopFavDB;
import resep.kuekering.offline.terlengkap.databse.dao.ShopFavDao;
import resep.kuekering.offline.terlengkap.databse.data.DataIngredient;
import resep.kuekering.offline.terlengkap.databse.data.DataInstruction;
import resep.kuekering.offline.terlengkap.databse.entity.DataRecipes;
import resep.kuekering.offline.terlengkap.databse.pref.PrefManager;
import resep.kuekering.offline.terlengkap.ui.adapter.AdapterListIngredient;
import resep.kuekering.offline.terlengkap.ui.adapter.AdapterListInstruction;
import resep.kuekering.offline.terlengkap.ui.adapter.AdapterRelatedRecipe;
import resep.kuekering.offline.terlengkap.ui.adapter.IngredientListener;

public class DetailRecipeActivity extends AppCompatActivity implements IngredientListener{

    private final List<DataIngredient> itemListIngredient = new ArrayList<>();
    private final List<DataInstruction> itemListInstruction = new ArrayList<>();
    private final List<DataRecipes> itemRecipe = new ArrayList<>();
    private int rowid;
    private String name, image, ingredient, instruction, id, catid;
    private AdapterListIngredient adapterListIngredient;
    private AdapterRelatedRecipe adapterRecipe;
    private ShopFavDao shopFavDao;
    private RecipeViewModel viewModel;
    private ImageView btnFavorite, btnShop;
    private TextView txtFavorite, txtShop;
    /**
     * Indices into this list are the x used in shopping ids, and they match the positions in
     * itemListIngredient.
     */
    private List<String> arrIngredient;
    private List<String> arrInstruction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_recipe);
        shopFavDao = ShopFavDB.getDatabase(this).shopFavDao();

        viewModel = new ViewModelProvider(this).get(RecipeViewModel.class);

        // ROWID becomes 0 when absent. INGREDIENT must be present, since replace is called on it
        // directly.
        rowid = getIntent().getIntExtra("ROWID", 0);
        id = getIntent().getStringExtra("ID");
        name = getIntent().getStringExtra("NAME");
        image = getIntent().getStringExtra("IMAGE");
        // Newlines are dropped so that only "-" separates items, e.g. "gula\n- telur" becomes
        // "gula- telur".
        ingredient = getIntent().getStringExtra("INGREDIENT").replace("\n", "");
        instruction = getIntent().getStringExtra("INSTRUCTION");
        catid = getIntent().getStringExtra("CAT_ID");

        final TextView txtName = findViewById(R.id.txtName);
        txtName.setText(name);

        final CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.collapsing);
        final AppBarLayout appBarLayout = findViewById(R.id.appBar);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // scrollRange is read once, on the first callback, and reused afterwards.
            boolean isShow = true;
            int scrollRange = -1;
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (scrollRange == -1){
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // The offset equals -scrollRange only when the bar is fully collapsed, so the name
                // moves into the toolbar title and the in-page text is blanked.
                if (scrollRange + verticalOffset == 0){
                    collapsingToolbarLayout.setTitle(name);
                    txtName.setText(" ");
                    isShow = true;
                }
                else if (isShow){
                    collapsingToolbarLayout.setTitle(" ");
                    txtName.setText(name);
                    isShow = false;
                }
            }
        });

        PrefManager prefManager = new PrefManager(this);
        // The saved ingredient is the newline-free version, so later readers of PrefManager get
        // text already joined by "-".
        prefManager.setLastRowid(rowid);
        prefManager.setLastId(id);
        prefManager.setLastName(name);
        prefManager.setLastImage(image);
        prefManager.setLastIngredient(ingredient);
        prefManager.setLastInstruction(instruction);
        prefManager.setLastCatId(catid);

        //Ads for smallNative
        FrameLayout frameLayout = findViewById(R.id.adView_container);
        AdsManager.showSmallNativeAd(this,frameLayout);

        // Images
        ImageView imgImage = findViewById(R.id.imgImage);

        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(this);
        circularProgressDrawable.setStrokeWidth(5f);
        circularProgressDrawable.setCenterRadius(30f);
        circularProgressDrawable.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.ADD);
        circularProgressDrawable.start();

        AssetManager asset = getAssets();
        Bitmap bits=null;
        // The asset is opened even for URL images. A missing asset prints the stack trace and
        // leaves bits null.
        try (InputStream ims=asset.open("img_recipe/"+ image)) {
            bits= BitmapFactory.decodeStream(ims);

        } catch (IOException e) {
            e.printStackTrace();
        }

        if (image.startsWith("https://")) {
            Glide
                    .with(imgImage.getContext())
                    .load(Uri.parse(image))
                    .apply(new RequestOptions()
                            .error(R.drawable.img_default)
                            .centerCrop())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(circularProgressDrawable)
                    .into(imgImage);
        }else if (image.startsWith("http://")) {
            Glide
                    .with(imgImage.getContext())
                    .load(Uri.parse(image))
                    .apply(new RequestOptions()
                            .error(R.drawable.img_default)
                            .centerCrop())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(circularProgressDrawable)
                    .into(imgImage);
        } else {
            Glide
                    .with(imgImage.getContext())
                    .load(bits)
                    .apply(new RequestOptions()
                            .error(R.drawable.img_default)
                            .centerCrop())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(circularProgressDrawable)
                    .into(imgImage);
        }
        // Ingredient
        arrIngredient = Arrays.asList(ingredient.split("-"));
        RecyclerView listIngredient = findViewById(R.id.rvIngredients);
        // The adapter gets the current shop rows and the recipe id to mark listed items, and this
        // activity as the listener, so taps reach onClick.
        adapterListIngredient = new AdapterListIngredient(itemListIngredient, this,this, shopFavDao.getAllShop(), id);
        listIngredient.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        listIngredient.setHasFixedSize(true);
        listIngredient.setAdapter(adapterListIngredient);
        // Filling the list the adapter already holds makes the items show without a new adapter.
        loadDataIngredients(arrIngredient);

        // Instruction
        arrInstruction = Arrays.asList(instruction.split("#"));
        RecyclerView listInstruction = findViewById(R.id.rvInstruction);
        AdapterListInstruction adapterInstruction = new AdapterListInstruction(itemListInstruction);
        listInstruction.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        listInstruction.setHasFixedSize(true);
        listInstruction.setAdapter(adapterInstruction);
        loadDataInstruction(arrInstruction);

        // Related recipe
        adapterRecipe = new AdapterRelatedRecipe(itemRecipe,this, viewModel);
        RecyclerView listRecipe = findViewById(R.id.rvRelated);
        listRecipe.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        listRecipe.setItemAnimator(new DefaultItemAnimator());
        listRecipe.setAdapter(adapterRecipe);
        // Related recipes are those with the same category id as this one.
        loadRecipe(catid);

        // Favorite
        btnFavorite = findViewById(R.id.btnFavorite);
        txtFavorite = findViewById(R.id.txtFavorite);
        // A non-null result means a fav_recipe row exists for this recipe id.
        boolean isFav = shopFavDao.checkFavorite(id)!=null;
        if (isFav){
            btnFavorite.setImageResource(R.drawable.ic_bookmark_28);
            txtFavorite.setText(getResources().getString(R.string.hapus_dari_ndaftar_faorit));
        }else {
            btnFavorite.setImageResource(R.drawable.ic_border_28);
            txtFavorite.setText(getResources().getString(R.string.tambahkab_ke_ndaftar_faorit));
        }
        LinearLayout btnFav = findViewById(R.id.btnFav);
        btnFav.setOnClickListener(v -> {
            // State is queried again on each tap, so the toggle stays correct even if the row
            // changed elsewhere.
            boolean myfav = shopFavDao.checkFavorite(id)!=null;
            if (myfav){
                shopFavDao.deleteFavorite(id);
                btnFavorite.setImageResource(R.drawable.ic_border_28);
                txtFavorite.setText(getResources().getString(R.string.tambahkab_ke_ndaftar_faorit));
            }else {
                shopFavDao.insertFavorite(rowid, id, name, image, ingredient, instruction, catid);
                btnFavorite.setImageResource(R.drawable.ic_bookmark_28);
                txtFavorite.setText(getResources().getString(R.string.hapus_dari_ndaftar_faorit));
            }
        });

        // Shopping List
        btnShop = findViewById(R.id.btnShop);
        txtShop = findViewById(R.id.txtShop);
        // Needs arrIngredient, btnShop and txtShop to be set already, so it must come after them.
        checkShop();

        LinearLayout btnCart =  findViewById(R.id.btnCart);
        // Missing ingredients are added; only when every one is already listed are they all
        // deleted. One toast is shown per ingredient changed.
        btnCart.setOnClickListener(v -> {
            // Computed before any change, so every item in the second loop is judged against the
            // same starting state.
            boolean allInShop = true;
            for (int x = 0; x < arrIngredient.size(); x++){
                allInShop &= shopFavDao.checkShop(id + x) != null;
            }

            for (int x = 0; x < arrIngredient.size(); x++){

                // Example: rowid 12 and x 3 give "123", the int 123. Id "A1" with x 3 gives item
                // id "A13".
                int rowid = Integer.parseInt(String.valueOf(this.rowid) + x);
                String itemid = id + x;
                String itemnameIn = arrIngredient.get(x);
                boolean itemIsCheck = shopFavDao.checkShop(itemid)!=null;

                // Example with 3 ingredients of which 1 is listed: allInShop is false, so the two
                // missing ones are added and the listed one is left. With all 3 listed, all 3 are
                // deleted.
                if (itemIsCheck && allInShop){
                    shopFavDao.deleteShop(itemid);
                    btnShop.setImageResource(R.drawable.ic_cart_border);
                    txtShop.setText(getResources().getString(R.string.masukkan_ke_ndaftar_belanja));
                    Toast.makeText(this, "Item dihapus "+ rowid, Toast.LENGTH_SHORT).show();

                }else if (!itemIsCheck){
                    shopFavDao.addShop(rowid, itemid, name, itemnameIn,0);
                    btnShop.setImageResource(R.drawable.ic_cart);
                    txtShop.setText(getResources().getString(R.string.hapus_dari_ndaftar_belanja));
                    Toast.makeText(this, "Item ditambahkan "+ rowid, Toast.LENGTH_SHORT).show();

                }

                // Redraws the rows so each ingredient's listed mark follows the table.
                adapterListIngredient.notifyDataSetChanged();
            }

        });

        LinearLayout btnShare =  findViewById(R.id.btnShare);
        btnShare.setOnClickListener(v -> {
            // Sends the recipe name and a store link as plain text through the system chooser,
            // which has no title.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT,
                    "Mudah Membuat kue "+ name +"." +
                            "\nResep lainnya ada di https://play.google.com/store/apps/developer?id=Example+Developer");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, null));
        });
    }

    /**
     * Each pass overwrites the cart button, so the final icon and label reflect only the last
     * ingredient's entry. An empty list leaves the layout's initial state.
     */
    private void checkShop() {

        for (int x = 0; x < arrIngredient.size(); x++){
            String itemid = id + x;

            boolean itemIsCheck = shopFavDao.checkShop(itemid)!=null;

            if (itemIsCheck){
                btnShop.setImageResource(R.drawable.ic_cart);
                txtShop.setText(getResources().getString(R.string.hapus_dari_ndaftar_belanja));

            }else {
                btnShop.setImageResource(R.drawable.ic_cart_border);
                txtShop.setText(getResources().getString(R.string.masukkan_ke_ndaftar_belanja));

            }
        }
    }

    /**
     * The search key is set before observing. Only the first emission is appended to itemRecipe.
     */
    private void loadRecipe(String categoryId){
        // The category must be set first, so the LiveData observed below emits results for it.
        viewModel.setSearchRecipeModel(categoryId);

        LiveData<List<DataRecipes>> related = Transformations.distinctUntilChanged(viewModel.getSearchRecipeModel());
        if (!related.hasActiveObservers()){

            related.observe(this, dataRecipes -> {
                        // Results are appended, not replaced, so itemRecipe gains a category's
                        // recipes only on the one emission taken.
                        itemRecipe.addAll(dataRecipes);
                        adapterRecipe.notifyDataSetChanged();

                        // Only the first result is taken
                        related.removeObservers(this);
                    });
        }
    }

    /**
     * Clearing first means a repeat call replaces the rows instead of doubling them. Row x wraps
     * arrIngredient.get(x), which onClick relies on.
     */
    private void loadDataIngredients(List<String> arrIngredient){
        int len = arrIngredient.size();
        itemListIngredient.clear();

        for (int x=0; x <len; x++) {
            itemListIngredient.add(
                    new DataIngredient(arrIngredient.get(x))
            );
        }
    }

    private void loadDataInstruction(List<String> arrInstruction){
        int len = arrInstruction.size();
        itemListInstruction.clear();
        for (int x=0; x <len; x++) {
            // Steps are numbered from 1, so the first piece of the "#" split shows as "1".
            itemListInstruction.add(new DataInstruction(String.valueOf(x+1), arrInstruction.get(x)));
        }
    }

    /**
     * Tapping one ingredient row toggles only that row's shopping entry, using the same rowid and
     * item id scheme as the cart button.
     */
    @Override
    public void onClick(int position) {
        int rowid = Integer.parseInt(String.valueOf(this.rowid) + position);
        String itemid = id + position;

        boolean itemIsCheck = shopFavDao.checkShop(itemid)!=null;
        if (itemIsCheck){
            shopFavDao.deleteShop(itemid);
            Toast.makeText(this, "Item dihapus dari daftar belanja" + rowid, Toast.LENGTH_SHORT).show();

        }else {
            // The stored text is the row's ingredient string, the same one arrIngredient holds at
            // this position.
            shopFavDao.addShop(rowid, itemid, name, itemListIngredient.get(position).getName(),0);
            Toast.makeText(this, "Item ditambahkan ke daftar belanja" + rowid, Toast.LENGTH_SHORT).show();

        }

        // Recomputes the cart button after a single item changes, then refreshes the rows.
        checkShop();
        adapterListIngredient.notifyDataSetChanged();
    }
}
