/*
 * Produces one named data item on demand, given string arguments from the request.
 */
package com.quaberio.neckpets.provider;

public interface NativeDataLoader {
    Object loadData(String... index);
}
