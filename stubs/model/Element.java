// Stand-in for an unknown library's element (type only).
package model;

public interface Element {
}
