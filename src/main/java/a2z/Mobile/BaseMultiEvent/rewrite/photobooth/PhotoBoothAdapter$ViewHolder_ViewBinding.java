/*
 * Connects a PhotoBoothAdapter.ViewHolder's photo field to the ImageView with id photo in the item
 * view, and clears that field again on unbind.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.photobooth;

import a2z.Mobile.Event4261.R;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PhotoBoothAdapter$ViewHolder_ViewBinding implements Unbinder {

    private PhotoBoothAdapter.ViewHolder target;

    public PhotoBoothAdapter$ViewHolder_ViewBinding(PhotoBoothAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id, or if that view is not an ImageView.
        target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    }

    @Override
    public void unbind() {
        PhotoBoothAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.photo = null;
    }
}
