/*
 * Binds the four views of a video list row into a VideoAdapter.ViewHolder and clears them again.
 * The constructor looks up each id under the given root view and casts it, and
 * Utils.findRequiredViewAsType fails if a view is missing or has another type; unbind nulls the
 * four fields.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.video;

import a2z.Mobile.Event4261.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VideoAdapter.ViewHolder target;

  public VideoAdapter$ViewHolder_ViewBinding(VideoAdapter.ViewHolder target, View source) {
    this.target = target;

    target.videoImage = Utils.findRequiredViewAsType(source, R.id.video_image, "field 'videoImage'", ImageView.class);
    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitle'", TextView.class);
    target.videoUploader = Utils.findRequiredViewAsType(source, R.id.video_uploader, "field 'videoUploader'", TextView.class);
    target.videoDate = Utils.findRequiredViewAsType(source, R.id.video_date, "field 'videoDate'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoAdapter.ViewHolder target = this.target;
    // The first unbind clears target, so any further call throws here; each binding may be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoImage = null;
    target.videoTitle = null;
    target.videoUploader = null;
    target.videoDate = null;
  }
}
