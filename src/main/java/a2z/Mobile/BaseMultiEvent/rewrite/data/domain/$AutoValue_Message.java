/*
 * Holds a message's id, title, body and sort order, any of which may be null. Equality and hashing
 * both cover all four.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

/**
 * Immutable value holder for Message. Reference fields hold NULL columns as null.
 */
abstract class $AutoValue_Message extends Message {

    /**
     * Boxed, so a message can have a null id; equals then treats two null ids as matching.
     */
    private final Integer id;
    private final String title;
    private final String body;
    private final Integer sortOrder;

    $AutoValue_Message(
        Integer id,
        String title,
        String body,
        Integer sortOrder) {
        this.id = id;
        this.title = title;
        this.body = body;
        this.sortOrder = sortOrder;
    }

    @Override
    public Integer getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public Integer getSortOrder() {
        return sortOrder;
    }

    @Override
    public String toString() {
        return "Message{"
                + "id=" + id
                + ", title=" + title
                + ", body=" + body
                + ", sortOrder=" + sortOrder
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Message) {
            Message that = (Message) o;
            // Two messages with equal ids but different body text are not equal, because all four
            // fields must match.
            return ((this.id == null) ? (that.getId() == null) : this.id.equals(that.getId()))
                    && ((this.title == null) ? (that.getTitle() == null) : this.title.equals(that.getTitle()))
                    && ((this.body == null) ? (that.getBody() == null) : this.body.equals(that.getBody()))
                    && ((this.sortOrder == null) ? (that.getSortOrder() == null) : this.sortOrder.equals(that.getSortOrder()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Runs the multiply-by-1000003-then-xor mix over the four fields in the same order equals
        // checks them; each null field adds 0.
        int h = 1;
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (body == null) ? 0 : body.hashCode();
        h *= 1000003;
        h ^= (sortOrder == null) ? 0 : sortOrder.hashCode();
        return h;
    }
}
