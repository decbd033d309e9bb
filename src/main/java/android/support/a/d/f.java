/*
 * Installs a callback through LayoutInflater.setFactory after wrapping it in the g adapter; a null
 * callback passes null straight to setFactory.
 */
package android.support.a.d;

import android.view.LayoutInflater;

class f
{

    f()
    {
    }

    static void a(LayoutInflater layoutinflater, k factorycallback)
    {
        g factorywrapper;
        if(factorycallback != null)
            factorywrapper = new g(factorycallback);
        else
            factorywrapper = null;
        layoutinflater.setFactory(factorywrapper);
    }
}
