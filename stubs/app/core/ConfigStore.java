// Stand-in for an unknown library's settings store (type only).
package app.core;

public interface ConfigStore {
}
