/*
 * Pairs a Beacon with its BeaconMessage and gives the pair value semantics. Both references are
 * stored as given and either may be null.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

/**
 * Holds the columns of one Beacon row until build() turns them into a value.
 */
final class AutoValue_Beacon_Builder extends Beacon.Builder {

    private final Beacon beacon;
    private final BeaconMessage message;

    AutoValue_Beacon_Builder(
        Beacon beacon,
        BeaconMessage message) {
        this.beacon = beacon;
        this.message = message;
    }

    @Override
    public Beacon beacon() {
        return beacon;
    }

    @Override
    public BeaconMessage message() {
        return message;
    }

    @Override
    public String toString() {
        return "Builder{"
                + "beacon=" + beacon
                + ", message=" + message
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Beacon.Builder) {
            Beacon.Builder that = (Beacon.Builder) o;
            // Compares against any Beacon.Builder through its beacon() and message() accessors,
            // null-aware on each side. Two holders with equal beacons and equal messages are
            // equal.
            return ((this.beacon == null) ? (that.beacon() == null) : this.beacon.equals(that.beacon()))
                    && ((this.message == null) ? (that.message() == null) : this.message.equals(that.message()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the two hashes with the multiply-by-1000003 and XOR pattern, with a null reference
        // contributing 0.
        int h = 1;
        h *= 1000003;
        h ^= (beacon == null) ? 0 : beacon.hashCode();
        h *= 1000003;
        h ^= (message == null) ? 0 : message.hashCode();
        return h;
    }
}
