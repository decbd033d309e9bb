// Stand-in for the support library's FragmentTransaction, handing on to the platform's.
package android.support.a.a;

import android.app.FragmentTransaction;

public class ak
{

    final FragmentTransaction a;

    ak(FragmentTransaction fragmenttransaction)
    {
        // as in the support library, the screen in the container leaves it before the new one is made
        a = fragmenttransaction.setReorderingAllowed(false);
    }

    public ak a(int i, o fragment)
    {
        a.replace(i, fragment);
        return this;
    }

    public int a()
    {
        return a.commit();
    }
}
