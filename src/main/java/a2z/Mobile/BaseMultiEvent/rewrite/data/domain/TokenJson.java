/*
 * Value type for a push notification token with five required fields, plus a builder that
 * assembles one. The constructor and every builder setter reject null at once, while build checks
 * all five together before creating a TokenJsonValue. equals and hashCode combine the same five
 * values, so two TokenJson instances with equal fields act as one key in hash-based sets and maps.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

abstract class TokenJson extends PushNotificationToken {

    private final String Dbguid;
    private final Integer Eventid;
    private final Integer ChirpeEventId;
    private final String DeviceType;
    private final String Token;

    /**
     * Fields are checked in declaration order, so when several are null the exception names the
     * first; for example, a null Eventid and a null Token give Null Eventid.
     */
    TokenJson(
            String Dbguid,
            Integer Eventid,
            Integer ChirpeEventId,
            String DeviceType,
            String Token
    ) {
        if (Dbguid == null) {
            throw new NullPointerException("Null Dbguid");
        }
        this.Dbguid = Dbguid;
        if (Eventid == null) {
            throw new NullPointerException("Null Eventid");
        }
        this.Eventid = Eventid;
        if (ChirpeEventId == null) {
            throw new NullPointerException("Null ChirpeEventId");
        }
        this.ChirpeEventId = ChirpeEventId;
        if (DeviceType == null) {
            throw new NullPointerException("Null DeviceType");
        }
        this.DeviceType = DeviceType;
        if (Token == null) {
            throw new NullPointerException("Null Token");
        }
        this.Token = Token;
    }

    @Override
    public String getDbguid() {
        return Dbguid;
    }

    @Override
    public Integer getEventId() {
        return Eventid;
    }

    @Override
    public Integer getChirpeEventId() {
        return ChirpeEventId;
    }

    @Override
    public String getDeviceType() {
        return DeviceType;
    }

    @Override
    public String getToken() {
        return Token;
    }

    @Override
    public String toString() {
        // The label reads TokenJSON, and every field, the token included, is printed in full.
        return "TokenJSON{"
                + "Dbguid=" + Dbguid + ", "
                + "Eventid=" + Eventid + ", "
                + "ChirpeEventId=" + ChirpeEventId + ", "
                + "DeviceType=" + DeviceType + ", "
                + "Token=" + Token
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any PushNotificationToken and compares through its getters, so another
        // implementation holding the same five values counts as equal. Since this side's fields
        // are never null, a null from the other side's getter simply gives false.
        if (o instanceof PushNotificationToken) {
            PushNotificationToken that = (PushNotificationToken) o;
            return (this.Dbguid.equals(that.getDbguid()))
                    && (this.Eventid.equals(that.getEventId()))
                    && (this.ChirpeEventId.equals(that.getChirpeEventId()))
                    && (this.DeviceType.equals(that.getDeviceType()))
                    && (this.Token.equals(that.getToken()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and XORs in the next field's hash in declaration order,
        // letting int overflow wrap. For example, h goes 1, then 1000003, then 1000003 ^
        // Dbguid.hashCode() before the next multiply.
        int h = 1;
        h *= 1000003;
        h ^= this.Dbguid.hashCode();
        h *= 1000003;
        h ^= this.Eventid.hashCode();
        h *= 1000003;
        h ^= this.ChirpeEventId.hashCode();
        h *= 1000003;
        h ^= this.DeviceType.hashCode();
        h *= 1000003;
        h ^= this.Token.hashCode();
        return h;
    }

    /**
     * Setters fail fast on null and return the builder for chaining; unset fields stay null until
     * build reports them.
     */
    static final class TokenJsonBuilder extends PushNotificationToken.TokenBaseBuilder {
        private String Dbguid;
        private Integer Eventid;
        private Integer ChirpeEventId;
        private String DeviceType;
        private String Token;

        @Override
        public PushNotificationToken.TokenBaseBuilder setDbguid(String Dbguid) {
            if (Dbguid == null) {
                throw new NullPointerException("Null Dbguid");
            }
            this.Dbguid = Dbguid;
            return this;
        }

        @Override
        public PushNotificationToken.TokenBaseBuilder setEventId(Integer Eventid) {
            if (Eventid == null) {
                throw new NullPointerException("Null Eventid");
            }
            this.Eventid = Eventid;
            return this;
        }

        @Override
        public PushNotificationToken.TokenBaseBuilder setChirpeEventId(Integer ChirpeEventId) {
            if (ChirpeEventId == null) {
                throw new NullPointerException("Null ChirpeEventId");
            }
            this.ChirpeEventId = ChirpeEventId;
            return this;
        }

        public PushNotificationToken.TokenBaseBuilder setDeviceType(String DeviceType) {
            if (DeviceType == null) {
                throw new NullPointerException("Null DeviceType");
            }
            this.DeviceType = DeviceType;
            return this;
        }

        @Override
        public PushNotificationToken.TokenBaseBuilder setToken(String Token) {
            if (Token == null) {
                throw new NullPointerException("Null Token");
            }
            this.Token = Token;
            return this;
        }

        @Override
        public PushNotificationToken build() {
            // Names of unset fields are collected before failing, so one exception lists them all.
            // For example, with only Dbguid and Token set, the message is Missing required
            // properties: Eventid ChirpeEventId DeviceType.
            String missing = "";
            if (this.Dbguid == null) {
                missing += " Dbguid";
            }
            if (this.Eventid == null) {
                missing += " Eventid";
            }
            if (this.ChirpeEventId == null) {
                missing += " ChirpeEventId";
            }
            if (this.DeviceType == null) {
                missing += " DeviceType";
            }
            if (this.Token == null) {
                missing += " Token";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Reached only when all five fields are set, and the values are passed in declaration
            // order.
            return new TokenJsonValue(
                    this.Dbguid,
                    this.Eventid,
                    this.ChirpeEventId,
                    this.DeviceType,
                    this.Token);
        }

    }

}
