// Stands in for the obfuscated Gson TypeToken (u8.a_2): field b = the type argument a
// subclass gives. Gson's own TypeToken accepts direct subclasses only, so the capture is here.
package u8;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class a_2<T> {

    public final Type b;

    protected a_2() {
        this.b = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
