package a2z.Mobile.BaseMultiEvent.rewrite.planner.myexhibitor;

import rx.f_2;

/**
 * Turns the emitted list of MediaLibrary rows into a stream of single rows, so they can be
 * collected into a map.
 */
final class MediaLibraryListFlattener implements rx.b.e {
    private static final MediaLibraryListFlattener INSTANCE = new MediaLibraryListFlattener();

    private MediaLibraryListFlattener() {
    }

    public static rx.b.e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object list) {
        return f_2.a((Iterable) list);
    }
}
