package a2z.Mobile.BaseMultiEvent.rewrite.data.api.model;

/**
 * The reply to a forgotten password request; result.status is "Success" when the mail was sent.
 */
public class ForgotPasswordResponse {
    /**
     * The reply's JSON object arrives under the key a2zRootNode and is read as the envelope.
     */
    @com.google.gson.annotations.SerializedName(value = "a2zRootNode")
    @com.google.gson.annotations.Expose
    public XmlResponseEnvelope<Object> result;

    public ForgotPasswordResponse() {}
}
