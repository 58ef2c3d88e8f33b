/*
 * Lets an ItineraryItem, a pair of a ParentSession and an Appointment, cross Android Parcel
 * boundaries by nesting both as Parcelables. writeToParcel writes the session before the
 * appointment, and CREATOR reads them back in that same order.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable layer of ItineraryItem; CREATOR reads the fields in the order writeToParcel writes them.
 */
final class AutoValue_ItineraryItem extends $AutoValue_ItineraryItem {

    AutoValue_ItineraryItem(
            ParentSession session,
            Appointment appointment) {
        super(session, appointment);
    }

    public static final Parcelable.Creator<AutoValue_ItineraryItem> CREATOR = new Parcelable.Creator<AutoValue_ItineraryItem>() {
        @Override
        public AutoValue_ItineraryItem createFromParcel(Parcel in) {
            // The class loaders of ParentSession and Appointment are passed so the nested objects
            // can be found when unparceled. The casts fail if the stream holds other types.
            return new AutoValue_ItineraryItem(
                    (ParentSession) in.readParcelable(ParentSession.class.getClassLoader()),
                    (Appointment) in.readParcelable(Appointment.class.getClassLoader()));
        }

        @Override
        public AutoValue_ItineraryItem[] newArray(int size) {
            return new AutoValue_ItineraryItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable also records the nested object's class, which readParcelable needs to
        // pick the right creator. flags is passed through unchanged.
        dest.writeParcelable(getSession(), flags);
        dest.writeParcelable(getAppointment(), flags);
    }
}
