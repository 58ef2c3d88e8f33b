/*
 * Turns a list of products into RecyclerView rows, each showing the product name, a booth line
 * made of a localized prefix and the booth value, the company, and an image. onCreateViewHolder
 * and onBindViewHolder delegate to inflateViewHolder and bindViewHolder. Each row holder reports
 * taps by adapter position to the listener passed in at construction. setProducts swaps in a whole
 * new list and redraws. One placeholder drawable is built once and shared by every row.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.list;

import a2z.Mobile.BaseMultiEvent.rewrite.recycler.BaseRecyclerAdapter;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.LocalizedStrings;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Product;
import a2z.Mobile.Event4261.R;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.IconicsDrawable;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Binds product rows into a list of Product items; the three StickyHeaderAdapter overrides at the
 * bottom return fixed values and do nothing.
 */
class ProductAdapter extends BaseRecyclerAdapter implements com.stickyheaders.decoration.StickyHeaderAdapter<RecyclerView.ViewHolder> {

    /**
     * Receives the adapter position of a tapped row; the same listener is handed to every holder.
     */
    private OnItemClickListener listener;
    /**
     * Built once from the application context rather than the given context. It is shown while an
     * image loads, when loading fails, and when a product has no image URL.
     */
    private IconicsDrawable placeholder;

    ProductAdapter(OnItemClickListener onItemClickListener, Context context) {
        listener = onItemClickListener;
        placeholder = new IconicsDrawable(context.getApplicationContext())
            .icon(FontAwesome.Icon.faw_cube)
            .colorRes(R.color.pink_swan);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int typeView) {
        return inflateViewHolder(parent, typeView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        bindViewHolder((ViewHolder) holder, position);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int typeView) {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.product_list_item2, parent, false);
        return new ViewHolder(view, listener);
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        // items is the base adapter's list and must hold Product elements, or this cast throws.
        Product product = (Product) items.get(position);
        Context context = holder.itemView.getContext();
        // Example: if string 6034 resolves to "P" and the booth is "12A", the line reads "P 12A".
        // A null booth is formatted as the text "null".
        String booth = String.format("%s %s", LocalizedStrings.getInstance(context).getString(6034), product.getBooth());

        holder.productName.setText(product.getName());
        holder.productBooth.setText(booth);
        holder.company.setText(product.getCompany());

        // Image choice order is primary URL, then fallback URL, then the placeholder set directly.
        // An empty string counts as missing, the same as null.
        if (!TextUtils.isEmpty(product.getImageUrl())) {
            Picasso.with(context)
                    .load(product.getImageUrl())
                    .placeholder(placeholder)
                    .error(placeholder)
                    .into(holder.productImage);
        } else if (!TextUtils.isEmpty(product.getFallbackImageUrl())) {
            Picasso.with(context)
                    .load(product.getFallbackImageUrl())
                    .placeholder(placeholder)
                    .error(placeholder)
                    .into(holder.productImage);
        } else {
            // Setting the drawable directly also overwrites an image left in a recycled row.
            holder.productImage.setImageDrawable(placeholder);
        }
    }

    @Override
    public long getHeaderId(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Fields are bound by ButterKnife in the constructor, and the holder itself is the click
     * listener of its whole row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.product_image) ImageView productImage;
        @BindView(R.id.product_title) TextView productName;
        @BindView(R.id.product_booth) TextView productBooth;
        @BindView(R.id.product_company) TextView company;
        final OnItemClickListener listener;

        public ViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            this.listener = listener;
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the adapter is
            // updating, and that value is passed on unchanged.
            listener.onItemClick(getAdapterPosition());
        }
    }

    void setProducts(List<Product> products) {
        // Keeps the caller's list reference rather than a copy. notifyDataSetChanged then redraws
        // every row.
        this.items = products;
        notifyDataSetChanged();
    }
}
