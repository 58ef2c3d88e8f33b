/*
 * Immutable record of a message row with a long id, ten nullable text fields and two int fields,
 * maxSends and frequency. The constructor stores each argument unchanged and each accessor returns
 * its field. equals, hashCode and toString walk the twelve fields in one fixed order. Two messages
 * are equal only when every field matches, and equal messages hash to the same int.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

/**
 * Immutable value holder for BeaconMessage. Reference fields hold NULL columns as null.
 */
abstract class $AutoValue_BeaconMessage extends BeaconMessage {

    private final long id;
    private final String title;
    private final String subtitle;
    private final String summary;
    private final String body;
    private final String content;
    private final String link;
    private final String linkTitle;
    private final String targetScreen;
    private final String targetId;
    /**
     * These are primitive ints, so they cannot hold null, and the constructor accepts any value,
     * negative ones included, without checks.
     */
    private final int maxSends;
    private final int frequency;

    /**
     * Takes the values in the same order the accessors are declared below, and stores nulls as
     * given.
     */
    $AutoValue_BeaconMessage(
        long id,
        String title,
        String subtitle,
        String summary,
        String body,
        String content,
        String link,
        String linkTitle,
        String targetScreen,
        String targetId,
        int maxSends,
        int frequency) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.summary = summary;
        this.body = body;
        this.content = content;
        this.link = link;
        this.linkTitle = linkTitle;
        this.targetScreen = targetScreen;
        this.targetId = targetId;
        this.maxSends = maxSends;
        this.frequency = frequency;
    }

    @Override
    public long id() {
        return id;
    }

    @Override
    public String title() {
        return title;
    }

    @Override
    public String subtitle() {
        return subtitle;
    }

    @Override
    public String summary() {
        return summary;
    }

    @Override
    public String body() {
        return body;
    }

    @Override
    public String content() {
        return content;
    }

    @Override
    public String link() {
        return link;
    }

    @Override
    public String linkTitle() {
        return linkTitle;
    }

    @Override
    public String targetScreen() {
        return targetScreen;
    }

    @Override
    public String targetId() {
        return targetId;
    }

    @Override
    public int maxSends() {
        return maxSends;
    }

    @Override
    public int frequency() {
        return frequency;
    }

    @Override
    public String toString() {
        // A null text field prints as the word null, so a null title and the text "null" look the
        // same here even though equals tells them apart.
        return "BeaconMessage{"
                + "id=" + id
                + ", title=" + title
                + ", subtitle=" + subtitle
                + ", summary=" + summary
                + ", body=" + body
                + ", content=" + content
                + ", link=" + link
                + ", linkTitle=" + linkTitle
                + ", targetScreen=" + targetScreen
                + ", targetId=" + targetId
                + ", maxSends=" + maxSends
                + ", frequency=" + frequency
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any BeaconMessage, not only this generated type, by reading the other side
        // through its accessors.
        if (o instanceof BeaconMessage) {
            BeaconMessage that = (BeaconMessage) o;
            // Two text fields are equal when both are null or when equals holds; one null against
            // one non-null makes the whole result false. The && chain stops at the first mismatch.
            return (this.id == that.id())
                    && ((this.title == null) ? (that.title() == null) : this.title.equals(that.title()))
                    && ((this.subtitle == null) ? (that.subtitle() == null) : this.subtitle.equals(that.subtitle()))
                    && ((this.summary == null) ? (that.summary() == null) : this.summary.equals(that.summary()))
                    && ((this.body == null) ? (that.body() == null) : this.body.equals(that.body()))
                    && ((this.content == null) ? (that.content() == null) : this.content.equals(that.content()))
                    && ((this.link == null) ? (that.link() == null) : this.link.equals(that.link()))
                    && ((this.linkTitle == null) ? (that.linkTitle() == null) : this.linkTitle.equals(that.linkTitle()))
                    && ((this.targetScreen == null) ? (that.targetScreen() == null) : this.targetScreen.equals(that.targetScreen()))
                    && ((this.targetId == null) ? (that.targetId() == null) : this.targetId.equals(that.targetId()))
                    && (this.maxSends == that.maxSends())
                    && (this.frequency == that.frequency());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by the prime 1000003 and xors in the next field, with null strings
        // contributing 0, and int overflow wraps silently. With id 0 the first step gives 1000003
        // and the xor of id leaves it unchanged.
        int h = 1;
        h *= 1000003;
        // Same fold as Long.hashCode: the high 32 bits are xored with the low 32 bits, then the
        // result is truncated to int.
        h ^= (int) ((id >>> 32) ^ id);
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (subtitle == null) ? 0 : subtitle.hashCode();
        h *= 1000003;
        h ^= (summary == null) ? 0 : summary.hashCode();
        h *= 1000003;
        h ^= (body == null) ? 0 : body.hashCode();
        h *= 1000003;
        h ^= (content == null) ? 0 : content.hashCode();
        h *= 1000003;
        h ^= (link == null) ? 0 : link.hashCode();
        h *= 1000003;
        h ^= (linkTitle == null) ? 0 : linkTitle.hashCode();
        h *= 1000003;
        h ^= (targetScreen == null) ? 0 : targetScreen.hashCode();
        h *= 1000003;
        h ^= (targetId == null) ? 0 : targetId.hashCode();
        h *= 1000003;
        h ^= maxSends;
        h *= 1000003;
        h ^= frequency;
        return h;
    }
}
