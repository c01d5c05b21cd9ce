// Stand-in for lifecycle's ViewModelStore: view models by key.
package androidx.lifecycle;

import java.util.HashMap;

public class ViewModelStore {
    public final HashMap<String, Object> a = new HashMap<>();
}
