/*
 * Callback for a list item click, giving the item and its adapter position.
 */
package app.ui.listener;

public interface ItemClickListener<Model> {
    void onItemClick(Model item, int adapterPosition);
}
