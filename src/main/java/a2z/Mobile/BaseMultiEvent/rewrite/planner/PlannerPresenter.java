/*
 * Decides which planner screens the view shows and drafts new meetings. attach stores the view
 * and, when it is non-null, reads the PlannerScreen setting and drives hideTabs, setupTabs and
 * updateSubtitle, while onLoadStarted clears the view again. addMeeting reads the contact from the
 * preferences and the event dates from the settings. It then counts the existing appointments off
 * the main thread and hands a prefilled Appointment to the view's openAppointment.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner;

import a2z.Mobile.BaseMultiEvent.util.DateUtil;
import a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.AppointmentRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Appointment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlannerPresenter implements PlannerContract.PlannerPresenterContract
{
    /**
     * Set by attach and cleared by onLoadStarted; loadScreens runs from attach only when it is
     * non-null.
     */
    PlannerContract.PlannerView view;
    private final AppSettingsManager config;
    /**
     * Event preferences holding contact_id and contact_name for new meetings.
     */
    final SharedPreferences prefs;

    private AppointmentRepository appointmentRepository;
    /**
     * Passed to countAppointments; it is the event database the activity opened.
     */
    private com.squareup.sqlbrite.BriteDatabase database;

    public PlannerPresenter(AppSettingsManager config, SharedPreferences prefs,
                            AppointmentRepository appointmentRepository, com.squareup.sqlbrite.BriteDatabase database)
    {
        this.config = config;
        this.prefs = prefs;
        this.appointmentRepository = appointmentRepository;
        this.database = database;
    }


    @Override
    public void attach(PlannerContract.PlannerView view, Bundle savedInstanceState)
    {
        this.view = view;

        if(this.view != null)
        {
            loadScreens();
        }
    }

    @Override
    public void onLoadStarted()
    {
        this.view = null;
    }

    @Override
    public void onLoadReset()
    {

    }

    public void loadScreens()
    {
        // An empty or missing setting falls back to both screens, exhibitors first.
        String setting = config.getSetting("PlannerScreen");
        if(TextUtils.isEmpty(setting))
        {
            setting = "Exh|Itin";

        }

        // split takes a regex, so the pipe is escaped. Trailing empty parts are dropped, so "Exh|"
        // yields one screen and takes the single-screen path.
        final String[] screens = setting.split("\\|");

        // A single screen hides the tab bar and names that screen in the subtitle, while two or
        // more get tabs and no subtitle. Example: "Itin" gives one itinerary page with the
        // itinerary title as subtitle.
        if(screens.length == 1)
        {
            view.hideTabs();
            view.setupTabs(screens);
            view.updateSubtitle(screens[0]);
        }
        else
        {
            view.setupTabs(screens);
        }


    }

    public void addMeeting()
    {
        long time = System.currentTimeMillis();
        String id = prefs.getString("contact_id", "-1");
        // Ids that are not all digits become -1, and that includes the default "-1" because of its
        // minus sign.
        final int contactId = TextUtils.isDigitsOnly(id) ? Integer.valueOf(id) : -1;

        String date,start,end;

        // Both dates use the same pattern. The check below is strict, so a time exactly at the
        // start or end instant takes the fallback.
        long eventStart = DateUtil.parse(config.getSetting("EventStartDate"), "MMM dd, yyyy hh:mm:ss a");
        long eventEnd = DateUtil.parse(config.getSetting("EventEndDate"), "MMM dd, yyyy hh:mm:ss a");

        // Inside the event, the meeting uses today's date, starts now and ends 15 minutes (900,000
        // ms) later.
        if(time > eventStart && time < eventEnd)
        {
            date = DateUtil.format(time, "M/d/yyyy");
            start = DateUtil.format(time,"yyyy/MM/dd h:mm:ss a");
            end = DateUtil.format(time + 15 * 60 * 1000,"yyyy/MM/dd h:mm:ss a");

        }
        else
        {
            // Outside the event the meeting starts nine hours after the event start
            time = eventStart + 9 * 60 * 60 * 1000;
            // The date comes from eventStart while start and end lie nine hours (32,400,000 ms)
            // later, so both a past and a future event get a slot on the event's first day.
            date = DateUtil.format(eventStart, "M/d/yyyy");
            start = DateUtil.format(time,"yyyy/MM/dd h:mm:ss a");
            end = DateUtil.format(time + 15 * 60 * 1000,"yyyy/MM/dd h:mm:ss a");
        }


        // countAppointments yields a count that map turns into one Appointment. The query runs on
        // an I/O thread, and the result reaches the view on the main thread, where UI calls are
        // allowed.
        appointmentRepository.countAppointments(database)
                // The builder names the Appointment columns by number (see Schedule): made on the
                // device, server ID from the count, no booth, status 0, TableType "MyAppointment".
                // The Appointment table has no columns for the status letter, type letter,
                // booth code, e-mail, phone or company this code once set, so those are blank.
                .map(appointments -> Appointment.builder()
                                .setSecondFlag(true)
                                .setFirstFlag(false)
                                .setSecondNumber(appointments)
                                .setFifthText("")
                                .setFifthNumber(contactId)
                                .setSixthText(prefs.getString("contact_name", ""))
                                .setSeventhText("")
                                .setThirdNumber(-1)
                                .setEighthText("")
                                .setFourthNumber(0)
                                .setFirstNumber(0)
                                .setTenthText("MyAppointment")
                                .setFourthText("")
                                .setNinthText("")
                                .setEleventhText("")
                                .setTwelfthText("")
                                .setFirstText(date)
                                .setSecondText(start)
                                .setThirdText(end)
                                .setEventId(config.getInt("EventId"))
                        .build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(appointment ->
                        {
                            // Opens the appointment screen with the draft; on an error the stack
                            // trace is only printed and nothing opens.
                            view.openAppointment(appointment);
                        },
                        Throwable::printStackTrace);
    }
}
