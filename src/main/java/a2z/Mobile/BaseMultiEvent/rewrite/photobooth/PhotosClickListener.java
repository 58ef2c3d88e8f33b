/*
 * Sends each click on the view it is set on to the activity's clickCamera, passing the clicked
 * view along; create returns the plain listener type.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.photobooth;

import android.view.View;

final class PhotosClickListener implements View.OnClickListener {
  private final PhotosActivity activity;

  private PhotosClickListener(
      PhotosActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(
      PhotosActivity activity) {
    return new PhotosClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    this.activity.clickCamera(view);
  }
}
