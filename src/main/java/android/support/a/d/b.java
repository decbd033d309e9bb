/*
 * Declares one operation that installs a factory callback on a LayoutInflater.
 */
package android.support.a.d;

import android.view.LayoutInflater;

interface b
{

    public abstract void a(LayoutInflater layoutinflater, k factorycallback);
}
