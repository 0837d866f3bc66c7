/*
 * Robolectric tests that launch the app's screen and drive it through its Android views: they
 * check the initial components and globals, slider moves, the frame's argument checks and event
 * dispatch, and a full pick, connect and send against shadowed Bluetooth devices. Each test gets a
 * fresh screen from startFromLaunchIntent, and what reached the device is read back from the
 * socket sink.
 */
package valvadex.ai_scgsantos22.Control_RGB_LED;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.WrongType;

import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Screen1Test {
    private Screen1 screen;

    @Before
    public void startFromLaunchIntent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> activity = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // The activity comes from the package's launch intent, so the cast fails unless that
        // activity is Screen1; setup() takes it through creation, so the screen is fully built
        // before each test.
        screen = (Screen1) Robolectric.buildActivity(activity, launch).setup().get();
    }

    private List<Object> globals() {
        // Reads the globals straight from the environment map in red, green, blue order; an unset
        // one shows as null.
        return Arrays.asList(screen.globalVarEnvironment.get(Symbol.valueOf("red")),
                screen.globalVarEnvironment.get(Symbol.valueOf("green")),
                screen.globalVarEnvironment.get(Symbol.valueOf("blue")));
    }

    /**
     * Setting progress on each SeekBar fires its change listener, so this follows the same
     * PositionChanged path as a drag.
     */
    private void moveSliders(int red, int green, int blue) {
        ((SeekBar) screen.redSlider.getView()).setProgress(red);
        ((SeekBar) screen.greenSlider.getView()).setProgress(green);
        ((SeekBar) screen.blueSlider.getView()).setProgress(blue);
    }

    /** What the app wrote to the board: Robolectric hands every device one shared socket. */
    private static String sent() throws Exception {
        InputStream sink = shadowOf(ShadowBluetoothDevice.newInstance("00:11:22:33:44:55")
                .createRfcommSocketToServiceRecord(UUID.randomUUID())).getOutputStreamSink();
        // Reads only what is already buffered, so it gives the empty string when nothing was
        // written.
        return new String(sink.readNBytes(sink.available()), "US-ASCII");
    }

    @Test
    public void startsWithEveryComponentBuiltAndGlobalsSet() {
        assertEquals("Control RGB LED", screen.getTitle().toString());
        for (SeekBar bar : new SeekBar[] {(SeekBar) screen.redSlider.getView(),
                (SeekBar) screen.greenSlider.getView(), (SeekBar) screen.blueSlider.getView()}) {
            // Every slider starts at minimum 0, maximum 255 and progress 0.
            assertEquals(List.of(0, 255, 0), List.of(bar.getMin(), bar.getMax(), bar.getProgress()));
        }
        assertEquals("Change color", ((TextView) screen.changeColorButton.getView()).getText().toString());
        assertEquals("Connect", ((TextView) screen.bluetoothListPicker.getView()).getText().toString());
        assertEquals(List.of(0, 0, 0), globals());
    }

    @Test
    public void movingEachSliderSetsItsGlobal() {
        moveSliders(200, 17, 128);
        // Each progress value arrives as a float and is stored rounded, so whole values come back
        // unchanged.
        assertEquals(List.of(200, 17, 128), globals());
    }

    @Test
    public void frameRefusesWrongTypesAndDispatchChecksTheComponent() throws Throwable {
        // Selector 3 is the frame's lookup-in-form-environment; a String argument fails its match
        // step with WrongType, while the Symbol is accepted and gives the bound slider.
        ModuleMethod lookup = new ModuleMethod(screen.frame, 3, "lookup-in-form-environment", 1);
        WrongType refused = assertThrows(WrongType.class, () -> lookup.applyN("redSlider"));
        assertTrue(refused.getMessage(), refused.getMessage().contains("#1 (redSlider) to 'lookup-in-form-environment'"));
        assertEquals(screen.redSlider, lookup.applyN(Symbol.valueOf("redSlider")));

        // The first call fails the identity check and the second finds no Click handler, so
        // neither touches the globals.
        assertFalse(screen.dispatchEvent(screen.greenSlider, "redSlider", "PositionChanged", new Object[] {9f}));
        assertFalse(screen.dispatchEvent(screen.redSlider, "redSlider", "Click", new Object[0]));
        assertEquals(List.of(0, 0, 0), globals());

        ModuleMethod dispatch = new ModuleMethod(screen.frame, 13, "dispatchEvent", 4);
        CallContext ctx = new CallContext();
        // Match code 0 means the four arguments were accepted and stored in ctx, which apply4 then
        // passes on to run dispatchEvent; 9f rounds to 9 for red.
        assertEquals(0, screen.frame.match4(dispatch, screen.redSlider, "redSlider", "PositionChanged", new Object[] {9f}, ctx));
        assertEquals(Boolean.TRUE, screen.frame.apply4(dispatch, ctx.value1, ctx.value2, ctx.value3, ctx.value4));
        assertEquals(List.of(9, 0, 0), globals());
        // Selector 12 reports an exception as a toast of its message.
        new ModuleMethod(screen.frame, 12, "process-exception", 1).applyN(new IOException("Board lost"));
        assertEquals("Board lost", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void picksPairedBoardConnectsAndSendsTheColour() throws Exception {
        BluetoothDevice phone = ShadowBluetoothDevice.newInstance("66:77:88:99:AA:BB");
        shadowOf(phone).setName("Phone");
        BluetoothDevice board = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(board).setName("LED");
        // A LinkedHashSet keeps the phone before the board, which fixes the chooser's item order
        // below.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(new LinkedHashSet<>(List.of(phone, board)));

        screen.bluetoothListPicker.getView().performClick();
        ShadowAlertDialog chooser = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("[66:77:88:99:AA:BB Phone, 00:11:22:33:44:55 LED]", Arrays.toString(chooser.getItems()));
        // Item 1 is the board; choosing it fires AfterPicking, which connects to its address.
        chooser.clickOnItem(1);
        assertEquals("00:11:22:33:44:55 LED", screen.bluetoothListPicker.Selection());
        assertTrue(screen.bluetoothClient.IsConnected());

        // Advancing the main looper by one second lets the clock's 1000 ms timer fire once and
        // relabel the picker.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Connected", ((TextView) screen.bluetoothListPicker.getView()).getText().toString());

        moveSliders(255, 0, 128);
        screen.changeColorButton.getView().performClick();
        // Values 255, 0 and 128 reach the board as one ASCII line.
        assertEquals("255,0,128\n", sent());
    }

    @Test
    public void sendingBeforeConnectingShowsTheErrorAndSendsNothing() throws Exception {
        screen.changeColorButton.getView().performClick();
        // The SendText failure is shown as a toast instead of ending the activity, and no bytes
        // reach the socket.
        assertEquals("Not connected to a Bluetooth device.", ShadowToast.getTextOfLatestToast());
        assertEquals("", sent());
        assertFalse(screen.isFinishing());
    }
}
