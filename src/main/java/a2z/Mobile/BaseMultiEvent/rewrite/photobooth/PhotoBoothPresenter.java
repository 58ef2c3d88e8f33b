/*
 * Loads photobooth data with RxJava and pushes it to an attached view: the settings XML, a
 * reverse-sorted list of thumbnail URLs, and the locally stored my-photos URLs. The constructor
 * only assembles cached pipelines built with replay and autoConnect. attach stores the view, and
 * then applySettings and subscribeToData subscribe on the io scheduler and deliver results on the
 * main thread. uploadPhoto runs several steps in order: an optional contact lookup, the upload,
 * storing the new thumbnail URL, and an email request. It then rebuilds the pipelines and
 * resubscribes so the view sees fresh data. detach clears the subscriptions, and release ends
 * them.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.photobooth;

import a2z.Mobile.BaseMultiEvent.util.ContentLinkResolver;
import a2z.Mobile.BaseMultiEvent.util.SubscriptionUtils;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.PhotoBoothService;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.A2zXMLRootNode;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.PhotoItem;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.ThumbnailList;
import a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.AccountRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.PreferenceStore;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

class PhotoBoothPresenter implements PhotoBoothContract.Presenter {
    /**
     * Set when an upload starts. The first non-empty my-photos emission after that consumes it
     * through getAndSet, so showUploadedPhoto runs once per upload.
     */
    AtomicBoolean uploading = new AtomicBoolean(false);
    /**
     * Null while detached. The upload callbacks check it, but subscribeToData and applySettings
     * expect it to be set.
     */
    PhotoBoothContract.View2 view;
    final PhotoBoothService photoBoothService;

    /**
     * Both hold replayed pipelines. The first subscriber starts the work and later subscribers get
     * the cached list, so the fetch methods must run again to get new data.
     */
    Observable<List<String>> thumbnails;
    Observable<List<String>> myPhotos;
    private final AppSettingsManager licenseProvider;
    private Observable<A2zXMLRootNode> settingsXml;
    final PreferenceStore photoPrefsStore;
    CompositeSubscription subscriptions;
    private final SharedPreferences myPhotosPrefs;
    /**
     * Assigned from the same constructor argument as sharedPrefs, so both fields read the same
     * preferences.
     */
    final SharedPreferences contactPrefs;
    final SharedPreferences sharedPrefs;

    @Override
    public void attach(PhotoBoothContract.View2 view, Bundle savedInstanceState) {
        this.view = view;
        // The view is stored first because the subscriptions started here call it from their
        // callbacks.
        applySettings();
        subscribeToData();
    }

    @Override
    public void detach() {
        // clear, unlike unsubscribe, leaves the composite usable, so a later attach can add new
        // subscriptions, and the replayed pipelines hand it their cached values.
        view = null;
        subscriptions.clear();
    }

    @Override
    public void subscribeToData() {
        // The loading indicator is switched off in both the success action and the error action.
        view.setThumbnailsLoading(true);

        subscriptions.add(thumbnails
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        List<String> strings = (List<String>) o;
                        view.showThumbnails(strings);
                        view.setThumbnailsLoading(false);
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        Throwable t = (Throwable) o;
                        t.printStackTrace();
                        view.setThumbnailsLoading(false);
                    }
                })
        );

        // An empty list, which fetchMyPhotos emits when no photos are stored, is dropped here. The
        // view's my-photos state is then left untouched instead of being marked non-empty.
        subscriptions.add(myPhotos
                .filter(new Func1() {
                    @Override
                    public Object call(Object myPhotos) {
                        return ((List<String>) myPhotos).size() > 0;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        List<String> strings = (List<String>) o;
                        view.showMyPhotosEmpty(false);
                        view.showMyPhotos(strings);
                        if (uploading.getAndSet(false)) {
                            view.showUploadedPhoto();
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        Throwable t = (Throwable) o;
                        t.printStackTrace();
                    }
                })
        );
    }

    private void applySettings() {
        // Both values are read from the photobooth node of the replayed settings document, so
        // reattaching applies them again without a new request.
        subscriptions.add(settingsXml
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        final A2zXMLRootNode root = (A2zXMLRootNode) o;
                        view.setSquareImageUrl(root.getChirpePhotoBooth().squareImages.getSquareImage().getURL());
                        view.setCaptionHashtag(root.getChirpePhotoBooth().captionHashtag.text);
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        Throwable t = (Throwable) o;
                        t.printStackTrace();
                    }
                }));
    }

    PhotoBoothPresenter(AppSettingsManager licenseProvider,
                        SharedPreferences photosSharedPrefs,
                        PhotoBoothService photoBoothService,
                        SharedPreferences myPhotosPrefs,
                        PreferenceStore photoPrefsStore) {
        this.licenseProvider = licenseProvider;
        this.sharedPrefs = photosSharedPrefs;
        this.photoBoothService = photoBoothService;
        this.photoPrefsStore = photoPrefsStore;
        subscriptions = SubscriptionUtils.orEmpty(subscriptions);
        this.myPhotosPrefs = myPhotosPrefs;
        this.contactPrefs = photosSharedPrefs;
        // autoConnect holds off subscribing to the service sources until the first subscriber,
        // which attach provides; the my-photos set, however, is read from preferences right here.
        fetchSettingsXml();
        fetchThumbnails();
        fetchMyPhotos();
    }

    final void fetchThumbnails() {
        // The license setting goes into the request URL. The response's photo items are flattened
        // to their Url strings and collected into one list in descending string order, e.g.
        // ["p1","p3","p2"] becomes ["p3","p2","p1"].
        thumbnails = photoBoothService.getThumbnailList(String.format(
                "http://www.photokiosk.example/PhotoKiosk/Service.ashx?t=%s&a=GetThumbnailList",
                licenseProvider.getSetting("PixeLicenseID")))
                .map(new Func1() {
                    @Override
                    public Object call(Object value) {
                        return ((ThumbnailList) value).photos;
                    }
                })
                .flatMap(new Func1() {
                    @Override
                    public Object call(Object listFu) {
                        return Observable.from((List<PhotoItem>) listFu);
                    }
                })
                .map(new Func1() {
                    @Override
                    public Object call(Object value) {
                        return ((PhotoItem) value).Url;
                    }
                })
                .toSortedList(new Func2() {
                    @Override
                    public Object call(Object x, Object y) {
                        // reverse sort
                        return ((String) y).compareTo((String) x);
                    }
                })
                .replay()
                .autoConnect();
    }

    private void fetchSettingsXml() {
        // resolvePath turns the license into the path segment of the settings URL. uploadPhoto
        // applies the same conversion to build the thumbnail URLs it stores.
        String url = String.format("http://www.photokiosk.example/PhotoKiosk/%s/settings.xml", ContentLinkResolver.resolvePath(licenseProvider.getSetting("PixeLicenseID")));
        settingsXml = photoBoothService.getChirpEPhotoBoothSettingsXML(url)
                .replay()
                .autoConnect();
    }

    final void fetchMyPhotos() {
        // Observable.just takes the set at this moment, not at subscription, so photos stored
        // later show up only after fetchMyPhotos runs again, as the upload success path does. An
        // empty set is filtered out, which leaves toSortedList to emit an empty list.
        myPhotos = Observable.just(myPhotosPrefs.getStringSet("photobooth_my_photos", new HashSet<String>()))
                .filter(new Func1() {
                    @Override
                    public Object call(Object value) {
                        return ((Set<String>) value).size() > 0;
                    }
                })
                .flatMap(new Func1() {
                    @Override
                    public Object call(Object value) {
                        return Observable.from((Set<String>) value);
                    }
                })
                .toSortedList(new Func2() {
                  @Override
                  public Object call(Object lhs, Object rhs) {
                    return ((String) rhs).compareTo((String) lhs);
                  }
                })
                .replay()
                .autoConnect();
    }

    @Override
    public void release() {
        // After unsubscribe the composite cancels anything added to it straight away, unlike after
        // clear.
        subscriptions.unsubscribe();
        thumbnails = null;
    }

    @Override
    public void uploadPhoto(Uri uri) {
        // Raised before any work starts, so the my-photos refresh that follows a successful upload
        // can call showUploadedPhoto.
        uploading.set(true);
        final String license = licenseProvider.getSetting("PixeLicenseID");
        final String email = contactPrefs.getString("contact_email", "");
        final String contactId = contactPrefs.getString("contact_id", "");
        // The Uri's path is opened as a local file and sent as an image/jpeg request body.
        File photo = new File(uri.getPath());

        final String prefix = ContentLinkResolver.resolvePath(license);
        // For example, a prefix of "a/b" gives "a_b", which is passed as the first argument of
        // addToStringSet.
        final String photoName = prefix.replace('/', '_');
        RequestBody body =
                RequestBody.create(MediaType.parse("image/jpeg"), photo);

        final String UPLOAD_URL =
        String.format("https://admin.pixesocial.com/PhotoService/photos/UploadPhoto?license=%s&album=facebookAlbumID&imei=imei&kiosk=ChirpEvent", license);

        // The steps run in sequence on the io scheduler, and an error in any step skips the rest
        // and goes to the error action. This subscription is not added to subscriptions, so detach
        // does not stop it.
        Observable
         .just(email)
         .flatMap(new Func1() {
           @Override
           public Object call(Object o) {
             String chosenEmail = (String) o;
             // without a stored email the contact details are fetched first
             if (TextUtils.isEmpty(chosenEmail)) {
               return AccountRepository.getInstance().fetchContactDetails(contactId, sharedPrefs, contactPrefs);
             } else {
               // The emitted value is ignored; the next step only needs one emission to start the
               // upload.
               return Observable.just("dummy");
             }
           }
         })
        .flatMap(new Func1() {
            @Override
            public Object call(Object value) {
                return photoBoothService.uploadPhoto(UPLOAD_URL, body);
            }
        })
        .flatMap(new Func1() {
            @Override
            public Object call(Object value) {
                String photoResponse = (String) value;
                // The email is read again here instead of reusing the captured value, so whatever
                // is stored once the lookup step has run goes into the email request.
                String email = sharedPrefs.getString("contact_email", "");
                // fbId lies between the first ':' and ','; the photo id follows the last ':'
                String fbId = photoResponse.substring(photoResponse.indexOf(':') + 1, photoResponse.indexOf(','));
                String photoId = photoResponse.substring(photoResponse.lastIndexOf(':') + 1);

                // The thumbnail URL combines the same resolved prefix used for the settings URL
                // with the parsed photo id, and it is applied before the email step runs.
                photoPrefsStore.addToStringSet(
                        photoName, "photobooth_my_photos",
                        String.format("http://www.photokiosk.example/PhotoKiosk/%s/Thumbnails/%s.jpeg", prefix, photoId) )
                        .apply();

                String sendEmail = String.format(
                "https://admin.pixesocial.com/PhotoService/photos/SendEmail?license=%s&fbId=%s&email=%s&photoId=%s",
                license, fbId, email, photoId);

                return Observable.just(sendEmail);
            }
        })
        .flatMap(new Func1() {
            @Override
            public Object call(Object value) {
                return photoBoothService.sendEmail((String) value);
            }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
        new Action1() {
                @Override
                public void call(Object o) {
                    // Clearing drops the old data subscriptions, and rebuilding the pipelines
                    // picks up the newly stored URL and makes a fresh thumbnail request. The
                    // settings subscription is cleared too and is not added again.
                    subscriptions.clear();
                    myPhotos = null;
                    thumbnails = null;
                    fetchThumbnails();
                    fetchMyPhotos();
                    // Resubscribing is skipped while detached; the next attach subscribes to the
                    // rebuilt pipelines instead.
                    if (view != null) {
                        subscribeToData();
                    }
                    if (view != null) {
                        view.hideUploadProgress();
                        view.onPhotoUploaded();
                    }
                }
        },
        new Action1() {
            @Override
            public void call(Object value) {
                        Throwable t = (Throwable) value;
                        t.printStackTrace();
                        // Only the progress indicator is hidden here; nothing is refetched after a
                        // failed step.
                        if (view != null) {
                            view.hideUploadProgress();
                        }
            }
        });
    }
}
