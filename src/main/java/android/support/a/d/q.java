/*
 * Adds only a public constructor to r and inherits p's forwarding methods.
 */
package android.support.a.d;

class q extends r
{

    public q()
    {
    }
}
