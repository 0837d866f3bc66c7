// Stand-in for Kawa's gnu.expr.ModuleBody (Maven Central's Kawa has no match/apply dispatch):
// the base of a compiled module's dispatch table, answering for selectors that it doesn't handle.
package gnu.expr;

import gnu.mapping.CallContext;

public class ModuleBody {
    /** The no-match code: a bad type at no argument position. */
    static final int NO_MATCH = -786432;

    public int match0(ModuleMethod proc, CallContext ctx) {
        return NO_MATCH;
    }

    public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
        return NO_MATCH;
    }

    public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) {
        return NO_MATCH;
    }

    public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
        return NO_MATCH;
    }

    public Object apply0(ModuleMethod proc) throws Throwable {
        throw new UnsupportedOperationException("no procedure " + proc.selector + " of no argument");
    }

    public Object apply1(ModuleMethod proc, Object arg1) throws Throwable {
        throw new UnsupportedOperationException("no procedure " + proc.selector + " of one argument");
    }

    public Object apply2(ModuleMethod proc, Object arg1, Object arg2) throws Throwable {
        throw new UnsupportedOperationException("no procedure " + proc.selector + " of two arguments");
    }

    public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        throw new UnsupportedOperationException("no procedure " + proc.selector + " of four arguments");
    }
}
