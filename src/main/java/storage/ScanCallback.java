/*
 * Does nothing but log each completed scan at debug level, as path -> uri.
 */
package storage;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * Receives the media scanner's result for a file and logs it.
 */
public class ScanCallback implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.d("ScanCallback", "Scanned " + path + " -> " + uri);
    }
}
