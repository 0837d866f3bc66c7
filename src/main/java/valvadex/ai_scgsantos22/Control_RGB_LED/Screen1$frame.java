/*
 * Routes calls made through gnu.expr procedure objects to the methods of the Screen1 form,
 * choosing the target by the procedure's selector number and by how many arguments the call has.
 * Each arity has a pair of methods: a matchN method checks argument types and stores the arguments
 * in the CallContext, and the applyN method with the same arity performs the call and returns its
 * result. Every case that calls an instance method goes through the shared $main field, so $main
 * must be set before those selectors are called. Selectors not handled here are passed to
 * ModuleBody.
 */
package valvadex.ai_scgsantos22.Control_RGB_LED;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Selectors are fixed per procedure, so one number must keep the same meaning across the match and
 * apply methods of an arity; selector 3 appears at arities one and two, both for form-environment
 * lookup.
 */
public class Screen1$frame extends ModuleBody {
    /**
     * Form instance that every non-static case delegates to; a null here makes those cases throw
     * NullPointerException, while the static lambda cases in apply0 still work.
     */
    Screen1 $main;

    /**
     * Returns 0 when the one-argument call is accepted and a negative code when a type check
     * fails; on success it stores the argument in value1 and records the procedure, with pc set to
     * 1 to mark one stored value.
     */
    public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
        switch (proc.selector) {
            // Selector 1 accepts any object because apply1 hands it to androidLogForm without a
            // cast.
            case 1:
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            // Lookup by name takes a Symbol, so any other value is rejected here before it is
            // stored.
            case 3:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 5:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            // Selectors 10, 11, 32, 35 and 38 take any value; their targets receive the raw
            // Object.
            case 10:
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 11:
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 12:
                // Throwable is checked only here; apply1 passes the value to processException
                // uncast, so a direct apply1 call skips this check.
                if (!(arg1 instanceof Throwable)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            // Selectors 32, 35 and 38 are the red, green and blue slider position handlers; each
            // takes the new position as its single argument.
            case 32:
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 35:
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 38:
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            // Unknown selectors fall through to the base class, which produces its own result for
            // procedures this class does not define.
            default:
                return super.match1(proc, arg1, ctx);
        }
    }

    /**
     * Performs the one-argument call chosen by the selector; calls that return nothing yield
     * Values.empty, so the caller always gets a non-null result.
     */
    public Object apply1(ModuleMethod proc, Object arg1) throws Throwable {
        switch (proc.selector) {
            case 1:
                this.$main.androidLogForm(arg1);
                return Values.empty;
            // The cast repeats the Symbol check from match1; if apply1 is reached without that
            // check, the ClassCastException is wrapped in WrongType, naming the procedure and
            // argument position 1.
            case 3: {
                Symbol symbol;
                try {
                    symbol = (Symbol) arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
                }
                return this.$main.lookupInFormEnvironment(symbol);
            }
            case 5: {
                Symbol symbol;
                try {
                    symbol = (Symbol) arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "is-bound-in-form-environment", 1, arg1);
                }
                // The boolean result is boxed to the shared Boolean.TRUE or Boolean.FALSE
                // constants.
                return this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
            }
            case 10:
                this.$main.addToFormDoAfterCreation(arg1);
                return Values.empty;
            case 11:
                this.$main.sendError(arg1);
                return Values.empty;
            case 12:
                this.$main.processException(arg1);
                return Values.empty;
            // Slider handlers return whatever the form's handler returns, rather than
            // Values.empty.
            case 32:
                return this.$main.redSlider$PositionChanged(arg1);
            case 35:
                return this.$main.greenSlider$PositionChanged(arg1);
            case 38:
                return this.$main.blueSlider$PositionChanged(arg1);
            // Kept in step with match1: a selector accepted there but missing here would reach the
            // base apply1.
            default:
                return super.apply1(proc, arg1);
        }
    }

    /**
     * Same contract as match1 for two arguments: value1 and value2 are stored and pc is set to 2.
     * Only the first argument is type-checked; the second is stored as given.
     */
    public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) {
        switch (proc.selector) {
            // Selectors 2, 3 and 6 bind or look up by name, so only their first argument must be a
            // Symbol.
            case 2:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            // Two-argument form of the lookup; the second value is passed to
            // lookupInFormEnvironment as its second argument.
            case 3:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            case 6:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            // Selectors 7, 9 and 14 pass both values through unchecked.
            case 7:
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            case 9:
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            case 14:
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            default:
                return super.match2(proc, arg1, arg2, ctx);
        }
    }

    /**
     * Performs the two-argument call; the binding selectors 2 and 6 and the registration selectors
     * 7 and 9 return Values.empty, while lookups return the found value.
     */
    public Object apply2(ModuleMethod proc, Object arg1, Object arg2) throws Throwable {
        switch (proc.selector) {
            case 2: {
                Symbol symbol;
                try {
                    symbol = (Symbol) arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-form-environment", 1, arg1);
                }
                // Binds the value arg2 under the symbol in the form environment.
                this.$main.addToFormEnvironment(symbol, arg2);
                return Values.empty;
            }
            case 3: {
                Symbol symbol;
                try {
                    symbol = (Symbol) arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
                }
                // Differs from the one-argument case 3 only by passing arg2 along with the symbol.
                return this.$main.lookupInFormEnvironment(symbol, arg2);
            }
            case 6: {
                Symbol symbol;
                try {
                    symbol = (Symbol) arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
                }
                this.$main.addToGlobalVarEnvironment(symbol, arg2);
                return Values.empty;
            }
            // Registers the pair with the form through addToEvents, with no checks on either
            // value.
            case 7:
                this.$main.addToEvents(arg1, arg2);
                return Values.empty;
            case 9:
                this.$main.addToGlobalVars(arg1, arg2);
                return Values.empty;
            case 14:
                // Returns the handler that the form finds for the two values, unchanged.
                return this.$main.lookupHandler(arg1, arg2);
            default:
                return super.apply2(proc, arg1, arg2);
        }
    }

    /**
     * Four-argument matching, with pc set to 4 on success. Selector 13 checks each argument in
     * order and stops at the first mismatch, returning a different negative code for each
     * position; the values checked before the mismatch stay written in ctx.
     */
    public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
        switch (proc.selector) {
            // Selector 8 stores all four values unchecked, matching the Object parameters passed
            // on by apply4.
            case 8:
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.value3 = arg3;
                ctx.value4 = arg4;
                ctx.proc = proc;
                ctx.pc = 4;
                return 0;
            // Expected types for selector 13 are Component, String, String, Object[]; for example,
            // a String as the first argument returns -786431 before anything is stored.
            case 13:
                if (!(arg1 instanceof Component)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                // Reached only after value1 has been written, so a failure here leaves ctx.value1
                // set.
                if (!(arg2 instanceof String)) {
                    return -786430;
                }
                ctx.value2 = arg2;
                if (!(arg3 instanceof String)) {
                    return -786429;
                }
                ctx.value3 = arg3;
                if (!(arg4 instanceof Object[])) {
                    return -786428;
                }
                ctx.value4 = arg4;
                ctx.proc = proc;
                ctx.pc = 4;
                return 0;
            default:
                return super.match4(proc, arg1, arg2, arg3, arg4, ctx);
        }
    }

    /**
     * Performs the four-argument call: addToComponents for selector 8, event dispatch for selector
     * 13.
     */
    public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        switch (proc.selector) {
            case 8:
                this.$main.addToComponents(arg1, arg2, arg3, arg4);
                return Values.empty;
            // Each argument is cast separately so the WrongType names the exact failing position,
            // 1 to 4, under the name dispatchEvent.
            case 13: {
                Component component;
                try {
                    component = (Component) arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 1, arg1);
                }
                String componentName;
                try {
                    componentName = (String) arg2;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 2, arg2);
                }
                String eventName;
                try {
                    eventName = (String) arg3;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 3, arg3);
                }
                Object[] args;
                try {
                    args = (Object[]) arg4;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 4, arg4);
                }
                // Dispatch reports through a boolean, boxed to the shared Boolean constants; the
                // dispatch itself runs on $main.
                return this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
            }
            default:
                return super.apply4(proc, arg1, arg2, arg3, arg4);
        }
    }

    /**
     * Zero-argument calls have nothing to check, so every listed selector is accepted by recording
     * the procedure with pc 0.
     */
    public int match0(ModuleMethod proc, CallContext ctx) {
        switch (proc.selector) {
            // Accepted selectors are 15 to 52 except 32, 35 and 38, which take one argument and
            // are matched in match1; each accepted selector needs a case in apply0.
            case 15:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 16:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 17:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 18:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 19:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 20:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 21:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 22:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 23:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 24:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 25:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 26:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 27:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 28:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 29:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 30:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 31:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 33:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 34:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 36:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 37:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 39:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 40:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 41:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 42:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 43:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 44:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 45:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 46:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 47:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 48:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 49:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 50:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 51:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 52:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            // Any selector not listed, including 32, 35 and 38 when called with no arguments, goes
            // to the base class.
            default:
                return super.match0(proc, ctx);
        }
    }

    /**
     * Runs the zero-argument call. Most selectors call a static lambda on Screen1 and need no form
     * instance; selectors 16, 43, 50, 51 and 52 call through $main.
     */
    public Object apply0(ModuleMethod proc) throws Throwable {
        switch (proc.selector) {
            case 15:
                // The lambda numbering does not follow the selector numbering; for example,
                // selector 15 runs lambda2 and selector 44 runs lambda26.
                return Screen1.lambda2();
            case 16:
                // Runs the form's $define step and returns Values.empty, since the step yields no
                // value.
                this.$main.$define();
                return Values.empty;
            case 17:
                return Screen1.lambda3();
            case 18:
                return Screen1.lambda4();
            case 19:
                return Screen1.lambda5();
            case 20:
                return Screen1.lambda6();
            case 21:
                return Screen1.lambda7();
            case 22:
                return Screen1.lambda8();
            case 23:
                return Screen1.lambda9();
            case 24:
                return Screen1.lambda10();
            case 25:
                return Screen1.lambda11();
            case 26:
                return Screen1.lambda12();
            case 27:
                return Screen1.lambda13();
            case 28:
                return Screen1.lambda14();
            case 29:
                return Screen1.lambda15();
            case 30:
                return Screen1.lambda16();
            case 31:
                return Screen1.lambda17();
            case 33:
                return Screen1.lambda18();
            case 34:
                return Screen1.lambda19();
            case 36:
                return Screen1.lambda20();
            case 37:
                return Screen1.lambda21();
            case 39:
                return Screen1.lambda22();
            case 40:
                return Screen1.lambda23();
            case 41:
                return Screen1.lambda24();
            case 42:
                return Screen1.lambda25();
            case 43:
                // Click handler of the color-change button, placed between lambda25 at 42 and
                // lambda26 at 44 in the numbering.
                return this.$main.changeColorButton$Click();
            case 44:
                return Screen1.lambda26();
            case 45:
                return Screen1.lambda27();
            case 46:
                return Screen1.lambda28();
            case 47:
                return Screen1.lambda29();
            case 48:
                return Screen1.lambda30();
            case 49:
                return Screen1.lambda31();
            case 50:
                // Selectors 50 and 51 are the list picker's before-picking and after-picking
                // handlers; 52 is the clock timer handler.
                return this.$main.bluetoothListPicker$BeforePicking();
            case 51:
                return this.$main.bluetoothListPicker$AfterPicking();
            case 52:
                return this.$main.bluetoothClock$Timer();
            // Like the other apply methods, unknown selectors are passed to ModuleBody unchanged.
            default:
                return super.apply0(proc);
        }
    }
}
