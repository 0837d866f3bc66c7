// Stand-in for App Inventor's ListPicker: a button whose tap fires BeforePicking, then offers its
// Elements in a chooser; choosing one sets Selection and fires AfterPicking.
package com.google.appinventor.components.runtime;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import java.util.List;

public class ListPicker extends Button implements DialogInterface.OnClickListener {
    private String[] elements = {};
    private String selection = "";
    private String title = "";

    public ListPicker(Form form) {
        super(form);
    }

    public void Elements(List<String> elements) {
        this.elements = elements.toArray(new String[0]);
    }

    public String Selection() {
        return selection;
    }

    /** The chooser's title. */
    public void Title(String title) {
        this.title = title;
    }

    @Override
    public void onClick(View v) {
        EventDispatcher.dispatchEvent(this, "BeforePicking");
        new AlertDialog.Builder(view.getContext()).setTitle(title).setItems(elements, this).show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        selection = elements[which];
        EventDispatcher.dispatchEvent(this, "AfterPicking");
    }
}
