/*
 * Shows each note's subject and text in a list and reports taps with the tapped NoteItem. setItems
 * replaces the whole content and redraws every row. onBindViewHolder takes the subject from the
 * booth's name, or the session's title when there is no booth, and sets a click listener that
 * keeps that bind's item.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.notes.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.NoteItem;
import a2z.Mobile.Event4261.R;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the My Notes list: what the note is about (exhibitor or session), then the note.
 */
class NoteAdapter extends RecyclerView.Adapter<NoteAdapter.ViewHolder> {

    /**
     * Receives the note of a tapped row.
     */
    interface OnNoteClickListener {
        void onNoteClick(NoteItem note);
    }

    /**
     * The adapter's own copy; changes to the caller's list show only after the next setItems.
     */
    private final List<NoteItem> items = new ArrayList<>();
    private final OnNoteClickListener listener;

    NoteAdapter(OnNoteClickListener listener) {
        this.listener = listener;
    }

    void setItems(List<NoteItem> notes) {
        items.clear();
        items.addAll(notes);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.note_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final NoteItem note = items.get(position);
        // A note without a booth must have a session, or this line fails.
        holder.title.setText(note.getBooth() != null ? note.getBooth().getName() : note.getSession().getTitle());
        holder.text.setText(note.getNote());
        // Set on each bind, so a recycled row always reports the note it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNoteClick(note);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the subject and the note text of a row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView text;

        ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.note_subject);
            text = (TextView) itemView.findViewById(R.id.note_text);
        }
    }
}
