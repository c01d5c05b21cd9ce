// Stand-in for lifecycle's ViewModelInitializer: creates a view model of its class with the
// class's no-argument constructor.
package T;

import kotlin.jvm.functions.Function1;

public class d_2 {
    public final Class<?> a;
    public final Function1<b_2, Object> b;

    /**
     * ViewModelInitializer takes the creating function from its caller. Here the function is fixed
     * to the class's no-argument constructor, and the extras it gets are ignored.
     */
    public d_2(Class<?> modelClass) {
        a = modelClass;
        b = extras -> {
            try {
                return modelClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + modelClass.getName(), e);
            }
        };
    }
}
