/*
 * Exposes the recipe repository's queries to screens through an AndroidViewModel, which keeps them
 * across configuration changes. Each setter forwards its arguments to the repository setter of the
 * same purpose, then caches the LiveData the repository has just built. The paired getter returns
 * that cached value. These fields start unassigned, so a getter called before its setter returns
 * null; screens must call the setter first and then observe what the getter returns. Calling a
 * setter again replaces the cached LiveData, so an earlier observer keeps watching the old query.
 */
package resep.kuekering.offline.terlengkap.databse;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

import resep.kuekering.offline.terlengkap.databse.entity.DataCategories;
import resep.kuekering.offline.terlengkap.databse.entity.DataRecipes;
import resep.kuekering.offline.terlengkap.databse.entity.DataSearchSaraCategory;

public class RecipeViewModel extends AndroidViewModel {

    private final RecipeRepository recipeRepository;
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
     * Builds its own repository from the Application rather than an Activity, so the database is
     * reached through a context that outlives any one screen.
     */
    public RecipeViewModel(Application application) {
        super(application);
        recipeRepository = new RecipeRepository(application);
    }

    /**
     * The two steps must run in this order. The repository setter builds the new query, and only
     * after that does its getter return it; reversing them would cache the previous LiveData.
     */
    public void setSearchRecipeModels(String id, String query){
        recipeRepository.setSearchRecipeRepos(id, query);
        searchRecipes = recipeRepository.getSearchRecipeRepos();
    }

    public LiveData<List<DataRecipes>> getSearchRecipeModels(){
        return searchRecipes;
    }

    public void setSearchRecipeModel(String query){
        recipeRepository.setSearchRecipeRepo(query);
        searchRecipe = recipeRepository.getSearchRecipeRepo();
    }

    public LiveData<List<DataRecipes>> getSearchRecipeModel(){
        return searchRecipe;
    }

    public void setSearchRecipeSaranModel(String query){
        recipeRepository.setSearchRecipeSaranRepo(query);
        searchRecipeSaran = recipeRepository.getSearchRecipeSaranRepo();
    }

    public LiveData<List<DataRecipes>> getSearchRecipeSaranModel(){
        return searchRecipeSaran;
    }

    public void setSearchRecipeSaranCategory(String query){
        recipeRepository.setSearchRecipeSaranCategory(query);
        searchRecipeSaranCategory = recipeRepository.getSearchRecipeSaranCategory();
    }

    public LiveData<List<DataRecipes>> getSearchRecipeSaranCategory(){
        return searchRecipeSaranCategory;
    }

    public void setSearchRecipeNameModel(String query){
        recipeRepository.setSearchRecipeNameRepo(query);
        searchRecipeName = recipeRepository.getSearchRecipeNameRepo();
    }

    public LiveData<List<DataRecipes>> getSearchRecipeNameModel(){
        return searchRecipeName;
    }

    /**
     * Takes no argument: this refreshes the unfiltered recipe listing, and it is still needed
     * before getNewRecipe returns anything but null.
     */
    public void setNewRecipe(){
        recipeRepository.setNewRecipe();
        newRecipe = recipeRepository.getNewRecipe();
    }

    public LiveData<List<DataRecipes>> getNewRecipe(){
        return newRecipe;
    }

    public void setCategoryRecipe(){
        recipeRepository.setCategoryRecipe();
        categoryRecipe = recipeRepository.getCategoryRecipe();
    }

    public LiveData<List<DataCategories>> getCategoryRecipe(){
        return categoryRecipe;
    }

    /**
     * Caches a LiveData of a single category matched by the query pattern, not a list.
     */
    public void setCategoryName(String query){
        recipeRepository.setCategoryName(query);
        categoryName = recipeRepository.getCategoryName();
    }

    public LiveData<DataCategories> getCategoryName(){
        return categoryName;
    }

    public void setCategoryRecipeSaran(String query){
        recipeRepository.setCategoryRecipeSaran(query);
        categoryRecipeSaran = recipeRepository.getCategorySaran();
    }

    public LiveData<List<DataCategories>> getCategorySaran(){
        return categoryRecipeSaran;
    }

    /**
     * The query is passed through unwrapped; the repository adds the % wildcards, so callers pass
     * plain text such as "nas".
     */
    public void setSaranSearchCategory(String query){
        recipeRepository.setSaranSearchCategory(query);
        dataSearchSarancategory = recipeRepository.getSaranSearchCategory();
    }

    public LiveData<List<DataSearchSaraCategory>> getSaranSearchCategory(){
        return dataSearchSarancategory;
    }
}
