// Stand-in for core's TypefaceCompatUtil: maps a font file into memory.
package j0;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public final class h0_2 {
    private h0_2() {
    }

    /** Null when there is no file or it can't be read. */
    public static MappedByteBuffer q(Context context, Uri uri) {
        if (uri == null || uri.getPath() == null) {
            return null;
        }
        // Opens the path as a local file; the library goes through the content resolver.
        try (RandomAccessFile file = new RandomAccessFile(uri.getPath(), "r")) {
            return file.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
        } catch (IOException e) {
            return null;
        }
    }
}
