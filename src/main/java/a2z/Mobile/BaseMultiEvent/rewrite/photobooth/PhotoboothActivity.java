/*
 * Runs the photo booth screen: a frame image and hashtag, a horizontal strip of this device's
 * uploads, a three-column grid of the event's photos, and a bottom sheet for taking or choosing a
 * picture. PhotoBoothPresenter, built from the factory in createPresenterFactory, pushes data
 * through the View2 calls. Those calls keep copies of the URL lists so that a tapped position can
 * be mapped back to its URL. onActivityResult writes a captured or chosen picture to a cache file
 * and hands it to uploadPhoto while an indeterminate progress bar shows. Tapping any photo stacks
 * a PhotoViewFragment over the screen.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.photobooth;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.PresenterDrawerActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.CallbackProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.util.ContentLinkResolver;
import a2z.Mobile.Event4261.R;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * The photo booth: the booth's frame and hashtag, the photos this device uploaded, the event's
 * photos, and a button to take or choose a photo and upload it.
 */
public class PhotoboothActivity extends PresenterDrawerActivity<PhotoBoothPresenter, PhotoBoothContract.View2>
        implements PhotoBoothContract.View2, PhotoBoothAdapter.ItemClickListener {

    /**
     * These are the only request codes onActivityResult acts on; results with any other code are
     * ignored there.
     */
    private static final int REQUEST_TAKE_PHOTO = 31;
    private static final int REQUEST_PICK_PHOTO = 32;
    /**
     * Tags given to the two adapters; onItemClick receives one back to tell which list was tapped.
     */
    private static final String TAG_THUMBNAILS = "thumbnails";
    private static final String TAG_MY_PHOTOS = "my_photos";

    private PhotoBoothPresenter presenter;
    private SwipeRefreshLayout swipeRefresh;
    private ImageView frameImage;
    private TextView hashtagText;
    private TextView myPhotosEmpty;
    private RecyclerView myPhotosList;
    private PhotoBoothAdapter thumbnailAdapter;
    private PhotoBoothAdapter myPhotosAdapter;
    /**
     * Copies of what each adapter shows, in the same order, so a tapped position maps to its URL.
     */
    private final List<String> thumbnailUrls = new ArrayList<>();
    private final List<String> myPhotoUrls = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDefaultTitle(getString(R.string.photobooth_title));
        View layout = getLayoutInflater().inflate(R.layout.activity_photobooth, parentCoordinatorLayout, true);
        swipeRefresh = ButterKnife.findById(layout, R.id.photobooth_swipe_refresh);
        frameImage = ButterKnife.findById(layout, R.id.photobooth_frame);
        hashtagText = ButterKnife.findById(layout, R.id.photobooth_hashtag);
        myPhotosEmpty = ButterKnife.findById(layout, R.id.photobooth_my_photos_empty);
        myPhotosList = ButterKnife.findById(layout, R.id.photobooth_my_photos);
        RecyclerView thumbnailList = ButterKnife.findById(layout, R.id.photobooth_thumbnails);

        // Each thumbnail is a third of the screen width so three fill a grid row; for example,
        // 1080 pixels wide gives 360-pixel thumbnails, and the horizontal strip reuses that size.
        int thumbSize = getResources().getDisplayMetrics().widthPixels / 3;
        thumbnailAdapter = new PhotoBoothAdapter(this, TAG_THUMBNAILS, thumbSize);
        thumbnailList.setLayoutManager(new GridLayoutManager(this, 3));
        // Nested scrolling is off so the grid does not scroll on its own inside the screen.
        thumbnailList.setNestedScrollingEnabled(false);
        thumbnailList.setAdapter(thumbnailAdapter);
        myPhotosAdapter = new PhotoBoothAdapter(this, TAG_MY_PHOTOS, thumbSize);
        myPhotosList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        myPhotosList.setAdapter(myPhotosAdapter);

        swipeRefresh.setOnRefreshListener(PhotoboothRefreshRunnable.create(this)::run);
        getFab().show();
        getFab().setImageResource(android.R.drawable.ic_menu_camera);
    }

    @Override
    protected CallbackProvider<PhotoBoothPresenter> createPresenterFactory() {
        // My photos are kept in a preference file named after the licence's path, the file the
        // presenter adds each upload to.
        String license = AppSettingsManager.getInstance().getSetting("PixeLicenseID");
        // The licence setting is resolved to a path and every '/' becomes '_'; for example, a path
        // "a/b" names the preference file "a_b".
        String myPhotosRegion = ContentLinkResolver.resolvePath(license).replace('/', '_');
        PreferenceStore store = PreferenceStore.getInstance(this);
        // The presenter gets the app settings, the event's preferences, the event database, the
        // my-photos preferences and the store itself.
        return new PhotoBoothPresenterFactory(
                AppSettingsManager.getInstance(),
                store.getPrefs(getEventId()),
                A2zApplication.getInstance().getEventDatabase(),
                store.getPrefs(myPhotosRegion),
                store);
    }

    @Override
    protected void setPresenter(PhotoBoothPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Bundle getBundle() {
        return new Bundle();
    }

    /**
     * The FAB offers to take a photo or choose one.
     */
    @Override
    public void onContentReady() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(R.layout.bottom_sheet_photobooth_options);
        dialog.findViewById(R.id.photobooth_take_photo).setOnClickListener(BottomSheetOptionListener.create(this, dialog));
        dialog.findViewById(R.id.photobooth_pick_photo).setOnClickListener(BottomSheetOptionListener.create(this, dialog));
        dialog.show();
    }

    void onBottomSheetOptionClicked(BottomSheetDialog dialog, View view) {
        // The sheet is dismissed before the choice is acted on; any view that is not the
        // take-photo button counts as the pick option.
        dialog.dismiss();
        Intent intent;
        int requestCode;
        if (view.getId() == R.id.photobooth_take_photo) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            requestCode = REQUEST_TAKE_PHOTO;
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // Any openable image type can be chosen through the system content picker.
            intent.setType("image/*");
            requestCode = REQUEST_PICK_PHOTO;
        }
        // When no app can handle the intent, nothing starts and the tap has no effect.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * The photo in the uploaded sheet opens in the photo view.
     */
    void onThumbnailClick(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
        // The tag holds the URL that showUploadedPhoto set on the image.
        showPhoto((String) view.getTag());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without a data intent is dropped as well, since both branches below read from
        // it.
        if (resultCode != Activity.RESULT_OK || data == null
                || (requestCode != REQUEST_TAKE_PHOTO && requestCode != REQUEST_PICK_PHOTO)) {
            return;
        }
        // Each result gets its own cache file named by the current time in milliseconds, so one
        // upload's file does not overwrite another's.
        File photo = new File(getCacheDir(), "photobooth_" + System.currentTimeMillis() + ".jpeg");
        try {
            if (requestCode == REQUEST_TAKE_PHOTO) {
                // Without an output file the camera hands back its picture in the "data" extra.
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                try (OutputStream out = new FileOutputStream(photo)) {
                    // The bitmap is written as JPEG at quality 95 out of 100.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
                }
            } else {
                // A picked image is copied byte for byte from its content URI into the cache file;
                // try-with-resources closes the sink, source and stream in reverse order.
                try (InputStream in = getContentResolver().openInputStream(data.getData());
                     Source source = Okio.source(in);
                     BufferedSink sink = Okio.buffer(Okio.sink(photo))) {
                    sink.writeAll(source);
                }
            }
        } catch (IOException | NullPointerException e) {
            // A missing bitmap or stream surfaces as NullPointerException and is handled like a
            // write failure: the upload-failed message shows and nothing is uploaded.
            e.printStackTrace();
            Snackbar.make(parentCoordinatorLayout, R.string.photobooth_upload_failed, Snackbar.LENGTH_LONG).show();
            return;
        }
        // The progress bar is shown before the upload starts; hideUploadProgress hides it again.
        getProgressBar().setVisibility(View.VISIBLE);
        getProgressBar().setIndeterminate(true);
        // The presenter receives a file URI pointing at the cache copy.
        presenter.uploadPhoto(Uri.fromFile(photo));
    }

    @Override
    public void onItemClick(String tag, int position) {
        // Any tag other than TAG_MY_PHOTOS is treated as the event grid.
        List<String> urls = TAG_MY_PHOTOS.equals(tag) ? myPhotoUrls : thumbnailUrls;
        // Positions outside the copied list are ignored, such as one from a row bound before a
        // replace.
        if (position >= 0 && position < urls.size()) {
            showPhoto(urls.get(position));
        }
    }

    private void showPhoto(String url) {
        // The photo view is added over the coordinator layout and put on the back stack, so Back
        // removes it and returns to the booth.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.parent_coordinator, PhotoViewFragment.newInstance(url), "photo_view")
                .addToBackStack("photo_view")
                .commit();
    }

    /**
     * Pulling the list down fetches the event's photos and my photos again.
     */
    void refreshList() {
        // A pull that arrives before the presenter is set only stops the spinner.
        if (presenter == null) {
            swipeRefresh.setRefreshing(false);
            return;
        }
        // The presenter's current subscriptions are cleared before the two fetches and
        // subscribeToData run again.
        presenter.subscriptions.clear();
        presenter.fetchThumbnails();
        presenter.fetchMyPhotos();
        presenter.subscribeToData();
    }

    /**
     * Shows or hides the refresh spinner; posted, because the spinner shows only once laid out.
     */
    void loadPhotobooth(boolean loading) {
        swipeRefresh.setRefreshing(loading);
    }

    @Override
    public void setThumbnailsLoading(boolean loading) {
        // The spinner change is posted to the refresh layout rather than applied at once.
        swipeRefresh.post(PhotoboothFlagRunnable.create(this, loading));
    }

    @Override
    public void showThumbnails(List<String> urls) {
        thumbnailUrls.clear();
        // The copy is refreshed before the adapter, so onItemClick positions match what is drawn.
        thumbnailUrls.addAll(urls);
        thumbnailAdapter.replacePhotos(urls);
    }

    @Override
    public void showMyPhotosEmpty(boolean empty) {
        // Exactly one of the empty message and the strip is visible at a time.
        myPhotosEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        myPhotosList.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showMyPhotos(List<String> urls) {
        myPhotoUrls.clear();
        myPhotoUrls.addAll(urls);
        myPhotosAdapter.replacePhotos(urls);
    }

    /**
     * The newest of my photos, in a sheet.
     */
    @Override
    public void showUploadedPhoto() {
        // Nothing is shown until my photos have arrived.
        if (myPhotoUrls.isEmpty()) {
            return;
        }
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(R.layout.bottom_sheet_photobooth_uploaded);
        ImageView photo = (ImageView) dialog.findViewById(R.id.photobooth_uploaded_photo);
        // Index 0 is the newest photo, since my photos come newest first.
        photo.setTag(myPhotoUrls.get(0));
        Picasso.with(this).load(myPhotoUrls.get(0)).placeholder(R.drawable.gray).into(photo);
        photo.setOnClickListener(BottomSheetItemListener.create(this, dialog));
        dialog.show();
    }

    @Override
    public void setSquareImageUrl(String url) {
        // An empty or null URL leaves the frame image as it was.
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(this).load(url).into(frameImage);
        }
    }

    @Override
    public void setCaptionHashtag(String hashtag) {
        hashtagText.setText(hashtag);
    }

    @Override
    public void hideUploadProgress() {
        getProgressBar().setVisibility(View.GONE);
    }

    @Override
    public void onPhotoUploaded() {
        Snackbar.make(parentCoordinatorLayout, R.string.photobooth_uploaded, Snackbar.LENGTH_LONG).show();
    }
}
