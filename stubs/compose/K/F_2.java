// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: ColorScheme (the fields the screens read).
package K;

public final class F_2 {
    public long b;
    public long r;
    public long s;
    public long w;
    public long y;
    public long z;
}
