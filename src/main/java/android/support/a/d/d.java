/*
 * Installer that overrides c and sends the inflater and callback to h.a instead.
 */
package android.support.a.d;

import android.view.LayoutInflater;

class d extends c
{

    d()
    {
    }

    public void a(LayoutInflater layoutinflater, k factorycallback)
    {
        h.a(layoutinflater, factorycallback);
    }
}
