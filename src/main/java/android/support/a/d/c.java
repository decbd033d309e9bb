/*
 * Base installer that hands the inflater and callback to f.a, which calls setFactory.
 */
package android.support.a.d;

import android.view.LayoutInflater;

class c
    implements b
{

    c()
    {
    }

    public void a(LayoutInflater layoutinflater, k factorycallback)
    {
        f.a(layoutinflater, factorycallback);
    }
}
