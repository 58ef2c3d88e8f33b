/*
 * Scans the link URL of every stored PublicMenu row for anchors whose href ends in .pdf. It
 * returns the absolute URLs whose lowercase form contains custom/mobile.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.PublicMenu;

import android.database.Cursor;

import com.squareup.sqlbrite.BriteDatabase;

import org.jsoup.Jsoup;
import org.jsoup.select.Elements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PdfLinkLoader {

    private static PdfLinkLoader instance = new PdfLinkLoader();

    public static PdfLinkLoader getInstance() {
        return instance;
    }


    private PdfLinkLoader() {
    }

    /**
     * Runs on the calling thread and returns an empty list when no link matches.
     * Try-with-resources closes the cursor even if parsing throws.
     */
    public List<String> readPdfLinks(final BriteDatabase db) {
        final List<String> pdfUrls = new ArrayList<String>();
        //noinspection ConstantConditions
        try (Cursor cursor = db.query(PublicMenu.factory.build().sql, new String[0])) {
            while (cursor.moveToNext()) {
                PublicMenu publicMenu = PublicMenu.query.map(cursor);
                // Each link URL is parsed as HTML with no base URI, so abs:href gives an empty
                // string for relative hrefs, and these fail the match below.
                Elements pdfLinks = Jsoup.parse(publicMenu.getLinkUrl()).select("a[href$=.pdf]");
                for (int i = 0; i < pdfLinks.size(); i++) {
                    String absoluteUrl = pdfLinks.get(i).attr("abs:href");
                    // Locale.US keeps the lowercase match independent of the device locale.
                    if (absoluteUrl.toLowerCase(Locale.US).contains("custom/mobile")) {
                        pdfUrls.add(absoluteUrl);
                    }
                }
            }
        }
        return pdfUrls;
    }

}
