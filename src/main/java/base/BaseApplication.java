package base;

import android.app.Application;

/** Base of the application class; XtreamPlayerAPP opens the store in its onCreate. */
public class BaseApplication extends Application {
}
