package H1;

import M1.c_2;

/**
 * Fields a and b are fixed at construction; subclasses supply a(c_2).
 */
public abstract class a_2 {

    public final int a;
    public final int b;

    public a_2(int a, int b) {
        this.a = a;
        this.b = b;
    }

    public abstract void a(c_2 connection);
}
