package resep.kuekering.offline.terlengkap.databse.data;

/**
 * One ingredient line of a recipe.
 */
public class DataIngredient {
    private final String name;

    public DataIngredient(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
