package a2z.Mobile.BaseMultiEvent.rewrite.data.api;

/**
 * Converts a {@linkplain String} with {{true}} or {{false}} to a boolean.
 */
final class BooleanStringMapper implements rx.functions.Func1 {

    /**
     * Stateless, so one shared instance serves every chain.
     */
    private static final BooleanStringMapper INSTANCE = new BooleanStringMapper();

    private BooleanStringMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        // Lower-casing first lets TRUE or True map to true; any other text, including empty, gives
        // false, and null throws.
        return Boolean.parseBoolean(((String) o).toLowerCase());
    }
}
