/*
 * Builds a fixed-size window whose background color is picked at random once at startup, and whose
 * main button shows a randomly chosen pizza topping and count in a label. The constructor places
 * two buttons and a label with absolute bounds and registers this frame as the listener for both.
 * actionPerformed tells the buttons apart by comparing the event source with the stored fields.
 * The random generator, the warning flag and the drawn numbers are fields shared by the
 * constructor and the clicks, and each click redraws the numbers.
 */
import java.awt.Color;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Random;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

public class Gems extends JFrame implements ActionListener {

	/**
	 * One generator serves the field initializers, the constructor's color choice and every click.
	 */
	Random rand = new Random();
	private javax.swing.JButton credits;
	private javax.swing.JLabel gemDisplay;
	private javax.swing.JButton randomGems;
	private int pizzaTopping = rand.nextInt(17);
	/**
	 * Drawn from 0 to 16 during field initialization, before the constructor body reads it to
	 * choose the background.
	 */
	private int gemColor = rand.nextInt(17);
	/**
	 * Stays 0 until the first click on the main button, so the notice dialog appears only once per
	 * run.
	 */
	private int warning = 0;
	private int pizzaCount = rand.nextInt(61);

	public static void main(String[] args) {
		Gems frame = new Gems();
		frame.setVisible(true);
	}

	public Gems() {

		Container contentPane = getContentPane();
		// With no layout manager, each component is sized and placed only by its setBounds call,
		// which is why the frame is also made non-resizable.
		contentPane.setLayout(null); // absolute positioning

		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		this.setTitle("Zorblin: Pizza Generator");
		this.setSize(350, 510);
		this.setResizable(false);

		randomGems = new javax.swing.JButton("Dominoes Random Pizza Button");
		randomGems.setBounds(50, 30, 250, 100);
		randomGems.addActionListener(this);
		contentPane.add(randomGems);
		gemDisplay = new javax.swing.JLabel();
		gemDisplay.setBounds(20, 200, 300, 100);
		contentPane.add(gemDisplay);
		credits = new javax.swing.JButton("Credits");
		credits.setBounds(5, 435, 75, 30);
		credits.addActionListener(this);
		contentPane.add(credits);
		// 0 is treated as 1; 1 red, 2 orange, 3 yellow, 4 green, 5 blue, 6
		// cyan, 7 magenta, 8 pink, 9 gray, 10 dark gray, 11 black, 12 white
		if (gemColor == 0) {
			// Bumping 0 to 1 folds that draw into red, so red is twice as likely as each other
			// listed color.
			gemColor += 1;
		}
		if (gemColor == 1) {
			contentPane.setBackground(Color.red);
		}
		if (gemColor == 2) {
			contentPane.setBackground(Color.orange);
		}
		if (gemColor == 3) {
			contentPane.setBackground(Color.yellow);
		}
		if (gemColor == 4) {
			contentPane.setBackground(Color.green);
		}
		if (gemColor == 5) {
			contentPane.setBackground(Color.blue);
		}
		if (gemColor == 6) {
			contentPane.setBackground(Color.cyan);
		}
		if (gemColor == 7) {
			contentPane.setBackground(Color.magenta);
		}
		if (gemColor == 8) {
			contentPane.setBackground(Color.pink);
		}
		if (gemColor == 9) {
			contentPane.setBackground(Color.gray);
		}
		if (gemColor == 10) {
			contentPane.setBackground(Color.darkGray);
		}
		if (gemColor == 11) {
			contentPane.setBackground(Color.black);
		}
		if (gemColor == 12) {
			contentPane.setBackground(Color.white);
		}
	}

	public void actionPerformed(ActionEvent e) {
		// Only buttons are registered here, but the check guards the cast.
		if (e.getSource() instanceof JButton) {
			JButton clicked = (JButton) e.getSource();

			if (clicked == randomGems) {
				// The dialog is modal and shown before the new draw, so the label changes only
				// after it is dismissed.
				if (warning == 0) {
					JOptionPane
							.showMessageDialog(
									null,
									"Some of these pizza toppings are wierd. You have been warned");
					warning = 1;
				}
				pizzaTopping = rand.nextInt(17);
				pizzaCount = rand.nextInt(61);
				// nextInt(17) returns 0 to 16; redrawing on 0 leaves 1 to 16, one value for each
				// branch below, each equally likely.
				while (pizzaTopping <= 0) {
					pizzaTopping = rand.nextInt(17);
				}
				// Same rejection of 0, so the count lies in 1 to 60; drawing 0 and then 42 shows
				// "Lets get 42 ..." in the label.
				while (pizzaCount <= 0) {
					pizzaCount = rand.nextInt(61);
				}

				if (pizzaTopping == 1) {
					gemDisplay.setText("Lets get " + pizzaCount
							+ " Cheese pizzas.");
				}
				if (pizzaTopping == 2) {
					gemDisplay.setText("Lets get " + pizzaCount
							+ " Pepperoni pizzas.");
				}
				if (pizzaTopping == 3) {
					gemDisplay.setText("Lets get " + pizzaCount
							+ " Sausage pizzas.");
				}
				if (pizzaTopping == 4) {
					gemDisplay.setText("Lets get " + pizzaCount
							+ " Pineapple pizzas.");
				}
				if (pizzaTopping == 5) {
					gemDisplay.setText("Lets get " + pizzaCount
							+ " Bacon pizzas.");
				}
				if (pizzaTopping == 6) {
					gemDisplay.setText("Lets get " + pizzaCount
							+ " Olive pizzas.");
				}
				if (pizzaTopping == 7) {
					gemDisplay.setText("Lets get " + pizzaCount
							+ " Canadian Bacon pizzas.");
				}
				if (pizzaTopping == 8) {
					gemDisplay.setText("Lets get " + pizzaCount
							+ " Sardine pizzas.");
				}
				if (pizzaTopping == 9) {
					gemDisplay.setText("Lets get " + pizzaCount
							+ "  Mushroom pizzas.");
				}
				if (pizzaTopping == 10) {
					gemDisplay.setText("Lets get " + pizzaCount
							+ " Veggie pizzas.");
				}
				if (pizzaTopping == 11) {
					gemDisplay.setText("Lets get " + pizzaCount
							+ " Meat Lover's pizzas.");
				}
				if (pizzaTopping == 12) {
					gemDisplay
							.setText("Lets get " + pizzaCount + " Hawaian pizzas.");
				}
				if (pizzaTopping == 13) {
					gemDisplay.setText("Lets get " + pizzaCount
							+ " Extra Cheese pizzas.");
				}
				if (pizzaTopping == 14) {
					gemDisplay
							.setText("Lets get " + pizzaCount + " Almond pizzas.");
				}
				if (pizzaTopping == 15) {
					gemDisplay.setText("Lets get " + pizzaCount
							+ " Alfalfa Sprout pizza.");
				}
				if (pizzaTopping == 16) {
					gemDisplay.setText("Lets get " + pizzaCount
							+ " Fish pizza.");
				}
			}
			// Checked separately rather than as an else branch, but a source can match only one of
			// the two buttons.
			if (clicked == credits) {
				JOptionPane
						.showMessageDialog(
								null,
								"Creator: Zorblin_Otter"
										+ "     Idea from: Zorblin Heron"
										+ "     Zorblin Creators: Sam & Zorblin Finch");
			}
		}
	}
}
