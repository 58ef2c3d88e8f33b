/*
 * Holds one Track's id, dayId, name, date, start, end and count in final fields set by the
 * constructor and read back through getters. equals, hashCode and toString each cover all seven
 * fields, so Tracks with equal values match in hashed collections.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

/**
 * Immutable value holder for Track. Reference fields hold NULL columns as null.
 */
abstract class $AutoValue_Track extends Track {

    private final int id;
    private final int dayId;
    private final String name;
    /**
     * date stays the String it was given; nothing here parses it or checks its format.
     */
    private final String date;
    private final int start;
    private final int end;
    private final int count;

    /**
     * Nothing is validated: start need not be below end, and name or date may be null.
     */
    $AutoValue_Track(
        int id,
        int dayId,
        String name,
        String date,
        int start,
        int end,
        int count) {
        this.id = id;
        this.dayId = dayId;
        this.name = name;
        this.date = date;
        this.start = start;
        this.end = end;
        this.count = count;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public int getDayId() {
        return dayId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDate() {
        return date;
    }

    @Override
    public int getStart() {
        return start;
    }

    @Override
    public int getEnd() {
        return end;
    }

    @Override
    public int count() {
        return count;
    }

    @Override
    public String toString() {
        return "Track{"
                + "id=" + id
                + ", dayId=" + dayId
                + ", name=" + name
                + ", date=" + date
                + ", start=" + start
                + ", end=" + end
                + ", count=" + count
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any Track and reads the other side through its getters, including count(). A
        // different Track implementation with the same seven values compares equal.
        if (o instanceof Track) {
            Track that = (Track) o;
            return (this.id == that.getId())
                    && (this.dayId == that.getDayId())
                    && ((this.name == null) ? (that.getName() == null) : this.name.equals(that.getName()))
                    && ((this.date == null) ? (that.getDate() == null) : this.date.equals(that.getDate()))
                    && (this.start == that.getStart())
                    && (this.end == that.getEnd())
                    && (this.count == that.count());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 before each field, then XORs in the int fields directly and each
        // string's hash, or 0 when it is null. The fields are mixed in declaration order, the same
        // order equals checks them.
        int h = 1;
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= dayId;
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (date == null) ? 0 : date.hashCode();
        h *= 1000003;
        h ^= start;
        h *= 1000003;
        h ^= end;
        h *= 1000003;
        h ^= count;
        return h;
    }
}
