package maps;

import java.util.HashMap;

/**
 * A key/value map.
 */
public class SimpleMap<K, V> extends HashMap<K, V> {
}
