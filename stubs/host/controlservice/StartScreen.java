/*
 * Host launcher (the host's part, not the app's): starts the control-service stand-in, points httpjob
 * at it, then runs tareasrepetidas under Robolectric with the login state given as -Duser= and
 * -Dlevels= (comma-separated), as the login would leave it, and prints what the spinners show. With
 * -Dlevel= it then picks that level, as a user would, and prints them again once the reply is in.
 */
package controlservice;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Spinner;

import anywheresoftware.b4a.objects.SpinnerWrapper;

import com.syrerix.addar.httpjob;
import com.syrerix.addar.main;
import com.syrerix.addar.tareasrepetidas;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartScreen {
	@Test
	public void start() throws Exception {
		ControlService service = new ControlService(ControlService.DATA);
		System.setProperty(httpjob.SERVER_PROPERTY, service.address());
		main.initializeProcessGlobals();
		main._loginuser = System.getProperty("user", "");
		main._levelnames.Initialize();
		for (String level : System.getProperty("levels", "").split(","))
			if (!level.isEmpty())
				main._levelnames.Add(level);
		tareasrepetidas screen = Robolectric.buildActivity(tareasrepetidas.class).setup().get();
		waitUntil(() -> screen._spnnivel.IsInitialized());
		print(screen);
		String level = System.getProperty("level");
		if (level != null) {
			screen._spnnivel.getObject().setSelection(items(screen._spnnivel).indexOf(level));
			waitUntil(() -> items(screen._spnhora).size() > 1);
			print(screen);
		}
		service.stop();
	}

	private static void print(tareasrepetidas screen) {
		System.out.println("Nivel:       " + items(screen._spnnivel));
		System.out.println("Dispositivo: " + items(screen._spndis));
		System.out.println("Evento:      " + items(screen._spnevento));
		System.out.println("Hora:        " + items(screen._spnhora));
		System.out.println("Minuto:      " + items(screen._spnminuto));
	}

	/** The entries that a spinner lists. */
	public static ArrayList<String> items(SpinnerWrapper spinner) {
		Spinner view = spinner.getObject();
		ArrayList<String> items = new ArrayList<>();
		for (int i = 0; i < view.getCount(); i++)
			items.add((String) view.getItemAtPosition(i));
		return items;
	}

	/** Runs the main looper, as the device would, until the condition holds (ten seconds at most). */
	public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			Thread.sleep(10);
		}
	}
}
