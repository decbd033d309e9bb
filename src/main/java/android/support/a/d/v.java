/*
 * Adds nothing to u; all of its behaviour comes from its superclasses.
 */
package android.support.a.d;

class v extends u
{
}
