/*
 * Holds the twenty-four values of a session in final fields, returns them through the getters
 * Session declares, and defines equality and hashing over all of them. Four values are primitive
 * ints and three are booleans; the other seventeen are nullable references, each compared and
 * hashed with a null check. Both isFavorite and favoriteOnDevice take part in equals, as do
 * savedNote and registered, so changing any one of them yields a session unequal to the old one.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

/**
 * Immutable value holder for Session. Reference fields hold NULL columns as null.
 */
abstract class $AutoValue_Session extends Session {

    private final int sessionId;
    private final String sessionNumber;
    private final String title;
    private final String description;
    private final String roomNumber;
    /**
     * Date and both times are kept as the strings given, with no parsing or format check, so
     * equality is exact text match: the same time written two ways compares unequal.
     */
    private final String sessionDate;
    private final String startTime;
    private final String endTime;
    private final String sessionType;
    private final String sponsor;
    private final String sponsorImage;
    /**
     * Integer, separate from the boolean favoriteOnDevice; the two are stored and compared
     * independently and nothing here keeps them consistent.
     */
    private final Integer isFavorite;
    /**
     * Both sort ids are nullable Integers; a null here is not equal to 0 in equals, yet both hash
     * as 0, a collision that hashCode permits.
     */
    private final Integer dateSortId;
    private final Integer timeSortId;
    /**
     * This flag, registered and qAEnabled are primitive booleans and cannot be null; they are
     * compared with == and hashed as 1231 for true and 1237 for false.
     */
    private final boolean favoriteOnDevice;
    /**
     * dbId, mapId and parentSessionId are primitive ints, so no null can be stored; a caller with
     * no value still has to pass some int.
     */
    private final int dbId;
    private final int mapId;
    /**
     * Room coordinates are nullable Integers; null is kept as-is, so a missing coordinate is
     * distinct from 0 in equals.
     */
    private final Integer sessionRoomX;
    private final Integer sessionRoomY;
    private final String savedNote;
    private final boolean registered;
    private final boolean qAEnabled;
    /**
     * May hold a whole HTML body; toString includes it in full, and equals compares it only once
     * all earlier fields have matched.
     */
    private final String detailHtml;
    private final int parentSessionId;

    /**
     * Stores the twenty-four arguments without checks; many neighbouring parameters share a type,
     * in runs of String, Integer, int and boolean, so swapped arguments compile and only show up
     * as wrong values.
     */
    $AutoValue_Session(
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
        this.sessionId = sessionId;
        this.sessionNumber = sessionNumber;
        this.title = title;
        this.description = description;
        this.roomNumber = roomNumber;
        this.sessionDate = sessionDate;
        this.startTime = startTime;
        this.endTime = endTime;
        this.sessionType = sessionType;
        this.sponsor = sponsor;
        this.sponsorImage = sponsorImage;
        this.isFavorite = isFavorite;
        this.dateSortId = dateSortId;
        this.timeSortId = timeSortId;
        this.favoriteOnDevice = favoriteOnDevice;
        this.dbId = dbId;
        this.mapId = mapId;
        this.sessionRoomX = sessionRoomX;
        this.sessionRoomY = sessionRoomY;
        this.savedNote = savedNote;
        this.registered = registered;
        this.qAEnabled = qAEnabled;
        this.detailHtml = detailHtml;
        this.parentSessionId = parentSessionId;
    }

    @Override
    public int getSessionId() {
        return sessionId;
    }

    @Override
    public String getSessionNumber() {
        return sessionNumber;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getRoomNumber() {
        return roomNumber;
    }

    @Override
    public String getSessionDate() {
        return sessionDate;
    }

    @Override
    public String getStartTime() {
        return startTime;
    }

    @Override
    public String getEndTime() {
        return endTime;
    }

    @Override
    public String getSessionType() {
        return sessionType;
    }

    @Override
    public String getSponsor() {
        return sponsor;
    }

    @Override
    public String getSponsorImage() {
        return sponsorImage;
    }

    @Override
    public Integer getIsFavorite() {
        return isFavorite;
    }

    @Override
    public Integer getDateSortId() {
        return dateSortId;
    }

    @Override
    public Integer getTimeSortId() {
        return timeSortId;
    }

    @Override
    public boolean isFavoriteOnDevice() {
        return favoriteOnDevice;
    }

    @Override
    public int getDbId() {
        return dbId;
    }

    @Override
    public int getMapId() {
        return mapId;
    }

    @Override
    public Integer getSessionRoomX() {
        return sessionRoomX;
    }

    @Override
    public Integer getSessionRoomY() {
        return sessionRoomY;
    }

    @Override
    public String getSavedNote() {
        return savedNote;
    }

    @Override
    public boolean isRegistered() {
        return registered;
    }

    @Override
    public boolean isQAEnabled() {
        return qAEnabled;
    }

    @Override
    public String getDetailHtml() {
        return detailHtml;
    }

    @Override
    public int getParentSessionId() {
        return parentSessionId;
    }

    @Override
    public String toString() {
        // Lists all twenty-four fields in declaration order; null references print as null and
        // booleans as true or false, so the string grows with description and detailHtml.
        return "Session{"
                + "sessionId=" + sessionId
                + ", sessionNumber=" + sessionNumber
                + ", title=" + title
                + ", description=" + description
                + ", roomNumber=" + roomNumber
                + ", sessionDate=" + sessionDate
                + ", startTime=" + startTime
                + ", endTime=" + endTime
                + ", sessionType=" + sessionType
                + ", sponsor=" + sponsor
                + ", sponsorImage=" + sponsorImage
                + ", isFavorite=" + isFavorite
                + ", dateSortId=" + dateSortId
                + ", timeSortId=" + timeSortId
                + ", favoriteOnDevice=" + favoriteOnDevice
                + ", dbId=" + dbId
                + ", mapId=" + mapId
                + ", sessionRoomX=" + sessionRoomX
                + ", sessionRoomY=" + sessionRoomY
                + ", savedNote=" + savedNote
                + ", registered=" + registered
                + ", qAEnabled=" + qAEnabled
                + ", detailHtml=" + detailHtml
                + ", parentSessionId=" + parentSessionId
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Session) {
            Session that = (Session) o;
            // The && chain compares in declaration order and stops at the first difference,
            // starting with sessionId; reference fields treat two nulls as equal, while primitives
            // use ==.
            return (this.sessionId == that.getSessionId())
                    && ((this.sessionNumber == null) ? (that.getSessionNumber() == null) : this.sessionNumber.equals(that.getSessionNumber()))
                    && ((this.title == null) ? (that.getTitle() == null) : this.title.equals(that.getTitle()))
                    && ((this.description == null) ? (that.getDescription() == null) : this.description.equals(that.getDescription()))
                    && ((this.roomNumber == null) ? (that.getRoomNumber() == null) : this.roomNumber.equals(that.getRoomNumber()))
                    && ((this.sessionDate == null) ? (that.getSessionDate() == null) : this.sessionDate.equals(that.getSessionDate()))
                    && ((this.startTime == null) ? (that.getStartTime() == null) : this.startTime.equals(that.getStartTime()))
                    && ((this.endTime == null) ? (that.getEndTime() == null) : this.endTime.equals(that.getEndTime()))
                    && ((this.sessionType == null) ? (that.getSessionType() == null) : this.sessionType.equals(that.getSessionType()))
                    && ((this.sponsor == null) ? (that.getSponsor() == null) : this.sponsor.equals(that.getSponsor()))
                    && ((this.sponsorImage == null) ? (that.getSponsorImage() == null) : this.sponsorImage.equals(that.getSponsorImage()))
                    && ((this.isFavorite == null) ? (that.getIsFavorite() == null) : this.isFavorite.equals(that.getIsFavorite()))
                    && ((this.dateSortId == null) ? (that.getDateSortId() == null) : this.dateSortId.equals(that.getDateSortId()))
                    && ((this.timeSortId == null) ? (that.getTimeSortId() == null) : this.timeSortId.equals(that.getTimeSortId()))
                    && (this.favoriteOnDevice == that.isFavoriteOnDevice())
                    && (this.dbId == that.getDbId())
                    && (this.mapId == that.getMapId())
                    && ((this.sessionRoomX == null) ? (that.getSessionRoomX() == null) : this.sessionRoomX.equals(that.getSessionRoomX()))
                    && ((this.sessionRoomY == null) ? (that.getSessionRoomY() == null) : this.sessionRoomY.equals(that.getSessionRoomY()))
                    && ((this.savedNote == null) ? (that.getSavedNote() == null) : this.savedNote.equals(that.getSavedNote()))
                    && (this.registered == that.isRegistered())
                    && (this.qAEnabled == that.isQAEnabled())
                    && ((this.detailHtml == null) ? (that.getDetailHtml() == null) : this.detailHtml.equals(that.getDetailHtml()))
                    && (this.parentSessionId == that.getParentSessionId());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Twenty-four rounds of multiply by 1000003 then XOR, in the same order as equals; ints
        // enter as their value, booleans as 1231 or 1237, null references as 0. Example: flipping
        // favoriteOnDevice alone changes the value XORed at that step by 1231 ^ 1237 = 26, and the
        // later multiplications spread that difference through the result.
        int h = 1;
        h *= 1000003;
        h ^= sessionId;
        h *= 1000003;
        h ^= (sessionNumber == null) ? 0 : sessionNumber.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (roomNumber == null) ? 0 : roomNumber.hashCode();
        h *= 1000003;
        h ^= (sessionDate == null) ? 0 : sessionDate.hashCode();
        h *= 1000003;
        h ^= (startTime == null) ? 0 : startTime.hashCode();
        h *= 1000003;
        h ^= (endTime == null) ? 0 : endTime.hashCode();
        h *= 1000003;
        h ^= (sessionType == null) ? 0 : sessionType.hashCode();
        h *= 1000003;
        h ^= (sponsor == null) ? 0 : sponsor.hashCode();
        h *= 1000003;
        h ^= (sponsorImage == null) ? 0 : sponsorImage.hashCode();
        h *= 1000003;
        h ^= (isFavorite == null) ? 0 : isFavorite.hashCode();
        h *= 1000003;
        h ^= (dateSortId == null) ? 0 : dateSortId.hashCode();
        h *= 1000003;
        h ^= (timeSortId == null) ? 0 : timeSortId.hashCode();
        h *= 1000003;
        h ^= favoriteOnDevice ? 1231 : 1237;
        h *= 1000003;
        h ^= dbId;
        h *= 1000003;
        h ^= mapId;
        h *= 1000003;
        h ^= (sessionRoomX == null) ? 0 : sessionRoomX.hashCode();
        h *= 1000003;
        h ^= (sessionRoomY == null) ? 0 : sessionRoomY.hashCode();
        h *= 1000003;
        h ^= (savedNote == null) ? 0 : savedNote.hashCode();
        h *= 1000003;
        h ^= registered ? 1231 : 1237;
        h *= 1000003;
        h ^= qAEnabled ? 1231 : 1237;
        h *= 1000003;
        h ^= (detailHtml == null) ? 0 : detailHtml.hashCode();
        h *= 1000003;
        // parentSessionId is the last field folded in; a new field must be added both here and in
        // equals to keep equal sessions hashing alike.
        h ^= parentSessionId;
        return h;
    }
}
