/*
 * Writes a Session, with its twenty-four fields, into a Parcel and reads it back through CREATOR.
 * Strings go in directly. The nullable Integers isFavorite, dateSortId, timeSortId, sessionRoomX
 * and sessionRoomY each carry a presence flag. The three booleans travel as ints 1 or 0. The
 * remaining ints are written bare. createFromParcel reads the values in exactly the order
 * writeToParcel writes them, so a field added in one place must be added at the same position in
 * the other and in the constructor.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable layer of Session; CREATOR reads the fields in the order writeToParcel writes them.
 */
final class AutoValue_Session extends $AutoValue_Session {

    AutoValue_Session(
            int sessionId,
            String sessionNumber,
            String title,
            String description,
            String roomNumber,
            String sessionDate,
            String startTime,
            String endTime,
            String sessionType,
            String sponsor,
            String sponsorImage,
            Integer isFavorite,
            Integer dateSortId,
            Integer timeSortId,
            boolean favoriteOnDevice,
            int dbId,
            int mapId,
            Integer sessionRoomX,
            Integer sessionRoomY,
            String savedNote,
            boolean registered,
            boolean qAEnabled,
            String detailHtml,
            int parentSessionId) {
        super(sessionId, sessionNumber, title, description, roomNumber, sessionDate, startTime, endTime, sessionType, sponsor, sponsorImage, isFavorite, dateSortId, timeSortId, favoriteOnDevice, dbId, mapId, sessionRoomX, sessionRoomY, savedNote, registered, qAEnabled, detailHtml, parentSessionId);
    }

    public static final Parcelable.Creator<AutoValue_Session> CREATOR = new Parcelable.Creator<AutoValue_Session>() {
        @Override
        public AutoValue_Session createFromParcel(Parcel in) {
            // The three flagged reads after the eleven strings are isFavorite, dateSortId and
            // timeSortId. Next comes favoriteOnDevice, taken as true only when the int is exactly
            // 1, and then dbId and mapId as plain ints. After those come the two flagged room
            // coordinates, savedNote, registered and qAEnabled as 1 or 0 tests, detailHtml, and
            // finally parentSessionId.
            return new AutoValue_Session(
                    in.readInt(),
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
                    in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null,
                    in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null,
                    in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null,
                    in.readInt() == 1,
                    in.readInt(),
                    in.readInt(),
                    in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null,
                    in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null,
                    in.readString(),
                    in.readInt() == 1,
                    in.readInt() == 1,
                    in.readString(),
                    in.readInt());
        }

        @Override
        public AutoValue_Session[] newArray(int size) {
            return new AutoValue_Session[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getSessionId());
        dest.writeString(getSessionNumber());
        dest.writeString(getTitle());
        dest.writeString(getDescription());
        dest.writeString(getRoomNumber());
        dest.writeString(getSessionDate());
        dest.writeString(getStartTime());
        dest.writeString(getEndTime());
        dest.writeString(getSessionType());
        dest.writeString(getSponsor());
        dest.writeString(getSponsorImage());
        // Each nullable Integer is written as 1 when null, or as 0 followed by its value. A
        // dateSortId of 20 becomes 0, 20.
        if (getIsFavorite() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getIsFavorite());
        }
        if (getDateSortId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getDateSortId());
        }
        if (getTimeSortId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getTimeSortId());
        }
        // A boolean takes one int: 1 for true, 0 for false. The reader compares it with 1, so any
        // other int would read back as false.
        dest.writeInt(isFavoriteOnDevice() ? 1 : 0);
        // dbId and mapId are primitive ints, always present, and written without a flag.
        dest.writeInt(getDbId());
        dest.writeInt(getMapId());
        // Room coordinates may be null independently. A room with only X = 10 set is written as 0,
        // 10, 1.
        if (getSessionRoomX() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getSessionRoomX());
        }
        if (getSessionRoomY() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getSessionRoomY());
        }
        dest.writeString(getSavedNote());
        // registered and qAEnabled follow savedNote in this order. Swapping them here without
        // swapping the reads would exchange their values silently.
        dest.writeInt(isRegistered() ? 1 : 0);
        dest.writeInt(isQAEnabled() ? 1 : 0);
        dest.writeString(getDetailHtml());
        // parentSessionId is the last value, read by the final in.readInt().
        dest.writeInt(getParentSessionId());
    }
}
