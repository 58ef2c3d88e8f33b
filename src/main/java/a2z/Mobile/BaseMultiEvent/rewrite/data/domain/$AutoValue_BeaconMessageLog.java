/*
 * Immutable record linking a log row id to a message id and an optional send-time string, plus a
 * builder that creates it. The builder keeps boxed fields so it can tell an unset value from zero.
 * Both pairs of setters fill the same three slots. build checks that id and message id were set
 * before passing the unboxed values to the concrete class.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

/**
 * Immutable value holder for BeaconMessageLog. Reference fields hold NULL columns as null.
 */
abstract class $AutoValue_BeaconMessageLog extends BeaconMessageLog {

    private final long id;
    private final long messageId;
    private final String sentAt;

    $AutoValue_BeaconMessageLog(
        long id,
        long messageId,
        String sentAt) {
        this.id = id;
        this.messageId = messageId;
        this.sentAt = sentAt;
    }

    @Override
    public long id() {
        return id;
    }

    @Override
    public long messageId() {
        return messageId;
    }

    @Override
    public String sentAt() {
        return sentAt;
    }

    @Override
    public String toString() {
        return "BeaconMessageLog{"
                + "id=" + id
                + ", messageId=" + messageId
                + ", sentAt=" + sentAt
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BeaconMessageLog) {
            BeaconMessageLog that = (BeaconMessageLog) o;
            return (this.id == that.id())
                    && (this.messageId == that.messageId())
                    && ((this.sentAt == null) ? (that.sentAt() == null) : this.sentAt.equals(that.sentAt()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (int) ((id >>> 32) ^ id);
        h *= 1000003;
        h ^= (int) ((messageId >>> 32) ^ messageId);
        h *= 1000003;
        h ^= (sentAt == null) ? 0 : sentAt.hashCode();
        return h;
    }

    /**
     * Builder of a log row. setNumber sets the id, setNumberObject the message id and setText the send time; id and message id are required.
     */
    static final class Builder extends BeaconMessageLog.Builder {
        /**
         * Boxed so that null marks a value that was never set; a primitive would default to 0 and
         * hide the omission.
         */
        private Long id;
        private Long messageId;
        private String sentAt;

        Builder() {
        }


        @Override
        public BeaconMessageLog.Builder id(long v) {
            this.id = v;
            return this;
        }

        @Override
        public BeaconMessageLog.Builder messageId(long v) {
            this.messageId = v;
            return this;
        }

        @Override
        public BeaconMessageLog.Builder sentAt(String v) {
            this.sentAt = v;
            return this;
        }

        @Override
        public BeaconMessageLog.Builder setNumber(int v) {
            // Widens the int to long, so setNumber(7) stores id 7L; a later id(long) call
            // overwrites it, and the last call wins.
            this.id = (long) v;
            return this;
        }

        @Override
        public BeaconMessageLog.Builder setNumberObject(Integer v) {
            // Passing null clears a message id set earlier, and build then fails until it is set
            // again.
            this.messageId = v == null ? null : Long.valueOf(v);
            return this;
        }

        @Override
        public BeaconMessageLog.Builder setText(String v) {
            this.sentAt = v;
            return this;
        }


        @Override
        public BeaconMessageLog build() {
            // Collects every missing name before throwing. With neither value set the message
            // reads "Missing required properties: id messageId". sentAt is optional and may stay
            // null.
            String missing = "";
            if (this.id == null) {
                missing += " id";
            }
            if (this.messageId == null) {
                missing += " messageId";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // This unboxing is reached only after both required checks pass, so it cannot hit a
            // null.
            return new AutoValue_BeaconMessageLog(
                    this.id,
                    this.messageId,
                    this.sentAt);
        }
    }

}
