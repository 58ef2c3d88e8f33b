/*
 * Pairs an optional session with an optional appointment, and treats two items as equal when both
 * parts match.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

/**
 * Immutable value holder for ItineraryItem; either part may be null.
 */
abstract class $AutoValue_ItineraryItem extends ItineraryItem {

    /**
     * Either part, or both, may be null; nothing stops an item from being built with neither set.
     */
    private final ParentSession session;
    private final Appointment appointment;

    $AutoValue_ItineraryItem(
        ParentSession session,
        Appointment appointment) {
        this.session = session;
        this.appointment = appointment;
    }

    @Override
    public ParentSession getSession() {
        return session;
    }

    @Override
    public Appointment getAppointment() {
        return appointment;
    }

    @Override
    public String toString() {
        return "ItineraryItem{"
                + "session=" + session
                + ", appointment=" + appointment
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ItineraryItem) {
            ItineraryItem that = (ItineraryItem) o;
            return ((this.session == null) ? (that.getSession() == null) : this.session.equals(that.getSession()))
                    && ((this.appointment == null) ? (that.getAppointment() == null) : this.appointment.equals(that.getAppointment()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Worked case with both parts null: h becomes 1 times 1000003 = 1000003, and xor with 0
        // keeps it. Then 1000003 times 1000003 = 1000006000009, which wraps to -721379959 as an
        // int, and the final xor with 0 leaves -721379959.
        int h = 1;
        h *= 1000003;
        h ^= (session == null) ? 0 : session.hashCode();
        h *= 1000003;
        h ^= (appointment == null) ? 0 : appointment.hashCode();
        return h;
    }
}
