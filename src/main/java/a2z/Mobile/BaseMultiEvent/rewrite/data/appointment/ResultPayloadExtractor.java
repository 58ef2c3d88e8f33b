/*
 * A single shared, stateless Func1 that hands each A2zRootWrapper to
 * AppointmentRepository.extractPayload, for use in map steps.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.A2zRootWrapper;

import rx.functions.Func1;

final class ResultPayloadExtractor implements Func1 {
    private static final ResultPayloadExtractor instance = new ResultPayloadExtractor();

    private ResultPayloadExtractor() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    /**
     * Any input that is not an A2zRootWrapper throws ClassCastException.
     */
    @Override
    public Object call(Object rootWrapper) {
        return AppointmentRepository.extractPayload((A2zRootWrapper) rootWrapper);
    }
}
