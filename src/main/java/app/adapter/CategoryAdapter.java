/*
 * Shows a list of Category items in a RecyclerView, one CoverTitleHolder per row built from
 * layout_category_itemview. Binding sets the row's title to the category name and loads its icon
 * as a bitmap with Glide, with a placeholder drawable shown until the icon arrives. Row taps go
 * through CategoryClickListener, which reads this adapter's categories list and itemListener. For
 * taps to be reported, itemListener must be set before rows are bound.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.List;

import app.ui.listener.ItemClickListener;
import app.ui.viewholder.CoverTitleHolder;
import dalnetra.videostatusmaker.videocutter.R;
import dalnetra.videostatusmaker.videocutter.model.Category;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied. getItemCount and binding read it live, so a caller that
     * changes it must notify the adapter.
     */
    public final List<Category> categories;
    public ItemClickListener<Category> itemListener;
    public final Context context;

    @Override  // androidx.recyclerview.widget.RecyclerView$Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CoverTitleHolder holder = (CoverTitleHolder) viewHolder;
        Category category = categories.get(position);
        holder.titleText.setText(category.getName());
        RequestBuilder requestBuilder = (RequestBuilder) Glide.with(holder.itemView.getContext()).asBitmap().placeholder(holder.itemView.getContext().getResources().getDrawable(R.drawable.ic_icon_placeholder));
        requestBuilder.load(category.getIcon());
        requestBuilder.into(holder.coverImage);
        // A click listener is attached only when itemListener is already set at bind time. Rows
        // bound earlier stay without one until they are bound again.
        if (itemListener != null) {
            holder.itemView.setOnClickListener(new CategoryClickListener(this, position));
        }
    }

    @Override  // androidx.recyclerview.widget.RecyclerView$Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new CoverTitleHolder(((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.layout_category_itemview, viewGroup, false));
    }

    public CategoryAdapter(Context context, List<Category> list) {
        categories = list;
        this.context = context;
    }

    @Override  // androidx.recyclerview.widget.RecyclerView$Adapter
    public int getItemCount() {
        return categories.size();
    }
}
