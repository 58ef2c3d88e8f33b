package a2z.Mobile.BaseMultiEvent.rewrite.notes.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.PersonalNote;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;

/**
 * Stateless shared instance that wraps a Session row holding a note as a PersonalNote. Any other
 * input throws ClassCastException.
 */
final class SessionNoteFunc implements rx.functions.Func1 {

    /**
     * One instance serves every call, since the function keeps no state.
     */
    private static final SessionNoteFunc INSTANCE = new SessionNoteFunc();

    private SessionNoteFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        // Raw Func1, so the type is checked only by this cast at run time.
        return PersonalNote.create((Session) o);
    }
}
