/*
 * An abstract base with no members; Hunter's static block creates an anonymous subclass.
 */
package com.squareup.picasso;

public abstract class RequestHandler
{
}
