/*
 * Appointment row type built on the Schedule model. FACTORY wraps the AutoValue_Appointment
 * constructor, and the same appointmentMapper() serves both as an rx Func1 for Cursor streams and
 * as a sqldelight RowMapper. toItineraryItem() turns an appointment into an itinerary entry, while
 * builder() and typeAdapter() return the builder and Gson adapter implemented in its $$AutoValue
 * and $AutoValue classes.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class Appointment implements Schedule, Parcelable
{
    public static final Schedule.Factory<Appointment> FACTORY = new Schedule.Factory<>(AutoValue_Appointment::new);

    /**
     * Method reference to map(), so Cursor emissions in rx chains become Appointment objects one
     * row at a time.
     */
    public static final rx.functions.Func1<Cursor, Appointment> CURSOR_MAPPER =
            FACTORY.appointmentMapper()::map;

    /**
     * Same mapper as CURSOR_MAPPER, exposed as a RowMapper for sqldelight queries.
     */
    public static final com.squareup.sqldelight.RowMapper<Appointment> ITEM_FACTORY =
            FACTORY.appointmentMapper();

    /**
     * The type is "PN" when getType() contains "MyAppointment" anywhere, and "APT" otherwise. For
     * example, a type of "Meeting" gives "APT". The session id is always "-1". getType(),
     * getEventId() and getId() must be non-null, or the contains() or toString() calls throw a
     * NullPointerException.
     */
    public final ItineraryBuilder toItineraryItem() {
        return ItineraryBuilder.builder()
                .setType(getType().contains("MyAppointment") ? "PN" : "APT")
                .setEventId(getEventId().toString())
                .setSessionId("-1")
                .setAppointmentId(getId().toString())
                .setTitle(getTitle())
                .setDescription(getDescription())
                .setStartTime(getStartTime())
                .setEndTime(getEndTime())
                .setStatus(getStatus())
                .setLocation(getLocation())
                .build();
    }

    public static Appointment.AppointmentBuilder builder() {
        return new $$AutoValue_Appointment.AppointmentBuilder();
    }

    public static TypeAdapter<Appointment> typeAdapter(Gson gson) {
        return new $AutoValue_Appointment.GsonTypeAdapter(gson);
    }

    /**
     * Abstract setters, each returning the builder so calls can be chained; the concrete builder
     * is the one created in builder().
     */
    public static abstract class AppointmentBuilder {

        public abstract Appointment.AppointmentBuilder setFirstFlag(Boolean firstFlag);

        public abstract Appointment.AppointmentBuilder setFirstNumber(Integer firstNumber);

        public abstract Appointment.AppointmentBuilder setFirstText(String firstText);

        public abstract Appointment.AppointmentBuilder setSecondFlag(Boolean secondFlag);

        public abstract Appointment.AppointmentBuilder setSecondNumber(Integer secondNumber);

        public abstract Appointment.AppointmentBuilder setSecondText(String secondText);


        public abstract Appointment.AppointmentBuilder setThirdNumber(Integer thirdNumber);

        public abstract Appointment.AppointmentBuilder setThirdText(String thirdText);


        public abstract Appointment.AppointmentBuilder setFourthNumber(Integer fourthNumber);

        public abstract Appointment.AppointmentBuilder setFourthText(String fourthText);


        public abstract Appointment.AppointmentBuilder setFifthNumber(Integer fifthNumber);

        public abstract Appointment.AppointmentBuilder setFifthText(String fifthText);


        public abstract Appointment.AppointmentBuilder setSixthText(String sixthText);


        public abstract Appointment.AppointmentBuilder setSeventhText(String seventhText);


        public abstract Appointment.AppointmentBuilder setEighthText(String eighthText);


        public abstract Appointment.AppointmentBuilder setNinthText(String ninthText);


        public abstract Appointment.AppointmentBuilder setTenthText(String tenthText);


        public abstract Appointment.AppointmentBuilder setEleventhText(String eleventhText);


        public abstract Appointment.AppointmentBuilder setTwelfthText(String twelfthText);

        /**
         * The event the appointment belongs to; toItineraryItem() needs it.
         */
        public abstract Appointment.AppointmentBuilder setEventId(Integer eventId);


        /**
         * Produces the Appointment from the values set so far.
         */
        public abstract Appointment build();

    }
}
