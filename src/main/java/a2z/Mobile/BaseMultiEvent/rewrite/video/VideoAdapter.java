/*
 * Recycler adapter that shows MediaLibrary video entries as rows with a thumbnail, title, uploader
 * line and relative date. createHolder inflates a row and wraps it in a ViewHolder that reports
 * taps by adapter position to the ItemClickListener; bindHolder fills the row from the item at
 * that position in the inherited items list, which setItems replaces as a whole. Parsed dates are
 * cached by external asset id, so a row that is rebound while scrolling reuses the earlier parse.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.video;

import a2z.Mobile.BaseMultiEvent.rewrite.data.database.LocalizedStrings;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.MediaLibrary;
import a2z.Mobile.BaseMultiEvent.rewrite.recycler.BaseRecyclerAdapter;
import a2z.Mobile.BaseMultiEvent.util.DateUtil;
import a2z.Mobile.Event4261.R;

import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;

public class VideoAdapter extends BaseRecyclerAdapter {

    private ItemClickListener listener;
    /**
     * Maps an item's external asset id to its parsed added-date value; entries are never removed,
     * so the map grows with each distinct id bound.
     */
    private HashMap<String, Long> dateCache;
    /**
     * Thumbnail URL pattern; its single %s receives the item's external asset id.
     */
    private final String imageUrlFormat;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    VideoAdapter(ItemClickListener listener) {
        this.listener = listener;
        imageUrlFormat = "http://streamingvideo.example/videos/%s/screenshots/320w.jpg";

        dateCache = new HashMap<>();
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.video_list_item, parent, false);

        return new ViewHolder(view, listener);
    }

    public void bindHolder(ViewHolder videoHolder, int position) {
        MediaLibrary library = (MediaLibrary) items.get(position);

        // The uploader line is the exhibitor name, a bullet, the localized text with id 6490, then
        // the booth label.
        String videoUploader = String.format("%s \u2022 %s %s",
                library.getExhibitorName(),
                LocalizedStrings.getInstance(videoHolder.itemView.getContext()).getText(6490),
                library.getBoothLabel());
        String imageUrl = String.format(imageUrlFormat, library.getExternalAssetId());

        videoHolder.videoTitle.setText(library.getTitle());
        videoHolder.videoUploader.setText(videoUploader);

        // Picasso loads the thumbnail in the background and places it into this row's image view.
        Picasso.with(videoHolder.itemView.getContext())
                .load(imageUrl)
                .into(videoHolder.videoImage);

        // The date string is parsed with the pattern yyyy-MM-d k:m:s.S only the first time an
        // asset id is seen, and later binds read the cached value. Both branches then format it
        // relative to now, so a value from two hours ago shows as something like "2 hours ago".
        if (!dateCache.containsKey(library.getExternalAssetId())) {
            dateCache.put(library.getExternalAssetId(),
                    DateUtil.parse(library.getDateAdded(), "yyyy-MM-d k:m:s.S"));

            videoHolder.videoDate.setText(
                    DateUtils.getRelativeTimeSpanString(
                            dateCache.get(library.getExternalAssetId())));
        } else {
            videoHolder.videoDate.setText(
                    DateUtils.getRelativeTimeSpanString(
                            dateCache.get(library.getExternalAssetId())));
        }
    }

    /**
     * The list is stored as given, not copied, and every row is redrawn.
     */
    void setItems(List<MediaLibrary> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Row holder whose view fields ButterKnife fills in the constructor; the whole row view is the
     * click target.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.video_image)
        ImageView videoImage;

        @BindView(R.id.video_title)
        TextView videoTitle;

        @BindView(R.id.video_uploader)
        TextView videoUploader;

        @BindView(R.id.video_date)
        TextView videoDate;

        ItemClickListener listener;

        public ViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            this.listener = listener;

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is the row's current position in the adapter and can be
            // RecyclerView.NO_POSITION (-1) while a layout update is pending; the listener
            // receives it unchanged.
            listener.onItemClick(getAdapterPosition());
        }
    }

    /**
     * Receives the adapter position of a tapped row.
     */
    interface ItemClickListener {
        void onItemClick(int position);
    }
}
