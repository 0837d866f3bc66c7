// Stand-in for App Inventor's Form: an Activity that lays its components out top to bottom and
// builds the screen in onCreate.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

public abstract class Form extends Activity implements Component {
    private LinearLayout layout;

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        setContentView(layout);
        $define();
    }

    /** Creates the screen's components, globals and event handlers. */
    public abstract void $define();

    /** Runs the handler of an event that a component fired; true when this form handled it. */
    public abstract boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

    void $add(View view) {
        layout.addView(view);
    }

    public void Title(String title) {
        setTitle(title);
    }
}
