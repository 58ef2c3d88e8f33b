/*
 * Holds one Track's values in final fields, fixed at construction, and returns them through the
 * getters that Track.Builder declares. dayId, start, end and count are stored as longs, even
 * though the constructor of the Parcelable Track takes them as ints. equals compares all seven
 * values with any Track.Builder through its getters, and hashCode mixes the same values in the
 * same order, so builders that are equal always hash alike.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

/**
 * Holds the columns of one Track row until build() turns them into a value.
 */
final class AutoValue_Track_Builder extends Track.Builder {

    private final int id;
    private final String name;
    private final String date;
    /**
     * These four longs are compared with == in equals and folded to ints in hashCode.
     */
    private final long dayId;
    private final long start;
    private final long end;
    private final long count;

    AutoValue_Track_Builder(
        int id,
        String name,
        String date,
        long dayId,
        long start,
        long end,
        long count) {
        this.id = id;
        this.name = name;
        this.date = date;
        this.dayId = dayId;
        this.start = start;
        this.end = end;
        this.count = count;
    }

    @Override
    public int getId() {
        return id;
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
    public long getDayId() {
        return dayId;
    }

    @Override
    public long getStart() {
        return start;
    }

    @Override
    public long getEnd() {
        return end;
    }

    @Override
    public long getCount() {
        return count;
    }

    @Override
    public String toString() {
        return "Builder{"
                + "id=" + id
                + ", name=" + name
                + ", date=" + date
                + ", dayId=" + dayId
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
        // The other object is read only through Track.Builder getters, so any implementation of
        // that builder can match. name and date count as equal when both are null.
        if (o instanceof Track.Builder) {
            Track.Builder that = (Track.Builder) o;
            return (this.id == that.getId())
                    && ((this.name == null) ? (that.getName() == null) : this.name.equals(that.getName()))
                    && ((this.date == null) ? (that.getDate() == null) : this.date.equals(that.getDate()))
                    && (this.dayId == that.getDayId())
                    && (this.start == that.getStart())
                    && (this.end == that.getEnd())
                    && (this.count == that.getCount());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and XORs in the next field. For id 1 the first step
        // gives 1000003 ^ 1 = 1000002. Strings add 0 when null.
        int h = 1;
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (date == null) ? 0 : date.hashCode();
        h *= 1000003;
        // Folding XORs the high 32 bits into the low 32. dayId 3 contributes 3, and start 1L << 32
        // contributes 1, so it collides with start 1.
        h ^= (int) ((dayId >>> 32) ^ dayId);
        h *= 1000003;
        h ^= (int) ((start >>> 32) ^ start);
        h *= 1000003;
        h ^= (int) ((end >>> 32) ^ end);
        h *= 1000003;
        // count is mixed in last, matching its position in equals.
        h ^= (int) ((count >>> 32) ^ count);
        return h;
    }
}
