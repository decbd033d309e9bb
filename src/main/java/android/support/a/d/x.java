/*
 * Adds nothing to w and is the deepest class in this y chain.
 */
package android.support.a.d;

class x extends w
{
}
