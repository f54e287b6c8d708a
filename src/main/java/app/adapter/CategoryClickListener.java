/*
 * Passes the category at a position fixed during binding, together with that position, to the
 * adapter's itemListener. The listener and the list are read from the adapter when the tap
 * happens.
 */
package app.adapter;

import android.view.View;

import app.ui.listener.ItemClickListener;
import dalnetra.videostatusmaker.videocutter.model.Category;

public final class CategoryClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        CategoryAdapter adapter = this.adapter;
        int position = this.position;

        ItemClickListener<Category> itemListener = adapter.itemListener;
        itemListener.onItemClick(adapter.categories.get(position), position);
    }

    public CategoryClickListener(CategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
