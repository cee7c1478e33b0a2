/*
 * Drives justlmgslider on a 300 by 200 base panel. Image files and URLs become slides, and the
 * status label shows glyphs for up to five slides and text beyond that. Swipes change the front
 * slide, and the base panel's bounds can be read and set. Slides are inspected through _slides and
 * the base panel's children.
 */
package com.syrerix.addar;

import static controlservice.StartScreen.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.text.style.TypefaceSpan;
import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class justlmgsliderTest {
	private BA ba;
	private justlmgslider slider;
	private PanelWrapper base;
	private String dir;

	@Before
	public void designer() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		BALayout layout = new BALayout(activity);
		activity.setContentView(layout);
		ba = new BA(activity, layout, null, "test", "test");
		base = new PanelWrapper();
		base.Initialize(ba, "");
		// The designer base panel sits at the origin, 300 by 200, and the slider builds its views
		// into it.
		layout.addView(base.getObject(), new BALayout.LayoutParams(0, 0, 300, 200));
		slider = new justlmgslider();
		slider._initialize(ba, null, "slider");
		slider._designercreateview(base, new LabelWrapper(), null);
		// Image files are written to the cache directory and then read back from there by
		// _addimagefile.
		dir = activity.getCacheDir().toString();
	}

	/**
	 * An all-black PNG, 10 px high, whose width tells slides apart: file i is 10 * i wide, so the
	 * third one is 30.
	 */
	private static byte[] png(int width) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(width, 10, BufferedImage.TYPE_INT_RGB), "png", out);
		return out.toByteArray();
	}

	private void addFiles(int count) throws Exception {
		for (int i = 1; i <= count; i++) {
			java.nio.file.Files.write(new File(dir, i + ".png").toPath(), png(10 * i));
			slider._addimagefile("image " + i, dir, i + ".png");
		}
	}

	private View slidePanel(int index) {
		return ((justlmgslider._slide) slider._slides.Get(index)).pnl.getObject();
	}

	private String status() {
		return slider._statuslabel.getObject().getText().toString();
	}

	@Test
	public void imageFilesBecomeSlidesWithDotsUpToFive() throws Exception {
		// Three slides give three glyphs, each followed by a space. The first glyph differs
		// because slide 0 is current.
		addFiles(3);
		// the first added on top, under the status label
		assertSame(slidePanel(0), base.getObject().getChildAt(2));
		assertEquals(30, ((BitmapDrawable) slidePanel(2).getBackground()).getBitmap().getWidth());
		assertEquals("\uf111 \uf10c \uf10c ", status());
		Spanned text = (Spanned) slider._statuslabel.getObject().getText();
		// One typeface span covers the glyphs, so they use a different font family from the rest
		// of the label.
		assertEquals(1, text.getSpans(0, text.length(), TypefaceSpan.class).length);
		addFiles(6);
		// Nine slides are more than five, so the status switches to the current position as text.
		assertEquals("1 of 9", status());
	}

	@Test
	public void imageUrlIsDownloadedIntoItsSlide() throws Exception {
		// Port 0 lets the system choose a free loopback port, which is read back below.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		byte[] image = png(40);
		server.createContext("/image.png", exchange -> {
			exchange.sendResponseHeaders(200, image.length);
			exchange.getResponseBody().write(image);
			exchange.close();
		});
		server.start();
		String site = "http://127.0.0.1:" + server.getAddress().getPort();
		// The server has no context for /missing.png, so it answers 404 and that slide gets no
		// image.
		slider._addimageurl("missing", site + "/missing.png");
		slider._addimageurl("image", site + "/image.png");
		// The slides and the status appear at once; the downloads finish later.
		assertEquals(2, slider._slides.getSize());
		assertEquals("\uf111 \uf10c ", status());
		waitUntil(BA.waitFors::isEmpty);
		server.stop(0);
		assertNull(slidePanel(0).getBackground());
		assertEquals(40, ((BitmapDrawable) slidePanel(1).getBackground()).getBitmap().getWidth());
	}

	private void swipe(View panel) {
		// A 40-pixel drag to the left at y 10, from x 100 to x 60, sent as three events.
		panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
		panel.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 60, 10, 0));
		panel.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 60, 10, 0));
	}

	@Test
	public void swipeBringsAnotherSlideToTheFront() throws Exception {
		addFiles(3);
		swipe(slidePanel(0));
		// the panel sat at left 0, so the slide before the first, the last, comes to the front
		assertEquals(2, slider._currentindex);
		assertSame(slidePanel(2), base.getObject().getChildAt(2));
		// The swiped panel returns to left 0 once the new slide is in front.
		assertEquals(0, ((BALayout.LayoutParams) slidePanel(0).getLayoutParams()).left);
		// The third glyph is now the marked one, which matches _currentindex 2.
		assertEquals("\uf10c \uf10c \uf111 ", status());
	}

	@Test
	public void swipeWithOneSlideMovesNothing() throws Exception {
		addFiles(1);
		swipe(slidePanel(0));
		// With only one slide, the index stays 0 and the panel is not left displaced.
		assertEquals(0, slider._currentindex);
		assertEquals(0, ((BALayout.LayoutParams) slidePanel(0).getLayoutParams()).left);
	}

	@Test
	public void clearRemovesEverySlide() throws Exception {
		addFiles(2);
		slider._clear();
		// Every slide panel leaves the base panel, and the one child that remains is not a slide.
		assertEquals(1, base.getObject().getChildCount());
		assertEquals(0, slider._slides.getSize());
		assertEquals("No images loaded", status());
	}

	@Test
	public void panelBoundsActOnTheBasePanel() throws Exception {
		// Each setter moves the base panel itself, and each getter reads the same layout values
		// back.
		slider._setpanelleft(5);
		slider._setpaneltop(6);
		slider._setpanelwidth(70);
		slider._setpanelheight(80);
		BALayout.LayoutParams lp = (BALayout.LayoutParams) base.getObject().getLayoutParams();
		assertEquals("5 6 70 80", lp.left + " " + lp.top + " " + lp.width + " " + lp.height);
		assertEquals("5 6 70 80", slider._getpanelleft() + " " + slider._getpaneltop() + " " + slider._getpanelwidth() + " " + slider._getpanelheight());
	}

	@Test
	public void addedToAnActivityItShowsTheStatus() throws Exception {
		slider = new justlmgslider();
		slider._initialize(ba, null, "slider");
		// With no designer base, the slider is placed on the activity at left 10, top 20, 300 by
		// 200, and the width getter reports 300.
		slider._addtoactivity(new ActivityWrapper(ba, "activity"), 10, 20, 300, 200);
		addFiles(1);
		assertEquals("\uf111 ", status());
		assertEquals(300, slider._getpanelwidth());
	}
}
