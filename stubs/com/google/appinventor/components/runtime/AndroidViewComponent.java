// Stand-in for App Inventor's AndroidViewComponent: a component shown by an Android view on its form.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.widget.LinearLayout.LayoutParams;

public abstract class AndroidViewComponent implements Component {
    final View view;

    AndroidViewComponent(Form form, View view) {
        this.view = view;
        form.$add(view);
    }

    public View getView() {
        return view;
    }

    /** Width in pixels, or -1 for automatic and -2 to fill the parent. */
    public void Width(int width) {
        int pixels = width == -2 ? LayoutParams.MATCH_PARENT : width == -1 ? LayoutParams.WRAP_CONTENT : width;
        view.setLayoutParams(new LayoutParams(pixels, LayoutParams.WRAP_CONTENT));
    }
}
