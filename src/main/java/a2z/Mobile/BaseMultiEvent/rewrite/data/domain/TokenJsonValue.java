package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

/**
 * The concrete token value that TokenJson.TokenJsonBuilder builds.
 */
final class TokenJsonValue extends TokenJson {

    /**
     * Hands all five fields to TokenJson as given; nothing is checked here.
     */
    TokenJsonValue(String dbguid, Integer eventId, Integer chirpeEventId, String deviceType, String token) {
        super(dbguid, eventId, chirpeEventId, deviceType, token);
    }
}
