// Stand-in for two library helpers merged under one name: B reads emoji metadata from a font
// buffer (plainly: the buffer itself, read-only, from its start), C reads the app's stored
// locale tags.
package j0;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class V_2 {
    private V_2() {
    }

    public static ByteBuffer B(ByteBuffer buffer) {
        ByteBuffer metadata = buffer.asReadOnlyBuffer();
        metadata.rewind();
        return metadata;
    }

    /** The tags kept in the app's locales file, comma-separated; "" when there is none. */
    public static String C(Context context) {
        File file = new File(context.getFilesDir(), "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
        try {
            // Read here as plain text; the library stores and parses the tags as XML.
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim();
        } catch (IOException e) {
            return "";
        }
    }
}
