/*
 * A request builder type whose build method returns a RequestCreator.
 */
package com.squareup.picasso;

import java.util.concurrent.atomic.AtomicInteger;

public class RequestCreator
{
    static {
        new AtomicInteger();
    }
    
    RequestCreator build() {
        throw null;
    }
}
