/*
 * Default y implementation: a returns 0, both setters do nothing, and b returns true for every
 * view; subclasses replace these.
 */
package android.support.a.d;

import android.graphics.Paint;
import android.view.View;

import java.util.WeakHashMap;

class m
    implements y
{

    WeakHashMap a;

    m()
    {
        a = null;
    }

    public int a(View view)
    {
        return 0;
    }

    public void a(View view, int i, Paint paint)
    {
    }

    public void a(View view, boolean flag)
    {
    }

    public boolean b(View view)
    {
        return true;
    }
}
