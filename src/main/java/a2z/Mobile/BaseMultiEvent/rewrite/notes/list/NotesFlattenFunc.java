package a2z.Mobile.BaseMultiEvent.rewrite.notes.list;

import java.util.List;

import rx.f_2;

/**
 * Stateless shared instance that casts its input to a List and hands it to f_2.a.
 */
final class NotesFlattenFunc implements rx.b.e {

    private static final NotesFlattenFunc INSTANCE = new NotesFlattenFunc();

    private NotesFlattenFunc() {
    }

    public static rx.b.e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object o) {
        return f_2.a((List) o);
    }

}
