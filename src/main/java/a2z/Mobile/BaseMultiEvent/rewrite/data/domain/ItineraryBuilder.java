/*
 * Builds the JSON body that saves one itinerary item. A Builder collects up to ten values through
 * chained setters, and build() copies them into public final fields that Gson serializes under the
 * names given in @SerializedName. Every field carries @Expose, so a Gson set to exclude fields
 * without that annotation still writes them all. The built object cannot be changed, so a
 * different request needs new values set and a new build.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The body of an itinerary save request: one session or appointment of the planner.
 */
public final class ItineraryBuilder {
    @SerializedName("Type")
    @Expose
    public final String type;
    @SerializedName("EventID")
    @Expose
    public final String eventId;
    @SerializedName("SessionID")
    @Expose
    public final String sessionId;
    @SerializedName("AppointmentID")
    @Expose
    public final String appointmentId;
    @SerializedName("Title")
    @Expose
    public final String title;
    @SerializedName("Description")
    @Expose
    public final String description;
    @SerializedName("StartTime")
    @Expose
    public final String startTime;
    @SerializedName("EndTime")
    @Expose
    public final String endTime;
    /**
     * The one field that is not a String; as a boxed Integer it stays null when setStatus is never
     * called.
     */
    @SerializedName("Status")
    @Expose
    public final Integer status;
    @SerializedName("Location")
    @Expose
    public final String location;

    /**
     * Private, so build() is the only way to get an instance. It copies the builder's fields once,
     * so later setter calls on the same Builder leave an already built object unchanged.
     */
    private ItineraryBuilder(Builder builder) {
        this.type = builder.type;
        this.eventId = builder.eventId;
        this.sessionId = builder.sessionId;
        this.appointmentId = builder.appointmentId;
        this.title = builder.title;
        this.description = builder.description;
        this.startTime = builder.startTime;
        this.endTime = builder.endTime;
        this.status = builder.status;
        this.location = builder.location;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the request fields; unset ones are sent as absent.
     */
    public static final class Builder {
        private String type;
        private String eventId;
        private String sessionId;
        private String appointmentId;
        private String title;
        private String description;
        private String startTime;
        private String endTime;
        private Integer status;
        private String location;

        /**
         * Package-private, so code outside this package gets a Builder only through
         * ItineraryBuilder.builder().
         */
        Builder() {
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setEventId(String eventId) {
            this.eventId = eventId;
            return this;
        }

        public Builder setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public Builder setAppointmentId(String appointmentId) {
            this.appointmentId = appointmentId;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setStartTime(String startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder setEndTime(String endTime) {
            this.endTime = endTime;
            return this;
        }

        public Builder setStatus(Integer status) {
            this.status = status;
            return this;
        }

        public Builder setLocation(String location) {
            this.location = location;
            return this;
        }

        /**
         * Each call makes a new ItineraryBuilder from the current values, so one Builder can
         * produce several requests that differ only in the fields changed between calls.
         */
        public ItineraryBuilder build() {
            return new ItineraryBuilder(this);
        }
    }
}
