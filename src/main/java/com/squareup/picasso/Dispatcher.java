/*
 * Receives a Hunter through complete or error, and an Action through performAction.
 */
package com.squareup.picasso;

class Dispatcher
{
    void complete(final Hunter hunter) {
        throw null;
    }
    
    void error(final Hunter hunter) {
        throw null;
    }
    
    void performAction(final Action action) {
        throw null;
    }
}
