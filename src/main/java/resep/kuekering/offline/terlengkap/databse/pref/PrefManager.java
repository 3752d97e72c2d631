/*
 * Stores the most recently opened recipe (rowid, id, name, image, ingredient text, instruction
 * text, category id) and an ad-removal flag as key/value preferences. DetailRecipeActivity writes
 * every field with the setters, and readers get built-in sample values until a recipe has been
 * opened. Every getter and setter first points the static pref at the context's default shared
 * preferences and then reads or writes through it. So these keys live in the default preferences,
 * not in the "recipe_book" file the constructor opens. Setters use apply, which updates memory at
 * once and writes to disk in the background.
 */
package resep.kuekering.offline.terlengkap.databse.pref;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefManager {
    private final Context context;
    int PRIVATE_MODE = Context.MODE_PRIVATE;

    /**
     * Static, so every PrefManager instance shares and overwrites the same pref and editor
     * references.
     */
    private static SharedPreferences pref;
    private static SharedPreferences.Editor editor;
    private static final String PREF_NAME = "recipe_book";
    private static final String LAST_ID = "last_id";
    private static final String LAST_ROWID = "last_rowid";
    private static final String LAST_NAME = "last_name";
    private static final String LAST_IMAGE = "last_image";
    private static final String LAST_INGREDIENT = "last_ingredient";
    private static final String LAST_INSTRUCTION = "last_instruction";
    private static final String LAST_CAT_ID = "last_cat_id";
    private static final String REMOVE_ADS = "isRemoveAd";

    /**
     * The context is kept because each accessor looks up the default preferences again through it.
     */
    public PrefManager(Context context){
        this.context = context;
        pref = this.context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        editor = pref.edit();
    }

    public int getLastRowid(){
        pref = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns 2 until setLastRowid has stored a value.
        return  pref.getInt(LAST_ROWID, 2);
    }

    public void setLastRowid(int lastRowid){
        pref = PreferenceManager.getDefaultSharedPreferences(context);
        editor = pref.edit();
        editor.putInt(LAST_ROWID, lastRowid);
        // apply makes the value visible to later reads at once, with no wait for the disk write.
        editor.apply();
    }
    
    public String getLastId() {
        pref = PreferenceManager.getDefaultSharedPreferences(context);
        // The fallback id, like the other getters' fallbacks, is used only while nothing has been
        // stored under the key.
        return  pref.getString(LAST_ID, "R0002");
    }

    public void setLastId(String lastId) {
        pref = PreferenceManager.getDefaultSharedPreferences(context);
        editor = pref.edit();
        editor.putString(LAST_ID, lastId);
        editor.apply();
    }

    public String getLastImage(){
        pref = PreferenceManager.getDefaultSharedPreferences(context);
        return  pref.getString(LAST_IMAGE, "ayambekakak.jpg");
    }

    public void setLastImage(String image){
        pref = PreferenceManager.getDefaultSharedPreferences(context);
        editor = pref.edit();
        editor.putString(LAST_IMAGE, image);
        editor.apply();
    }

    public String getLastName(){
        pref = PreferenceManager.getDefaultSharedPreferences(context);
        return  pref.getString(LAST_NAME, "Muffin Pandan");
    }

    public void setLastName(String name){
        pref = PreferenceManager.getDefaultSharedPreferences(context);
        editor = pref.edit();
        editor.putString(LAST_NAME, name);
        editor.apply();
    }

    public String getLastIngredient(){
        pref = PreferenceManager.getDefaultSharedPreferences(context);
        // The fallback keeps "\n- " between items so it can be split on "-". Values stored by
        // DetailRecipeActivity already have their newlines removed.
        String defaultItem = "300 gram tepung terigu protein sedang\n" +
                "- 1/4 sendok teh garam\n" +
                "- 1 sendok makan baking powder\n" +
                "- 150 gram gula pasir halus\n" +
                "- 50 gram mentega tawar\n" +
                "- 2 butir telur, kocok lepas\n" +
                "- 150 ml santan dari 1/2 butir krlapa\n" +
                "- Gula merah 1 sdt\n" +
                "- 50 ml air suji dari 30 lembar daun suji dan 2 lembar daun pandan\n" +
                "- 50 gram choco chips\n";

        return  pref.getString(LAST_INGREDIENT, defaultItem);
    }

    public void setLastIngredient(String ingredient){
        pref = PreferenceManager.getDefaultSharedPreferences(context);
        editor = pref.edit();
        editor.putString(LAST_INGREDIENT, ingredient);
        editor.apply();
    }

    public String getLastInstruction(){
        pref = PreferenceManager.getDefaultSharedPreferences(context);
        // The fallback separates steps with "#", the separator the detail screen splits
        // instructions on.
        String defaultItem = "Ayak tepung terigu dan baking powder. Tambahkan garam dan gula pasir halus. Aduk rata. Masukkan mentega tawar. Aduk sampai berbutir.\n" +
                "#Campur telur, santan, dan air suji. Aduk rata. Tuang ke campuran tepung terigu. Aduk asal rata.\n" +
                "#Tambahkan choco chips. Aduk asal tercampur.\n" +
                "#Tuang ke dalam loyang muffin yang dialas cup kertas. Oven dengan api bawah suhu 190 derajat Celsius 20 menit sampai matang.\n\n" +
                "Setelah matang, kue siap disajikan";

        return  pref.getString(LAST_INSTRUCTION, defaultItem);
    }

    public void setLastInstruction(String instruction){
        pref = PreferenceManager.getDefaultSharedPreferences(context);
        editor = pref.edit();
        editor.putString(LAST_INSTRUCTION, instruction);
        editor.apply();
    }

    public String getLastCatId() {
        pref = PreferenceManager.getDefaultSharedPreferences(context);
        return  pref.getString(LAST_CAT_ID, "C002");
    }

    public void setLastCatId(String id) {
        pref = PreferenceManager.getDefaultSharedPreferences(context);
        editor = pref.edit();
        editor.putString(LAST_CAT_ID, id);
        editor.apply();
    }

    public boolean isRemoveAd() {
        pref = PreferenceManager.getDefaultSharedPreferences(context);
        // Ads stay on (false) until setIsRemoveAd(true) has been stored.
        return pref.getBoolean(REMOVE_ADS, false);
    }

    public void setIsRemoveAd(boolean removeAd) {
        pref = PreferenceManager.getDefaultSharedPreferences(context);
        editor = pref.edit();
        editor.putBoolean(REMOVE_ADS, removeAd);
        editor.apply();
    }

}
