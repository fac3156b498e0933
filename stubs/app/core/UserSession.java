// Stand-in for an unknown library's user session (type only).
package app.core;

public interface UserSession {
}
