/*
 * Runs on IntentService's worker thread and handles intents that carry a "chirpeevent" extra. It
 * opens that event's encrypted database, reads the PDF links stored there and downloads each one
 * into a private directory named after the event. Any exception stops the remaining downloads and
 * is only printed.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data;

import a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.PdfLinkLoader;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.DatabaseFileMover;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.EventDatabaseManager;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.List;

public class DownloadIntentService extends IntentService {


	/**
	 * Android creates services through this no-argument constructor; the name labels the worker
	 * thread.
	 */
	public DownloadIntentService() {
		super("DownloadIntentService");
	}

	public DownloadIntentService(String name) {
		super(name);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		if (intent.hasExtra("chirpeevent")) {
			try {
				String nextEvent = intent.getStringExtra("chirpeevent");
				com.squareup.sqlbrite.BriteDatabase eventDb = EventDatabaseManager.getInstance(DownloadIntentService.this).openEncryptedEvent(nextEvent);
				List<String> links = PdfLinkLoader.getInstance().readPdfLinks(eventDb);
				File eventFilesDir = getDir(nextEvent, Context.MODE_PRIVATE);
				
				for (int i = 0; i < links.size(); i++) {
					// Files are named by the link's last path segment, so an existing file is
					// skipped and never refreshed.
					String filename = Uri.parse(links.get(i)).getLastPathSegment();
					File file = new File(eventFilesDir, filename);
					if (file.exists())
						continue;
					
					DatabaseFileMover mover = DatabaseFileMover.getInstance(DownloadIntentService.this);
					mover.download(links.get(i), file);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
