/*
 * Immutable record of a beacon row: a long id, a nullable uuid string, an int major and the long
 * id of a message. Accessors return the stored fields, and equals, hashCode and toString all use
 * the four fields in this same order.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

/**
 * Immutable value holder for Beacon. Reference fields hold NULL columns as null.
 */
abstract class $AutoValue_Beacon extends Beacon {

    private final long id;
    private final String uuid;
    private final int major;
    private final long messageId;

    $AutoValue_Beacon(
        long id,
        String uuid,
        int major,
        long messageId) {
        this.id = id;
        this.uuid = uuid;
        this.major = major;
        this.messageId = messageId;
    }

    @Override
    public long id() {
        return id;
    }

    @Override
    public String uuid() {
        return uuid;
    }

    @Override
    public int major() {
        return major;
    }

    @Override
    public long messageId() {
        return messageId;
    }

    @Override
    public String toString() {
        return "Beacon{"
                + "id=" + id
                + ", uuid=" + uuid
                + ", major=" + major
                + ", messageId=" + messageId
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Beacon) {
            Beacon that = (Beacon) o;
            // Primitive fields compare with ==, and only uuid needs the null-aware check. The
            // other side is read through accessors, so any Beacon subclass can match.
            return (this.id == that.id())
                    && ((this.uuid == null) ? (that.uuid() == null) : this.uuid.equals(that.uuid()))
                    && (this.major == that.major())
                    && (this.messageId == that.messageId());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Folds the long into an int by xoring its high and low halves; for id 5 the high half is
        // 0, so 5 is mixed in.
        h ^= (int) ((id >>> 32) ^ id);
        h *= 1000003;
        h ^= (uuid == null) ? 0 : uuid.hashCode();
        h *= 1000003;
        h ^= major;
        h *= 1000003;
        h ^= (int) ((messageId >>> 32) ^ messageId);
        return h;
    }
}
