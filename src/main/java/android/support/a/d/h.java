/*
 * Passes the layout inflater and factory callback unchanged to j.a.
 */
package android.support.a.d;

import android.view.LayoutInflater;

class h
{

    h()
    {
    }

    static void a(LayoutInflater layoutinflater, k factorycallback)
    {
        j.a(layoutinflater, factorycallback);
    }
}
