/*
 * Turns a Boolean argument into the text "true" or "false" through String.valueOf; an argument
 * that is not a Boolean fails the cast with ClassCastException.
 */
package app.server2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class BooleanStringMapper extends Lambda implements Function1 {
    public static final BooleanStringMapper INSTANCE = new BooleanStringMapper();

    public BooleanStringMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        return String.valueOf(((Boolean) it).booleanValue());
    }
}
