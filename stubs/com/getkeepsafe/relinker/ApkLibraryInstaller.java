// Stand-in for ReLinker's ApkLibraryInstaller as AppHelpers uses it; the search itself is AppHelpers.findApkWithLibrary.
package com.getkeepsafe.relinker;

import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ApkLibraryInstaller {
    /** An open APK and the library entry found in it. */
    public static final class ZipFileInZipEntry {
        public final ZipFile zipFile;
        public final ZipEntry zipEntry;

        public ZipFileInZipEntry(ZipFile zipFile, ZipEntry zipEntry) {
            this.zipFile = zipFile;
            this.zipEntry = zipEntry;
        }
    }
}
