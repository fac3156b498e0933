/*
 * Downloads an update package over HTTP on a background thread into the app's external files
 * directory, then launches the system installer on it. AsyncTask fixes the order of work:
 * onPreExecute shows a progress dialog on the UI thread, doInBackground streams the body into
 * apkFile and reports percentages through onProgressUpdate, and onPostExecute dismisses the dialog
 * and either shows a failure toast or fires an ACTION_VIEW intent. The background step and the
 * callbacks share apkFile and progressDialog, each assigned by an earlier step before a later one
 * reads it. A null result means success; a caught exception is returned as its string and acts as
 * the failure signal.
 */
package app.dialogs;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Set;

import paths.FileRootPaths;
import helpers.StringFormat;
import tv.vivo.player.apps.XtreamPlayerAPP;

public final class ApkDownloadTask
extends AsyncTask<String, Integer, String> {
    /**
     * Assigned in doInBackground and read in onPostExecute to build the install URI.
     */
    public File apkFile;
    public final UpdateAppDialog dialog;
    /**
     * Created in onPreExecute, so it exists before any progress update or the final dismiss.
     */
    public ProgressDialog progressDialog;

    public ApkDownloadTask(UpdateAppDialog updateAppDialog) {
        this.dialog = updateAppDialog;
    }

    @Override
    protected final String doInBackground(String ... urls) {
        FileOutputStream fileOutputStream = null;
        InputStream inputStream = null;
        HttpURLConnection connection = null;
        try {
            // Only urls[0] is used, and the connection is wrapped by Firebase Performance so the
            // request is measured.
            connection = (HttpURLConnection)FirebasePerfUrlConnection.instrument(new URL(urls[0]).openConnection());
            // Bounds only the connect phase, at 60 seconds.
            connection.setConnectTimeout(60000);
            connection.connect();
            // This is -1 when the server sends no length, and then no progress is published, so
            // the dialog stays indeterminate.
            int contentLength = connection.getContentLength();
            inputStream = connection.getInputStream();
            // The file name never changes, so each download replaces the previous one.
            this.apkFile = new File(XtreamPlayerAPP.getInstance().getExternalFilesDir(null), "app.smart.plus.apk");
            if (this.apkFile.exists()) {
                this.apkFile.delete();
            }
            fileOutputStream = new FileOutputStream(this.apkFile, false);
            byte[] buffer = new byte[4096];
            long total = 0L;
            int read;
            // Reads in chunks of up to 4096 bytes until end of stream, and writes only the count
            // that read reports as filled.
            while ((read = inputStream.read(buffer)) != -1) {
                // Checked once per chunk, so a cancel stops the transfer within one buffer.
                if (this.isCancelled()) {
                    inputStream.close();
                    break;
                }
                total += read;
                if (contentLength > 0) {
                    // total is a long, so total * 100 cannot overflow for large files; for
                    // example, 3,000,000 of 12,000,000 bytes gives 25.
                    this.publishProgress(new Integer[]{(int)(total * 100L / contentLength)});
                }
                fileOutputStream.write(buffer, 0, read);
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
            // A non-null return tells onPostExecute that the update failed.
            return exception.toString();
        }
        finally {
            // Close errors are swallowed so they cannot replace the result already chosen.
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            }
            catch (IOException ignored) {
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return null;
    }

    @Override
    protected final void onPostExecute(String result) {
        // Dismissed first, so neither the failure path nor the success path leaves the dialog on
        // screen.
        this.progressDialog.dismiss();
        if (result != null) {
            Toast.makeText(dialog.getContext(), "Update Failed", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            // Builds the content:// URI from the provider root that contains the file
            FileRootPaths rootPaths = FileRootPaths.getPathStrategy(dialog.getContext(), "app.smart.plus.provider");
            String canonicalPath;
            try {
                // The canonical form resolves symlinks and "..", so the prefix match against the
                // roots compares like with like.
                canonicalPath = apkFile.getCanonicalPath();
            }
            catch (IOException e) {
                throw new IllegalArgumentException("Failed to resolve canonical path for " + apkFile);
            }
            Map.Entry root = null;
            // Keeps the longest configured root that prefixes the file path; with roots "/data/x"
            // and "/data/x/files", the path "/data/x/files/app.smart.plus.apk" matches both and
            // the second wins.
            for (Map.Entry entry : (Set<Map.Entry>)rootPaths.roots.entrySet()) {
                String rootPath = ((File)entry.getValue()).getPath();
                if (!canonicalPath.startsWith(rootPath) || root != null && rootPath.length() <= ((File)root.getValue()).getPath().length()) continue;
                root = entry;
            }
            if (root == null) {
                throw new IllegalArgumentException(StringFormat.concat("Failed to find configured root that contains ", canonicalPath));
            }
            String rootPath = ((File)root.getValue()).getPath();
            // Skips the separator after the root unless the root already ends with one; for root
            // "/data/x/files" the relative path becomes "app.smart.plus.apk".
            String relativePath = canonicalPath.substring(rootPath.endsWith("/") ? rootPath.length() : rootPath.length() + 1);
            // The root's key becomes the first path segment, and slashes in the relative path stay
            // unencoded so subdirectories remain separate segments.
            String encodedPath = Uri.encode((String)root.getKey()) + "/" + Uri.encode(relativePath, "/");
            Uri uri = new Uri.Builder().scheme("content").authority(rootPaths.authority).encodedPath(encodedPath).build();
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Lets the installer read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        dialog.getContext().startActivity(intent);
    }

    @Override
    protected final void onPreExecute() {
        // Starts indeterminate because the size is unknown until the first progress update, and it
        // can't be cancelled, so the user cannot dismiss it mid-download.
        this.progressDialog = new ProgressDialog(this.dialog.getContext());
        this.progressDialog.setMessage("Downloading latest version");
        this.progressDialog.setIndeterminate(true);
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
    }

    @Override
    protected final void onProgressUpdate(Integer ... values) {
        // The first update switches to a 0–100 bar that matches the percentage computed in
        // doInBackground.
        this.progressDialog.setIndeterminate(false);
        this.progressDialog.setMax(100);
        this.progressDialog.setProgress(values[0]);
    }
}
