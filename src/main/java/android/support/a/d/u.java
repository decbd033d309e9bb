/*
 * Adds nothing to t and keeps s's b and p's forwarding.
 */
package android.support.a.d;

class u extends t
{
}
