// Stand-in for App Inventor's EventDispatcher: hands the events that components fire to the forms
// registered for them.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EventDispatcher {
    /** Event name to the (form, component name) pairs registered for it. */
    private static final HashMap<String, List<Object[]>> registry = new HashMap<>();

    public static void registerEventForDelegation(Form form, String componentName, String eventName) {
        registry.computeIfAbsent(eventName, key -> new ArrayList<>()).add(new Object[] {form, componentName});
    }

    /** Each form registered for the event checks that the name is bound to this very component. */
    public static void dispatchEvent(Component component, String eventName, Object... args) {
        for (Object[] entry : registry.getOrDefault(eventName, List.of())) {
            ((Form) entry[0]).dispatchEvent(component, (String) entry[1], eventName, args);
        }
    }
}
