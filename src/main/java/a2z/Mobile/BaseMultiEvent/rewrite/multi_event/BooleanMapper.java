package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

/**
 * Stateless mapper; expects Boolean input and returns the result of asBoolean.
 */
final class BooleanMapper implements rx.b.e {
    private static final BooleanMapper INSTANCE = new BooleanMapper();
    private BooleanMapper() {
    }
    public static rx.b.e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object object) {
        return AbstractEventActivity.asBoolean((Boolean) object);
    }
}
