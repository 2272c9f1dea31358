/*
 * The base for a Picasso request action. It pairs a Picasso instance and a Request with a target
 * held weakly. getTarget yields null when there is no reference or its target has been collected.
 */
package com.squareup.picasso;

import java.lang.ref.WeakReference;

abstract class Action<T>
{
    Picasso picasso;
    Request request;
    WeakReference<T> target;
    
    void cancel() {
    }
    
    Picasso getPicasso() {
        return this.picasso;
    }
    
    T getTarget() {
        T t;
        if (this.target == null) {
            t = null;
        }
        else {
            t = this.target.get();
        }
        return t;
    }
}
