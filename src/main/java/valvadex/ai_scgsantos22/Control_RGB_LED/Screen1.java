/*
 * Builds a Bluetooth colour remote on one screen: three sliders set the red, green and blue
 * globals, a button sends them to the connected device as one text line, a list picker chooses and
 * connects a paired device, and a clock relabels the picker with the link state. $define turns the
 * COMPONENTS and EVENTS tables into pending lists, then creates each component by reflection,
 * binds it in formEnvironment and in its public field, registers events, computes globals and runs
 * the property and after-creation thunks. A fired event reaches dispatchEvent, which runs the
 * frame procedure bound under "component$event" in the same environment.
 */
package valvadex.ai_scgsantos22.Control_RGB_LED;

import android.util.Log;
import android.widget.Toast;

import com.google.appinventor.components.runtime.BluetoothClient;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.ListPicker;
import com.google.appinventor.components.runtime.Slider;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The app's one screen. Every designer property, global initial value and event handler is a
 * procedure of Screen1$frame, so building the screen and every event run through the frame.
 */
public class Screen1 extends Form {
    /** The running screen, for the static lambdas. */
    public static Screen1 Screen1;

    /**
     * $define fills these by reflection through Screen1.class.getField, so each field must stay
     * public and be named exactly as its component in COMPONENTS.
     */
    public Slider redSlider;
    public Slider greenSlider;
    public Slider blueSlider;
    public Button changeColorButton;
    public ListPicker bluetoothListPicker;
    public Clock bluetoothClock;
    public BluetoothClient bluetoothClient;

    /** Each component's type and name, then the frame selectors of its designer properties. */
    static final Object[][] COMPONENTS = {
        {"Slider", "redSlider", 20, 21, 22, 23, 24, 25},
        {"Slider", "greenSlider", 26, 27, 28, 29, 30, 31},
        {"Slider", "blueSlider", 33, 34, 36, 37, 39, 40},
        {"Button", "changeColorButton", 41, 42},
        {"ListPicker", "bluetoothListPicker", 44, 45, 46},
        {"Clock", "bluetoothClock", 47, 48},
        {"BluetoothClient", "bluetoothClient", 49},
    };

    /** Each event's component and name, then its handler's frame selector and argument count. */
    static final Object[][] EVENTS = {
        {"redSlider", "PositionChanged", 32, 1},
        {"greenSlider", "PositionChanged", 35, 1},
        {"blueSlider", "PositionChanged", 38, 1},
        {"changeColorButton", "Click", 43, 0},
        {"bluetoothListPicker", "BeforePicking", 50, 0},
        {"bluetoothListPicker", "AfterPicking", 51, 0},
        {"bluetoothClock", "Timer", 52, 0},
    };

    /**
     * The constructor stores this screen in the frame's $main before $define runs.
     */
    final Screen1$frame frame = new Screen1$frame();
    /**
     * One map holds both component instances under their names and handlers under
     * "component$event" names; dispatchEvent reads both kinds.
     */
    final HashMap<Symbol, Object> formEnvironment = new HashMap<>();
    /**
     * Holds the current red, green and blue values; the slider handlers overwrite them and the
     * button's Click reads them.
     */
    final HashMap<Symbol, Object> globalVarEnvironment = new HashMap<>();
    /**
     * These lists are filled by the add methods in the first part of $define and consumed by its
     * try block.
     */
    final ArrayList<Object[]> components = new ArrayList<>();
    final ArrayList<Object[]> events = new ArrayList<>();
    final ArrayList<Object[]> globalVars = new ArrayList<>();
    final ArrayList<Object> formDoAfterCreation = new ArrayList<>();

    public Screen1() {
        frame.$main = this;
    }

    /**
     * The static Screen1 is set first because the static lambdas reach the components through it.
     * The try block runs in a fixed order: components are created before events are registered and
     * before the property thunks run, since those thunks act on the instances; globals get values
     * before the properties are applied, and the after-creation thunks come last.
     */
    public void $define() {
        Screen1 = this;
        addToFormDoAfterCreation(new ModuleMethod(frame, 15, "Screen1", 0));
        String[] globals = {"red", "green", "blue"};
        for (int i = 0; i < globals.length; i++) {
            // Selectors follow the array order: red gets 17, green 18, blue 19.
            addToGlobalVars(Symbol.valueOf(globals[i]), new ModuleMethod(frame, 17 + i, globals[i], 0));
        }
        for (Object[] component : COMPONENTS) {
            for (int i = 2; i < component.length; i++) {
                // The container is always Screen1, and each thunk carries the component's name as
                // its procedure name.
                addToComponents(Symbol.valueOf("Screen1"), component[0], component[1], new ModuleMethod(frame, (Integer) component[i], component[1], 0));
            }
        }
        for (Object[] event : EVENTS) {
            addToEvents(event[0], event[1]);
            String handler = event[0] + "$" + event[1];
            addToFormEnvironment(Symbol.valueOf(handler), new ModuleMethod(frame, (Integer) event[2], handler, (Integer) event[3]));
        }
        try {
            for (Object[] component : components) {
                Symbol name = Symbol.valueOf((String) component[2]);
                // Because a component has one entry per property, only its first entry creates the
                // instance; later entries find the name bound and are skipped, so redSlider is
                // built once, not six times.
                if (!isBoundInFormEnvironment(name)) {
                    // For type "Slider" this loads
                    // com.google.appinventor.components.runtime.Slider and calls its constructor
                    // with this form; a missing class or constructor ends up wrapped below.
                    Object instance = Class.forName("com.google.appinventor.components.runtime." + component[1]).getConstructor(Form.class).newInstance(this);
                    // getField finds only public fields, so the name must match one of the fields
                    // declared above.
                    Screen1.class.getField(name.toString()).set(this, instance);
                    addToFormEnvironment(name, instance);
                }
            }
            for (Object[] event : events) {
                // Registers the seven component and event pairs from EVENTS, so a fired event
                // comes back to dispatchEvent with this screen's name for the component.
                EventDispatcher.registerEventForDelegation(this, (String) event[0], (String) event[1]);
            }
            for (Object[] global : globalVars) {
                // Each global's thunk runs once with no argument, and its result becomes the
                // initial value.
                addToGlobalVarEnvironment((Symbol) global[0], ((ModuleMethod) global[1]).applyN());
            }
            // Runs every property thunk in the order of COMPONENTS, several per component.
            for (Object[] component : components) {
                ((ModuleMethod) component[3]).applyN();
            }
            // Runs the thunks queued by addToFormDoAfterCreation, here the one with selector 15,
            // after all components exist and have their properties.
            for (Object thunk : formDoAfterCreation) {
                ((ModuleMethod) thunk).applyN();
            }
        } catch (Throwable e) {
            // Any failure, from reflection or from a thunk, is rethrown unchecked, so it
            // propagates out of $define.
            throw new RuntimeException(e);
        }
    }

    public void addToFormEnvironment(Symbol name, Object object) {
        formEnvironment.put(name, object);
    }

    public Object lookupInFormEnvironment(Symbol name) {
        // A name with no binding gives null.
        return lookupInFormEnvironment(name, null);
    }

    public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
        return formEnvironment.getOrDefault(name, defaultValue);
    }

    public boolean isBoundInFormEnvironment(Symbol name) {
        // True for a bound name even when the bound value is null.
        return formEnvironment.containsKey(name);
    }

    public void addToGlobalVarEnvironment(Symbol name, Object object) {
        globalVarEnvironment.put(name, object);
    }

    /** The global's value is the thunk's result, set while the screen is built. */
    public void addToGlobalVars(Object name, Object thunk) {
        globalVars.add(new Object[] {name, thunk});
    }

    public void addToComponents(Object container, Object type, Object name, Object initThunk) {
        components.add(new Object[] {container, type, name, initThunk});
    }

    public void addToEvents(Object componentName, Object eventName) {
        events.add(new Object[] {componentName, eventName});
    }

    public void addToFormDoAfterCreation(Object thunk) {
        formDoAfterCreation.add(thunk);
    }

    /**
     * Builds the same "component$event" symbol that $define bound the handler under, so it gives
     * null for an event without a handler.
     */
    public Object lookupHandler(Object componentName, Object eventName) {
        return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
    }

    @Override
    public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
        // The name must be bound to this exact instance; an event fired by greenSlider under the
        // name redSlider gives false and runs nothing.
        if (lookupInFormEnvironment(Symbol.valueOf(componentName)) != component) {
            return false;
        }
        Object handler = lookupHandler(componentName, eventName);
        // An event with no handler, such as Click on redSlider, is declined with false.
        if (handler == null) {
            return false;
        }
        try {
            ((ModuleMethod) handler).applyN(args);
        } catch (Throwable e) {
            // A failing handler is reported instead of thrown, and the event still counts as
            // handled; Click before connecting, for instance, shows the SendText error as a toast.
            processException(e);
        }
        return true;
    }

    public void processException(Object exception) {
        // A Throwable with no message is logged and shown as "null", since both calls below pass
        // it through String.valueOf.
        String message = ((Throwable) exception).getMessage();
        androidLogForm(message);
        sendError(message);
    }

    public void sendError(Object message) {
        Toast.makeText(this, String.valueOf(message), Toast.LENGTH_LONG).show();
    }

    public void androidLogForm(Object message) {
        Log.i("Screen1", String.valueOf(message));
    }

    public Object redSlider$PositionChanged(Object thumbPosition) {
        // The Number's float value is rounded, so a thumb at 127.6 stores the Integer 128; each
        // event replaces the previous value.
        addToGlobalVarEnvironment(Symbol.valueOf("red"), Math.round(((Number) thumbPosition).floatValue()));
        return Values.empty;
    }

    public Object greenSlider$PositionChanged(Object thumbPosition) {
        addToGlobalVarEnvironment(Symbol.valueOf("green"), Math.round(((Number) thumbPosition).floatValue()));
        return Values.empty;
    }

    public Object blueSlider$PositionChanged(Object thumbPosition) {
        addToGlobalVarEnvironment(Symbol.valueOf("blue"), Math.round(((Number) thumbPosition).floatValue()));
        return Values.empty;
    }

    /** Sends the colour as one line, "red,green,blue". */
    public Object changeColorButton$Click() throws IOException {
        // The globals are joined in red, green, blue order with commas and a newline, so 255, 0
        // and 128 send "255,0,128\n"; an exception from SendText goes up to dispatchEvent.
        bluetoothClient.SendText(globalVarEnvironment.get(Symbol.valueOf("red")) + ","
                + globalVarEnvironment.get(Symbol.valueOf("green")) + ","
                + globalVarEnvironment.get(Symbol.valueOf("blue")) + "\n");
        return Values.empty;
    }

    public Object bluetoothListPicker$BeforePicking() {
        // The element list is rebuilt from the paired devices before each pick, so the chooser
        // lists the devices paired at that moment.
        bluetoothListPicker.Elements(bluetoothClient.AddressesAndNames());
        return Values.empty;
    }

    public Object bluetoothListPicker$AfterPicking() {
        // The chosen item, as listed by BeforePicking, is passed to Connect unchanged.
        bluetoothClient.Connect(bluetoothListPicker.Selection());
        return Values.empty;
    }

    public Object bluetoothClock$Timer() {
        // Polled on each timer tick, so the label shows the link state at most one interval late.
        bluetoothListPicker.Text(bluetoothClient.IsConnected() ? "Connected" : "Connect");
        return Values.empty;
    }

    static Object lambda2() {
        // Reads the static Screen1, so it works only after $define has set it.
        Screen1.Title("Control RGB LED");
        return Values.empty;
    }

    // The globals' initial values: red, green and blue.
    static Object lambda3() {
        return 0;
    }

    static Object lambda4() {
        return 0;
    }

    static Object lambda5() {
        return 0;
    }

    static Object lambda6() {
        Screen1.redSlider.MinValue(0);
        return Values.empty;
    }

    static Object lambda7() {
        Screen1.redSlider.MaxValue(255);
        return Values.empty;
    }

    static Object lambda8() {
        Screen1.redSlider.ThumbPosition(0);
        return Values.empty;
    }

    static Object lambda9() {
        Screen1.redSlider.ColorLeft(0xFFFF0000);
        return Values.empty;
    }

    static Object lambda10() {
        Screen1.redSlider.ColorRight(0xFFCCCCCC);
        return Values.empty;
    }

    static Object lambda11() {
        // -2 is App Inventor's code for fill parent, so the component spans the screen's width.
        Screen1.redSlider.Width(-2);
        return Values.empty;
    }

    static Object lambda12() {
        Screen1.greenSlider.MinValue(0);
        return Values.empty;
    }

    static Object lambda13() {
        Screen1.greenSlider.MaxValue(255);
        return Values.empty;
    }

    static Object lambda14() {
        Screen1.greenSlider.ThumbPosition(0);
        return Values.empty;
    }

    static Object lambda15() {
        Screen1.greenSlider.ColorLeft(0xFF00FF00);
        return Values.empty;
    }

    static Object lambda16() {
        Screen1.greenSlider.ColorRight(0xFFCCCCCC);
        return Values.empty;
    }

    static Object lambda17() {
        Screen1.greenSlider.Width(-2);
        return Values.empty;
    }

    static Object lambda18() {
        Screen1.blueSlider.MinValue(0);
        return Values.empty;
    }

    static Object lambda19() {
        Screen1.blueSlider.MaxValue(255);
        return Values.empty;
    }

    static Object lambda20() {
        Screen1.blueSlider.ThumbPosition(0);
        return Values.empty;
    }

    static Object lambda21() {
        Screen1.blueSlider.ColorLeft(0xFF0000FF);
        return Values.empty;
    }

    static Object lambda22() {
        Screen1.blueSlider.ColorRight(0xFFCCCCCC);
        return Values.empty;
    }

    static Object lambda23() {
        Screen1.blueSlider.Width(-2);
        return Values.empty;
    }

    static Object lambda24() {
        Screen1.changeColorButton.Text("Change color");
        return Values.empty;
    }

    static Object lambda25() {
        Screen1.changeColorButton.Width(-2);
        return Values.empty;
    }

    static Object lambda26() {
        Screen1.bluetoothListPicker.Text("Connect");
        return Values.empty;
    }

    static Object lambda27() {
        Screen1.bluetoothListPicker.Title("Paired devices");
        return Values.empty;
    }

    static Object lambda28() {
        Screen1.bluetoothListPicker.Width(-2);
        return Values.empty;
    }

    static Object lambda29() {
        // 1000 milliseconds is the period of the Timer handler that refreshes the Connect label.
        Screen1.bluetoothClock.TimerInterval(1000);
        return Values.empty;
    }

    static Object lambda30() {
        Screen1.bluetoothClock.TimerEnabled(true);
        return Values.empty;
    }

    static Object lambda31() {
        // Text goes out as US-ASCII bytes, which covers the digits, commas and newline that Click
        // sends.
        Screen1.bluetoothClient.CharacterEncoding("US-ASCII");
        return Values.empty;
    }
}
