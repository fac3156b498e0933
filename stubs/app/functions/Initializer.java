// Stand-in for Kotlin's Function0.
package app.functions;

public interface Initializer {
    Object invoke();
}
