package a2z.Mobile.BaseMultiEvent.rewrite.planner.myexhibitor;

import rx.f_2;

/**
 * Turns the emitted booth list into a stream of single booths, so each one can be mapped on its
 * own.
 */
final class BoothListFlattener implements rx.b.e {
    private static final BoothListFlattener INSTANCE = new BoothListFlattener();

    private BoothListFlattener() {
    }

    public static rx.b.e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object list) {
        return f_2.a((Iterable) list);
    }
}
