/*
 * Callback that reports a clicked item by its adapter position.
 */
package resep.kuekering.offline.terlengkap.ui.adapter;

public interface IngredientListener {
    void onClick(int pos);
}
