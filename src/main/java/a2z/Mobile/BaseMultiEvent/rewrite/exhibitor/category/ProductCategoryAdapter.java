/*
 * Recycler adapter that shows exhibitor categories as one flat list of rows and indents those
 * below the top level. The fragment passes itself in as the click listener. Each holder forwards a
 * tap with its adapter position. setCategories swaps in a new list and redraws every row.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.category;

import a2z.Mobile.BaseMultiEvent.rewrite.recycler.BaseRecyclerAdapter;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ExhibitorCategory;
import a2z.Mobile.Event4261.R;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

class ProductCategoryAdapter extends BaseRecyclerAdapter<ProductCategoryAdapter.ViewHolder, ExhibitorCategory> {

    private ItemClickListener listener;
    int headerCount = 0;

    interface ItemClickListener {
        void onItemClick(int position);
    }

    ProductCategoryAdapter(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_count_row, parent, false);
        return new ViewHolder(v, listener);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        ExhibitorCategory exhibitorCategory = items.get(position);
        // top-level categories sit flush left, the others are indented
        if (exhibitorCategory.getLevel() == 0) {
            // The margin is reset to zero explicitly because holders are recycled. Without it, a
            // row indented for a sub-category would keep its indent when reused for a top-level
            // category.
            setItemMargin((ViewGroup) viewHolder.itemView, 0);
            // Top-level rows show getName, while deeper rows show getSubName instead.
            viewHolder.itemText.setText(exhibitorCategory.getName());
        } else {
            setItemMargin((ViewGroup) viewHolder.itemView, viewHolder.keyline2);
            viewHolder.itemText.setText(exhibitorCategory.getSubName());
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_count) TextView itemCount;
        @BindView(R.id.item_text) TextView itemText;
        /**
         * Pixel size of avatar_size, used as the left indent for every category below level 0.
         */
        @BindDimen(R.dimen.avatar_size) int keyline2;
        final ItemClickListener listener;

        public ViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = listener;
            // Rows here never show a count, so the count view is hidden once when the holder is
            // created.
            itemCount.setVisibility(View.GONE);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's current index in the adapter, which the fragment
            // passes to getItem.
            listener.onItemClick(getAdapterPosition());
        }
    }

    /**
     * The cast relies on the row having margin layout params, which RecyclerView's own layout
     * params are. Only the left margin takes the value, and the other three margins are set to
     * zero.
     */
    private void setItemMargin(ViewGroup itemView, int margin) {
        ((ViewGroup.MarginLayoutParams)itemView.getLayoutParams()).setMargins(margin, 0, 0, 0);
    }

    void setCategories(List<ExhibitorCategory> categories) {
        // The list is stored by reference rather than copied. The whole list is redrawn because no
        // finer-grained change is reported.
        items = categories;
        notifyDataSetChanged();
    }
}
