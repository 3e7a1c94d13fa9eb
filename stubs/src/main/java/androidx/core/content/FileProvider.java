// Stand-in for androidx.core.content.FileProvider: the provider class of the manifest and its path-root lookup.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.provider.ProviderPaths;

public class FileProvider extends ContentProvider {
    /** The roots declared in the paths xml of the provider with this authority; IAE when none matches. */
    public static ProviderPaths getPathStrategy(Context context, String authority) throws IOException, XmlPullParserException {
        PackageManager pm = context.getPackageManager();
        ProviderInfo info = pm.resolveContentProvider(authority, PackageManager.GET_META_DATA);
        if (info == null) {
            throw new IllegalArgumentException("Couldn't find meta-data for provider with authority " + authority);
        }
        XmlResourceParser parser = info.loadXmlMetaData(pm, "android.support.FILE_PROVIDER_PATHS");
        if (parser == null) {
            throw new IllegalArgumentException("Missing android.support.FILE_PROVIDER_PATHS meta-data");
        }
        ProviderPaths strategy = new ProviderPaths(authority);
        for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
            if (type != XmlPullParser.START_TAG) {
                continue;
            }
            String tag = parser.getName();
            File root = null;
            // Only cache-path gives a root in this stub. FileProvider also maps files-path,
            // external-path and the other path tags, whereas here those entries are skipped.
            if ("cache-path".equals(tag)) {
                root = context.getCacheDir();
            }
            if (root != null) {
                String path = parser.getAttributeValue(null, "path");
                strategy.paths.put(parser.getAttributeValue(null, "name"),
                        (path == null ? root : new File(root, path)).getCanonicalFile());
            }
        }
        return strategy;
    }

    /** The path without one trailing slash. */
    public static String trimTrailingSlash(String path) {
        return path.length() > 0 && path.charAt(path.length() - 1) == '/' ? path.substring(0, path.length() - 1) : path;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    // Serving the shared file is never reached: the export's authority matches no provider.
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // In this stub, query, getType and delete throw. FileProvider instead answers with the
        // file's display name and size, returns its MIME type, or deletes the file.
        throw new UnsupportedOperationException();
    }

    @Override
    public String getType(Uri uri) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }
}
