package a2z.Mobile.BaseMultiEvent.rewrite.data.api;

import a2z.Mobile.BaseMultiEvent.rewrite.data.ContentBundle;

import java.util.List;

/**
 * Joins five list results into one ContentBundle; argument order must match ContentBundle.combine,
 * since every argument is cast to a raw List.
 */
final class AdsCombiner implements rx.functions.Func5 {
    private static final AdsCombiner instance = new AdsCombiner();

    private AdsCombiner() {}

    public static rx.functions.Func5 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object t1, Object t2, Object t3, Object t4, Object t5) {
        return ContentBundle.combine(
                (List) t1,
                (List) t2,
                (List) t3,
                (List) t4,
                (List) t5);
    }
}
