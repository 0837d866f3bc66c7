// Stand-in for App Inventor's Slider, on a SeekBar: fires PositionChanged(thumbPosition) when it moves.
package com.google.appinventor.components.runtime;

import android.content.res.ColorStateList;
import android.widget.SeekBar;

public class Slider extends AndroidViewComponent implements SeekBar.OnSeekBarChangeListener {
    private final SeekBar seekBar;

    public Slider(Form form) {
        super(form, new SeekBar(form));
        seekBar = (SeekBar) view;
        seekBar.setOnSeekBarChangeListener(this);
    }

    /**
     * This stub rounds to whole numbers; App Inventor's Slider keeps float values and can report
     * fractional thumb positions.
     */
    public void MinValue(float value) {
        seekBar.setMin(Math.round(value));
    }

    public void MaxValue(float value) {
        seekBar.setMax(Math.round(value));
    }

    public void ThumbPosition(float value) {
        seekBar.setProgress(Math.round(value));
    }

    public void ColorLeft(int argb) {
        seekBar.setProgressTintList(ColorStateList.valueOf(argb));
    }

    public void ColorRight(int argb) {
        seekBar.setProgressBackgroundTintList(ColorStateList.valueOf(argb));
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        EventDispatcher.dispatchEvent(this, "PositionChanged", (float) progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }
}
