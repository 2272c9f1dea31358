/*
 * Produces a StatsSnapshot; Hunter.run takes one after an OutOfMemoryError.
 */
package com.squareup.picasso;

class Stats
{
    StatsSnapshot snapshot() {
        throw null;
    }
}
