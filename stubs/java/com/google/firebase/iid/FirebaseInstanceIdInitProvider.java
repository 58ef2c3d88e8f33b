// Stand-in for Firebase instance id (com.google.firebase:firebase-iid, not on Maven Central).
// Written from the callers: the token is a random id made once per install and kept on the device.
package com.google.firebase.iid;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * Gives FirebaseInstanceId the app context when the app process starts (content providers are
 * created before any activity). It serves no data. Needs a manifest entry.
 */
public class FirebaseInstanceIdInitProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        FirebaseInstanceId.initialize(getContext());
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
