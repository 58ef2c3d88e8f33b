/*
 * Keeps eleven values for one session speaker in final fields, serves them through the
 * SessionSpeaker accessors, and gives the type value equality with a consistent hash. speakerId is
 * the single primitive and compares with ==; the other ten are nullable, equal only to null on the
 * other side when null, and hashed as 0 when null.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

/**
 * Immutable value holder for SessionSpeaker. Reference fields hold NULL columns as null.
 */
abstract class $AutoValue_SessionSpeaker extends SessionSpeaker {

    /**
     * Primitive int, so a speaker always carries some id value; it is the first thing equals
     * checks.
     */
    private final int speakerId;
    /**
     * coId and boothId are adjacent nullable Integers in the constructor; passing them swapped
     * compiles but yields a speaker unequal to the intended one.
     */
    private final Integer coId;
    private final Integer boothId;
    private final String name;
    private final String title;
    private final String company;
    private final String biography;
    private final String photoUrl;
    private final String email;
    private final String phone;
    private final String website;

    /**
     * Stores each argument in the field of the same name with no validation; null is accepted for
     * every parameter except the primitive speakerId.
     */
    $AutoValue_SessionSpeaker(
        int speakerId,
        Integer coId,
        Integer boothId,
        String name,
        String title,
        String company,
        String biography,
        String photoUrl,
        String email,
        String phone,
        String website) {
        this.speakerId = speakerId;
        this.coId = coId;
        this.boothId = boothId;
        this.name = name;
        this.title = title;
        this.company = company;
        this.biography = biography;
        this.photoUrl = photoUrl;
        this.email = email;
        this.phone = phone;
        this.website = website;
    }

    @Override
    public int speakerId() {
        return speakerId;
    }

    @Override
    public Integer coId() {
        return coId;
    }

    @Override
    public Integer boothId() {
        return boothId;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String title() {
        return title;
    }

    @Override
    public String company() {
        return company;
    }

    @Override
    public String biography() {
        return biography;
    }

    @Override
    public String photoUrl() {
        return photoUrl;
    }

    @Override
    public String email() {
        return email;
    }

    @Override
    public String phone() {
        return phone;
    }

    @Override
    public String website() {
        return website;
    }

    @Override
    public String toString() {
        // Concatenates all eleven fields; a null field prints as null, and the full biography text
        // is included.
        return "SessionSpeaker{"
                + "speakerId=" + speakerId
                + ", coId=" + coId
                + ", boothId=" + boothId
                + ", name=" + name
                + ", title=" + title
                + ", company=" + company
                + ", biography=" + biography
                + ", photoUrl=" + photoUrl
                + ", email=" + email
                + ", phone=" + phone
                + ", website=" + website
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SessionSpeaker) {
            SessionSpeaker that = (SessionSpeaker) o;
            // Compares against any SessionSpeaker through its accessors; every field takes part,
            // so two speakers with the same speakerId but a different phone string are not equal.
            return (this.speakerId == that.speakerId())
                    && ((this.coId == null) ? (that.coId() == null) : this.coId.equals(that.coId()))
                    && ((this.boothId == null) ? (that.boothId() == null) : this.boothId.equals(that.boothId()))
                    && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
                    && ((this.title == null) ? (that.title() == null) : this.title.equals(that.title()))
                    && ((this.company == null) ? (that.company() == null) : this.company.equals(that.company()))
                    && ((this.biography == null) ? (that.biography() == null) : this.biography.equals(that.biography()))
                    && ((this.photoUrl == null) ? (that.photoUrl() == null) : this.photoUrl.equals(that.photoUrl()))
                    && ((this.email == null) ? (that.email() == null) : this.email.equals(that.email()))
                    && ((this.phone == null) ? (that.phone() == null) : this.phone.equals(that.phone()))
                    && ((this.website == null) ? (that.website() == null) : this.website.equals(that.website()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the eleven fields in equals order as h = h * 1000003, then XOR the field's hash,
        // null as 0. Example: speakerId 5 gives 1000003 ^ 5 = 1000006 after the first round.
        int h = 1;
        h *= 1000003;
        h ^= speakerId;
        h *= 1000003;
        h ^= (coId == null) ? 0 : coId.hashCode();
        h *= 1000003;
        h ^= (boothId == null) ? 0 : boothId.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (company == null) ? 0 : company.hashCode();
        h *= 1000003;
        h ^= (biography == null) ? 0 : biography.hashCode();
        h *= 1000003;
        h ^= (photoUrl == null) ? 0 : photoUrl.hashCode();
        h *= 1000003;
        h ^= (email == null) ? 0 : email.hashCode();
        h *= 1000003;
        h ^= (phone == null) ? 0 : phone.hashCode();
        h *= 1000003;
        h ^= (website == null) ? 0 : website.hashCode();
        return h;
    }
}
