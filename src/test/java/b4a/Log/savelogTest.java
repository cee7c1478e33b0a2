/*
 * Checks that savelog writes time-stamped lines to app.log in the external files directory. It
 * also checks that savelog appends or overwrites as asked, and that it deletes the file on clear.
 */
package b4a.Log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import anywheresoftware.b4a.BA;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class savelogTest {
	/**
	 * Prefix of each logged line: dd/dd/dddd, a space, dd:dd:dd, a colon and a space, where each d
	 * is a digit.
	 */
	private static final String LINE = "\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d: ";

	private savelog open(boolean append) throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		savelog log = new savelog();
		// The boolean chooses appending, and the file name is resolved in the external files
		// directory, which is where logFile looks.
		log._initialize(new BA(activity, null, null, "test", "test"), "app.log", append);
		return log;
	}

	private File logFile() {
		return new File(BA.applicationContext.getExternalFilesDir(null), "app.log");
	}

	@Test
	public void recordsTimeStampedLinesAndClears() throws Exception {
		savelog log = open(true);
		// Clearing first removes any lines left by an earlier test run.
		log._clearlog();
		assertFalse(logFile().exists());
		log._record("first");
		log._record("second");
		List<String> lines = Files.readAllLines(logFile().toPath());
		assertEquals(2, lines.size());
		assertTrue(lines.get(0), lines.get(0).matches(LINE + "first"));
		assertTrue(lines.get(1), lines.get(1).matches(LINE + "second"));
		log._clearlog();
		assertFalse(logFile().exists());
		assertTrue(log._about().startsWith("By Author"));
	}

	@Test
	public void withoutAppendOnlyTheLastLineStays() throws Exception {
		// With append off, each record replaces the file, so two records leave one line.
		savelog log = open(false);
		log._record("first");
		log._record("second");
		List<String> lines = Files.readAllLines(logFile().toPath());
		assertEquals(1, lines.size());
		assertTrue(lines.get(0), lines.get(0).matches(LINE + "second"));
	}
}
