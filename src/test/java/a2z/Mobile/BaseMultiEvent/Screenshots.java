/*
 * Test helper that turns views into PNG files and plain-text tree dumps. Both save paths first
 * idle the main looper so that posted layout and drawing work has run. They then draw into an
 * ARGB_8888 bitmap and hand it to write, which stores it under the screenshot directory. saveOver
 * paints three layers in order onto one canvas: the base view, the dialog's dim, then the dialog's
 * decor at its screen position. dump is separate: it walks a view tree depth-first and appends one
 * line per view.
 */
package a2z.Mobile.BaseMultiEvent;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Renders a view (normally the decor view) to a PNG; needs @GraphicsMode(NATIVE). */
final class Screenshots {
    private Screenshots() {}

    static File save(View view, String name) throws IOException {
        // Idling runs layout passes still posted to the main thread; without it a freshly set-up
        // view can still report a size of 0x0.
        shadowOf(Looper.getMainLooper()).idle();
        int w = view.getWidth();
        int h = view.getHeight();
        // createBitmap rejects a zero size, so this check fails earlier and names the real cause
        // with the size, e.g. "view not laid out: 0x0".
        if (w <= 0 || h <= 0) throw new IllegalStateException("view not laid out: " + w + "x" + h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return write(bitmap, name);
    }

    /** Renders {@code base} (an activity's decor view), the dim of a dialog window, then the dialog's decor view. */
    static File saveOver(View base, Window dialogWindow, String name) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap bitmap = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        base.draw(canvas);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
            // dimAmount runs 0 to 1 and is scaled to an alpha, e.g. 0.6 gives round(153.0) = 153,
            // a black wash over the whole base image.
            canvas.drawColor(Color.argb(Math.round(lp.dimAmount * 255), 0, 0, 0));
        }
        View decor = dialogWindow.getDecorView();
        int[] loc = new int[2];
        decor.getLocationOnScreen(loc);
        // Shifting the canvas to the decor's screen origin draws the dialog where it sits over the
        // base, e.g. loc (40, 300) moves it 40 right and 300 down.
        canvas.translate(loc[0], loc[1]);
        decor.draw(canvas);
        return write(bitmap, name);
    }

    private static File write(Bitmap bitmap, String name) throws IOException {
        // The directory comes from the screenshot.dir system property, else target/screenshots
        // under the working directory; the name is used as given, so saving the same name twice
        // overwrites the file.
        File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
        dir.mkdirs();
        File file = new File(dir, name);
        try (OutputStream out = new FileOutputStream(file)) {
            // compress returns false when it cannot encode, and that becomes an IOException rather
            // than a silently empty file; PNG is lossless, so the quality argument has no effect.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) throw new IOException("compress failed");
        }
        return file;
    }

    /** Text dump of a view tree: class, id name, text. */
    static void dump(View v, String indent, StringBuilder out) {
        out.append(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                // getResourceEntryName throws a RuntimeException for an id with no resource entry,
                // such as a generated id, and such ids are printed in hex instead.
                out.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                out.append(" #0x").append(Integer.toHexString(v.getId()));
            }
        }
        if (v instanceof TextView) out.append(" \"").append(((TextView) v).getText()).append('"');
        if (v.getVisibility() != View.VISIBLE) out.append(" (not visible)");
        out.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Each nesting level adds two spaces to the indent.
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ", out);
        }
    }
}
