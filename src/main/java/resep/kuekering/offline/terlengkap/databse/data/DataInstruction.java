/*
 * Immutable pair of a step's number, kept as text, and its instruction text, both fixed in the
 * constructor and possibly null.
 */
package resep.kuekering.offline.terlengkap.databse.data;

/**
 * One numbered step of a recipe.
 */
public class DataInstruction {
    private final String number;
    private final String step;

    public DataInstruction(String number, String step) {
        this.number = number;
        this.step = step;
    }

    public String getNumber() {
        return number;
    }

    public String getStep() {
        return step;
    }
}
