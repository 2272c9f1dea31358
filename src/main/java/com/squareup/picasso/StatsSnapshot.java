/*
 * A value type that Stats.snapshot returns; it declares no members.
 */
package com.squareup.picasso;

public class StatsSnapshot
{
}
