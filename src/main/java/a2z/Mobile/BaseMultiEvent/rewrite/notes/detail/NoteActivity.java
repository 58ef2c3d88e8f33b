package a2z.Mobile.BaseMultiEvent.rewrite.notes.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.BaseActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.BoothModel;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.NoteItem;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.SessionModel;
import a2z.Mobile.Event4261.R;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.TextView;

import java.io.IOException;

/**
 * Edits the note of the booth or session in the "note_item" extra. The note is stored in that
 * row's SavedNote column when the screen is left, and the result carries "updated" = true when it
 * changed.
 */
public class NoteActivity extends BaseActivity {

    private NoteItem noteItem;
    private EditText noteText;
    /**
     * The note as last stored, to tell whether the text changed.
     */
    private String savedNote;
    private boolean updated;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note);
        noteItem = getIntent().getParcelableExtra("note_item");
        // One of booth or session must be set. With both null, the subject line throws.
        Booth booth = noteItem.getBooth();
        Session session = noteItem.getSession();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(AppSettingsManager.getInstance().getColor("ThemeColor"));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.note_title);
        }
        TextView subject = (TextView) findViewById(R.id.note_subject);
        subject.setText(booth != null ? booth.getName() : session.getTitle());

        // The item's own note wins; otherwise the row's stored note is shown.
        savedNote = noteItem.getNote() != null ? noteItem.getNote()
                : booth != null ? booth.name() : session.getSavedNote();
        // Never null afterwards, so the equals test in saveNote always has a value to compare.
        if (savedNote == null) {
            savedNote = "";
        }
        noteText = (EditText) findViewById(R.id.note_text);
        noteText.setText(savedNote);
    }

    @Override
    protected void onPause() {
        // Also saved on every pause, so the note survives the screen being left without finish.
        saveNote();
        super.onPause();
    }

    @Override
    public void finish() {
        // Saved before setResult so "updated" counts this last write. The onPause that follows
        // finds the text unchanged and writes nothing.
        saveNote();
        setResult(RESULT_OK, new Intent().putExtra("updated", updated));
        super.finish();
    }

    /**
     * Writes the text to SavedNote of the booth (by BoothID) or else the session (by SessionID)
     * when it differs from what was last stored.
     */
    private void saveNote() {
        String text = noteText.getText().toString();
        // Unchanged text touches no database.
        if (text.equals(savedNote)) {
            return;
        }
        try {
            if (noteItem.getBooth() != null) {
                ContentValues values = new BoothModel.Marshal().name(text).asContentValues();
                EventDatabaseManager.getInstance(this).openEncryptedEvent(getEventId())
                        .update("Booth", values, "BoothID = ?", String.valueOf(noteItem.getBooth().getBoothId()));
            } else {
                ContentValues values = new SessionModel.SessionMarshal().name(text).asContentValues();
                EventDatabaseManager.getInstance(this).openEncryptedEvent(getEventId())
                        .update("Session", values, "SessionID = ?", String.valueOf(noteItem.getSession().getSessionId()));
            }
            // Set only after the update returns. On IOException both stay as they were, and the
            // next pause or finish tries again.
            savedNote = text;
            // Stays true once set, even if the text is later changed back.
            updated = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
