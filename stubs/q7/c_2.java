// Stand-in for Firebase components' Provider (obfuscated q7.c_2); no member is called on it.
package q7;

public interface c_2 {
}
