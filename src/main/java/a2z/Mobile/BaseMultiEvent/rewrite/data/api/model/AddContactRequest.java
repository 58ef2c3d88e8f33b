/*
 * Immutable JSON body for registering a contact. It is assembled through its builder and
 * serialized by Gson under the capitalized names given in each annotation.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.api.model;

/**
 * The body of a new contact registration.
 */
public class AddContactRequest {
    /**
     * Expose matters only when the Gson instance is set to skip fields without it; then these four
     * fields are all that is written.
     */
    @com.google.gson.annotations.SerializedName(value = "FirstName")
    @com.google.gson.annotations.Expose
    public final String firstName;

    @com.google.gson.annotations.SerializedName(value = "LastName")
    @com.google.gson.annotations.Expose
    public final String lastName;

    @com.google.gson.annotations.SerializedName(value = "Email")
    @com.google.gson.annotations.Expose
    public final String email;

    @com.google.gson.annotations.SerializedName(value = "Password")
    @com.google.gson.annotations.Expose
    public final String password;

    /**
     * Copies the builder's values into final fields, so changing the builder afterwards does not
     * alter a request already built.
     */
    private AddContactRequest(Builder builder) {
        this.firstName = builder.firstName;
        this.lastName = builder.lastName;
        this.email = builder.email;
        this.password = builder.password;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the request fields; unset ones are left out of the JSON.
     */
    public static final class Builder {
        private String firstName;
        private String lastName;
        private String email;
        private String password;

        /**
         * Package-private, so code outside this package gets a builder only through builder().
         */
        Builder() {
        }

        public Builder firstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        public Builder lastName(String lastName) {
            this.lastName = lastName;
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

        /**
         * Can be called again after more setter calls; each call makes a new request from the
         * current values.
         */
        public AddContactRequest build() {
            return new AddContactRequest(this);
        }
    }
}
