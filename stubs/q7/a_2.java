// Stand-in for Firebase components' Deferred.DeferredHandler (obfuscated q7.a_2): c = handle(provider).
package q7;

public interface a_2 {
    void c(c_2 provider);
}
