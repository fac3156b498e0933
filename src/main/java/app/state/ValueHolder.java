/*
 * Holds one fixed ExceptionConfig, always DEFAULT, set at construction.
 */
package app.state;

import app.config.ExceptionConfig;

public final class ValueHolder {
    public final ExceptionConfig state;

    public ValueHolder() {
        this.state = ExceptionConfig.DEFAULT;
    }

}
