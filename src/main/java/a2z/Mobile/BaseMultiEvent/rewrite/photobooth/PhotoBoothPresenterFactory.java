/*
 * Supplies photobooth presenters through the CallbackProvider interface and holds the service and
 * preference objects each presenter needs. Every getCallbacks or createPresenter call builds a new
 * presenter. That means new pipelines and a fresh read of the stored photos each time, with only
 * the injected objects shared between presenters.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.photobooth;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.CallbackProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.PhotoBoothService;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.PreferenceStore;

import android.content.SharedPreferences;

public class PhotoBoothPresenterFactory implements CallbackProvider {
    private final PhotoBoothService photoBoothService;
    private final AppSettingsManager licenseProvider;
    private final PreferenceStore photoPrefsStore;
    private final SharedPreferences photosPrefs;
    private final SharedPreferences sharedPrefs;

    public PhotoBoothPresenterFactory(AppSettingsManager licenseProvider,
                                      SharedPreferences contactsPrefs,
                                      PhotoBoothService photosService,
                                      SharedPreferences myPhotosPrefs,
                                      PreferenceStore photoPrefsStore) {
        this.licenseProvider = licenseProvider;
        this.sharedPrefs = contactsPrefs;
        this.photoBoothService = photosService;
        this.photosPrefs = myPhotosPrefs;
        this.photoPrefsStore = photoPrefsStore;
    }

    @Override
    public ItemLoadListener getCallbacks() {
        return createPresenter();
    }

    public PhotoBoothPresenter createPresenter() {
        // contactsPrefs fills the presenter's second parameter, which the presenter uses as both
        // its contact and shared preferences. myPhotosPrefs is the store that fetchMyPhotos reads.
        return new PhotoBoothPresenter(licenseProvider, sharedPrefs, photoBoothService, photosPrefs, photoPrefsStore);
    }
}
