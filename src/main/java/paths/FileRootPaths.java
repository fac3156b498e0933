/*
 * Reads a FileProvider's path configuration from the manifest into a map from root name to
 * canonical directory. getPathStrategy resolves the provider by authority, walks its XML meta-data
 * one start tag at a time, maps each known tag to a base directory and joins the tag's path
 * attribute onto it. Every failure reaches the caller as IllegalArgumentException. Each call
 * parses the XML anew; nothing is cached.
 */
package paths;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

/**
 * The roots a FileProvider shares, read from its "android.support.FILE_PROVIDER_PATHS"
 * meta-data: each root name with its directory, for building content:// URIs.
 */
public final class FileRootPaths {
    public final String authority;
    /** Root name to directory; raw, as ApkDownloadTask walks it as raw entries. */
    public final Map roots = new HashMap();

    public FileRootPaths(String authority) {
        this.authority = authority;
    }

    public static FileRootPaths getPathStrategy(Context context, String authority) {
        FileRootPaths paths = new FileRootPaths(authority);
        PackageManager manager = context.getPackageManager();
        ProviderInfo info = manager.resolveContentProvider(authority, PackageManager.GET_META_DATA);
        // A provider not declared under this authority has no meta-data to read, so the lookup
        // fails at once.
        if (info == null) throw new IllegalArgumentException("Couldn't find meta-data for provider with authority " + authority);
        try (XmlResourceParser in = info.loadXmlMetaData(manager, "android.support.FILE_PROVIDER_PATHS")) {
            if (in == null) throw new IllegalArgumentException("Missing android.support.FILE_PROVIDER_PATHS meta-data");
            // Only start tags are read; the enclosing paths element is one too, but it maps to no
            // base and adds nothing.
            for (int type = in.next(); type != XmlPullParser.END_DOCUMENT; type = in.next()) {
                if (type != XmlPullParser.START_TAG) continue;
                File base = baseOf(context, in.getName());
                String path = in.getAttributeValue(null, "path");
                if (base != null) {
                    // A missing path attribute means the base itself. getCanonicalFile resolves
                    // dot segments and links, e.g. cache-path with path "img/../pdf" becomes the
                    // cache directory's pdf folder. A repeated name replaces the earlier entry.
                    paths.roots.put(in.getAttributeValue(null, "name"), new File(base, path == null ? "" : path).getCanonicalFile());
                }
            }
        } catch (IllegalArgumentException e) {
            // Argument errors pass through unchanged; anything else, such as an XML or IO error,
            // is wrapped so callers catch one type.
            throw e;
        } catch (Exception e) {
            throw new IllegalArgumentException("Failed to parse android.support.FILE_PROVIDER_PATHS meta-data", e);
        }
        return paths;
    }

    private static File baseOf(Context context, String tag) {
        switch (tag) {
            case "root-path": return new File("/");
            case "files-path": return context.getFilesDir();
            case "cache-path": return context.getCacheDir();
            case "external-path": return Environment.getExternalStorageDirectory();
            // getExternalFilesDir and getExternalCacheDir can return null when external storage is
            // unavailable; that tag is then skipped like an unknown one.
            case "external-files-path": return context.getExternalFilesDir(null);
            case "external-cache-path": return context.getExternalCacheDir();
            default: return null;
        }
    }
}
