// Stand-in for the support library's FragmentActivity, under the obfuscated name the app uses.
// Its fragment manager hands on to the platform's own.
package android.support.a.a;

import android.app.Activity;

public class r extends Activity
{

    public t f()
    {
        return new t(getFragmentManager());
    }
}
