/*
 * Holds one LiveData query result for each recipe search or listing from the recipe DAO, and lets
 * callers swap each one for a new query. Every setter asks the DAO for a fresh LiveData built from
 * its arguments and stores it in the matching field. The paired getter hands back whatever was
 * stored last. The constructor seeds every field, so getters here never return null. A caller
 * already observing a returned LiveData must fetch and observe again after a setter, because the
 * old instance stays tied to its old arguments.
 */
package resep.kuekering.offline.terlengkap.databse;

import android.content.Context;

import androidx.lifecycle.LiveData;

import java.util.List;

import resep.kuekering.offline.terlengkap.databse.dao.RecipeDao;
import resep.kuekering.offline.terlengkap.databse.entity.DataCategories;
import resep.kuekering.offline.terlengkap.databse.entity.DataRecipes;
import resep.kuekering.offline.terlengkap.databse.entity.DataSearchSaraCategory;

public class RecipeRepository {

    private final RecipeDao recipeDao;
    private LiveData<List<DataRecipes>> searchRecipes;
    private LiveData<List<DataRecipes>> searchRecipe;
    private LiveData<List<DataRecipes>> searchRecipeSaran;
    private LiveData<List<DataRecipes>> searchRecipeSaranCategory;
    private LiveData<List<DataRecipes>> searchRecipeName;
    private LiveData<List<DataRecipes>> newRecipe;
    private LiveData<List<DataCategories>> categoryRecipe;
    private LiveData<List<DataCategories>> categoryRecipeSaran;
    private LiveData<List<DataSearchSaraCategory>> dataSearchSarancategory;
    private LiveData<DataCategories> categoryName;

    /**
     * Obtains the DAO from DataDB and fills every field, so each getter returns a usable LiveData
     * before any setter runs; note the seed arguments are bare empty strings, not wrapped in %.
     */
    public RecipeRepository(Context context) {
        recipeDao = DataDB.getDatabase(context).recipeDao();
        searchRecipes = recipeDao.getSearchRecipes("","");
        searchRecipe = recipeDao.getSearchRecipe("");
        searchRecipeSaran = recipeDao.getSearchRecipeSaran("");
        searchRecipeSaranCategory = recipeDao.getSearchRecipeSaran("");
        searchRecipeName = recipeDao.getSearchRecipeName("");
        newRecipe = recipeDao.getRecipe();
        categoryRecipe = recipeDao.getCategory();
        categoryRecipeSaran = recipeDao.getSearchCategorySaran("");
        dataSearchSarancategory = recipeDao.getSaranSearchCategory("");
        categoryName = recipeDao.getCategoryName("");
    }

    /**
     * Wraps both terms in % before the DAO call. For example, id "3" and query "nas" become "%3%"
     * and "%nas%", so a LIKE comparison finds them anywhere in the column. A null argument becomes
     * the literal text "%null%" through string concatenation.
     */
    public void setSearchRecipeRepos(String id, String query){
        searchRecipes = recipeDao.getSearchRecipes("%" + id + "%", "%" + query + "%");
    }

    public LiveData<List<DataRecipes>> getSearchRecipeRepos(){
        return searchRecipes;
    }

    public void setSearchRecipeRepo(String query){
        searchRecipe = recipeDao.getSearchRecipe("%" + query + "%");
    }

    public LiveData<List<DataRecipes>> getSearchRecipeRepo(){
        return searchRecipe;
    }

    public void setSearchRecipeSaranRepo(String query){
        searchRecipeSaran = recipeDao.getSearchRecipeSaran("%" + query + "%");
    }

    public LiveData<List<DataRecipes>> getSearchRecipeSaranRepo(){ return searchRecipeSaran; }

    public void setSearchRecipeSaranCategory(String query){
        searchRecipeSaranCategory = recipeDao.getSearchRecipeSaranCategory("%" + query + "%");
    }

    public LiveData<List<DataRecipes>> getSearchRecipeSaranCategory(){ return searchRecipeSaranCategory; }

    public void setSearchRecipeNameRepo(String query){
        searchRecipeName = recipeDao.getSearchRecipeName("%" + query + "%");
    }

    public LiveData<List<DataRecipes>> getSearchRecipeNameRepo(){ return searchRecipeName; }

    /**
     * Takes no filter: it re-runs the unfiltered DAO listing and replaces the stored LiveData,
     * which callers must re-read through getNewRecipe.
     */
    public void setNewRecipe(){
        newRecipe = recipeDao.getRecipe();
    }

    public LiveData<List<DataRecipes>> getNewRecipe(){ return newRecipe; }

    public void setCategoryRecipe(){ categoryRecipe = recipeDao.getCategory(); }

    public LiveData<List<DataCategories>> getCategoryRecipe(){ return categoryRecipe; }

    /**
     * Yields one DataCategories rather than a list; which row is chosen when the wrapped pattern
     * matches several is decided by the DAO query.
     */
    public void setCategoryName(String query){ categoryName = recipeDao.getCategoryName("%" + query + "%"); }

    public LiveData<DataCategories> getCategoryName(){ return categoryName; }

    public void setCategoryRecipeSaran(String query){
        categoryRecipeSaran = recipeDao.getSearchCategorySaran("%" + query + "%");
    }

    public LiveData<List<DataCategories>> getCategorySaran(){ return categoryRecipeSaran; }

    public void setSaranSearchCategory(String query){
        dataSearchSarancategory = recipeDao.getSaranSearchCategory("%" + query + "%");
    }

    public LiveData<List<DataSearchSaraCategory>> getSaranSearchCategory(){ return dataSearchSarancategory; }
}
