/*
 * Turns an InvocationHandler into a typed proxy of one interface.
 */
package reflect;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class BoundaryCasts {
    private BoundaryCasts() {
    }

    /**
     * A proxy of the boundary interface whose calls go to the handler; null for a null handler.
     */
    public static <T> T castTo(Class<T> iface, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        // The proxy is defined in this class's loader, so iface must be visible from it;
        // Proxy.getInvocationHandler on the result returns the same handler.
        return iface.cast(Proxy.newProxyInstance(BoundaryCasts.class.getClassLoader(), new Class<?>[] { iface }, handler));
    }
}
