/*
 * Edits one planner appointment. The presenter fills the form through showAppointment, the user
 * changes title, notes, date or times, and the save item sends the new values back to the
 * presenter, or closes at once when nothing changed. The date button and both time buttons keep
 * their current values as millisecond tags. The pickers and time listeners update those tags, and
 * the save, calendar and email steps read them. The edited flag is set by text changes, the date
 * picker and both time listeners. It decides whether a save is sent and whether finish returns a
 * RESULT_OK intent.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.appointment;

import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.PresenterBaseActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.CallbackProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Appointment;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;
import a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.AppointmentRepository;
import a2z.Mobile.BaseMultiEvent.util.DateUtil;
import a2z.Mobile.BaseMultiEvent.widget.TextInputEditTextFix;
import a2z.Mobile.Event4261.R;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.CalendarContract;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.IOException;

/**
 * Serves as the presenter's view and as the listener for the date picker and for text changes. The
 * presenter field is set only in setModel.
 */
public class AppointmentActivity
        extends PresenterBaseActivity<AppointmentModel, AppointmentContract.AppointmentView>
        implements AppointmentContract.AppointmentView, DatePickerDialog.OnDateSetListener, TextWatcher {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.child_coordinator) CoordinatorLayout childCoordinator;
    @BindView(R.id.appointment_appbar) AppBarLayout appointmentAppbar;
    @BindView(R.id.meetingTitle) TextInputEditTextFix meetingTitle;
    @BindView(R.id.appt_note_input) EditText apptNoteInput;
    @BindView(R.id.chk_meeting_email) AppCompatCheckBox chkMeetingEmail;
    @BindView(R.id.chk_meeting_calendar) AppCompatCheckBox chkMeetingCalendar;
    @BindView(R.id.meetingTitleInputLayout) TextInputLayout meetingTitleInputLayout;
    @BindView(R.id.appointment_date) Button appointmentDate;
    @BindView(R.id.appointment_start_time) Button appointmentStartTime;
    @BindView(R.id.appointment_end_time) Button appointmentEndTime;

    /**
     * Created in onCreate, so it posts to the main thread; finishWithAppointment sends results
     * through it.
     */
    private Handler handler;
    private AppointmentContract.AppointmentPresenter presenter;
    /**
     * Both listeners hold this activity and write its edited flag and button tags directly, which
     * is why those members are package-visible.
     */
    private TimePickerDialog.OnTimeSetListener startTimeListener = StartTimeListener.create(this);
    private TimePickerDialog.OnTimeSetListener endTimeListener = EndTimeListener.create(this);

    /**
     * True once the title, note, date or either time has changed; it gates saving and the result
     * intent.
     */
    boolean edited;
    Appointment appointment;
    private Booth booth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment);
        ButterKnife.bind(this);
        handler = new Handler();
        // Known from the start, so the menu can be built before the presenter shows it.
        appointment = getIntent().getParcelableExtra("appointment");
        setupToolbar();
        tintCheckBoxes();


        // The booth comes from the presenter rather than the intent, so it is restored here along
        // with the edited flag.
        if (savedInstanceState != null) {

            if (savedInstanceState.containsKey("appt_edited"))
                edited = savedInstanceState.getBoolean("appt_edited");
            if (savedInstanceState.containsKey("arg_appt_booth"))
                booth = savedInstanceState.getParcelable("arg_appt_booth");

        } else {
            edited = false;
        }
        // Watchers are attached after the restore step; any later change to either field sets
        // edited in afterTextChanged.
        meetingTitle.addTextChangedListener(this);
        apptNoteInput.addTextChangedListener(this);
    }

    private void tintCheckBoxes() {
        int color = AppSettingsManager.getInstance().getColor("ThemeColor");

        setCheckBoxTint(chkMeetingEmail, color, color);
        setCheckBoxTint(chkMeetingCalendar, color, color);
    }

    @Override
    protected CallbackProvider<AppointmentModel> createLoader() {
        // Builds the presenter over the encrypted event database, the appointment repository and
        // this event's preferences; if opening the database throws IOException, the stack trace is
        // printed and p stays null.
        AppointmentPresenterImpl p = null;
        try {
            p = new AppointmentPresenterImpl(EventDatabaseManager.getInstance(this).openEncryptedEvent(getEventId()),
                    AppointmentRepository.getInstance(),
                    PreferenceStore.getInstance(this).getPrefs(getEventId()),
                    PreferenceStore.getInstance(this).getPrefs(getEventId()));
        } catch (IOException e) {
            e.printStackTrace();
        }

        return p;
    }

    @Override
    protected void setModel(AppointmentModel model) {
        // The loader's model is the presenter that the menu actions call.
        this.presenter = model;
    }

    private void setupToolbar() {
        int color = AppSettingsManager.getInstance().getColor("ThemeColor");

        toolbar.setTitle("");
        toolbar.setBackgroundColor(color);
        appointmentAppbar.setBackgroundColor(color);

        hideKeyboard(toolbar);
        // The status bar gets a darker shade of the same theme color as the toolbar.
        setStatusBarColor(darkenColor(color));

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_appointment, menu);
        MenuItem deleteItem = menu.findItem(R.id.action_delete);
        // Delete shows only when the intent carries "open_for_update" and the type is not exactly
        // "Appointment"; an opened "MobileAppointment" or "MyAppointment" shows it.
        if (getIntent().hasExtra("open_for_update") && !appointment.getType().equals("Appointment")) {
            deleteItem.setVisible(true);
        } else {
            deleteItem.setVisible(false);
        }
        return true;
    }

    @Override
    public void onStarted() {
        apptNoteInput.setHint(getLocalizedText(6497));
        meetingTitleInputLayout.setHint(getLocalizedText(6498));
        chkMeetingEmail.setText(getLocalizedText(6499));
        chkMeetingCalendar.setText(getLocalizedText(6500));
    }

    @Override
    public Bundle getSavedArguments() {
        // Starts from the intent extras and adds "appt_edited" only when it is true, so a false
        // flag is simply absent.
        Bundle arguments = getIntent().getExtras() != null ?
                getIntent().getExtras() : new Bundle();

        if (edited)
            arguments.putBoolean("appt_edited", edited);

        return arguments;
    }

    @Override
    public void showAppointment(Appointment appointment, Booth booth) {
        this.appointment = appointment;
        this.booth = booth;

        // Any type containing "MyAppointment" shows its notes. "Appointment" and
        // "MobileAppointment" show the message, or the notes when the message is empty. Other
        // types leave the field as it was.
        if (this.appointment.getType().contains("MyAppointment")) {
            apptNoteInput.setText(this.appointment.getNotes());
        } else if (this.appointment.getType().equals("Appointment") || this.appointment.getType().equals("MobileAppointment")) {
            if (TextUtils.isEmpty(this.appointment.getMessage()))
                apptNoteInput.setText(this.appointment.getNotes());
            else
                apptNoteInput.setText(this.appointment.getMessage());
        }

        if (this.appointment.getType().equals("Appointment") || this.appointment.getType().equals("MobileAppointment")) {

            // Title shows the other party: the requester when the current user is the contact
            if(PreferenceStore.getInstance(this).getString(getEventId(), "contact_id").equals(Long.toString(this.appointment.getContactId().intValue()))) {
                meetingTitle.setText(this.appointment.getRequesterName());
            } else {
                meetingTitle.setText(this.appointment.getContactName());
            }

            // For these two types the title is the other party's name and cannot be edited.
            meetingTitle.setEnabled(false);
        } else if (this.appointment.getType().contains("MyAppointment") && !TextUtils.isEmpty(this.appointment.getTitle()))
            meetingTitle.setText(this.appointment.getTitle());

        // The email box is hidden for exactly "MyAppointment", when there is no booth, or when the
        // booth has no email.
        if (this.appointment.getType().equals("MyAppointment") || booth == null ||
                (booth != null && TextUtils.isEmpty(booth.getEmail()))) {
            chkMeetingEmail.setVisibility(View.GONE);
        }

        // Both strings use the "yyyy/MM/dd h:mm:ss a" pattern, the same one the save path formats
        // back to.
        long start = DateUtil.parseDate(this.appointment.getStartTime(), "yyyy/MM/dd h:mm:ss a");
        long end = DateUtil.parseDate(this.appointment.getEndTime(), "yyyy/MM/dd h:mm:ss a");

        appointmentDate.setText(DateUtils.formatDateTime(this, start, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY));
        appointmentStartTime.setText(DateUtils.formatDateTime(this, start, DateUtils.FORMAT_SHOW_TIME));
        appointmentEndTime.setText(DateUtils.formatDateTime(this, end, DateUtils.FORMAT_SHOW_TIME));

        // The date tag starts equal to the start millis; at save, combineDateAndTime pairs this
        // date tag with each time tag.
        appointmentDate.setTag(start);
        appointmentStartTime.setTag(start);
        appointmentEndTime.setTag(end);
    }

    @Override
    public Bundle getBundle() {
        return getSavedArguments();
    }

    @Override
    public void showBooth(Appointment appointment, Booth booth) {
        showAppointment(appointment, booth);
    }

    /**
     * The presenter's answer to a save or delete; it may come on a background thread, so it goes
     * through finishWithAppointment, which posts to the main thread.
     */
    @Override
    public void showAppointment(Appointment appointment) {
        finishWithAppointment(appointment);
    }

    @Override
    public void finishWithAppointment(Appointment appointment) {
        // Posting makes ResultRunnable run on the main thread even when the presenter answers from
        // another thread.
        handler.post(ResultRunnable.create(this, appointment));
    }

    private void setResultIntent() {
        // When nothing was edited, no result is set, so the caller gets the platform default
        // result.
        if (edited) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("updated", true);
            resultIntent.putExtra("appointment", appointment);
            if (getIntent().getExtras().containsKey("position"))
                resultIntent.putExtra("position", getIntent().getExtras().getInt("position"));
            setResult(RESULT_OK, resultIntent);
        }
    }

    @Override
    public void finish() {
        // The result must be set before super.finish for the caller to receive it.
        setResultIntent();
        super.finish();
    }

    @OnClick({R.id.appointment_date, R.id.appointment_start_time, R.id.appointment_end_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.appointment_date:
                showPicker("date_picker", null);
                break;
            case R.id.appointment_start_time:
                showPicker("time_picker", "picker_start");
                break;
            case R.id.appointment_end_time:
                showPicker("time_picker", "picker_end");
                break;
        }
    }

    private void showPicker(String pickerType, String whichTimePicker) {
        // The pickers open at the appointment's stored start and end strings, not at the current
        // button tags. The event bounds use their own "MMM dd, yyyy hh:mm:ss a" pattern.
        long startDate = DateUtil.parseDate(appointment.getStartTime(), "yyyy/MM/dd h:mm:ss a");
        long endDate = DateUtil.parseDate(appointment.getEndTime(), "yyyy/MM/dd h:mm:ss a");
        long eventStartDate = DateUtil.parseDate(AppSettingsManager.getInstance().getSetting("EventStartDate"), "MMM dd, yyyy hh:mm:ss a");
        long eventEndDate = DateUtil.parseDate(AppSettingsManager.getInstance().getSetting("EventEndDate"), "MMM dd, yyyy hh:mm:ss a");

        switch (pickerType) {
            case "date_picker":
                long today = System.currentTimeMillis();
                DatePickerDialog dpd = new DatePickerDialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog,
                        this,
                        DateUtil.getField(startDate, 0),
                        DateUtil.getField(startDate, 1),
                        DateUtil.getField(startDate, 2));

                // The earliest day is the later of now and the event start; if the event has
                // already begun, past days cannot be picked. The latest day is the event end.
                dpd.getDatePicker().setMinDate((today > eventStartDate) ? today : eventStartDate);
                dpd.getDatePicker().setMaxDate(eventEndDate);
                dpd.show();
                break;

            case "time_picker":
                // The start and end buttons differ only in the listener and the seed value. The
                // false argument gives a 12-hour clock.
                if (whichTimePicker != null && whichTimePicker.equals("picker_start"))
                    new TimePickerDialog(
                            this,
                            android.R.style.Theme_DeviceDefault_Light_Dialog,
                            startTimeListener,
                            DateUtil.getField(startDate, 3),
                            DateUtil.getField(startDate, 4),
                            false
                    ).show();
                else if (whichTimePicker != null && whichTimePicker.equals("picker_end"))
                    new TimePickerDialog(
                            this,
                            android.R.style.Theme_DeviceDefault_Light_Dialog,
                            endTimeListener,
                            DateUtil.getField(endDate, 3),
                            DateUtil.getField(endDate, 4),
                            false
                    ).show();

                break;
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        edited = true;
        // DatePicker months are zero-based. Only the date tag changes here; the time tags keep
        // their values until save combines them with this date.
        long startDate = DateUtil.toDateMillis(year, month, dayOfMonth);

        appointmentDate.setTag(startDate);
        appointmentDate.setText(DateUtils.formatDateTime(this, startDate, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean success;

        switch (item.getItemId()) {
            case R.id.action_delete:
                // The presenter's answer comes back through showAppointment(Appointment), which
                // closes the screen.
                presenter.deleteAppointment(appointment);
                success = true;
                break;
            case R.id.action_save:

                if (edited) {
                    // EndTimeListener sets these errors when the end is before the start; while
                    // either is present nothing is saved and a snackbar shows the same text.
                    if (appointmentEndTime.getError() == null && appointmentStartTime.getError() == null) {
                        long startTime = DateUtil.combineDateAndTime((Long) appointmentDate.getTag(), (Long) appointmentStartTime.getTag());
                        long endTime = DateUtil.combineDateAndTime((Long) appointmentDate.getTag(), (Long) appointmentEndTime.getTag());

                        presenter.saveAppointment(appointment,
                                apptNoteInput.getText().toString(),
                                apptNoteInput.getText().toString(),
                                meetingTitle.getText().toString(),
                                DateUtil.formatDate(startTime, "yyyy/MM/dd h:mm:ss a"),
                                DateUtil.formatDate(endTime, "yyyy/MM/dd h:mm:ss a")
                        );
                    } else {
                        Snackbar.make(childCoordinator, getLocalizedText(6058), Snackbar.LENGTH_LONG).show();
                    }
                }
                // The email is sent at most once: on its own when the calendar box is unchecked,
                // or right after the calendar insert when it is checked.
                if (chkMeetingEmail.isChecked() && !chkMeetingCalendar.isChecked())
                    sendMeetingEmail(new String[]{booth.getEmail()}, getString(R.string.meeting_request_email_subject_1, AppSettingsManager.getInstance().getSetting("AppName")));

                if (chkMeetingCalendar.isChecked()) {
                    addToCalendar();
                    if (chkMeetingEmail.isChecked()) {
                        sendMeetingEmail(new String[]{booth.getEmail()}, getString(R.string.meeting_request_email_subject_1, AppSettingsManager.getInstance().getSetting("AppName")));
                    }
                }

                // An unedited appointment closes at once; an edited one waits for the presenter to
                // answer through showAppointment(Appointment).
                if (!edited) {
                    finishWithAppointment(appointment);
                }
                success = true;
                break;
            default:
                success = super.onOptionsItemSelected(item);
                break;
        }

        return success;
    }

    private void addToCalendar() {
        // Begin and end are the date tag combined with each time tag, the same values a save would
        // send.
        long appointmentDateLong = DateUtil.combineDateAndTime((Long) appointmentDate.getTag(), (Long) appointmentStartTime.getTag());
        long appointmentDateLongEnd = DateUtil.combineDateAndTime((Long) appointmentDate.getTag(), (Long) appointmentEndTime.getTag());

        Intent intent = new Intent(Intent.ACTION_INSERT);
        intent.setData(CalendarContract.Events.CONTENT_URI);
        intent.putExtra(CalendarContract.Events.TITLE, meetingTitle.getText().toString());
        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, appointmentDateLong);
        intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, appointmentDateLongEnd);
        intent.putExtra(CalendarContract.Events.DESCRIPTION, apptNoteInput.getText().toString());

        try {
            // If no app handles the calendar insert, a snackbar is shown instead.
            startActivityForResult(intent, 22);
        } catch (ActivityNotFoundException ex) {
            Snackbar.make(childCoordinator, getLocalizedText(6482), Snackbar.LENGTH_LONG).show();
        }


    }

    private void sendMeetingEmail(String[] to, String subject) {

        String began = "";
        // The body is two string resources: the start as date and time, then the current note
        // text.
        began += getString(R.string.meeting_request_email_body_1, DateUtils.formatDateTime(this, DateUtil.combineDateAndTime((Long) appointmentDate.getTag(), (Long) appointmentStartTime.getTag()), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE));
        began += getString(R.string.meeting_request_email_notes_label, apptNoteInput.getText().toString());


        // SENDTO with a bare "mailto:" narrows the choice to email apps; if none resolves, nothing
        // is sent and nothing is shown.
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(android.content.Intent.EXTRA_EMAIL, to);
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(android.content.Intent.EXTRA_TEXT, began);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The key is written only when true, matching the containsKey checks in onCreate.
        if (edited)
            outState.putBoolean("appt_edited", true);
        outState.putParcelable("arg_appt_booth", booth);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Fires for both the title and the note field, since the activity is registered as the
        // watcher on each.
        edited = true;
    }
}
