/*
 * Tests a Swing frame by building and showing it on the event thread before each test, finding its
 * label and two buttons, and disposing it afterwards. Clicks go through dialogMessage, which posts
 * the action, waits for any modal dialog, records its message and the label text, and closes it so
 * the action can finish. Tests then check the label against RESULT, the window's layout and
 * colour, and results driven by a replaced random source.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.Arrays;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Drives the real frame, shown as main shows it, on the display that xvfb-run gives. */
public class GemsTest {

	/**
	 * Group 1 holds the count, so "Lets get 3 Fish pizzas." yields "3"; the kind may hold letters,
	 * apostrophes and spaces, and the plural s is optional.
	 */
	private static final Pattern RESULT = Pattern.compile("Lets get (\\d+) [A-Za-z' ]+ pizzas?\\.");
	/**
	 * Background colours the start test accepts, besides the look-and-feel panel default.
	 */
	private static final Color[] LISTED = { Color.red, Color.orange, Color.yellow, Color.green,
			Color.blue, Color.cyan, Color.magenta, Color.pink, Color.gray, Color.darkGray,
			Color.black, Color.white };

	private Gems gems;
	private JButton pizza;
	private JButton credits;
	private JLabel label;
	/** The label's text while the last dialog showed. */
	private String labelDuringDialog;

	@Before
	public void show() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			gems = new Gems();
			gems.setVisible(true);
		});
		// Every part that is not the label is cast to JButton, and whichever button is not titled
		// Credits is taken as the pizza button.
		for (Component part : gems.getContentPane().getComponents()) {
			if (part instanceof JLabel) {
				label = (JLabel) part;
			} else if ("Credits".equals(((JButton) part).getText())) {
				credits = (JButton) part;
			} else {
				pizza = (JButton) part;
			}
		}
	}

	@After
	public void dispose() throws Exception {
		SwingUtilities.invokeAndWait(gems::dispose);
	}

	/**
	 * Runs the action on the event thread and returns the message of the dialog it opened, after
	 * closing that dialog, or null when none opened.
	 */
	private Object dialogMessage(Runnable action) throws Exception {
		// The array lets the lambda hand an exception back to the test thread, which rethrows it
		// below.
		RuntimeException[] thrown = new RuntimeException[1];
		// invokeLater, since invokeAndWait would block until a modal dialog closed, and only this
		// thread closes it.
		SwingUtilities.invokeLater(() -> {
			try {
				action.run();
			} catch (RuntimeException e) {
				thrown[0] = e;
			}
		});
		// A modal dialog pumps events, so this returns once the dialog shows or the action ends.
		SwingUtilities.invokeAndWait(() -> {});
		Object message = null;
		for (Window window : Window.getWindows()) {
			if (window instanceof JDialog && window.isShowing()) {
				// Reads the message from the first component of the dialog's content pane, taken
				// to be the option pane.
				message = ((JOptionPane) ((JDialog) window).getContentPane().getComponent(0)).getMessage();
				// Taken before dispose, so tests can see the label text while the dialog was up.
				labelDuringDialog = label.getText();
				SwingUtilities.invokeAndWait(window::dispose);
			}
		}
		// Lets the rest of the action run after the dialog closes, so the label text is final.
		SwingUtilities.invokeAndWait(() -> {});
		if (thrown[0] != null) {
			throw thrown[0];
		}
		return message;
	}

	@Test
	public void startShowsAFixedWindowWithBothButtonsAnEmptyLabelAndTheDrawnColour() {
		assertFalse(gems.isResizable());
		assertEquals(JFrame.EXIT_ON_CLOSE, gems.getDefaultCloseOperation());
		assertNotNull(pizza);
		assertNotNull(credits);
		assertEquals("", label.getText());
		Color background = gems.getContentPane().getBackground();
		assertTrue(background.toString(), Arrays.asList(LISTED).contains(background)
				|| background.equals(UIManager.getColor("Panel.background")));
	}

	@Test
	public void pizzaButtonWarnsOnceThenShowsACountOfOneKind() throws Exception {
		assertTrue(((String) dialogMessage(pizza::doClick)).contains("warned"));
		assertEquals("", labelDuringDialog);
		Matcher result = RESULT.matcher(label.getText());
		assertTrue(label.getText(), result.matches());
		int count = Integer.parseInt(result.group(1));
		assertTrue(count >= 1 && count <= 60);

		// Clearing the label proves the second click writes fresh text, and the null message shows
		// the warning came only once.
		SwingUtilities.invokeAndWait(() -> label.setText(""));
		assertNull(dialogMessage(pizza::doClick));
		assertTrue(label.getText(), RESULT.matcher(label.getText()).matches());
	}

	@Test
	public void zeroDrawsAreDrawnAgainSoTheLastKindAndCountAreReached() throws Exception {
		// The stub returns these in order; the test expects the three zeros to be passed over so
		// 16 and 60 decide kind and count.
		int[] draws = { 0, 0, 0, 16, 60 };
		gems.rand = new Random() {
			int next;

			@Override
			public int nextInt(int bound) {
				return draws[next++];
			}
		};
		assertNotNull(dialogMessage(pizza::doClick));
		assertEquals("Lets get 60 Fish pizza.", label.getText());
	}

	@Test
	public void creditsButtonLiesInTheWindowAndShowsTheCredits() throws Exception {
		assertTrue(new Rectangle(gems.getContentPane().getSize()).contains(credits.getBounds()));
		// Requires at least 40 pixels between the button's bottom and the frame's bottom edge.
		assertTrue(gems.getHeight() >= credits.getY() + credits.getHeight() + 40);

		assertTrue(((String) dialogMessage(credits::doClick)).startsWith("Creator:"));
		assertEquals("", label.getText());
	}

	@Test
	public void eventsFromOtherSourcesChangeNothing() throws Exception {
		// An event whose source is the label must open no dialog and leave the label empty.
		assertNull(dialogMessage(() -> gems.actionPerformed(
				new ActionEvent(label, ActionEvent.ACTION_PERFORMED, "click"))));
		assertEquals("", label.getText());
	}
}
