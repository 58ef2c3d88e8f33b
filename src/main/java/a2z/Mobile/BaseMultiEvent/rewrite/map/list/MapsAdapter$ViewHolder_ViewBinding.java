/*
 * ButterKnife binding for a MapsAdapter row holder. The constructor assigns both text views by id
 * and requires each to exist as a TextView. unbind nulls them and the stored target, so calling it
 * twice throws IllegalStateException.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.map.list;

import a2z.Mobile.Event4261.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MapsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MapsAdapter.ViewHolder target;

    public MapsAdapter$ViewHolder_ViewBinding(MapsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.itemText = Utils.findRequiredViewAsType(source, R.id.item_text, "field 'itemText'", TextView.class);
        target.itemCount = Utils.findRequiredViewAsType(source, R.id.item_count, "field 'itemCount'", TextView.class);
    }

    @Override
    public void unbind() {
        MapsAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemText = null;
        target.itemCount = null;
    }
}
