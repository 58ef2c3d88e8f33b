package a2z.Mobile.BaseMultiEvent.rewrite.data.database;

import a2z.Mobile.BaseMultiEvent.A2zApplication;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;

import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/**
 * Singleton for the app's own files: moving database files, downloading files, the per-event file
 * directory and the bundled assets.
 */
public final class DatabaseFileMover {

    private static DatabaseFileMover instance;

    private final Context context;

    /**
     * Lazily creates the single instance; only the application context is kept.
     */
    public static DatabaseFileMover getInstance(Context context) {
        // Later calls ignore their context argument and return the first instance.
        if (instance == null) {
            instance = new DatabaseFileMover(context);
        }
        return instance;
    }

    private DatabaseFileMover(Context context) {
        // The static instance keeps the application context, so no Activity is held beyond its
        // life.
        this.context = context.getApplicationContext();
    }

    /**
     * Copies {@code from} over {@code to}; the source file is left in place.
     */
    public void move(File from, File to) throws IOException {
        File parent = to.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("Unable to create " + parent);
        }
        // Opening the sink truncates an existing target; a failure partway leaves a partial copy
        // at the target.
        try (BufferedSource source = Okio.buffer(Okio.source(from));
             BufferedSink sink = Okio.buffer(Okio.sink(to))) {
            sink.writeAll(source);
        }
    }

    /**
     * Downloads {@code url} into {@code file} with the app's HTTP client. A failed download leaves
     * no file behind.
     */
    public void download(String url, File file) throws IOException {
        Request request = new Request.Builder().url(url).build();
        try (Response response = A2zApplication.getInstance().getOkHttpClient().newCall(request).execute()) {
            // An unsuccessful status throws before the file is opened, so an existing file keeps
            // its content.
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            }
            try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                sink.writeAll(response.body().source());
            } catch (IOException e) {
                // The sink is already closed when this catch runs, so the partial file can be
                // deleted; the delete result is not checked.
                file.delete();
                throw e;
            }
        }
    }

    /**
     * Returns the file of that name in the event's private directory (it may not exist yet).
     */
    public File getFile(String eventId, String fileName) throws IOException {
        // getDir already creates the directory when needed; the check throws if it is still
        // absent.
        File dir = context.getDir(eventId, Context.MODE_PRIVATE);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Unable to create " + dir);
        }
        return new File(dir, fileName);
    }

    /**
     * Writes {@code content} to the file of that name in the event's directory and returns its
     * URI. If it cannot be written, the URI of the (missing or old) file is returned all the same.
     */
    public URI getUri(String eventId, String fileName, String content) {
        File file = new File(context.getDir(eventId, Context.MODE_PRIVATE), fileName);
        // Unlike getFile, no directory check is made here; getDir is relied on to create it.
        try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
            sink.writeUtf8(content);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.toURI();
    }

    /**
     * Reads a bundled asset as UTF-8 text; an asset that cannot be read gives an empty string.
     */
    public String readAsset(String assetName) {
        try (InputStream in = context.getAssets().open(assetName);
             BufferedSource source = Okio.buffer(Okio.source(in))) {
            // The whole asset is read into memory as one string.
            return source.readUtf8();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
