// Stand-in for collection's set iterator.
package n;

import java.util.Iterator;

public class g<T> implements Iterator<T> {
    private final Iterator<T> iterator;

    public g(Iterator<T> iterator) {
        this.iterator = iterator;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public T next() {
        return iterator.next();
    }
}
