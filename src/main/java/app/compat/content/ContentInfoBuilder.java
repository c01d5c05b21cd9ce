package app.compat.content;

import android.net.Uri;
import android.os.Bundle;

/**
 * Setters for a ContentInfo under construction; build returns the finished result, wrapped.
 */
public interface ContentInfoBuilder {

    void setSourceFlags(int sourceFlags);

    void setLinkUri(Uri linkUri);

    void setExtras(Bundle extras);

    ContentInfoWrapper build();
}
