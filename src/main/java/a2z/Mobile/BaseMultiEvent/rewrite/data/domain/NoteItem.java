/*
 * Carries a session, a booth and the note text between screens as one Parcelable. writeToParcel
 * writes the three values in a fixed order, and CREATOR reads them back in that same order to
 * rebuild the item.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a note is written about, passed to the note screen: a session or a booth, and the note text
 * when one exists. Each part may be null.
 */
public final class NoteItem implements Parcelable {
    private final Session session;
    private final Booth booth;
    private final String note;

    private NoteItem(Session session, Booth booth, String note) {
        this.session = session;
        this.booth = booth;
        this.note = note;
    }

    public static NoteItem create(Session session, Booth booth, String note) {
        return new NoteItem(session, booth, note);
    }

    public Session getSession() {
        return session;
    }

    public Booth getBooth() {
        return booth;
    }

    public String getNote() {
        return note;
    }

    public static final Parcelable.Creator<NoteItem> CREATOR = new Parcelable.Creator<NoteItem>() {
        @Override
        public NoteItem createFromParcel(Parcel in) {
            // Reads in the order writeToParcel wrote them: session, booth, then note. Changing one
            // side without the other would misread the parcel. Each class loader lets the nested
            // Parcelable classes be found, and a session or booth written as null comes back as
            // null.
            return new NoteItem((Session) in.readParcelable(Session.class.getClassLoader()),
                    (Booth) in.readParcelable(Booth.class.getClassLoader()), in.readString());
        }

        @Override
        public NoteItem[] newArray(int size) {
            return new NoteItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(session, flags);
        dest.writeParcelable(booth, flags);
        dest.writeString(note);
    }
}
