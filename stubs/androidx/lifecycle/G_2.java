// Stand-in for lifecycle's SavedStateHandlesVM: the view model holding an owner's saved state handles.
package androidx.lifecycle;

import java.util.LinkedHashMap;

public class G_2 extends H_2 {
    public final LinkedHashMap<String, Object> handles = new LinkedHashMap<>();
}
