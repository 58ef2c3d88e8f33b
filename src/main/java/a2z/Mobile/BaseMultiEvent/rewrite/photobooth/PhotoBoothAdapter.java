/*
 * RecyclerView adapter that shows photo paths as square thumbnails of thumbSize pixels.
 * replacePhotos swaps the whole list held in the base class's items and refreshes.
 * onCreateViewHolder sizes each cell, onBindViewHolder has Picasso load the path into it, and
 * getItemId derives an id from the file name. Taps go to the ItemClickListener with the adapter's
 * tag string and the position.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.photobooth;

import a2z.Mobile.BaseMultiEvent.rewrite.recycler.BaseRecyclerAdapter;
import a2z.Mobile.Event4261.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

@SuppressWarnings("unchecked")
class PhotoBoothAdapter extends BaseRecyclerAdapter {

    int selectedIndex = 0;
    private ItemClickListener listener;
    private final String tag;
    private final int thumbSize;

    PhotoBoothAdapter(ItemClickListener listener, String tag, int thumbSize) {
        this.listener = listener;
        this.tag = tag;
        this.thumbSize = thumbSize;
    }

    // The item id is the numeric file name of the photo, e.g. ".../1234.jpeg" -> 1234
    @Override
    public long getItemId(int position) {
        String photoPath = (String) items.get(position);
        // The path must end in digits followed by .jpeg. Without .jpeg, indexOf returns -1 and
        // substring throws, and a name that is not a number makes Long.valueOf throw
        // NumberFormatException.
        String subStr = photoPath.substring(photoPath.lastIndexOf('/') + 1, photoPath.indexOf(".jpeg"));
        return Long.valueOf(subStr);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_booth_item, parent, false);
        ViewHolder holder = new ViewHolder(view, tag, listener);
        // Setting both layout dimensions to thumbSize keeps every cell square and matches the
        // resize used when binding.
        view.getLayoutParams().height = thumbSize;
        view.getLayoutParams().width = thumbSize;
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        ViewHolder photoHolder = (ViewHolder) holder;
        Context context = photoHolder.itemView.getContext();
        String photoPath = (String) items.get(index);
        // Decodes to a thumbSize square with centerCrop, in RGB_565 at two bytes per pixel, and
        // shows the gray drawable until the image loads. The request is tagged with the context,
        // and Picasso's memory cache is neither read nor written.
        com.squareup.picasso.Picasso.with(context).load(photoPath).resize(thumbSize,
                thumbSize).centerCrop().config(Bitmap.Config.RGB_565).placeholder(R.drawable.gray).tag(context)
                .memoryPolicy(com.squareup.picasso.MemoryPolicy.NO_CACHE, com.squareup.picasso.MemoryPolicy.NO_STORE).into(photoHolder.photo);
    }

    void replacePhotos(List<String> photoPaths) {
        items.clear();
        items.addAll(photoPaths);
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.photo)
        ImageView photo;
        final ItemClickListener listener;
        final String photoPath;

        public ViewHolder(View view, String photoPath, ItemClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            itemView.setOnClickListener(this);
            this.photoPath = photoPath;
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            // photoPath here is the tag given to the adapter, so every holder reports the same
            // string. getAdapterPosition may return NO_POSITION (-1) while a layout update is
            // pending.
            listener.onItemClick(photoPath, getAdapterPosition());
        }
    }

    interface ItemClickListener {

        void onItemClick(String path, int position);
    }
}
