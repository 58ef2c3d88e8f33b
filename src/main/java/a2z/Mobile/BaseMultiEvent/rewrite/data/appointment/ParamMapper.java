package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import rx.functions.Func1;

/**
 * Captures three strings and a repository so a stream of scan results can each be resolved through
 * BoothRepository.fetchWithParams.
 */
final class ParamMapper implements Func1 {

    private final BoothRepository target;
    private final String value1;
    private final String value2;
    private final String value3;

    private ParamMapper(final BoothRepository target, final String value1, final String value2, final String value3) {
        this.target = target;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
    }

    public static Func1 create(final BoothRepository target, final String value1, final String value2, final String value3) {
        return new ParamMapper(target, value1, value2, value3);
    }

    @Override
    public Object call(final Object scanResult) {
        // The emitted item is cast to String, so this mapper only fits streams whose items are
        // strings.
        return BoothRepository.fetchWithParams(target, value1, value2, value3, (String) scanResult);
    }
}
