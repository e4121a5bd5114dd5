package de.rendavia.mticket.response;

final class EmptyContext implements v70.b, v70.c<EmptyContext> {

    public static final EmptyContext INSTANCE = new EmptyContext();

    private EmptyContext() {}

    @Override
    public <R> R fold(R initial, x11<? super R, ? super v70.b, ? extends R> operation) {
        return v70.b.a.a(this, initial, operation);
    }

    @Override
    public <E extends v70.b> E get(v70.c<E> key) {
        return v70.b.a.b(this, key);
    }

    @Override
    public v70 minusKey(v70.c<?> key) {
        return v70.b.a.c(this, key);
    }

    @Override
    public v70 plus(v70 context) {
        return v70.b.a.d(this, context);
    }

    @Override
    public v70.c<?> getKey() {
        return this;
    }
}
