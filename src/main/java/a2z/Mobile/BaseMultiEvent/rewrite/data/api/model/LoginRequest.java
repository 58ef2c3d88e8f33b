/*
 * Immutable JSON body for a login, filled through its builder and serialized by Gson. Which of the
 * five credential fields are set depends on the login type, and the others stay null.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.api.model;

/**
 * The body of a login: the credentials of one login type (0 e-code, 1 email and e-code, 4 member id and password, 5 badge code, 7 email and password).
 */
public class LoginRequest {
    /**
     * The login type travels as a string, for example "7" rather than 7, so the builder takes the
     * code already formatted.
     */
    @com.google.gson.annotations.SerializedName(value = "LoginType")
    @com.google.gson.annotations.Expose
    public final String loginType;

    @com.google.gson.annotations.SerializedName(value = "Email")
    @com.google.gson.annotations.Expose
    public final String email;

    @com.google.gson.annotations.SerializedName(value = "Password")
    @com.google.gson.annotations.Expose
    public final String password;

    @com.google.gson.annotations.SerializedName(value = "Ecode")
    @com.google.gson.annotations.Expose
    public final String ecode;

    @com.google.gson.annotations.SerializedName(value = "MemberID")
    @com.google.gson.annotations.Expose
    public final String memberId;

    @com.google.gson.annotations.SerializedName(value = "BadgeCode")
    @com.google.gson.annotations.Expose
    public final String badgeCode;

    /**
     * Copies each builder value into a final field; later builder changes leave a built request as
     * it is.
     */
    private LoginRequest(Builder builder) {
        this.loginType = builder.loginType;
        this.email = builder.email;
        this.password = builder.password;
        this.ecode = builder.ecode;
        this.memberId = builder.memberId;
        this.badgeCode = builder.badgeCode;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the request fields; unset ones are left out of the JSON.
     */
    public static final class Builder {
        private String loginType;
        private String email;
        private String password;
        private String ecode;
        private String memberId;
        private String badgeCode;

        /**
         * Package-private; outside the package, builder() is the entry point.
         */
        Builder() {
        }

        /**
         * Each setter returns the builder for chaining. A second call to the same setter replaces
         * the earlier value, and passing null clears it.
         */
        public Builder loginType(String loginType) {
            this.loginType = loginType;
            return this;
        }

        public Builder email(String email) {
            this.email = email;
            return this;
        }

        public Builder password(String password) {
            this.password = password;
            return this;
        }

        public Builder ecode(String ecode) {
            this.ecode = ecode;
            return this;
        }

        public Builder memberId(String memberId) {
            this.memberId = memberId;
            return this;
        }

        public Builder badgeCode(String badgeCode) {
            this.badgeCode = badgeCode;
            return this;
        }

        /**
         * No check is made that the fields set fit the login type; a request with type "5" and no
         * badge code is still built.
         */
        public LoginRequest build() {
            return new LoginRequest(this);
        }
    }
}
