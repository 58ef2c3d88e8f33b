/*
 * Binds and clears a track row holder's two text views: the constructor looks each one up by id in
 * the row view, and unbind sets them back to null.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.track;

import a2z.Mobile.Event4261.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TrackAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TrackAdapter.ViewHolder holder;

    public TrackAdapter$ViewHolder_ViewBinding(TrackAdapter.ViewHolder holder, View source) {
        this.holder = holder;
        // findRequiredViewAsType throws if the id is missing from the row or is not a TextView;
        // the quoted field name goes into that message.
        holder.itemText = Utils.findRequiredViewAsType(source, R.id.item_text, "field 'itemText'", TextView.class);
        holder.itemCount = Utils.findRequiredViewAsType(source, R.id.item_count, "field 'itemCount'", TextView.class);
    }

    @Override
    public void unbind() {
        TrackAdapter.ViewHolder viewHolder = this.holder;
        // A second unbind finds holder already null and throws, so each binding is cleared only
        // once.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        viewHolder.itemText = null;
        viewHolder.itemCount = null;
    }
}
