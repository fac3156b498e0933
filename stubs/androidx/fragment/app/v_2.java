// Stands in for the obfuscated androidx FragmentActivity (v_2); k() = its fragment manager.
// Built on AppCompatActivity, which the app's activities need.
package androidx.fragment.app;

import androidx.appcompat.app.AppCompatActivity;

public class v_2 extends AppCompatActivity {

    /** getSupportFragmentManager */
    public n0_2 k() {
        return new n0_2(getSupportFragmentManager());
    }
}
