// Stand-in for EmojiCompat.MetadataRepoLoaderCallback: gets the loaded repository or the failure.
package f0;

import androidx.emoji2.text.t_2;

public abstract class a_2 {
    public abstract void s(t_2 repo);

    public abstract void r(Throwable failure);
}
