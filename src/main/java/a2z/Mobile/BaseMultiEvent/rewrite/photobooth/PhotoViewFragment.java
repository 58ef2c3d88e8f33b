/*
 * Fragment that shows one photo full size with pinch zoom. newInstance stores the path in the
 * arguments, and onCreate reads it back. onCreateView binds the views, loads the image with
 * Picasso and hides the spinner on success. onDestroyView releases the bindings made in
 * onCreateView, so those two calls must pair.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.photobooth;

import a2z.Mobile.Event4261.R;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.chrisbanes.photoview.PhotoView;

public class PhotoViewFragment extends Fragment {

    /**
     * Arguments key under which newInstance stores the path and onCreate reads it.
     */
    private static final String PARAM_PHOTO_PATH = "param1";

    @BindView(R.id.photo_view)
    PhotoView photoView;
    @BindView(R.id.photo_loading)
    ProgressBar photoLoading;

    private String imagePath;
    private Unbinder unbinder;

    public PhotoViewFragment() {
    }

    public static PhotoViewFragment newInstance(String imagePath) {
        PhotoViewFragment fragment = new PhotoViewFragment();
        Bundle args = new Bundle();
        args.putString(PARAM_PHOTO_PATH, imagePath);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // If no arguments were set, imagePath stays null and the replace call in onCreateView
            // throws NullPointerException.
            imagePath = getArguments().getString(PARAM_PHOTO_PATH);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_view, container, false);
        unbinder = ButterKnife.bind(this, view);
        photoView.setTag(imagePath);
        // The attacher adds zoom handling to photoView and must be updated once the new drawable
        // is in place.
        final com.github.chrisbanes.photoview.PhotoViewAttacher attacher = new com.github.chrisbanes.photoview.PhotoViewAttacher(photoView);
        // Load the full-size upload instead of the thumbnail
        com.squareup.picasso.Picasso.with(view.getContext()).load(imagePath.replace("Thumbnails", "Uploads")).fit().centerInside()
                .memoryPolicy(com.squareup.picasso.MemoryPolicy.NO_CACHE, com.squareup.picasso.MemoryPolicy.NO_STORE)
                .into(photoView, new com.squareup.picasso.Callback() {

            @Override
            public void onSuccess() {
                attacher.update();
                // The load can finish after onDestroyView has unbound the views and left
                // photoLoading null, so it is checked before use.
                if (photoLoading != null) {
                    photoLoading.setVisibility(View.GONE);
                }
            }

            // On failure the spinner stays visible and no message is shown.
            @Override
            public void onError() {
            }
        });
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
