/*
 * Installs a callback through LayoutInflater.setFactory2, wrapping it in the i adapter so both the
 * Factory and Factory2 calls reach it; a null callback passes null.
 */
package android.support.a.d;

import android.view.LayoutInflater;

class j
{

    j()
    {
    }

    static void a(LayoutInflater layoutinflater, k factorycallback)
    {
        i factory2wrapper;
        if(factorycallback != null)
            factory2wrapper = new i(factorycallback);
        else
            factory2wrapper = null;
        layoutinflater.setFactory2(factory2wrapper);
    }
}
