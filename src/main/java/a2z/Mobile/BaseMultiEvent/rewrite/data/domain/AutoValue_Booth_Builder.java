/*
 * Holds a BoothModel.Row together with a long count, and compares holders by both.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

/**
 * Holds the columns of one Booth row until build() turns them into a value.
 */
final class AutoValue_Booth_Builder extends Booth.Builder {

    private final BoothModel.Row values;
    private final long count;

    AutoValue_Booth_Builder(
        BoothModel.Row values,
        long count) {
        this.values = values;
        this.count = count;
    }

    @Override
    public BoothModel.Row values() {
        return values;
    }

    @Override
    public long getCount() {
        return count;
    }

    @Override
    public String toString() {
        return "Builder{"
                + "values=" + values
                + ", count=" + count
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Booth.Builder) {
            Booth.Builder that = (Booth.Builder) o;
            // values is compared null-aware through values(), and count is compared by == through
            // getCount().
            return ((this.values == null) ? (that.values() == null) : this.values.equals(that.values()))
                    && (this.count == that.getCount());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (values == null) ? 0 : values.hashCode();
        h *= 1000003;
        // Folds the long count into an int by XOR-ing its high and low halves. A count of 7 has a
        // high half of 0 and so contributes 7.
        h ^= (int) ((count >>> 32) ^ count);
        return h;
    }
}
