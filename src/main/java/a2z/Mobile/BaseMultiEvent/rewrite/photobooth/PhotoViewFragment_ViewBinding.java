/*
 * Assigns PhotoViewFragment's photoView and photoLoading from the given root view, and nulls both
 * on unbind. The fragment's null check on photoLoading relies on this clearing.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.photobooth;

import a2z.Mobile.Event4261.R;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;

public class PhotoViewFragment_ViewBinding implements Unbinder {

    private PhotoViewFragment target;

    public PhotoViewFragment_ViewBinding(PhotoViewFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type.
        target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", PhotoView.class);
        target.photoLoading = Utils.findRequiredViewAsType(source, R.id.photo_loading, "field 'photoLoading'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        PhotoViewFragment target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.photoView = null;
        target.photoLoading = null;
    }
}
