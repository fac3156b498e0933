// Stand-in for Firebase components' Deferred, here only its DeferredHandler.
package com.google.firebase.inject;

public interface Deferred {

    interface DeferredHandler {
        void handle(Provider provider);
    }
}
