/*
 * Forwards exceptions that reach this coroutine exception handler to the handler returned by
 * Thread's getUncaughtExceptionPreHandler, but only on API levels 26 and 27; on every other level
 * the exception is ignored here. The reflective lookup runs on the first call in that range. Its
 * outcome, the Method or null, is cached in _preHandler so later calls skip the lookup.
 */
package app.crash;

import android.os.Build;

import app.config.ExceptionConfig;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import coroutines.AbstractCoroutineContextElement;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class UncaughtFallbackHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    /**
     * Holds this object while the lookup has not run, then the found Method or null. It is
     * volatile so a result written by one thread is seen by others, though two first calls may
     * both perform the lookup.
     */
    private volatile Object _preHandler = this;

    public UncaughtFallbackHandler() {
        super(ExceptionConfig.KEY);
    }

    @Override
    public void handleException(CoroutineContext context, Throwable throwable) throws IllegalAccessException, InvocationTargetException {
        if (Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT < 28) {
            Method preStaticHandler;
            Object preHandler = this._preHandler;
            // A cached null means the lookup already failed, so the else branch casts null and
            // nothing is invoked.
            if (preHandler == this) {
                try {
                    preStaticHandler = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                    boolean publicStatic = true;
                    // The method is kept only if it is both public and static, because it is
                    // invoked below with a null receiver.
                    if (!Modifier.isPublic(preStaticHandler.getModifiers()) ||
                            !Modifier.isStatic(preStaticHandler.getModifiers())) {
                        publicStatic = false;
                    }
                    if (!publicStatic) preStaticHandler = null;
                } catch (Throwable th) {
                    // Any failure, such as NoSuchMethodException, is cached as null rather than
                    // retried on later calls.
                    preStaticHandler = null;
                }
                this._preHandler = preStaticHandler;
            } else {
                preStaticHandler = (Method) preHandler;
            }
            Object result = preStaticHandler != null ? preStaticHandler.invoke(null) : null;
            // A null or non-handler return value is dropped, so the throwable is forwarded only
            // when a handler is installed.
            Thread.UncaughtExceptionHandler handler = result instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) result : null;
            if (handler != null) handler.uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
