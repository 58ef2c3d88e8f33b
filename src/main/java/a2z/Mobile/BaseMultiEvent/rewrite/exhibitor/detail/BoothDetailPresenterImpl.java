package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.AppointmentRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.BoothRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Appointment;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;
import a2z.Mobile.BaseMultiEvent.util.DateUtil;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.squareup.sqlbrite.BriteDatabase;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads one booth for the exhibitor profile, stores its favourite and visited flags, and builds
 * the new meeting that "schedule meeting" opens.
 */
public class BoothDetailPresenterImpl implements BoothDetailContract.BoothDetailPresenter {
    final BriteDatabase database;
    final SharedPreferences preferences;
    final AppSettingsManager settings;
    final SharedPreferences contactPreferences;
    final AppointmentRepository appointmentRepository;
    /**
     * Null before attachView and after detachView. Callbacks check it because results can arrive
     * after the screen has gone.
     */
    BoothDetailContract.BoothDetailView view;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * preferences holds the server session id and contactPreferences the logged-in contact; the
     * profile screen passes the event's preferences for both.
     */
    public BoothDetailPresenterImpl(BriteDatabase database, SharedPreferences preferences, AppSettingsManager settings,
                                    SharedPreferences contactPreferences, AppointmentRepository appointmentRepository) {
        this.database = database;
        this.preferences = preferences;
        this.settings = settings;
        this.contactPreferences = contactPreferences;
        this.appointmentRepository = appointmentRepository;
    }

    @Override
    public void attachView(BoothDetailContract.BoothDetailView view, Bundle bundle) {
        this.view = view;
        // A parcelled booth wins over an id; a bundle with neither shows nothing.
        if (bundle.containsKey("booth")) {
            Booth booth = bundle.getParcelable("booth");
            view.showBooth(booth);
        } else if (bundle.containsKey("boothid")) {
            // Blocks the calling thread until the query has returned.
            Booth booth = queryBooth(bundle.getInt("boothid"));
            if (booth == null) {
                view.showNotFound();
            } else {
                view.showBooth(booth);
            }
        }
    }

    @Override
    public void detachView() {
        view = null;
        // clear unsubscribes pending work but keeps the composite usable, so a later attach can
        // add to it again.
        subscriptions.clear();
    }

    /**
     * Blocking read of one booth by its BoothID; null when no row matches.
     */
    private Booth queryBooth(int boothId) {
        // take(1) ends the stream after its first value so first() can return. The query runs on
        // the io scheduler while the caller waits.
        return BoothRepository.getInstance().queryBooth(database, boothId)
                .take(1)
                .subscribeOn(Schedulers.io())
                .toBlocking()
                .first();
    }

    @Override
    public void refresh(Booth booth) {
        // Nothing has been shown yet, so there is nothing to reload.
        if (booth == null || view == null) {
            return;
        }
        // Reads the row again by id so changed flags show; a booth whose row is gone is shown as
        // null.
        view.showBooth(queryBooth(booth.getBoothId()));
    }

    @Override
    public void setFavorite(Booth booth, boolean favorite) {
        // Message shown once the booth has been stored.
        int messageId = favorite ? 6479 : 6481;
        subscriptions.add(updateFlag(booth, "IsFavoriteonDevice", favorite)
                .subscribe(updated -> {
                    if (view != null) {
                        view.showBooth(updated);
                        view.setContactId(messageId);
                    }
                    // Runs only after the row has been stored and read back, so the sync gets the
                    // updated booth.
                    BoothRepository.getInstance().syncFavoriteToExpo(database, preferences, contactPreferences, updated);
                }, Throwable::printStackTrace));
    }

    @Override
    public void setVisited(Booth booth, boolean visited) {
        subscriptions.add(updateFlag(booth, "IsVisitedOnDevice", visited)
                .subscribe(updated -> {
                    if (view != null) {
                        view.showBooth(updated);
                    }
                }, Throwable::printStackTrace));
    }

    /**
     * Writes one flag column of the booth and emits the booth read back, on the main thread; no
     * emission when no row matched.
     */
    private Observable<Booth> updateFlag(Booth booth, String column, boolean value) {
        ContentValues values = new ContentValues();
        // The boolean is stored as 1 or 0 in SQLite.
        values.put(column, value);
        int boothId = booth.getBoothId();
        // database.update runs here, on the calling thread, when just() is built. subscribeOn
        // moves only the read-back to the io scheduler. filter drops the emission when no row
        // matched.
        return Observable.just(database.update("Booth", values, "BoothID = ?", String.valueOf(boothId)))
                .filter(rows -> rows > 0)
                .map(rows -> queryBooth(boothId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds a 15 minute "MobileAppointment" with the booth for the logged-in contact (-1 when
     * none): now when the event is running, otherwise nine hours after the event start. Its server
     * ID is the next local-only one, counting down from 0.
     */
    @Override
    public void scheduleMeeting(Booth booth) {
        String id = contactPreferences.getString("contact_id", "-1");
        // For example, "1234" gives 1234, while "", "abc" or "-5" give -1, since isDigitsOnly
        // rejects the minus sign.
        final int contactId = !TextUtils.isEmpty(id) && TextUtils.isDigitsOnly(id) ? Integer.valueOf(id) : -1;
        final String contactName = contactPreferences.getString("contact_name", "");

        long time = System.currentTimeMillis();
        // Both settings are parsed with the same pattern, so they must be stored in that form.
        long eventStart = DateUtil.parse(settings.getSetting("EventStartDate"), "MMM dd, yyyy hh:mm:ss a");
        long eventEnd = DateUtil.parse(settings.getSetting("EventEndDate"), "MMM dd, yyyy hh:mm:ss a");
        // Outside the event, including exactly at its start or end, the meeting goes 9 * 60 * 60 *
        // 1000 = 32,400,000 ms after the start.
        if (time <= eventStart || time >= eventEnd) {
            time = eventStart + 9 * 60 * 60 * 1000;
        }
        final String start = DateUtil.format(time, "yyyy/MM/dd h:mm:ss a");
        // The end is 15 * 60 * 1000 = 900,000 ms later. Both times are fixed when the click is
        // handled, not when the count arrives.
        final String end = DateUtil.format(time + 15 * 60 * 1000, "yyyy/MM/dd h:mm:ss a");

        // The emitted count becomes the appointment's ID as is. Nothing is written to the database
        // here; the appointment only goes to the view.
        subscriptions.add(appointmentRepository.countAppointments(database)
                .map(remoteId -> Appointment.builder()
                        .setFirstFlag(false)                        // IsFeatured
                        .setFirstNumber(0)                          // _id: no local row yet
                        .setFirstText(booth.getName())              // Title
                        .setSecondFlag(false)                       // Success
                        .setSecondNumber(remoteId)                  // ID
                        .setSecondText(start)                       // StartTime
                        .setThirdNumber(booth.getBoothId())         // BoothID
                        .setThirdText(end)                          // EndTime
                        .setFourthNumber(0)                         // Status
                        .setFourthText("")                          // Notes
                        .setFifthNumber(contactId)                  // ContactID
                        .setFifthText("")                           // Message
                        .setSixthText(contactName)                  // ContactName
                        .setSeventhText(contactName)                // RequesterName
                        .setEighthText("")                          // Description
                        .setNinthText(booth.getBoothNumber())       // Location
                        .setTenthText("MobileAppointment")          // TableType
                        .setEleventhText("")                        // DefaultMessage
                        .setTwelfthText("")                         // Reminder
                        .setEventId(settings.getInt("EventId"))     // EventID: the open event
                        .build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(appointment -> {
                    if (view != null) {
                        view.showAppointment(appointment);
                    }
                }, Throwable::printStackTrace));
    }
}
