/*
 * LRU memory store for DataCache's string entries, which weighs each entry by its text length.
 */
package brameTra.api;

import android.support.v4.util.LruCache;

final class MemoryCache extends LruCache
{
    final DataCache owner;

    MemoryCache(final DataCache owner, int maxSize)
    {
        super (maxSize);
        this.owner = owner;
    }

    @Override
    protected int sizeOf(final Object k, final Object v) {
        // Integer division: a 3000-character string weighs 3000/2/1024 = 1, and any string under
        // 2048 characters weighs 0.
        return ((String)v).length()/2/1024;
    }
}
