package a2z.Mobile.BaseMultiEvent.rewrite.notes.list;

import java.util.List;

import rx.f_2;

/**
 * Stateless function kept as one shared instance. It casts its input to a List and passes it to
 * f_2.a.
 */
final class NotesListFlattenFunc implements rx.b.e {

    private static final NotesListFlattenFunc INSTANCE = new NotesListFlattenFunc();

    private NotesListFlattenFunc() {
    }

    public static rx.b.e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object o) {
        return f_2.a((List) o);
    }
}
