/*
 * Adds nothing to s, so b still asks the view through aa.
 */
package android.support.a.d;

class t extends s
{
}
