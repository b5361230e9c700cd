// アプレットのホスト(ブラウザや JDK の appletviewer)の代役: もうアプレットを動かすブラウザはない。
// アプレットひとつのために、ブラウザと同じ順でホストの役だけを務める。
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;

public class AppletViewer extends Frame implements AppletStub, AppletContext {

	Applet applet;
	URL base;	// クラスファイルのあるフォルダ(画像もここにある)

	public AppletViewer(Applet a) {
		applet = a;
		base = a.getClass().getProtectionDomain().getCodeSource().getLocation();
		a.setStub(this);
		add(a);
		addNotify();	// init() の createImage はピアがないと null を返す
		a.init();
		a.start();
		pack();
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				applet.stop();
				applet.destroy();
				dispose();
				System.exit(0);
			}
		});
		setVisible(true);
	}

	public static void main(String[] args) {
		new AppletViewer(new keiba());
	}

	// AppletStub
	public boolean isActive() { return isShowing(); }
	/**
	 * The document base here is the class folder, whereas a browser gives the page's URL.
	 */
	public URL getDocumentBase() { return base; }
	public URL getCodeBase() { return base; }
	/**
	 * Every parameter is null here, while a browser or appletviewer returns the value set in the
	 * applet tag.
	 */
	public String getParameter(String name) { return null; }
	public AppletContext getAppletContext() { return this; }
	public void appletResize(int width, int height) {}

	// AppletContext
	public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }
	public AudioClip getAudioClip(URL url) { return null; }
	public Applet getApplet(String name) { return null; }
	public Enumeration<Applet> getApplets() { return Collections.enumeration(Collections.singleton(applet)); }
	public void showDocument(URL url) {}
	public void showDocument(URL url, String target) {}
	public void showStatus(String status) {}
	public void setStream(String key, InputStream stream) {}
	public InputStream getStream(String key) { return null; }
	public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }
}
