// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: ButtonColors.
package K;

public final class t_2 {
    public final long a;
    public final long b;
    public final long c;
    public final long d;

    public t_2(long a, long b, long c, long d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
