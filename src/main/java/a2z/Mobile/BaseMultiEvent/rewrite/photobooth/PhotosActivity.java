package a2z.Mobile.BaseMultiEvent.rewrite.photobooth;

import a2z.Mobile.Event4261.R;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the images whose urls come in the extra "urls", one zoomable page each, starting at the
 * page given by "start".
 */
public class PhotosActivity extends android.support.v7.app.AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photos);
        // A missing extra gives an empty pager rather than a crash.
        ArrayList<String> urls = getIntent().getStringArrayListExtra("urls");
        List<String> pages = urls == null ? new ArrayList<String>() : urls;
        ViewPager pager = (ViewPager) findViewById(R.id.photos_pager);
        pager.setAdapter(new PhotosAdapter(getSupportFragmentManager(), pages));
        // The pager keeps its own page across recreation.
        if (savedInstanceState == null) {
            // ViewPager clamps a start past the last page to the last page.
            pager.setCurrentItem(getIntent().getIntExtra("start", 0));
        }
    }

    /**
     * Opens the photo capture screen.
     */
    public void clickCamera(View view) {
        startActivity(new Intent(this, PhotoCaptureActivity.class));
    }

    /**
     * One PhotoViewFragment per url.
     */
    private static class PhotosAdapter extends FragmentStatePagerAdapter {
        /**
         * The adapter keeps fragments only for nearby pages and saves the state of the ones it
         * drops.
         */
        private final List<String> urls;

        PhotosAdapter(FragmentManager fm, List<String> urls) {
            super(fm);
            this.urls = urls;
        }

        @Override
        public Fragment getItem(int position) {
            // Builds a new fragment each time a page is needed.
            return PhotoViewFragment.newInstance(urls.get(position));
        }

        @Override
        public int getCount() {
            return urls.size();
        }
    }
}
