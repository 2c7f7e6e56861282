// Stand-in for the support library's AppCompatActivity, which no reachable registry serves: the framework Activity does the work.
package android.support.v7.app;

import android.app.Activity;

/**
 * Empty; the library class adds getSupportActionBar.
 */
public class AppCompatActivity extends Activity {
}
