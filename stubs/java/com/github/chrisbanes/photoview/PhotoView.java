// Stand-in for chrisbanes PhotoView's com.github.chrisbanes.photoview.PhotoView (com.github.chrisbanes:
// PhotoView 2.0.0, not on Maven Central): an ImageView for a photo, zoomed by a PhotoViewAttacher.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Shows its image like an ImageView; a {@link PhotoViewAttacher} adds pinch zoom and panning. */
public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        // No attacher is made here, unlike PhotoView, which makes its own.
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
