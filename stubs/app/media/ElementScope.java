// Stand-in for an unknown library's element scope (type only).
package app.media;

public interface ElementScope {
}
