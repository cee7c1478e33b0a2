/*
 * Drives the tareasrepetidas activity against a local ControlService. httpjob's server property
 * sends every request there, and main's globals supply the user and the levels. Each test picks
 * level, device, command, hour and minute through the spinners, then checks the lists, the
 * register dialog and the stored task. Replies arrive asynchronously, so each step waits for its
 * result.
 */
package com.syrerix.addar;

import static controlservice.StartScreen.items;
import static controlservice.StartScreen.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import anywheresoftware.b4a.objects.SpinnerWrapper;

import controlservice.ControlService;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class tareasrepetidasTest {
	private Path data;
	private ControlService service;
	private tareasrepetidas screen;

	@Before
	public void login() throws Exception {
		// The test works on a temporary copy of the device data, so it can overwrite the file
		// without touching ControlService.DATA.
		data = Files.copy(ControlService.DATA, Files.createTempFile("devices", ".txt"), StandardCopyOption.REPLACE_EXISTING);
		service = new ControlService(data);
		// Every httpjob URL then keeps its path but goes to the service's address.
		System.setProperty(httpjob.SERVER_PROPERTY, service.address());
		// Static fields live on from one test to the next: each test starts a new process.
		tareasrepetidas.processBA = null;
		// initializeProcessGlobals runs _process_globals only on its first call, so the levels
		// list is initialized again below before the two levels are added.
		main.initializeProcessGlobals();
		main._loginuser = "ana";
		main._levelnames.Initialize();
		main._levelnames.Add("Planta Baja");
		main._levelnames.Add("Planta Alta");
		screen = Robolectric.buildActivity(tareasrepetidas.class).setup().get();
		// The activity may not have built its spinners when setup returns, so the test waits for
		// the level spinner.
		waitUntil(() -> screen._spnnivel.IsInitialized());
	}

	@After
	public void stop() {
		service.stop();
		System.clearProperty(httpjob.SERVER_PROPERTY);
	}

	private void pick(SpinnerWrapper spinner, String item) throws Exception {
		// Selects an item by its position in the list, and the wait covers a selection that is
		// reported later.
		spinner.getObject().setSelection(items(spinner).indexOf(item));
		waitUntil(() -> spinner.getSelectedItem().equals(item));
	}

	/** Level, device and command picked, with the replies in. */
	private void pickDeviceAndCommand() throws Exception {
		pick(screen._spnnivel, "Planta Baja");
		// More than one item means the device replies have arrived after the placeholder.
		waitUntil(() -> items(screen._spndis).size() > 1);
		pick(screen._spndis, "Porton");
		waitUntil(() -> items(screen._spnevento).size() > 1);
		pick(screen._spnevento, "Abrir");
	}

	private String register() throws Exception {
		// Only a new dialog object, not just any dialog, counts as the reply to this click.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		screen._btnreg.getObject().performClick();
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void opensWithPlaceholdersAndTheUsersLevels() {
		// Each spinner starts with its placeholder, and only the level spinner also lists the
		// user's two levels.
		assertEquals(Arrays.asList("Seleccionar Nivel", "Planta Baja", "Planta Alta"), items(screen._spnnivel));
		assertEquals(Arrays.asList("Seleccionar Dispositivo"), items(screen._spndis));
		assertEquals(Arrays.asList("Seleccionar Evento"), items(screen._spnevento));
		assertEquals(Arrays.asList("Seleccionar Hora"), items(screen._spnhora));
		assertEquals(Arrays.asList("Seleccionar Minuto"), items(screen._spnminuto));
		assertEquals(14f, screen._btnreg.getObject().getTextSize(), 0.01);
	}

	@Test
	@Config(qualifiers = "w800dp-h1280dp")
	public void opensTheTabletLayoutOnSevenInchesOrMore() {
		// At 800 by 1280 dp the button text is 24 instead of 14, and the same three level items
		// are shown.
		assertEquals(24f, screen._btnreg.getObject().getTextSize(), 0.01);
		assertEquals(3, items(screen._spnnivel).size());
	}

	@Test
	public void levelListsItsDevicesAndTheHoursAndMinutes() throws Exception {
		pick(screen._spnnivel, "Planta Alta");
		waitUntil(() -> items(screen._spndis).size() > 1);
		assertEquals(Arrays.asList("Seleccionar Dispositivo", "Aire Dormitorio"), items(screen._spndis));
		// 25 is the placeholder plus hours 0 to 23, and 61 is the placeholder plus minutes 0 to
		// 59.
		assertEquals(25, items(screen._spnhora).size());
		assertEquals("23", items(screen._spnhora).get(24));
		assertEquals(61, items(screen._spnminuto).size());
		assertEquals("59", items(screen._spnminuto).get(60));
	}

	@Test
	public void deviceListsItsCommands() throws Exception {
		pickDeviceAndCommand();
		assertEquals(Arrays.asList("Seleccionar Evento", "Abrir", "Cerrar"), items(screen._spnevento));
	}

	@Test
	public void registerPostsTheTask() throws Exception {
		pickDeviceAndCommand();
		pick(screen._spnhora, "7");
		pick(screen._spnminuto, "30");
		assertEquals("Tarea Programada", register());
		Map<String, String> task = service.tasks.get(0);
		// The service stored one task holding the user from main and each picked value.
		assertEquals("ana Planta Baja Porton Abrir 7 30", String.join(" ", task.get("user"), task.get("nivel"),
				task.get("dispositivo"), task.get("accion"), task.get("hora"), task.get("minuto")));
	}

	@Test
	public void registerShowsTheErrorWhenTheServiceRefuses() throws Exception {
		pickDeviceAndCommand();
		pick(screen._spnhora, "7");
		pick(screen._spnminuto, "30");
		// The data file no longer lists the chosen device, so the service refuses the task.
		Files.write(data, "Planta Baja;Luz Sala;Encender\n".getBytes());
		assertEquals("Error al Programar Tarea", register());
		assertTrue(service.tasks.isEmpty());
	}

	@Test
	public void registerNeedsEventHourAndMinute() throws Exception {
		pickDeviceAndCommand();
		pick(screen._spnhora, "7");
		// No minute is picked, so the screen asks for all the fields.
		assertEquals("Seleccionar todos los campos", register());
		// The test passes only if this wait ends with no task stored, which gives a stray post
		// time to arrive.
		waitUntil(() -> !service.tasks.isEmpty());
		assertTrue(service.tasks.isEmpty());
	}

	@Test
	public void backStartsTarepAndFinishes() {
		screen._btnvolver.getObject().performClick();
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(tarep.class.getName(), started.getComponent().getClassName());
		assertTrue(screen.isFinishing());
	}
}
