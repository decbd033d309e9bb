/*
 * Overrides m's three a methods so that each forwards its view and arguments to the matching
 * static z.a overload; b keeps m's constant true.
 */
package android.support.a.d;

import android.graphics.Paint;
import android.view.View;

class p extends o
{

    public p()
    {
    }

    public int a(View view)
    {
        return z.a(view);
    }

    public void a(View view, int i, Paint paint)
    {
        z.a(view, i, paint);
    }

    public void a(View view, boolean flag)
    {
        z.a(view, flag);
    }
}
