/*
 * Adds nothing to v and inherits the behaviour of s and p unchanged.
 */
package android.support.a.d;

class w extends v
{
}
