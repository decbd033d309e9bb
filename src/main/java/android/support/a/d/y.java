/*
 * Four view operations: an int query, an int-and-Paint setter, a boolean setter and a boolean
 * query; m supplies the defaults.
 */
package android.support.a.d;

import android.graphics.Paint;
import android.view.View;

interface y
{

    public abstract int a(View view);

    public abstract void a(View view, int i, Paint paint);

    public abstract void a(View view, boolean flag);

    public abstract boolean b(View view);
}
