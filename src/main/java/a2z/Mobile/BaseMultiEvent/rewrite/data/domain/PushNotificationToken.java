package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

/**
 * The push token the app registers with the server for one event database.
 */
public abstract class PushNotificationToken {

    /**
     * A builder for an Android device; token, database guid, event id and external event id must
     * be set before build().
     */
    public static TokenBaseBuilder builder() {
        // The device type is fixed to "Android" here, which is why TokenBaseBuilder has no setter
        // for it.
        return new TokenJson.TokenJsonBuilder().setDeviceType("Android");
    }

    public abstract String getDbguid();

    public abstract Integer getEventId();

    /**
     * Holds the value passed to externalEventId.
     */
    public abstract Integer getChirpeEventId();

    public abstract String getDeviceType();

    public abstract String getToken();

    /**
     * Builder of a token; the short names below set the same properties as the setters.
     */
    public abstract static class TokenBaseBuilder {
        public abstract TokenBaseBuilder setDbguid(String dbguid);

        public abstract TokenBaseBuilder setEventId(Integer eventId);

        public abstract TokenBaseBuilder setChirpeEventId(Integer chirpeEventId);

        public abstract TokenBaseBuilder setToken(String token);

        public abstract PushNotificationToken build();

        /**
         * The short names return whatever the setters return, so a chain may mix both forms.
         */
        public TokenBaseBuilder token(String token) {
            return setToken(token);
        }

        public TokenBaseBuilder dbGuid(String dbGuid) {
            return setDbguid(dbGuid);
        }

        public TokenBaseBuilder eventId(Integer eventId) {
            return setEventId(eventId);
        }

        /**
         * The event's id in the multi-event list (its ExternalEventId setting).
         */
        public TokenBaseBuilder externalEventId(Integer externalEventId) {
            return setChirpeEventId(externalEventId);
        }
    }
}
