// Stand-in for ReLinker's ApkLibraryInstaller.ZipFileInZipEntry: an open APK and the library entry found in it.
package apk;

import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ApkLibraryEntry {
    public final ZipFile zipFile;
    public final ZipEntry zipEntry;

    public ApkLibraryEntry(ZipFile zipFile, ZipEntry zipEntry) {
        this.zipFile = zipFile;
        this.zipEntry = zipEntry;
    }
}
