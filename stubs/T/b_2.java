// Stand-in for lifecycle's CreationExtras: values for creating a view model, by key.
package T;

import java.util.LinkedHashMap;

public class b_2 {
    public final LinkedHashMap<Object, Object> a = new LinkedHashMap<>();
}
