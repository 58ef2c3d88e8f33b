/*
 * Recycler adapter for speaker rows. The fragment gives it a click listener, and later a list
 * through setSpeakers. onCreateViewHolder and onBindViewHolder forward to the speaker-specific
 * create and bind methods. Each ViewHolder reports clicks to that listener as adapter positions.
 * It also implements a sticky header contract, with every row in header group 0 and no header view
 * built.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.speaker.list;

import a2z.Mobile.BaseMultiEvent.rewrite.recycler.BaseListAdapter;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.SessionSpeaker;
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
import com.squareup.picasso.Picasso;

import java.util.List;

class SpeakerAdapter extends BaseListAdapter<SessionSpeaker>
        implements com.stickyheaders.decoration.StickyHeaderAdapter<RecyclerView.ViewHolder>{

    /**
     * Built once and shared by all rows as both placeholder and error image; it is made from the
     * application context, not from the passed context.
     */
    private com.mikepenz.iconics.IconicsDrawable placeholderIcon;
    private SpeakerItemClickListener listener;

    SpeakerAdapter(SpeakerItemClickListener listener, Context context) {
        this.listener = listener;
        placeholderIcon = new com.mikepenz.iconics.IconicsDrawable(context.getApplicationContext())
                .icon(FontAwesome.Icon.faw_user)
                .colorRes(R.color.pink_swan);
    }


    public SpeakerAdapter.ViewHolder createSpeakerViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.speaker_list_item2, parent, false);
        return new ViewHolder(view, listener);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the speaker id, so the same speaker keeps its id when positions change.
        return items.get(position).speakerId();
    }

    public void bindSpeakerViewHolder(SpeakerAdapter.ViewHolder viewHolder, int i) {
        SessionSpeaker speaker = items.get(i);
        Context context = viewHolder.itemView.getContext();

        // Empty prefix and suffix leave outer spaces that trim removes: "", "A", "B", "" gives " A
        // B " and then "A B". Gaps inside the name stay.
        String str = speaker.prefix() + " " + speaker.firstName() + " " + speaker.lastName() + " " + speaker.suffix();
        str = str.trim();
        viewHolder.speakerName.setText(str);

        // Both branches set visibility because a recycled holder keeps the state of its previous
        // speaker.
        if (!TextUtils.isEmpty(speaker.title())) {
            viewHolder.speakerTitle.setVisibility(View.VISIBLE);
            viewHolder.speakerTitle.setText(speaker.title());
        } else {
            viewHolder.speakerTitle.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(speaker.company())) {
            viewHolder.company.setVisibility(View.VISIBLE);
            viewHolder.company.setText(speaker.company());
        } else {
            viewHolder.company.setVisibility(View.GONE);
        }

        // Picasso shows the placeholder while loading and on failure; with no URL the placeholder
        // is set directly so the recycled image is replaced.
        if (!TextUtils.isEmpty(speaker.photoUrl())) {
            Picasso.with(context).load(speaker.photoUrl())
                    .placeholder(placeholderIcon)
                    .error(placeholderIcon)
                    .into(viewHolder.speakerImage);
        } else {
            viewHolder.speakerImage.setImageDrawable(placeholderIcon);
        }
    }

    @Override
    public long getHeaderId(int i) {
        // Every position shares header id 0, so all rows form one group.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup linearLayout) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

    }

    public void setSpeakers(List<SessionSpeaker> speakers) {
        // Keeps the given list itself rather than a copy and redraws all rows.
        items = speakers;
        notifyDataSetChanged();
    }

    interface SpeakerItemClickListener {
        void onItemClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.speaker_image) ImageView speakerImage;
        @BindView(R.id.speaker_name) TextView speakerName;
        @BindView(R.id.speaker_title) TextView speakerTitle;
        @BindView(R.id.speaker_company) TextView company;

        SpeakerItemClickListener listener;

        public ViewHolder(View itemView, SpeakerItemClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) when the row is being
            // removed or the data changed before layout; the value is passed on as is.
            listener.onItemClick(getAdapterPosition());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        // The cast holds because onCreateViewHolder only makes this ViewHolder type.
        bindSpeakerViewHolder((SpeakerAdapter.ViewHolder)holder, index);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is passed on as the second argument, which the create method does not use; all
        // rows share one layout.
        return createSpeakerViewHolder(parent, viewType);
    }
}
