/*
 * Runs a six-horse betting race as an applet. init lays out the score board, loads twelve horse
 * images and draws random odds. The START button then locks in the chosen horse and the stake, and
 * launches a worker thread. That thread moves every horse's x coordinate leftward on each 100 ms
 * tick, using speed phases keyed to the tick count, records finishing places and calls repaint.
 * Painting draws the course into an offscreen image and also detects the end of a race: it settles
 * points, reshuffles odds and rewinds the shared fields so START is accepted again.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.MediaTracker;
import java.awt.TextField;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import symantec.itools.lang.Context;

/**
 * Holds all race and score state as plain fields. count doubles as the idle marker, since it is 0
 * only before the first race or after painting has reset a finished one.
 */
public class keiba extends Applet implements Runnable {

	Thread thread;
	/**
	 * Indices 0 to 5 hold one frame per horse and 6 to 11 a second frame. Painting alternates the
	 * two sets to animate running.
	 */
	Image	img[] = new Image[12];	//●馬の画像
	/**
	 * Shared loop index, used by both init and kakuritu.
	 */
	int i;
	/**
	 * Horses start at x 625, just right of the start line drawn at 620, and move left. A value of
	 * 10 or less counts as crossing the goal.
	 */
	int x0 = 625,x1 = 625,x2 = 625,x3 = 625,x4 = 625,x5 = 625;
		//●各馬の座標

	boolean flag;
	/**
	 * 0 means the horse has not finished yet; otherwise it holds the finishing place, assigned in
	 * crossing order.
	 */
	int xj[] = new int[6];	// 各馬順位
	/**
	 * Last place handed out. It is incremented before each assignment, so the first finisher gets
	 * 1.
	 */
	int juni;	// 順位
	/**
	 * Ticks of the race thread since START. It selects the speed phase in run and is set back to 0
	 * when a race ends.
	 */
	int count;
	private Image m_offscrImage;	// ダブルバッファリングに使うイメージ
	private Graphics m_offscrGC;	// オフスクリーン用グラフィックス
	Graphics g;
	Checkbox cxb;
	/**
	 * Bet marker per horse: 1 for the chosen horse and 9 for the others. Comparing it with xj can
	 * therefore match only when the chosen horse finishes first.
	 */
	int cx[] = new int[6];
	/**
	 * Per-horse drag added back to the position during ticks 200 to 225. kakuritu pairs it with
	 * oz, so a larger multiplier always comes with a larger drag.
	 */
	int ka[] = new int[6];
	/**
	 * Incremented when a race ends and drawn at the top left of the course.
	 */
	int race = 1;	// レース数

	// スコア
	int zanpt = 2000;	// 残ポイント
	/**
	 * Stake read from the text field when START is pressed.
	 */
	int kakept;	// 賭けポイント
	/**
	 * Result of the last settlement: positive on a win, negative on a loss.
	 */
	int getpt;	// 獲得ポイント
	int oz[] = new int[6];	// 各倍率
	/**
	 * Multiplier of the horse chosen at START, copied from oz by calc2.
	 */
	int ozz = 1;

	Label label1;
	Label label2;
	Label label3;
	Label label4;
	Label label5;
	Label label6;
	Label labelxj0;
	Label labelxj1;
	Label labelxj2;
	Label label10;
	Label label11;
	Label label12;
	Label label13;
	Label label14;
	Label label15;
	Label labelxj3;
	Label labelxj4;
	Label labelxj5;
	Button button1;
	Label label7;
	Label label8;
	Label label9;
	Label labelgoukei;
	Label labelkakutoku;
	TextField textFieldfight;
	Label labeloz0;
	Checkbox radioButton0;
	CheckboxGroup Group1;
	Label labeloz1;
	Label labeloz2;
	Checkbox radioButton1;
	Checkbox radioButton2;
	Label labeloz3;
	Label labeloz4;
	Label labeloz5;
	Checkbox radioButton3;
	Checkbox radioButton4;
	Checkbox radioButton5;
	Button buttonreset;
	Label label16;
	Label label17;
	Label label18;

	/**
	 * Places every component at fixed pixel positions under a null layout. Horses 0 to 2 use the
	 * rows at y 210, 235 and 260 on the left, and horses 3 to 5 use the same rows on the right.
	 * Each row's number, text, odds, place and radio-button components share one background
	 * colour.
	 */
	public void init() {
		Context.setApplet(this);
		setLayout(null);
		setSize(680,290);
		setFont(new Font("DialogInput", Font.BOLD, 13));
		setForeground(new Color(0));
		setBackground(new Color(0));
		label1 = new java.awt.Label("\u2460",Label.CENTER);
		label1.setBounds(10,210,20,20);
		label1.setFont(new Font("Dialog", Font.BOLD, 15));
		label1.setBackground(new Color(16711680));
		add(label1);
		label2 = new java.awt.Label("\u2461",Label.CENTER);
		label2.setBounds(10,235,20,20);
		label2.setFont(new Font("Dialog", Font.BOLD, 15));
		label2.setBackground(new Color(65280));
		add(label2);
		label3 = new java.awt.Label("\u2462",Label.CENTER);
		label3.setBounds(10,260,20,20);
		label3.setFont(new Font("Dialog", Font.BOLD, 15));
		label3.setBackground(new Color(16711935));
		add(label3);
		label4 = new java.awt.Label("\uff92\uff7c\uff9e\uff9b\uff8c\uff9e\uff97\uff72\uff71\uff9d");
		label4.setBounds(30,210,85,20);
		label4.setFont(new Font("Dialog", Font.PLAIN, 16));
		label4.setBackground(new Color(16711680));
		add(label4);
		label5 = new java.awt.Label("\uff76\uff82\uff77\uff6c\uff6f\uff81\uff6c\uff70");
		label5.setBounds(30,235,85,20);
		label5.setFont(new Font("Dialog", Font.PLAIN, 16));
		label5.setBackground(new Color(65280));
		add(label5);
		label6 = new java.awt.Label("\uff7d\uff7d\uff9e\uff76\uff7b\uff72\uff9a\uff9d\uff7d");
		label6.setBounds(30,260,85,20);
		label6.setFont(new Font("Dialog", Font.PLAIN, 16));
		label6.setBackground(new Color(16711935));
		add(label6);
		labelxj0 = new java.awt.Label("",Label.CENTER);
		labelxj0.setBounds(145,210,35,20);
		labelxj0.setFont(new Font("Dialog", Font.PLAIN, 16));
		labelxj0.setForeground(new Color(0));
		labelxj0.setBackground(new Color(16711680));
		add(labelxj0);
		labelxj1 = new java.awt.Label("",Label.CENTER);
		labelxj1.setBounds(145,235,35,20);
		labelxj1.setFont(new Font("Dialog", Font.PLAIN, 16));
		labelxj1.setBackground(new Color(65280));
		add(labelxj1);
		labelxj2 = new java.awt.Label("",Label.CENTER);
		labelxj2.setBounds(145,260,35,20);
		labelxj2.setFont(new Font("Dialog", Font.PLAIN, 16));
		labelxj2.setBackground(new Color(16711935));
		add(labelxj2);
		label10 = new java.awt.Label("\u2463",Label.CENTER);
		label10.setBounds(205,210,20,20);
		label10.setFont(new Font("Dialog", Font.BOLD, 15));
		label10.setBackground(new Color(16776960));
		add(label10);
		label11 = new java.awt.Label("\u2464",Label.CENTER);
		label11.setBounds(205,235,20,20);
		label11.setFont(new Font("Dialog", Font.BOLD, 15));
		label11.setBackground(new Color(32768));
		add(label11);
		label12 = new java.awt.Label("\u2465",Label.CENTER);
		label12.setBounds(205,260,20,20);
		label12.setFont(new Font("Dialog", Font.BOLD, 15));
		label12.setForeground(new Color(16777215));
		label12.setBackground(new Color(255));
		add(label12);
		label13 = new java.awt.Label("\uff94\uff7d\uff89\uff75\uff73");
		label13.setBounds(225,210,85,20);
		label13.setFont(new Font("Dialog", Font.PLAIN, 16));
		label13.setBackground(new Color(16776960));
		add(label13);
		label14 = new java.awt.Label("\uff74\uff71\uff78\uff9e\uff99\uff70\uff8c\uff9e");
		label14.setBounds(225,235,85,20);
		label14.setFont(new Font("Dialog", Font.PLAIN, 16));
		label14.setBackground(new Color(32768));
		add(label14);
		label15 = new java.awt.Label("\uff81\uff76\uff81\uff76\uff8c\uff9f\uff5e");
		label15.setBounds(225,260,85,20);
		label15.setFont(new Font("Dialog", Font.PLAIN, 16));
		label15.setForeground(new Color(16777215));
		label15.setBackground(new Color(255));
		add(label15);
		labelxj3 = new java.awt.Label("",Label.CENTER);
		labelxj3.setBounds(340,210,35,20);
		labelxj3.setFont(new Font("Dialog", Font.PLAIN, 16));
		labelxj3.setBackground(new Color(16776960));
		add(labelxj3);
		labelxj4 = new java.awt.Label("",Label.CENTER);
		labelxj4.setBounds(340,235,35,20);
		labelxj4.setFont(new Font("Dialog", Font.PLAIN, 16));
		labelxj4.setBackground(new Color(32768));
		add(labelxj4);
		labelxj5 = new java.awt.Label("",Label.CENTER);
		labelxj5.setBounds(340,260,35,20);
		labelxj5.setFont(new Font("Dialog", Font.PLAIN, 16));
		labelxj5.setForeground(new Color(16777215));
		labelxj5.setBackground(new Color(255));
		add(labelxj5);
		button1 = new java.awt.Button();
		button1.setLabel("START");
		button1.setBounds(539,235,138,45);
		button1.setFont(new Font("Dialog", Font.BOLD, 14));
		button1.setForeground(new Color(0));
		button1.setBackground(new Color(12632256));
		add(button1);
		label7 = new java.awt.Label("合計点",Label.CENTER);
		label7.setBounds(586,210,45,20);
		label7.setBackground(new Color(12632256));
		add(label7);
		label8 = new java.awt.Label("勝負点",Label.CENTER);
		label8.setBounds(400,210,45,20);
		label8.setBackground(new Color(12632256));
		add(label8);
		label9 = new java.awt.Label("獲得点",Label.CENTER);
		label9.setBounds(494,210,45,20);
		label9.setBackground(new Color(12632256));
		add(label9);
		labelgoukei = new java.awt.Label("");
		labelgoukei.setBounds(631,210,45,20);
		labelgoukei.setBackground(new Color(16777215));
		add(labelgoukei);
		labelkakutoku = new java.awt.Label("");
		labelkakutoku.setBounds(539,210,45,20);
		labelkakutoku.setBackground(new Color(16777215));
		add(labelkakutoku);
		textFieldfight = new TextField();
		textFieldfight.setBounds(445,210,47,20);
		textFieldfight.setFont(new Font("Dialog", Font.BOLD, 12));
		textFieldfight.setForeground(new Color(0));
		textFieldfight.setBackground(new Color(16777215));
		add(textFieldfight);
		labeloz0 = new java.awt.Label("",Label.RIGHT);
		labeloz0.setBounds(115,210,30,20);
		labeloz0.setBackground(new Color(16777215));
		add(labeloz0);
		// The group must exist before the radio buttons, because each Checkbox joins it in its
		// constructor. All buttons start unchecked, so getCurrent returns null until the player
		// picks one.
		Group1 = new CheckboxGroup();
		radioButton0 = new Checkbox("radiobutton", Group1, false);
		radioButton0.setBounds(180,210,20,20);
		radioButton0.setForeground(new Color(0));
		radioButton0.setBackground(new Color(16711680));
		add(radioButton0);
		labeloz1 = new java.awt.Label("",Label.RIGHT);
		labeloz1.setBounds(115,235,30,20);
		labeloz1.setBackground(new Color(16777215));
		add(labeloz1);
		labeloz2 = new java.awt.Label("",Label.RIGHT);
		labeloz2.setBounds(115,260,30,20);
		labeloz2.setBackground(new Color(16777215));
		add(labeloz2);
		radioButton1 = new Checkbox("radiobutton", Group1, false);
		radioButton1.setBounds(180,235,20,20);
		radioButton1.setBackground(new Color(65280));
		add(radioButton1);
		radioButton2 = new Checkbox("radiobutton", Group1, false);
		radioButton2.setBounds(180,260,20,20);
		radioButton2.setBackground(new Color(16711935));
		add(radioButton2);
		labeloz3 = new java.awt.Label("",Label.RIGHT);
		labeloz3.setBounds(310,210,30,20);
		labeloz3.setBackground(new Color(16777215));
		add(labeloz3);
		labeloz4 = new java.awt.Label("",Label.RIGHT);
		labeloz4.setBounds(310,235,30,20);
		labeloz4.setBackground(new Color(16777215));
		add(labeloz4);
		labeloz5 = new java.awt.Label("",Label.RIGHT);
		labeloz5.setBounds(310,260,30,20);
		labeloz5.setBackground(new Color(16777215));
		add(labeloz5);
		radioButton3 = new Checkbox("radiobutton", Group1, false);
		radioButton3.setBounds(375,210,20,20);
		radioButton3.setBackground(new Color(16776960));
		add(radioButton3);
		radioButton4 = new Checkbox("radiobutton", Group1, false);
		radioButton4.setBounds(375,235,20,20);
		radioButton4.setBackground(new Color(32768));
		add(radioButton4);
		radioButton5 = new Checkbox("radiobutton", Group1, false);
		radioButton5.setBounds(375,260,20,20);
		radioButton5.setBackground(new Color(255));
		add(radioButton5);
		buttonreset = new java.awt.Button();
		buttonreset.setLabel("RESET");
		buttonreset.setBounds(494,235,43,45);
		buttonreset.setFont(new Font("Dialog", Font.BOLD, 11));
		buttonreset.setBackground(new Color(12632256));
		add(buttonreset);
		label16 = new java.awt.Label("優勝馬を予想し",Label.CENTER);
		label16.setBounds(400,250,90,14);
		label16.setFont(new Font("Dialog", Font.PLAIN, 12));
		label16.setForeground(new Color(16777215));
		add(label16);
		label17 = new java.awt.Label("合計点内で投票",Label.CENTER);
		label17.setBounds(400,265,89,14);
		label17.setFont(new Font("Dialog", Font.PLAIN, 12));
		label17.setForeground(new Color(16777215));
		add(label17);
		label18 = new java.awt.Label("↑",Label.CENTER);
		label18.setBounds(456,234,28,12);
		label18.setFont(new Font("Dialog", Font.BOLD, 12));
		label18.setForeground(new Color(16777215));
		add(label18);

		// Blocks until all twelve images have loaded, so the first frame does not draw missing
		// images. An interrupt is ignored and init simply continues.
		MediaTracker tr = new MediaTracker(this);

		for (i=0;i<12;i++) {
			img[i] = getImage(getDocumentBase(), "uuma" + (i+1) + ".gif");
			tr.addImage(img[i],0);
		}

		try { tr.waitForAll(); } catch(InterruptedException e) {} // 画像が読み込まれるまで待つ

		// Buffer covering the course area. paint draws into it first and then copies it to the
		// screen in one step.
		m_offscrImage = createImage(700,270);
		m_offscrGC = m_offscrImage.getGraphics();
		g = getGraphics();

		SymMouse aSymMouse2 = new SymMouse();
		button1.addMouseListener(aSymMouse2);
		buttonreset.addMouseListener(aSymMouse2);

		// These calls come last because xjzero and kakuritu write into labels created above.
		labelgoukei.setText("2000");	// 合計点に初期点を表示
		labelkakutoku.setText("0");
		textFieldfight.setText("0");
		xjzero();	// 各馬の着順を初期化
		kakuritu();	// 各馬の倍率をランダムに定義
	}

	public void update(Graphics g) { paint(g);	} // ちらつき防止
	/**
	 * Positions and count are left as they are, so start can carry on with the same race.
	 */
	public void stop() { if(thread != null) { thread.stop(); thread = null; }}
	/**
	 * A non-zero count means a race was cut off mid-run. While idle, no thread is started here;
	 * that is left to START.
	 */
	public void start() { if(count != 0 && thread == null) { thread = new Thread(this); thread.start(); }}	// 止めたレースを再開

	/**
	 * Below tick 80 and above 300, each horse gains 0 to 7 pixels per tick, and (int)(10*random)%8
	 * makes 0 and 1 twice as likely as the rest. From 80 to 300 the gain is r%9 minus 3, so a
	 * horse may slip back up to 3 pixels or gain up to 5. Finishers are detected only in the outer
	 * phases.
	 */
	public void run() {
		while(true) {
			count++;

		// 各馬の移動と順位の判定
		if (count < 80 || count > 300) {
			x0 -= (int)(10*Math.random())% 8;
			x1 -= (int)(10*Math.random())% 8;
			x2 -= (int)(10*Math.random())% 8;
			x3 -= (int)(10*Math.random())% 8;
			x4 -= (int)(10*Math.random())% 8;
			x5 -= (int)(10*Math.random())% 8;

			// Each horse gets a place only once, because xj stays non-zero after assignment.
			// Horses keep running past the goal until DrawToOffscreen ends the race.
			if (x0 <= 10 && xj[0] == 0) {
				juni++;
				xj[0] = juni;
				labelxj0.setText(String.valueOf(xj[0]) + "着");
			}
			if (x1 <= 10 && xj[1] == 0) {
				juni++;
				xj[1] = juni;
				labelxj1.setText(String.valueOf(xj[1]) + "着");
			}
			if (x2 <= 10 && xj[2] == 0) {
				juni++;
				xj[2] = juni;
				labelxj2.setText(String.valueOf(xj[2]) + "着");
			}
			if (x3 <= 10 && xj[3] == 0) {
				juni++;
				xj[3] = juni;
				labelxj3.setText(String.valueOf(xj[3]) + "着");
			}
			if (x4 <= 10 && xj[4] == 0) {
				juni++;
				xj[4] = juni;
				labelxj4.setText(String.valueOf(xj[4]) + "着");
			}
			if (x5 <= 10 && xj[5] == 0) {
				juni++;
				xj[5] = juni;
				labelxj5.setText(String.valueOf(xj[5]) + "着");
			}
		}

		// Ticks 200 and 225 fall inside two ranges, so on those ticks two steps are applied.
		if (count >= 80 && count <= 200) {
			x0 = x0 - (int)(10*Math.random())%9+3;
			x1 = x1 - (int)(10*Math.random())%9+3;
			x2 = x2 - (int)(10*Math.random())%9+3;
			x3 = x3 - (int)(10*Math.random())%9+3;
			x4 = x4 - (int)(10*Math.random())%9+3;
			x5 = x5 - (int)(10*Math.random())%9+3;
		}
		// Each horse's drag replaces the fixed 3. With ka 5 the gain per tick is -5 to 3 pixels;
		// with ka 1 it is -1 to 7.
		if (count >= 200 && count <= 225) {
			x0 = x0 - (int)(10*Math.random())%9+ka[0];
			x1 = x1 - (int)(10*Math.random())%9+ka[1];
			x2 = x2 - (int)(10*Math.random())%9+ka[2];
			x3 = x3 - (int)(10*Math.random())%9+ka[3];
			x4 = x4 - (int)(10*Math.random())%9+ka[4];
			x5 = x5 - (int)(10*Math.random())%9+ka[5];
		}
		if (count >= 225 && count <= 300) {
			x0 = x0 - (int)(10*Math.random())%9+3;
			x1 = x1 - (int)(10*Math.random())%9+3;
			x2 = x2 - (int)(10*Math.random())%9+3;
			x3 = x3 - (int)(10*Math.random())%9+3;
			x4 = x4 - (int)(10*Math.random())%9+3;
			x5 = x5 - (int)(10*Math.random())%9+3;
		}

			// The loop never exits by itself. It ends only when the thread is stopped by stop, by
			// the race-end code or by an interrupt during sleep.
			try {
				repaint();
			thread.sleep(100);	// 100ミリ秒休止
			} catch(InterruptedException e) { stop();	}
		}
	}

	/**
	 * Before init has created the buffer, this falls back to drawing straight onto the screen.
	 */
	public void paint(Graphics g){
		if (m_offscrImage != null) {
			DrawToOffscreen(m_offscrGC);
			g.drawImage(m_offscrImage,0,0,this);
		} else {
			DrawToOffscreen(g);
		}
	}


	public void DrawToOffscreen(Graphics g){
		// コースの描画
		g.setColor(new Color(0,128,64));
		g.fillRect(0,   0,700,45);           // 芝
		g.setColor(new Color(255,214,172));
		g.fillRect(0,   45,700,162);          // 土
		g.setColor(new Color(128,64,0));
		g.fillRect(30,  45, 5,162);          // ゴールの線
		g.fillRect(620,  45, 5,162);          // スタートの線
		g.setColor(new Color(0,0,0));
		g.drawString("START",600,35);  // スタート文字
		g.drawString("GOAL",22,35);    // ゴール文字
		g.setColor(new Color(255,255,255));
		g.drawString("第" + race + "ﾚｰｽ",22,20);	// レース数

		// A race ends only once every horse is more than 200 pixels past the left edge, well after
		// the last finisher. calc1 must read xj and kakept before xjzero clears the places.
		// Resetting count to 0 and x0 to 625 is what lets START launch the next race.
		if (x0 < -200 && x1 < -200 && x2 < -200
			&& x3 < -200 && x4 < -200 && x5 < -200) {
			race++;
			calc1();
			kakuritu();

			// Ends the race thread so no further ticks move the horses.
			if(thread != null) { thread.stop(); thread = null; }

			flag = false;
			x0 = x1 = x2 = x3 = x4 = x5 = 625;
			count = 0;
			juni = 0;
			xjzero();
		}

        // 馬の描画
		if (!flag) {
			g.drawImage(img[0],x0,5,this);
			g.drawImage(img[1],x1,35,this);
			g.drawImage(img[2],x2,65,this);
			g.drawImage(img[3],x3,95,this);
			g.drawImage(img[4],x4,125,this);
			g.drawImage(img[5],x5,155,this);
		}
		else {
			g.drawImage(img[6],x0,5,this);
			g.drawImage(img[7],x1,35,this);
			g.drawImage(img[8],x2,65,this);
			g.drawImage(img[9],x3,95,this);
			g.drawImage(img[10],x4,125,this);
			g.drawImage(img[11],x5,155,this);
		}

		// The flip happens on every draw, so the animation frame rate follows the paint rate
		// rather than the tick count.
		flag = !flag;
	}

	/**
	 * One listener serves both buttons and dispatches on the event source.
	 */
	class SymMouse extends MouseAdapter {
		public void mousePressed(MouseEvent event) {
			Object object = event.getSource();
			if (object == button1)
				button1_MousePressed(event);
			else if (object == buttonreset)
				buttonreset_MousePressed(event);
		}
	}

	/**
	 * The win display is cleared on every press, but a race starts only while idle (count 0 and
	 * the first horse back at 625). The stake is read after calc2 records the horse. Non-numeric
	 * text becomes a stake of 0, and the field is reset to 0.
	 */
	void button1_MousePressed(MouseEvent event) {
		labelkakutoku.setText("0");
		if (count == 0 && x0 == 625) {
			calc2();	// 賭けはスタート時に確定
			try { kakept = Integer.parseInt(textFieldfight.getText()); }
			catch(NumberFormatException e) { kakept = 0; textFieldfight.setText("0"); }
			thread = new Thread(this);
			thread.start();
		}
	}

	/**
	 * A win means the chosen horse placed first. Example: a stake of 100 on a horse at 4× that
	 * wins gives getpt 400 and a total of 2000 to 2400; a loss gives -100 and 1900. If no horse
	 * was selected, every cx is 9 and the stake is lost.
	 */
	public void calc1() {
		if (kakept <= zanpt) {
			if (xj[0] == cx[0] || xj[1] == cx[1] || xj[2] == cx[2]
			   || xj[3] == cx[3] || xj[4] == cx[4] ||xj[5] == cx[5] ) {
				getpt = kakept * ozz;
				zanpt += getpt;
			}
			else {
				getpt = -kakept;
				zanpt += getpt;
			}
		}

		// 合計点を超える賭けは合計点で精算
		else if(kakept > zanpt) {
			// Example: with 500 points and a stake of 800, a win at 2× pays 1000, and a loss
			// leaves 0.
			if(xj[0] == cx[0] || xj[1] == cx[1] || xj[2] == cx[2]
			   || xj[3] == cx[3] || xj[4] == cx[4] || xj[5] == cx[5] ) {
				getpt = zanpt * ozz;
				zanpt += getpt;
			}
			else {
				getpt = -zanpt;
				zanpt += getpt;
			}
		}

		labelgoukei.setText(String.valueOf(zanpt));
		labelkakutoku.setText(String.valueOf(getpt));
	}

	/**
	 * Marks the selected horse with 1 in cx and takes its multiplier. With no selection,
	 * getCurrent gives null, no branch matches, and ozz keeps its previous value.
	 */
	public void calc2() {
		for (int i=0;i<6;i++)
			cx[i] = 9;

		cxb = Group1.getCurrent();

		if (cxb == radioButton0) {
			cx[0]=1;
			ozz = oz[0];
		}
		else if (cxb == radioButton1) {
			cx[1]=1;
			ozz = oz[1];
		}
		else if (cxb == radioButton2) {
			cx[2]=1;
			ozz = oz[2];
		}
		else if (cxb == radioButton3) {
			cx[3]=1;
			ozz = oz[3];
		}
		else if (cxb == radioButton4) {
			cx[4]=1;
			ozz = oz[4];
		}
		else if (cxb == radioButton5) {
			cx[5]=1;
			ozz = oz[5];
		}
	}

	/**
	 * Called at startup, after each race and on reset, so each place label reads 0 before a race.
	 */
	public void xjzero() {
		for (int i=0;i<6;i++)
			xj[i] = 0;

		labelxj0.setText(String.valueOf(xj[0]) + "着");
		labelxj1.setText(String.valueOf(xj[1]) + "着");
		labelxj2.setText(String.valueOf(xj[2]) + "着");
		labelxj3.setText(String.valueOf(xj[3]) + "着");
		labelxj4.setText(String.valueOf(xj[4]) + "着");
		labelxj5.setText(String.valueOf(xj[5]) + "着");
	}

	/**
	 * Starts from fixed drag/multiplier pairs and shuffles them with 50 random swaps, moving ka
	 * and oz together so each multiplier stays tied to its drag. Indices come from
	 * (int)(10*random)%6, which makes 0 to 3 twice as likely as 4 and 5. When i1 equals i2, the
	 * swap is skipped.
	 */
	public void kakuritu() {
		int i1,i2,r;

		ka[0] = 1;
		oz[0] = 1;
		ka[1] = 2;
		oz[1] = 2;
		ka[2] = 3;
		oz[2] = 4;
		ka[3] = 3;
		oz[3] = 4;
		ka[4] = 4;
		oz[4] = 6;
		ka[5] = 5;
		oz[5] = 10;

		for (i=0;i<50;i++) {
			i1 = (int)(10*Math.random())%6;
			i2 = (int)(10*Math.random())%6;

			if (i1 != i2) {
				r = ka[i1];
				ka[i1] = ka[i2];
				ka[i2] = r;
				r = oz[i1];
				oz[i1] = oz[i2];
				oz[i2] = r;
			}
		}

		labeloz0.setText(String.valueOf(oz[0]) + "×");
		labeloz1.setText(String.valueOf(oz[1]) + "×");
		labeloz2.setText(String.valueOf(oz[2]) + "×");
		labeloz3.setText(String.valueOf(oz[3]) + "×");
		labeloz4.setText(String.valueOf(oz[4]) + "×");
		labeloz5.setText(String.valueOf(oz[5]) + "×");
	}

	/**
	 * Restores 2000 points, race 1, a stake of 0 and new odds. It does not touch the thread, the
	 * positions or count, so a race under way continues and settles with a stake of 0.
	 */
	void buttonreset_MousePressed(MouseEvent event) {
		zanpt = 2000;
		kakept = 0;
		getpt = 0;
		labelkakutoku.setText("0");
		labelgoukei.setText("2000");
		textFieldfight.setText("0");
		race = 1;
		xjzero();
		kakuritu();
	}
}
