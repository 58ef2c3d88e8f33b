/*
 * Holds one press release: a required long id and int company id, plus title, date text, exhibitor
 * name, body, URL and an optional Long sort key. Equality checks all eight values, and the hash
 * mixes the same ones, so equal releases hash alike.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

/**
 * Immutable value holder for PressRelease. Reference fields hold NULL columns as null.
 */
abstract class $AutoValue_PressRelease extends PressRelease {

    /**
     * A primitive long, so it is always present and is compared with ==.
     */
    private final long prId;
    private final int coId;
    private final String prTitle;
    private final String prDate;
    private final String exhibitorName;
    private final String body;
    private final String url;
    /**
     * A boxed Long, so a release may have no sort key; any code that unboxes it for ordering
     * throws NullPointerException when it is null.
     */
    private final Long sortKey;

    $AutoValue_PressRelease(
        long prId,
        int coId,
        String prTitle,
        String prDate,
        String exhibitorName,
        String body,
        String url,
        Long sortKey) {
        this.prId = prId;
        this.coId = coId;
        this.prTitle = prTitle;
        this.prDate = prDate;
        this.exhibitorName = exhibitorName;
        this.body = body;
        this.url = url;
        this.sortKey = sortKey;
    }

    @Override
    public long getPrId() {
        return prId;
    }

    @Override
    public int getCoId() {
        return coId;
    }

    @Override
    public String getPrTitle() {
        return prTitle;
    }

    @Override
    public String getPrDate() {
        return prDate;
    }

    @Override
    public String getExhibitorName() {
        return exhibitorName;
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public Long getSortKey() {
        return sortKey;
    }

    @Override
    public String toString() {
        return "PressRelease{"
                + "prId=" + prId
                + ", coId=" + coId
                + ", prTitle=" + prTitle
                + ", prDate=" + prDate
                + ", exhibitorName=" + exhibitorName
                + ", body=" + body
                + ", url=" + url
                + ", sortKey=" + sortKey
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PressRelease) {
            PressRelease that = (PressRelease) o;
            // prId and coId are compared with ==, and the remaining fields with the null-aware
            // equals test.
            return (this.prId == that.getPrId())
                    && (this.coId == that.getCoId())
                    && ((this.prTitle == null) ? (that.getPrTitle() == null) : this.prTitle.equals(that.getPrTitle()))
                    && ((this.prDate == null) ? (that.getPrDate() == null) : this.prDate.equals(that.getPrDate()))
                    && ((this.exhibitorName == null) ? (that.getExhibitorName() == null) : this.exhibitorName.equals(that.getExhibitorName()))
                    && ((this.body == null) ? (that.getBody() == null) : this.body.equals(that.getBody()))
                    && ((this.url == null) ? (that.getUrl() == null) : this.url.equals(that.getUrl()))
                    && ((this.sortKey == null) ? (that.getSortKey() == null) : this.sortKey.equals(that.getSortKey()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Folds the 64-bit id into 32 bits by xoring its high half into its low half, the same
        // fold Long.hashCode uses. Example: prId 4294967297 (2^32 + 1) gives 1 ^ 4294967297 =
        // 4294967296, whose low 32 bits are 0, so it adds nothing, exactly like prId 0.
        h ^= (int) ((prId >>> 32) ^ prId);
        h *= 1000003;
        h ^= coId;
        h *= 1000003;
        h ^= (prTitle == null) ? 0 : prTitle.hashCode();
        h *= 1000003;
        h ^= (prDate == null) ? 0 : prDate.hashCode();
        h *= 1000003;
        h ^= (exhibitorName == null) ? 0 : exhibitorName.hashCode();
        h *= 1000003;
        h ^= (body == null) ? 0 : body.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        h *= 1000003;
        // Long.hashCode applies the same high-xor-low fold to the sort key; a null key adds 0.
        h ^= (sortKey == null) ? 0 : sortKey.hashCode();
        return h;
    }
}
