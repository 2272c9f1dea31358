/*
 * A Runnable that performs one Request through hunt and reports the result to its Dispatcher. It
 * chooses complete or error from the type of exception caught. The dispatcher and request fields
 * must be set before run.
 */
package com.squareup.picasso;

import java.io.IOException;
import java.io.StringWriter;
import java.util.concurrent.atomic.AtomicInteger;

class Hunter implements Runnable
{
    private static final Object DECODE_LOCK;
    /**
     * Each thread gets its own StringBuilder, started with the prefix Picasso-, so threads never
     * share one builder.
     */
    private static final ThreadLocal<StringBuilder> NAME_BUILDER;
    Picasso picasso;
    Dispatcher dispatcher;
    Stats stats;
    Request request;
    
    static {
        NAME_BUILDER = new ThreadLocal<StringBuilder>() {
            @Override
            protected StringBuilder initialValue() {
                return new StringBuilder("Picasso-");
            }
        };
        new AtomicInteger();
        DECODE_LOCK = new Object();
        new RequestHandler() {};
    }
    
    static void hunt(final Request request) throws IOException {
        request.getKey();
        throw null;
    }
    
    @Override
    public void run() {
        try {
            try {
                hunt(this.request);
            }
            catch (Downloader.ResponseException ex) {
                if (ex.localCacheOnly) {
                    final int responseCode = ex.responseCode;
                }
                // A response error is reported through complete, not error.
                this.dispatcher.complete(this);
            }
            catch (DownloadException downloadException) {
                this.dispatcher.error(this);
            }
            catch (IOException ioException) {
                // Any other IOException also goes to error. DownloadException, its subclass, is
                // caught above; that is the only order that compiles.
                this.dispatcher.error(this);
            }
            catch (OutOfMemoryError outOfMemoryError) {
                new StringWriter();
                // Out of memory takes a Stats snapshot before the error report.
                this.stats.snapshot();
                this.dispatcher.error(this);
            }
            catch (Exception exception) {
                // Any other Exception is reported through complete.
                this.dispatcher.complete(this);
            }
        }
        catch (Throwable throwable) {
            // Reset the thread name before the failure propagates.
            Thread.currentThread().setName("Picasso-Idle");
            // This catch sees only what the inner handlers let through, such as other Errors or a
            // failure inside a dispatcher call.
            throw throwable;
        }
        throw null;
    }
}
