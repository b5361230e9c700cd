/*
 * Drives the keiba applet through the AppletViewer host, which calls init() and start() in its
 * constructor, then checks public fields and AWT labels after each step. Button presses run on the
 * event thread and block until handled, while the race test polls labels from the test thread.
 * close() stops the race thread before disposing the frame.
 */
import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.EventQueue;
import java.awt.Image;
import java.awt.Label;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class keibaTest {

	keiba k;
	AppletViewer v;

	@Before
	public void open() {
		k = new keiba();
		v = new AppletViewer(k);	// プログラムと同じくホストが init() と start() を呼ぶ
	}

	@After
	public void close() {
		k.stop();
		v.dispose();
	}

	Label[] oddsLabels() { return new Label[] { k.labeloz0, k.labeloz1, k.labeloz2, k.labeloz3, k.labeloz4, k.labeloz5 }; }
	Label[] placeLabels() { return new Label[] { k.labelxj0, k.labelxj1, k.labelxj2, k.labelxj3, k.labelxj4, k.labelxj5 }; }
	int[] horses() { return new int[] { k.x0, k.x1, k.x2, k.x3, k.x4, k.x5 }; }

	// ボタンのマウスリスナーに MOUSE_PRESSED を送る
	void press(Button b) throws Exception {
		// invokeAndWait returns only after the listeners have run on the event thread, so the next
		// assertion sees the handler's result; a MOUSE_PRESSED event goes to mouse listeners, not
		// action listeners.
		EventQueue.invokeAndWait(() -> b.dispatchEvent(new MouseEvent(b, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false)));
	}

	void assertPlacesZero() {
		for (Label l : placeLabels())
			assertEquals("0着", l.getText());
	}

	@Test
	public void start() {
		assertEquals("2000", k.labelgoukei.getText());
		assertEquals("0", k.labelkakutoku.getText());
		assertEquals("0", k.textFieldfight.getText());
		assertEquals(1, k.race);
		int[] odds = new int[6];
		for (int i = 0; i < 6; i++) {
			String t = oddsLabels()[i].getText();
			assertTrue(t, t.endsWith("×"));
			odds[i] = Integer.parseInt(t.substring(0, t.length() - 1));
		}
		Arrays.sort(odds);
		assertArrayEquals(new int[] { 1, 2, 4, 4, 6, 10 }, odds);
		assertPlacesZero();
		for (Image img : k.img)
			assertTrue(img.getWidth(null) > 0);	// ドキュメントベースから画像が読めた
	}

	@Test(timeout = 180000)
	public void raceWithBet() throws Exception {
		k.radioButton0.setState(true);
		k.textFieldfight.setText("100");
		// Read before the press so the payout check at the end uses the odds in force when the bet
		// was placed.
		int odds = k.oz[0];
		press(k.button1);
		Thread t = k.thread;
		assertNotNull(t);
		k.radioButton1.setState(true);	// スタート後に馬と勝負点を変えても賭けは変わらない
		k.textFieldfight.setText("");

		String[] places = new String[6];
		// Keeps the last place other than "0着" seen for each horse, because after settlement the
		// labels go back to "0着" (checked below).
		while (k.race == 1) {
			for (int i = 0; i < 6; i++) {
				String s = placeLabels()[i].getText();
				if (!s.equals("0着"))
					places[i] = s;
			}
			Thread.sleep(10);
		}
		// 精算は paint の中 (イベントスレッド) で済む: その後で読む
		EventQueue.invokeAndWait(() -> {});

		String[] sorted = places.clone();
		Arrays.sort(sorted);
		assertArrayEquals(new String[] { "1着", "2着", "3着", "4着", "5着", "6着" }, sorted);
		t.join(5000);
		assertFalse(t.isAlive());
		assertNull(k.thread);
		assertArrayEquals(new int[] { 625, 625, 625, 625, 625, 625 }, horses());
		assertPlacesZero();
		// For example, with odds 4 a win gives 2000 + 400 = 2400 and a loss gives 1900.
		int won = places[0].equals("1着") ? 100 * odds : -100;
		assertEquals(String.valueOf(2000 + won), k.labelgoukei.getText());
		assertEquals(String.valueOf(won), k.labelkakutoku.getText());
	}

	@Test
	public void reset() throws Exception {
		k.zanpt = 500;
		k.race = 3;
		k.textFieldfight.setText("100");
		k.labelkakutoku.setText("-100");
		k.labelxj0.setText("1着");
		press(k.buttonreset);
		assertEquals(2000, k.zanpt);
		assertEquals("2000", k.labelgoukei.getText());
		assertEquals(1, k.race);
		assertEquals("0", k.textFieldfight.getText());
		assertEquals("0", k.labelkakutoku.getText());
		assertPlacesZero();
	}

	@Test
	public void stop() throws Exception {
		k.textFieldfight.setText("");
		press(k.button1);
		assertEquals("0", k.textFieldfight.getText());	// 勝負点が空なら 0 で走る
		assertEquals(0, k.kakept);
		Thread t = k.thread;
		// Waits until horse 0 leaves 625 so the race is under way before the host stops it.
		while (k.x0 == 625)
			Thread.sleep(10);
		k.stop();	// ホストがアプレットを止める
		assertNull(k.thread);
		t.join(5000);
		assertFalse(t.isAlive());
		int[] at = horses();
		// With no thread running, positions must stay the same across 500 ms.
		Thread.sleep(500);
		assertArrayEquals(at, horses());
		k.start();	// ホストが再開すればレースの続きを走る
		assertNotNull(k.thread);
		Thread.sleep(500);
		assertFalse(Arrays.equals(at, horses()));
	}

	// 精算: 選んだ馬 (-1 は選ばない) の着順、合計点、勝負点から獲得点を返す
	int settle(int horse, int place, int total, int bet) {
		// Selects the horse's radio button or clears the group for -1, writes its place into xj,
		// runs calc2, then sets kakept to the bet before calc1 settles.
		Checkbox[] radio = { k.radioButton0, k.radioButton1, k.radioButton2, k.radioButton3, k.radioButton4, k.radioButton5 };
		k.Group1.setSelectedCheckbox(horse < 0 ? null : radio[horse]);
		// With no horse selected the place still goes to slot 0 so the index stays in range.
		k.xj[horse < 0 ? 0 : horse] = place;
		k.zanpt = total;
		k.calc2();	// スタート時の賭け
		k.kakept = bet;
		k.calc1();
		assertEquals(String.valueOf(k.zanpt), k.labelgoukei.getText());
		assertEquals(String.valueOf(k.getpt), k.labelkakutoku.getText());
		assertEquals(total + k.getpt, k.zanpt);
		return k.getpt;
	}

	@Test
	public void settling() {
		int odds = k.oz[2];
		assertEquals(100 * odds, settle(2, 1, 2000, 100));	// 的中は 勝負点×倍率
		assertEquals(-100, settle(2, 3, 2000, 100));	// 外れは勝負点を失う
		// Total 50 and bet 100 settle as a bet of 50: a win gives 50 × odds, a loss -50.
		assertEquals(50 * odds, settle(2, 1, 50, 100));	// 合計点を超える賭けは合計点で精算
		assertEquals(-50, settle(2, 4, 50, 100));
		assertEquals(-100, settle(-1, 1, 2000, 100));	// 馬を選ばなければ勝負点を失う
	}

	@Test
	public void newOdds() {
		Map<Integer, Integer> pair = new HashMap<>();	// ka → oz
		pair.put(1, 1);
		pair.put(2, 2);
		pair.put(3, 4);
		pair.put(4, 6);
		pair.put(5, 10);
		k.kakuritu();
		for (int i = 0; i < 6; i++) {
			// Each ka value from 1 to 5 must map to its fixed odds, and the label shows those odds
			// followed by "×".
			assertEquals(pair.get(k.ka[i]), Integer.valueOf(k.oz[i]));
			assertEquals(k.oz[i] + "×", oddsLabels()[i].getText());
		}
	}
}
