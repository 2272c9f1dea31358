/*
 * Exposes getKey, which Hunter.hunt reads first, and getName.
 */
package com.squareup.picasso;

import java.util.concurrent.TimeUnit;

public final class Request
{
    static {
        TimeUnit.SECONDS.toNanos(5L);
    }
    
    String getKey() {
        throw null;
    }
    
    String getName() {
        throw null;
    }
}
