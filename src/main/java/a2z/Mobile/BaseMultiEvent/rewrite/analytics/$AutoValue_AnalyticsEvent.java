/*
 * Holds one analytics hit as fourteen final properties, any of which may be null, and gives it
 * value semantics. toString lists every property, and equals compares each one null-safely against
 * any AnalyticsEvent through its getters. hashCode mixes the properties in the same order as
 * equals. The nested Builder starts empty, or as a copy of a hit through toBuilder, takes property
 * changes in any order, and produces a new immutable hit on build. A stored hit is therefore
 * changed by copying, altering and rebuilding it, never in place.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.analytics;

/**
 * Immutable value holder for one analytics hit; every property may be null.
 */
abstract class $AutoValue_AnalyticsEvent extends AnalyticsEvent {

    /**
     * Fields are final and set only in the constructor, so a hit never changes after it is made.
     * Null is stored as given.
     */
    private final Integer rowId;
    private final String currentPage;
    private final String activityName;
    private final String activityValue;
    private final String activityCategory;
    private final String referrer;
    private final String userTrackerId;
    private final String sessionTrackerId;
    private final String externalEventId;
    private final String userGuid;
    private final String timestamp;
    private final Boolean synced;
    private final Integer attempts;
    private final String strActivityValue;

    /**
     * Parameters come in the same order as the fields and as Builder.build passes them. Many
     * neighbouring parameters are String, so swapping two in a call would still compile and would
     * silently exchange their values.
     */
    $AutoValue_AnalyticsEvent(
        Integer rowId,
        String currentPage,
        String activityName,
        String activityValue,
        String activityCategory,
        String referrer,
        String userTrackerId,
        String sessionTrackerId,
        String externalEventId,
        String userGuid,
        String timestamp,
        Boolean synced,
        Integer attempts,
        String strActivityValue) {
        this.rowId = rowId;
        this.currentPage = currentPage;
        this.activityName = activityName;
        this.activityValue = activityValue;
        this.activityCategory = activityCategory;
        this.referrer = referrer;
        this.userTrackerId = userTrackerId;
        this.sessionTrackerId = sessionTrackerId;
        this.externalEventId = externalEventId;
        this.userGuid = userGuid;
        this.timestamp = timestamp;
        this.synced = synced;
        this.attempts = attempts;
        this.strActivityValue = strActivityValue;
    }

    /**
     * Each getter returns the stored value as is, including null.
     */
    @Override
    public Integer getRowId() {
        return rowId;
    }

    @Override
    public String getCurrentPage() {
        return currentPage;
    }

    @Override
    public String getActivityName() {
        return activityName;
    }

    @Override
    public String getActivityValue() {
        return activityValue;
    }

    @Override
    public String getActivityCategory() {
        return activityCategory;
    }

    @Override
    public String getReferrer() {
        return referrer;
    }

    @Override
    public String getUserTrackerId() {
        return userTrackerId;
    }

    @Override
    public String getSessionTrackerId() {
        return sessionTrackerId;
    }

    @Override
    public String getExternalEventId() {
        return externalEventId;
    }

    @Override
    public String getUserGuid() {
        return userGuid;
    }

    @Override
    public String getTimestamp() {
        return timestamp;
    }

    @Override
    public Boolean getSynced() {
        return synced;
    }

    @Override
    public Integer getAttempts() {
        return attempts;
    }

    @Override
    public String getStrActivityValue() {
        return strActivityValue;
    }

    @Override
    public String toString() {
        // Null properties print as the word null, so in this output an unset property looks the
        // same as one holding the text "null".
        return "AnalyticsEvent{"
                + "rowId=" + rowId
                + ", currentPage=" + currentPage
                + ", activityName=" + activityName
                + ", activityValue=" + activityValue
                + ", activityCategory=" + activityCategory
                + ", referrer=" + referrer
                + ", userTrackerId=" + userTrackerId
                + ", sessionTrackerId=" + sessionTrackerId
                + ", externalEventId=" + externalEventId
                + ", userGuid=" + userGuid
                + ", timestamp=" + timestamp
                + ", synced=" + synced
                + ", attempts=" + attempts
                + ", strActivityValue=" + strActivityValue
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        // An object is equal to itself, so this skips comparing the fourteen properties.
        if (o == this) {
            return true;
        }
        // Any AnalyticsEvent qualifies, not only this class, because the other side is read
        // through its getters. instanceof is false for null, so null and other types fall through
        // to false.
        if (o instanceof AnalyticsEvent) {
            AnalyticsEvent that = (AnalyticsEvent) o;
            // Each term is true when both sides are null or when equals holds, and the chain stops
            // at the first property that differs. Boxed values compare by value, so two separate
            // Integer objects holding 5 match even where == would not.
            return ((this.rowId == null) ? (that.getRowId() == null) : this.rowId.equals(that.getRowId()))
                    && ((this.currentPage == null) ? (that.getCurrentPage() == null) : this.currentPage.equals(that.getCurrentPage()))
                    && ((this.activityName == null) ? (that.getActivityName() == null) : this.activityName.equals(that.getActivityName()))
                    && ((this.activityValue == null) ? (that.getActivityValue() == null) : this.activityValue.equals(that.getActivityValue()))
                    && ((this.activityCategory == null) ? (that.getActivityCategory() == null) : this.activityCategory.equals(that.getActivityCategory()))
                    && ((this.referrer == null) ? (that.getReferrer() == null) : this.referrer.equals(that.getReferrer()))
                    && ((this.userTrackerId == null) ? (that.getUserTrackerId() == null) : this.userTrackerId.equals(that.getUserTrackerId()))
                    && ((this.sessionTrackerId == null) ? (that.getSessionTrackerId() == null) : this.sessionTrackerId.equals(that.getSessionTrackerId()))
                    && ((this.externalEventId == null) ? (that.getExternalEventId() == null) : this.externalEventId.equals(that.getExternalEventId()))
                    && ((this.userGuid == null) ? (that.getUserGuid() == null) : this.userGuid.equals(that.getUserGuid()))
                    && ((this.timestamp == null) ? (that.getTimestamp() == null) : this.timestamp.equals(that.getTimestamp()))
                    && ((this.synced == null) ? (that.getSynced() == null) : this.synced.equals(that.getSynced()))
                    && ((this.attempts == null) ? (that.getAttempts() == null) : this.attempts.equals(that.getAttempts()))
                    && ((this.strActivityValue == null) ? (that.getStrActivityValue() == null) : this.strActivityValue.equals(that.getStrActivityValue()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1. For each property in field order, h is multiplied by 1000003 and then XORed
        // with that property's hash, or 0 for null; int overflow wraps silently. First step with
        // rowId 5: 1 × 1000003 = 1000003, and 1000003 XOR 5 = 1000006. The order is fixed and each
        // hash comes from the value, so two instances of this class that equals calls equal get
        // the same hash.
        int h = 1;
        h *= 1000003;
        h ^= (rowId == null) ? 0 : rowId.hashCode();
        h *= 1000003;
        h ^= (currentPage == null) ? 0 : currentPage.hashCode();
        h *= 1000003;
        h ^= (activityName == null) ? 0 : activityName.hashCode();
        h *= 1000003;
        h ^= (activityValue == null) ? 0 : activityValue.hashCode();
        h *= 1000003;
        h ^= (activityCategory == null) ? 0 : activityCategory.hashCode();
        h *= 1000003;
        h ^= (referrer == null) ? 0 : referrer.hashCode();
        h *= 1000003;
        h ^= (userTrackerId == null) ? 0 : userTrackerId.hashCode();
        h *= 1000003;
        h ^= (sessionTrackerId == null) ? 0 : sessionTrackerId.hashCode();
        h *= 1000003;
        h ^= (externalEventId == null) ? 0 : externalEventId.hashCode();
        h *= 1000003;
        h ^= (userGuid == null) ? 0 : userGuid.hashCode();
        h *= 1000003;
        h ^= (timestamp == null) ? 0 : timestamp.hashCode();
        h *= 1000003;
        h ^= (synced == null) ? 0 : synced.hashCode();
        h *= 1000003;
        h ^= (attempts == null) ? 0 : attempts.hashCode();
        h *= 1000003;
        h ^= (strActivityValue == null) ? 0 : strActivityValue.hashCode();
        return h;
    }

    @Override
    public AnalyticsEvent.AnalyticsEventBuilder toBuilder() {
        // The new builder starts with every property of this hit. Setting one property and calling
        // build yields a changed hit, while this one stays as it was.
        return new Builder(this);
    }

    /**
     * Builder of a hit; every property may stay null until the tracker fills it.
     */
    static final class Builder extends AnalyticsEvent.AnalyticsEventBuilder {
        /**
         * Builder state is mutable, and build reads it without clearing it. One builder can
         * therefore produce several hits that share the properties set so far.
         */
        private Integer rowId;
        private String currentPage;
        private String activityName;
        private String activityValue;
        private String activityCategory;
        private String referrer;
        private String userTrackerId;
        private String sessionTrackerId;
        private String externalEventId;
        private String userGuid;
        private String timestamp;
        private Boolean synced;
        private Integer attempts;
        private String strActivityValue;

        /**
         * Leaves every property null.
         */
        Builder() {
        }

        Builder(AnalyticsEvent source) {
            // Copies through the getters, so the source may be any AnalyticsEvent; all fourteen
            // properties are taken, nulls included.
            this.rowId = source.getRowId();
            this.currentPage = source.getCurrentPage();
            this.activityName = source.getActivityName();
            this.activityValue = source.getActivityValue();
            this.activityCategory = source.getActivityCategory();
            this.referrer = source.getReferrer();
            this.userTrackerId = source.getUserTrackerId();
            this.sessionTrackerId = source.getSessionTrackerId();
            this.externalEventId = source.getExternalEventId();
            this.userGuid = source.getUserGuid();
            this.timestamp = source.getTimestamp();
            this.synced = source.getSynced();
            this.attempts = source.getAttempts();
            this.strActivityValue = source.getStrActivityValue();
        }

        @Override
        public AnalyticsEvent.AnalyticsEventBuilder setRowId(Integer v) {
            // Each setter stores its argument as given, null included, and returns this builder so
            // calls can be chained. A later call for the same property replaces the earlier value.
            this.rowId = v;
            return this;
        }

        @Override
        public AnalyticsEvent.AnalyticsEventBuilder setCurrentPage(String v) {
            this.currentPage = v;
            return this;
        }

        @Override
        public AnalyticsEvent.AnalyticsEventBuilder setActivityName(String v) {
            this.activityName = v;
            return this;
        }

        @Override
        public AnalyticsEvent.AnalyticsEventBuilder setActivityValue(String v) {
            this.activityValue = v;
            return this;
        }

        @Override
        public AnalyticsEvent.AnalyticsEventBuilder setActivityCategory(String v) {
            this.activityCategory = v;
            return this;
        }

        @Override
        public AnalyticsEvent.AnalyticsEventBuilder setReferrer(String v) {
            this.referrer = v;
            return this;
        }

        @Override
        public AnalyticsEvent.AnalyticsEventBuilder setUserTrackerId(String v) {
            this.userTrackerId = v;
            return this;
        }

        @Override
        public AnalyticsEvent.AnalyticsEventBuilder setSessionTrackerId(String v) {
            this.sessionTrackerId = v;
            return this;
        }

        @Override
        public AnalyticsEvent.AnalyticsEventBuilder setExternalEventId(String v) {
            this.externalEventId = v;
            return this;
        }

        @Override
        public AnalyticsEvent.AnalyticsEventBuilder setUserGuid(String v) {
            this.userGuid = v;
            return this;
        }

        @Override
        public AnalyticsEvent.AnalyticsEventBuilder setTimestamp(String v) {
            this.timestamp = v;
            return this;
        }

        @Override
        public AnalyticsEvent.AnalyticsEventBuilder setSynced(Boolean v) {
            this.synced = v;
            return this;
        }

        @Override
        public AnalyticsEvent.AnalyticsEventBuilder setAttempts(Integer v) {
            this.attempts = v;
            return this;
        }

        @Override
        public AnalyticsEvent.AnalyticsEventBuilder setStrActivityValue(String v) {
            this.strActivityValue = v;
            return this;
        }


        @Override
        public AnalyticsEvent build() {
            String missing = "";
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Passes the fields in constructor order to AutoValue_AnalyticsEvent. Each call makes
            // a new object, and later setter calls on this builder do not reach hits already
            // built, because those hold their own final fields.
            return new AutoValue_AnalyticsEvent(
                    this.rowId,
                    this.currentPage,
                    this.activityName,
                    this.activityValue,
                    this.activityCategory,
                    this.referrer,
                    this.userTrackerId,
                    this.sessionTrackerId,
                    this.externalEventId,
                    this.userGuid,
                    this.timestamp,
                    this.synced,
                    this.attempts,
                    this.strActivityValue);
        }
    }

}
