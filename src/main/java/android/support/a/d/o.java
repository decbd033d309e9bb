/*
 * Adds nothing to n, so every y method still comes from m.
 */
package android.support.a.d;

class o extends n
{
}
