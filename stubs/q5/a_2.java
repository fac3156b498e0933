// Stand-in for gms Tasks' Continuation (obfuscated q5.a_2): A = then(task).
package q5;

public interface a_2 {
    Object A(i_2 task);
}
