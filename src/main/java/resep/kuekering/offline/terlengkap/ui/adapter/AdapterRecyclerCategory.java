/*
 * Shows categories as cards with name, recipe count and image, and opens RecipeSearchActivity
 * filtered to the tapped category. The activity it is built with supplies the assets and the
 * RecipeDao, and is also used to launch the search screen and to host an interstitial ad. Binding
 * matches AdapterListCategory: the count comes from the DAO on each bind, and the image comes from
 * the network for http and https names or from the img_category asset folder otherwise.
 */
package resep.kuekering.offline.terlengkap.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import resep.kuekering.offline.terlengkap.R;
import resep.kuekering.offline.terlengkap.ads.AdsManager;
import resep.kuekering.offline.terlengkap.databse.DataDB;
import resep.kuekering.offline.terlengkap.databse.dao.RecipeDao;
import resep.kuekering.offline.terlengkap.databse.entity.DataCategories;
import resep.kuekering.offline.terlengkap.ui.activity.RecipeSearchActivity;

public class AdapterRecyclerCategory extends RecyclerView.Adapter<AdapterRecyclerCategory.ViewHolder> {

    private final List<DataCategories> mDataSet;
    /**
     * Kept for the adapter's lifetime so that click handlers can start activities and show ads
     * from it.
     */
    private final Activity activity;
    private final RecipeDao recipeDao;
    private final AssetManager manager;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgImage;
        TextView txtName,txtTotal;

        public ViewHolder(View v) {
            super(v);
            imgImage = v.findViewById(R.id.imgImage);
            txtName = v.findViewById(R.id.txtName);
            txtTotal = v.findViewById(R.id.txtTotal);
        }
    }

    public AdapterRecyclerCategory(List<DataCategories> myDataSet, Activity activity) {
        mDataSet = myDataSet;
        this.activity = activity;
        this.manager = activity.getAssets();
        recipeDao = DataDB.getDatabase(activity).recipeDao();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cardview_category, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.txtName.setText(mDataSet.get(position).category_name);
        // Queried on each bind; the number is shown followed by " Resep", so 7 recipes read "7
        // Resep".
        holder.txtTotal.setText(recipeDao.getCountRecipe(mDataSet.get(position).category_id) + " Resep");

        // A spinner shown as the placeholder while Glide loads; start() is needed for it to
        // animate.
        CircularProgressDrawable progressDrawable = new CircularProgressDrawable(holder.imgImage.getContext());
        progressDrawable.setStrokeWidth(5f);
        progressDrawable.setCenterRadius(30f);
        progressDrawable.setColorFilter(holder.imgImage.getContext().getResources().getColor(R.color.colorAccent), PorterDuff.Mode.ADD);
        progressDrawable.start();

        Bitmap bitmap = null;
        // Opened for every row; a web address has no matching asset, so the IOException is printed
        // and bitmap stays null, which the network branches never read.
        try (InputStream stream = manager.open("img_category/"+mDataSet.get(position).category_image)) {
            bitmap = BitmapFactory.decodeStream(stream);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Both URL prefixes build the same network request, cached on disk with img_default as the
        // error image.
        if(mDataSet.get(position).category_image.startsWith("https://")){
            Glide.with(holder.imgImage.getContext())
                    .load(Uri.parse(mDataSet.get(position).category_image))
                    .apply(new RequestOptions().error(R.drawable.img_default).centerCrop())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(progressDrawable)
                    .into(holder.imgImage);
        }else if(mDataSet.get(position).category_image.startsWith("http://")){
            Glide.with(holder.imgImage.getContext())
                    .load(Uri.parse(mDataSet.get(position).category_image))
                    .apply(new RequestOptions().error(R.drawable.img_default).centerCrop())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(progressDrawable)
                    .into(holder.imgImage);
        }else {
            // Asset-backed names use the decoded bitmap; a null bitmap from a missing asset ends
            // in the error image.
            Glide.with(holder.imgImage.getContext())
                    .load(bitmap)
                    .apply(new RequestOptions().error(R.drawable.img_default).centerCrop())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(progressDrawable)
                    .into(holder.imgImage);
        }

        holder.itemView.setOnClickListener(v -> {
            // The extras tell RecipeSearchActivity to search by category: SEARCHTYPE is the fixed
            // value "bycategory", while ID and NAME come from the tapped entry, read at click time
            // with the bound position.
            Intent intent = new Intent(activity, RecipeSearchActivity.class);
            intent.putExtra("SEARCHTYPE","bycategory");
            intent.putExtra("ID",mDataSet.get(position).category_id);
            intent.putExtra("NAME",mDataSet.get(position).category_name);
            activity.startActivity(intent);
            // The interstitial is requested right after the search screen is launched, with the
            // same activity as its host.
            AdsManager.showInterstitialAds(activity);
        });
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

}
