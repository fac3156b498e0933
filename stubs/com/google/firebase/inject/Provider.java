// Stand-in for Firebase components' Provider; no member is called on it.
package com.google.firebase.inject;

/**
 * Firebase's Provider has get(); this stub declares no method.
 */
public interface Provider {
}
