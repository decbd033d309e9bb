/*
 * Adds nothing to m and inherits all of its default y behaviour.
 */
package android.support.a.d;

class n extends m
{
}
