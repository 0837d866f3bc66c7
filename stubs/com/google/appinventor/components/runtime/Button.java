// Stand-in for App Inventor's Button: fires Click when tapped.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.widget.TextView;

public class Button extends AndroidViewComponent implements View.OnClickListener {
    public Button(Form form) {
        super(form, new android.widget.Button(form));
        view.setOnClickListener(this);
    }

    public void Text(String text) {
        ((TextView) view).setText(text);
    }

    @Override
    public void onClick(View v) {
        EventDispatcher.dispatchEvent(this, "Click");
    }
}
