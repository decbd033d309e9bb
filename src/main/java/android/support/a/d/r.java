package android.support.a.d;

class r extends p
{

    static boolean b = false;

}
