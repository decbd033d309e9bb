/*
 * Installer that overrides d and passes the inflater and callback to j.a, which uses setFactory2.
 */
package android.support.a.d;

import android.view.LayoutInflater;

class e extends d
{

    e()
    {
    }

    public void a(LayoutInflater layoutinflater, k factorycallback)
    {
        j.a(layoutinflater, factorycallback);
    }
}
