/*
 * Makes the analytics event passable through an Android Parcel: writeToParcel writes the fourteen
 * fields in a fixed order, and CREATOR.createFromParcel reads them back in that same order into a
 * new instance. Before each Integer or Boolean field comes a marker int: 1 means null and nothing
 * follows, and 0 means a value follows. Strings go straight through writeString and readString. A
 * change to the field order or to the markers must be made on both sides at once, or every later
 * field is read from the wrong slot.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.analytics;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable layer of AnalyticsEvent; CREATOR reads the fields in the order writeToParcel writes them.
 */
final class AutoValue_AnalyticsEvent extends $AutoValue_AnalyticsEvent {

    /**
     * Hands every field to the superclass unchanged and in declared order; createFromParcel builds
     * its arguments in this same order.
     */
    AutoValue_AnalyticsEvent(
            Integer rowId,
            String currentPage,
            String activityName,
            String activityValue,
            String activityCategory,
            String referrer,
            String userTrackerId,
            String sessionTrackerId,
            String externalEventId,
            String userGuid,
            String timestamp,
            Boolean synced,
            Integer attempts,
            String strActivityValue) {
        super(rowId, currentPage, activityName, activityValue, activityCategory, referrer, userTrackerId, sessionTrackerId, externalEventId, userGuid, timestamp, synced, attempts, strActivityValue);
    }

    public static final Parcelable.Creator<AutoValue_AnalyticsEvent> CREATOR = new Parcelable.Creator<AutoValue_AnalyticsEvent>() {
        @Override
        public AutoValue_AnalyticsEvent createFromParcel(Parcel in) {
            // Each argument is read in the order writeToParcel wrote it. For example, a null rowId
            // writes only 1, so the first readInt is not 0, no second int is read, and rowId comes
            // back null. A rowId of 42 writes 0 then 42 and comes back as 42.
            return new AutoValue_AnalyticsEvent(
                    in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null,
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readInt() == 0 ? Boolean.valueOf(in.readInt() == 1) : null,
                    in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null,
                    in.readString());
        }

        @Override
        public AutoValue_AnalyticsEvent[] newArray(int size) {
            return new AutoValue_AnalyticsEvent[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares that the parcel carries no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The null marker lets the boxed field survive the trip, because a bare writeInt cannot
        // stand for null.
        if (getRowId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getRowId());
        }
        dest.writeString(getCurrentPage());
        dest.writeString(getActivityName());
        dest.writeString(getActivityValue());
        dest.writeString(getActivityCategory());
        dest.writeString(getReferrer());
        dest.writeString(getUserTrackerId());
        dest.writeString(getSessionTrackerId());
        dest.writeString(getExternalEventId());
        dest.writeString(getUserGuid());
        dest.writeString(getTimestamp());
        // A present Boolean is written as 0, then 1 for true or 0 for false; createFromParcel
        // turns it back with readInt() == 1.
        if (getSynced() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getSynced() ? 1 : 0);
        }
        if (getAttempts() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getAttempts());
        }
        // This must stay last, to match the last argument read in createFromParcel.
        dest.writeString(getStrActivityValue());
    }
}
