// Stand-in for the support library's FragmentManager, handing on to the platform's.
package android.support.a.a;

import android.app.FragmentManager;

public class t
{

    final FragmentManager a;

    t(FragmentManager fragmentmanager)
    {
        a = fragmentmanager;
    }

    public o a(int i)
    {
        return (o)a.findFragmentById(i);
    }

    public ak a()
    {
        return new ak(a.beginTransaction());
    }
}
