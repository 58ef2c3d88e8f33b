package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

/**
 * A personal note from the notes list: the note saved on a session, read by the notes list
 * mapping (PersonalNoteFunc).
 */
public final class PersonalNote {
    private final Session session;

    /**
     * Holds only the session, and create accepts null, since nothing here checks it.
     */
    private PersonalNote(Session session) {
        this.session = session;
    }

    public static PersonalNote create(Session session) {
        return new PersonalNote(session);
    }

    public Session getSession() {
        return session;
    }
}
