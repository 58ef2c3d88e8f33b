/*
 * Recycler adapter listing product types, with each row showing a type's name and its product
 * count. setTypes replaces the items and redraws every row; rows are inflated from item_count_row
 * and reach their TextViews through ButterKnife. A tap reports the row's adapter position to the
 * OnTypeClickListener given at construction, and the owner maps that position back to an item.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.type;

import a2z.Mobile.BaseMultiEvent.rewrite.recycler.BaseRecyclerAdapter;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ProductType;
import a2z.Mobile.Event4261.R;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;
import java.util.Locale;

class ProductTypeAdapter extends BaseRecyclerAdapter<ProductTypeAdapter.ViewHolder, ProductType> {
    /**
     * The same listener is passed to every ViewHolder created by onCreateViewHolder.
     */
    private OnTypeClickListener listener;

    interface OnTypeClickListener {
        void onTypeClick(int i);
    }

    /**
     * Keeps the given list reference as the item source; notifyDataSetChanged then rebinds all
     * rows, since no finer change is known.
     */
    void setTypes(List<ProductType> list) {
        clear();
        this.items = list;
        notifyDataSetChanged();
    }

    ProductTypeAdapter(OnTypeClickListener onTypeClickListener) {
        this.listener = onTypeClickListener;
    }

    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated without attaching it to the parent, because RecyclerView adds it
        // itself.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_count_row, viewGroup, false), this.listener);
    }

    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        ProductType productType = this.items.get(i);
        // Formatting with the device locale means digits follow local conventions; %d adds no
        // grouping, so a count of 1200 shows as 1200.
        String format = String.format(Locale.getDefault(), "%d", new Object[]{productType.getProductCount()});
        viewHolder.itemText.setText(productType.getProductTypeName());
        viewHolder.itemCount.setText(format);
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_count)
        TextView itemCount;
        @BindView(R.id.item_text)
        TextView itemText;
        final OnTypeClickListener listener;

        /**
         * Binding runs in the constructor so both TextViews are set before onBindViewHolder first
         * uses them.
         */
        public ViewHolder(View view, OnTypeClickListener onTypeClickListener) {
            super(view);
            this.listener = onTypeClickListener;
            ButterKnife.bind((Object) this, view);
            view.setOnClickListener(this);
        }

        public void onClick(View view) {
            // getAdapterPosition can be NO_POSITION (-1) while the row is being removed or the
            // data has just changed, and the listener receives that value unchanged.
            this.listener.onTypeClick(getAdapterPosition());
        }
    }
}
