package dao;

public final class DaoSuspendContinuation extends c4.c_2 {
    public Object result;
    public LocalDatabase dao;
    public int label;
    public int resultFlags;

    public DaoSuspendContinuation(a4.c_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // Each resume stores the result and sets the sign bit of resultFlags.
        this.resultFlags |= Integer.MIN_VALUE;
        return D2.a_2.l(null, null, 0, this);
    }
}
