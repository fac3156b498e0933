// Shared part of the proto stand-ins: the protobuf-lite builder pattern (copyOnWrite before a change, build to finish).
package proto;

public abstract class MessageBuilder<T> {
    public T instance;
    private boolean built;

    protected MessageBuilder(T instance) {
        this.instance = instance;
    }

    protected abstract T copy(T message);

    public void copyOnWrite() {
        if (built) {
            instance = copy(instance);
            built = false;
        }
    }

    /**
     * Unlike protobuf's build(), no initialization check is made before returning.
     */
    public T build() {
        built = true;
        return instance;
    }
}
