// Stand-in for Kawa's gnu.expr.ModuleMethod: a procedure that its module runs by selector number.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

public class ModuleMethod {
    public final int selector;
    private final ModuleBody module;
    private final Object name;

    /** numArgs, the arity as the compiler writes it, is not needed to dispatch here. */
    public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
        this.module = module;
        this.selector = selector;
        this.name = name;
    }

    /**
     * Calls the procedure with no argument or one: the module's match step stores the arguments
     * in a fresh context, and its apply step runs on what was stored. A non-zero match code
     * names the failing argument position in its low bits.
     */
    public Object applyN(Object... args) throws Throwable {
        CallContext ctx = new CallContext();
        int code = args.length == 0 ? module.match0(this, ctx) : module.match1(this, args[0], ctx);
        if (code != 0) {
            int position = code - ModuleBody.NO_MATCH;
            throw new WrongType(null, String.valueOf(name), position, position > 0 ? args[position - 1] : null);
        }
        return ctx.pc == 0 ? module.apply0(this) : module.apply1(this, ctx.value1);
    }
}
